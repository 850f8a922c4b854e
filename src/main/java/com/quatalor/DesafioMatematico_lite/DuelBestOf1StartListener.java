/*
 * Best-of-1 start button on the between-screen built by DuelBestOfSetupListener. It turns the duel
 * explanation on, then counts and starts a jumping game only when checkCooldown returns true.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class DuelBestOf1StartListener
        implements View.OnClickListener {
    private DuelBestOfSetupListener setup;

    DuelBestOf1StartListener(DuelBestOfSetupListener setup) {
        this.setup = setup;
    }

    @Override
    public final void onClick(View view) {
        // explainDuel is set and the explanation updated before the cooldown check, so both happen
        // even when the click starts no game.
        setup.activity.explainDuel = true;
        Menu_duel_Activity.updateExplanation(setup.activity, true);
        // This uses the same cooldown gate as DuelModeThreeGame1ClickListener, but passes 4, 4, 10
        // instead of 3, 4, 10.
        if(setup.activity.checkCooldown()) {
            setup.activity.incrementGamesPlayed();
            Menu_duel_Activity.startJumpingGame(setup.activity, 4, 4, 10);
        }
    }
}
