/*
 * View click handler that dismisses the dialog passed at construction. It makes no preference or
 * activity state changes.
 */
package com.quatalor.DesafioMatematico_lite;

import android.app.Dialog;
import android.view.View;

final class DuelDismissListener implements View.OnClickListener {
    private final Dialog dialog;

    DuelDismissListener(Menu_duel_Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
