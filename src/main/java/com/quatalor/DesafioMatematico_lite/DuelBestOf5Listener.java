/*
 * Best-of-5 button wired by DuelBestOfSetupListener. A click just calls showBuyDialog and starts
 * no game.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class DuelBestOf5Listener implements View.OnClickListener  {
    private DuelBestOfSetupListener setup;

    DuelBestOf5Listener(DuelBestOfSetupListener setup) {
        this.setup = setup;
    }

    @Override
    public final void onClick(View view) {
        setup.activity.showBuyDialog();
    }
}
