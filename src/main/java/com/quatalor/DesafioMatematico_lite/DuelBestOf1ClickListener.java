package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class DuelBestOf1ClickListener implements View.OnClickListener {
    private DuelSetupListener setup;

    DuelBestOf1ClickListener(DuelSetupListener setup) {
        this.setup = setup;
    }

    @Override
    public final void onClick(View view) {
        setup.activity.explainDuel = true;
        Menu_duel_Activity.updateExplanation(setup.activity, true);
        // There is no checkCooldown gate here. The count rises on every click, then
        // startTwoPlayersGame runs with 2, 10.
        setup.activity.incrementGamesPlayed();
        Menu_duel_Activity.startTwoPlayersGame(setup.activity, 2, 10);
    }
}
