/*
 * Dismisses the dialog it was built with when the view is clicked, and does nothing else.
 */
package com.quatalor.DesafioMatematico_lite;

import android.app.Dialog;
import android.view.View;

final class TwoPlayersJumpingDismissListener implements View.OnClickListener {
    
    private final Dialog dialog;
    
    TwoPlayersJumpingDismissListener(TwoPlayersActivity_Jumping activity, Dialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
