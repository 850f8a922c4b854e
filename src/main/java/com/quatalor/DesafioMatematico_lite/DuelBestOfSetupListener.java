/*
 * Builds the duel between-screen for Menu_duel_Activity. It sets the explanation flag and shows
 * the between_screens_game layout, then labels the three buttons best-of-1, 3 and 5 and wires them
 * to listeners that hold this object.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;
import android.widget.Button;

import com.quatalor.DesafioMatematico_Free.R;

final class DuelBestOfSetupListener implements View.OnClickListener {
    /**
     * Read by the button listeners, which reach the activity only through this setup object.
     */
    final Menu_duel_Activity activity;

    DuelBestOfSetupListener(Menu_duel_Activity menu_duel_activity) {
        this.activity = menu_duel_activity;
    }

    @Override
    public final void onClick(View view) {
        activity.explainDuel = true;
        Menu_duel_Activity.updateExplanation(activity, true);

        // Runs before the lookups below, which expect the between-screen's button ids to be in
        // place.
        Menu_duel_Activity.showBetweenScreens(activity, R.layout.between_screens_game, activity.getString(R.string.dueloTitulo), "string2");
        activity.betweenText1.setText(R.string.ready_betScreens);

        activity.game1Button = (Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game1);
        activity.game1Button.setText(activity.getString(R.string.best1));

        // Only best-of-1 starts a game, and only through a cooldown check. The best-of-3 and
        // best-of-5 handlers call showBuyDialog.
        activity.game1Button.setOnClickListener(new DuelBestOf1StartListener(this));

        activity.game2Button = (Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game2);
        activity.game2Button.setText(activity.getString(R.string.best3));

        activity.game2Button.setOnClickListener(new DuelBestOf3Listener(this));

        activity.game3Button = (Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game3);
        activity.game3Button.setText(activity.getString(R.string.best5));

        activity.game3Button.setOnClickListener(new DuelBestOf5Listener(this));
    }
}
