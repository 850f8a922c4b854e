/*
 * Builds the duel between-screen on Menu_duel_Activity and gives its three game buttons the B
 * listeners. Each of those listeners holds this object in order to reach the activity.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;
import android.widget.Button;

import com.quatalor.DesafioMatematico_Free.R;

/**
 * Shows the same duel between-screen, wiring the B listeners; their best-of-1 calls
 * startTwoPlayersGame with 4, 10.
 */
final class DuelBestOfSetupBListener implements View.OnClickListener {
    /**
     * Package-visible so the B button listeners can read the activity through the setup object
     * they are given.
     */
    final Menu_duel_Activity activity;

    DuelBestOfSetupBListener(Menu_duel_Activity menu_duel_Activity) {
        this.activity = menu_duel_Activity;
    }

    @Override
    public final void onClick(View view) {
        activity.explainDuel = true;
        Menu_duel_Activity.updateExplanation(activity, true);

        // The buttons below are looked up only after this call has shown the between_screens_game
        // layout, whose ids they use.
        Menu_duel_Activity.showBetweenScreens(activity, R.layout.between_screens_game, activity.getString(R.string.dueloTitulo), "string2");
        activity.betweenText1.setText(R.string.ready_betScreens);

        // The found buttons are stored in the activity's game1Button to game3Button fields,
        // overwriting whatever an earlier setup put there.
        activity.game1Button = (Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game1);
        activity.game1Button.setText(activity.getString(R.string.best1));

        activity.game1Button.setOnClickListener(new DuelBestOfStartBListener(this));

        activity.game2Button = (Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game2);
        activity.game2Button.setText(activity.getString(R.string.best3));

        activity.game2Button.setOnClickListener(new DuelBestOf3BListener(this));

        activity.game3Button = (Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game3);
        activity.game3Button.setText(activity.getString(R.string.best5));

        activity.game3Button.setOnClickListener(new DuelBestOf5BListener(this));
    }
}
