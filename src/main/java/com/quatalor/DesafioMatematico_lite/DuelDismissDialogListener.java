/*
 * Dialog-button handler that dismisses whichever dialog it is clicked in, whatever the button
 * index.
 */
package com.quatalor.DesafioMatematico_lite;

import android.content.DialogInterface;

final class DuelDismissDialogListener implements DialogInterface.OnClickListener {

    DuelDismissDialogListener(Menu_duel_Activity activity) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }
}
