/*
 * Second game button of the three-game duel screen. A click only calls showBuyDialog on the
 * activity held by the start listener.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class DuelModeThreeGame2ClickListener implements View.OnClickListener {
    private DuelModeThreeStartClickListener duel;

    DuelModeThreeGame2ClickListener(DuelModeThreeStartClickListener duel) {
        this.duel = duel;
    }

    @Override
    public final void onClick(View view) {
        duel.activity.showBuyDialog();
    }
}
