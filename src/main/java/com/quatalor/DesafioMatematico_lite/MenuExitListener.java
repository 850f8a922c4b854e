/*
 * Dialog-button handler that finishes MenuActivity, whichever button index is reported.
 */
package com.quatalor.DesafioMatematico_lite;

import android.content.DialogInterface;

final class MenuExitListener implements DialogInterface.OnClickListener {
    private MenuActivity activity;

    MenuExitListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        activity.finish();
    }
}
