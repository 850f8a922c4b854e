/*
 * Best-of-3 button wired by DuelSetupListener. A click only calls showBuyDialog on its activity
 * and starts no duel.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class DuelBestOf3ClickListener implements View.OnClickListener  {
    private DuelSetupListener setup;

    DuelBestOf3ClickListener(DuelSetupListener setup) {
        this.setup = setup;
    }

    @Override
    public final void onClick(View view) {
        setup.activity.showBuyDialog();
    }
}
