/*
 * Best-of-3 button wired by DuelBestOfSetupListener. A click only calls showBuyDialog and leaves
 * explainDuel and the games count untouched.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class DuelBestOf3Listener implements View.OnClickListener  {
    private DuelBestOfSetupListener setup;

    DuelBestOf3Listener(DuelBestOfSetupListener setup) {
        this.setup = setup;
    }

    @Override
    public final void onClick(View view) {
        setup.activity.showBuyDialog();
    }
}
