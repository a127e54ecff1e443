/*
 * Stand-in for the com.wangjl.lib widgets (not served): a dialog offering two choices, one button
 * each (android.R.id.button1 and button2); each choice's listener decides what follows and may
 * dismiss it.
 */
package com.wangjl.lib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class ChoiceDialog {
    private Dialog dialog;

    public void showDialog(Context context, String first, String second,
                           View.OnClickListener firstListener, View.OnClickListener secondListener) {
        LinearLayout choices = new LinearLayout(context);
        choices.setOrientation(LinearLayout.VERTICAL);
        choices.addView(choice(context, android.R.id.button1, first, firstListener));
        choices.addView(choice(context, android.R.id.button2, second, secondListener));
        dialog = new Dialog(context);
        dialog.setContentView(choices);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private static Button choice(Context context, int id, String text, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }
}
