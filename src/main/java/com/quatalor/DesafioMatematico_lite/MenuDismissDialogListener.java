/*
 * Click handler that dismisses the dialog given to it. The menu activity passed in takes no part.
 */
package com.quatalor.DesafioMatematico_lite;

import android.app.Dialog;
import android.view.View;

final class MenuDismissDialogListener implements View.OnClickListener {
    private final Dialog dialog;

    MenuDismissDialogListener(MenuActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
