package com.quatalor.DesafioMatematico_lite;

import android.view.View;
import android.widget.Button;

import com.quatalor.DesafioMatematico_Free.R;

/**
 * Shows the same duel between-screen, wiring the B listeners; their best-of-1 calls
 * startTwoPlayersGame with 4, 10.
 */
final class DuelBestOfSetupBListener implements View.OnClickListener {
    final Menu_duel_Activity activity;

    DuelBestOfSetupBListener(Menu_duel_Activity menu_duel_Activity) {
        this.activity = menu_duel_Activity;
    }

    @Override
    public final void onClick(View view) {
        activity.explainDuel = true;
        Menu_duel_Activity.updateExplanation(activity, true);

        // This runs before the findViewById lookups below, which search the activity's views as
        // they stand after this call.
        Menu_duel_Activity.showBetweenScreens(activity, R.layout.between_screens_game, activity.getString(R.string.dueloTitulo), "string2");
        activity.betweenText1.setText(R.string.ready_betScreens);

        activity.auxiliaryButton = (Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game1);
        activity.auxiliaryButton.setText(activity.getString(R.string.best1));

        // Only best-of-1 starts play; the other two buttons open the buy dialog.
        activity.auxiliaryButton.setOnClickListener(new DuelBestOfStartBListener(this));

        activity.secondaryButton = (Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game2);
        activity.secondaryButton.setText(activity.getString(R.string.best3));

        activity.secondaryButton.setOnClickListener(new DuelBestOf3BListener(this));

        activity.extraButton = (Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game3);
        activity.extraButton.setText(activity.getString(R.string.best5));

        activity.extraButton.setOnClickListener(new DuelBestOf5BListener(this));
    }
}
