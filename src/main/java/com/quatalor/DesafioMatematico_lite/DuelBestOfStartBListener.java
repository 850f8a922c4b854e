/*
 * Best-of-1 handler for the B between-screen. It turns on the duel explanation, counts the game
 * and starts a two-player game with 4, 10, with no cooldown check.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class DuelBestOfStartBListener implements View.OnClickListener {
    private DuelBestOfSetupBListener setup;

    DuelBestOfStartBListener(DuelBestOfSetupBListener setup) {
        this.setup = setup;
    }

    @Override
    public final void onClick(View view) {
        setup.activity.explainDuel = true;
        Menu_duel_Activity.updateExplanation(setup.activity, true);
        setup.activity.incrementGamesPlayed();
        Menu_duel_Activity.startTwoPlayersGame(setup.activity, 4, 10);
    }
}
