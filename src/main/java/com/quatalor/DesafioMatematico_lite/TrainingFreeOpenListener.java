/*
 * Free-training button that counts a game, starts TreinoActivity and finishes MenuActivity. It
 * reaches the menu through the training setup listener that built it.
 */
package com.quatalor.DesafioMatematico_lite;

import android.content.Intent;
import android.view.View;

final class TrainingFreeOpenListener implements View.OnClickListener {
    private MenuTrainingSetupListener setup;

    TrainingFreeOpenListener(MenuTrainingSetupListener setup) {
        this.setup = setup;
    }

    @Override
    public final void onClick(View v) {
        setup.activity.incrementGamesPlayed();
        Intent i = new Intent(setup.activity, TreinoActivity.class);
        setup.activity.startActivity(i);
        setup.activity.finish();
    }
}
