package com.quatalor.DesafioMatematico_lite;

import android.view.View;
import android.widget.Button;

import com.quatalor.DesafioMatematico_Free.R;

/**
 * Builds the between-screen for choosing a duel length and wires its three buttons. The activity
 * field is package-visible so the child listeners can reach it.
 */
final class DuelBestOfSetupListener implements View.OnClickListener {
    final Menu_duel_Activity activity;

    DuelBestOfSetupListener(Menu_duel_Activity menu_duel_activity) {
        this.activity = menu_duel_activity;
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

        // Only the best-of-1 button starts a duel; the best-of-3 and best-of-5 buttons open the
        // buy dialog.
        activity.unusedButton1.setOnClickListener(new DuelBestOf1StartListener(this));

        activity.unusedButton2 = (Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game2);
        activity.unusedButton2.setText(activity.getString(R.string.best3));

        activity.unusedButton2.setOnClickListener(new DuelBestOf3Listener(this));

        activity.unusedButton3 = (Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game3);
        activity.unusedButton3.setText(activity.getString(R.string.best5));

        activity.unusedButton3.setOnClickListener(new DuelBestOf5Listener(this));
    }
}
