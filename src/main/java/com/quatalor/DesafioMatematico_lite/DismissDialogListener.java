/*
 * Closes the dialog passed at construction when the attached view is clicked.
 */
package com.quatalor.DesafioMatematico_lite;

import android.app.Dialog;
import android.view.View;

/**
 * Handle close dialog
 */
final class DismissDialogListener implements View.OnClickListener
{
    /**
     * Held so the click dismisses the same dialog instance that was shown.
     */
    private final Dialog dialog;

    DismissDialogListener(final DesafioMenuActivity desafioMenuActivity, final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        this.dialog.dismiss();
    }
}
