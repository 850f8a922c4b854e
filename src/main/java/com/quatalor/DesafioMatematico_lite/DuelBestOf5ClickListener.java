/*
 * Best-of-5 button wired by DuelSetupListener. Like its best-of-3 sibling, a click only calls
 * showBuyDialog on the duel activity.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class DuelBestOf5ClickListener implements View.OnClickListener  {
    private DuelSetupListener setup;

    DuelBestOf5ClickListener(DuelSetupListener setup) {
        this.setup = setup;
    }

    @Override
    public final void onClick(View view) {
        setup.activity.showBuyDialog();
    }
}
