/*
 * Sends the user from the training screen back to the menu.
 */
package com.quatalor.DesafioMatematico_lite;

import android.content.Intent;
import android.view.View;

final class BackToMenuListener implements View.OnClickListener
{
    private TreinoActivity activity;

    BackToMenuListener(final TreinoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.startActivity(new Intent(this.activity, MenuActivity.class));
        // Finishing after the start removes the training screen from the back stack, so Back from
        // the menu does not reopen it.
        this.activity.finish();
    }
}
