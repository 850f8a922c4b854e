/*
 * Button handler that closes the given dialog on click and changes nothing on the duel activity.
 */
package com.quatalor.DesafioMatematico_lite;

import android.app.Dialog;
import android.view.View;

final class DuelCloseDialogListener implements View.OnClickListener {
    private final Dialog dialog;

    DuelCloseDialogListener(Menu_duel_Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
