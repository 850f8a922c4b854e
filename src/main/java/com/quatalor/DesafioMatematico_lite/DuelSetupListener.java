package com.quatalor.DesafioMatematico_lite;

import android.view.View;
import android.widget.Button;

import com.quatalor.DesafioMatematico_Free.R;

/**
 * Shows the same between-screen as DuelBestOfSetupListener, but its best-of-1 starts through
 * startTwoPlayersGame with no cooldown check.
 */
final class DuelSetupListener implements View.OnClickListener {
    final Menu_duel_Activity activity;

    DuelSetupListener(Menu_duel_Activity activity) {
        this.activity = activity;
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

        // Only best-of-1 starts play; best-of-3 and best-of-5 open the buy dialog.
        activity.auxiliaryButton.setOnClickListener(new DuelBestOf1ClickListener(this));

        activity.secondaryButton = (Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game2);
        activity.secondaryButton.setText(activity.getString(R.string.best3));

        activity.secondaryButton.setOnClickListener(new DuelBestOf3ClickListener(this));

        activity.extraButton = (Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game3);
        activity.extraButton.setText(activity.getString(R.string.best5));

        activity.extraButton.setOnClickListener(new DuelBestOf5ClickListener(this));
    }
}
