/*
 * Marks one list entry checked, clears the rest and keeps the chosen entry.
 */
package com.elrabex.caikerr.tencentim;

import com.elrabex.caikerr.Material;

import java.util.List;

/** The video chosen in the list: it is marked checked and the others are cleared. */
class MaterialSelector {
    final Material material;

    MaterialSelector(List<Material> materials, int position) {
        for (int i = 0; i < materials.size(); i++) {
            // With three entries and position 1, the flags become false, true, false.
            materials.get(i).setChecked(i == position);
        }
        // An out-of-range position has already cleared every flag by the time this get throws
        // IndexOutOfBoundsException.
        this.material = materials.get(position);
    }
}
