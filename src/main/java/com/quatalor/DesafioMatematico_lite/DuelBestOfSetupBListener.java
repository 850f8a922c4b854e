package com.quatalor.DesafioMatematico_lite;

import android.view.View;
import android.widget.Button;

import com.quatalor.DesafioMatematico_Free.R;

/**
 * Shows the same duel between-screen, wiring the B listeners; their best-of-1 calls
 * startDuelRounds with 4, 10.
 */
final class DuelBestOfSetupBListener implements View.OnClickListener {
    final Menu_duel_Activity activity;

    DuelBestOfSetupBListener(Menu_duel_Activity menu_duel_Activity) {
        this.activity = menu_duel_Activity;
    }

    @Override
    public final void onClick(View view) {
        activity.explainDuel = true;
        Menu_duel_Activity.setTransitioning(activity, true);

        // This runs before the findViewById lookups below, which search the activity's views as
        // they stand after this call.
        Menu_duel_Activity.showBetweenScreen(activity, R.layout.between_screens_game, activity.getString(R.string.dueloTitulo), "string2");
        activity.betweenScreensText1.setText(R.string.ready_betScreens);

        activity.unusedButton1 = (Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game1);
        activity.unusedButton1.setText(activity.getString(R.string.best1));

        // Only best-of-1 starts play; the other two buttons open the buy dialog.
        activity.unusedButton1.setOnClickListener(new DuelBestOfStartBListener(this));

        activity.unusedButton2 = (Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game2);
        activity.unusedButton2.setText(activity.getString(R.string.best3));

        activity.unusedButton2.setOnClickListener(new DuelBestOf3BListener(this));

        activity.unusedButton3 = (Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game3);
        activity.unusedButton3.setText(activity.getString(R.string.best5));

        activity.unusedButton3.setOnClickListener(new DuelBestOf5BListener(this));
    }
}
