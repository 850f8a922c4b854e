/*
 * First game button of the three-game duel screen. It sets the duel explanation, then counts and
 * starts a jumping game with 3, 4, 10 only when checkCooldown returns true.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class DuelModeThreeGame1ClickListener implements View.OnClickListener {
    private DuelModeThreeStartClickListener duel;

    DuelModeThreeGame1ClickListener(DuelModeThreeStartClickListener duel) {
        this.duel = duel;
    }

    @Override
    public final void onClick(View view) {
        duel.activity.explainDuel = true;
        Menu_duel_Activity.updateExplanation(duel.activity, true);
        if(duel.activity.checkCooldown()) {
            duel.activity.incrementGamesPlayed();
            Menu_duel_Activity.startJumpingGame(duel.activity, 3, 4, 10);
        }
    }
}
