/*
 * Closes the rate dialog passed at construction when its view is clicked.
 */
package com.quatalor.DesafioMatematico_lite;

import android.app.Dialog;
import android.view.View;

final class DismissRateDialogListener implements View.OnClickListener
{
    /**
     * Held so the click dismisses the same rate dialog instance that was shown.
     */
    private final Dialog dialog;

    DismissRateDialogListener(final DesafioMenuActivity desafioMenuActivity, final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
    }
}
