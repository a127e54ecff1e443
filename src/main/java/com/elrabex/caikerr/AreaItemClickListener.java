/*
 * Runs when a picker row is tapped, reads that country from the activity's parsed dictionary and
 * finishes the activity with it as the result.
 */
package com.elrabex.caikerr;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Hands the picked country's id and telephone code back to the screen that asked.
 */
class AreaItemClickListener implements AdapterView.OnItemClickListener {
    final SelectAreaActivity activity;

    AreaItemClickListener(SelectAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the activity's areaBean list directly, so the adapter must show that
        // same list, in the same order and unfiltered.
        AreaBean.CountryBean country = activity.areaBean.getRe_info().getCountry().get(position);
        Intent intent = new Intent();
        intent.putExtra("country_id", country.getId());
        intent.putExtra("telephone_code", country.getTelephone_code());
        // RESULT_OK with both extras lets the caller read country_id and telephone_code in
        // onActivityResult.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
