package com.quatalor.DesafioMatematico_lite;

import android.view.View;
import android.widget.Button;

import com.quatalor.DesafioMatematico_Free.R;

/**
 * Opens the duel between-screens panel and offers best-of-1, best-of-3 and best-of-5 buttons.
 */
final class DuelStartClickListener implements View.OnClickListener {
	final Menu_duel_Activity activity;

	DuelStartClickListener(Menu_duel_Activity ma) {
		this.activity = ma;
	}

	public final void onClick(View v) {		
		// explainDuel is set to true before the panel is shown.
		activity.explainDuel = true;
		Menu_duel_Activity.updateExplanation(activity, true);
		// The literal "string2" is passed as the second text.
		Menu_duel_Activity.showBetweenScreens(activity, R.layout.between_screens_game, activity.getString(R.string.dueloTitulo), "string2");
		activity.betweenText1.setText(R.string.ready_betScreens);
		// Only the best-of-1 button leads to a game. Its listener checks the cooldown before
		// starting.
		activity.auxiliaryButton = ((Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game1));
		activity.auxiliaryButton.setText(activity.getString(R.string.best1));
		activity.auxiliaryButton.setOnClickListener(new DuelGame1StartClickListener(this));
		activity.secondaryButton = ((Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game2));
		activity.secondaryButton.setText(activity.getString(R.string.best3));
		// The best-of-3 and best-of-5 listeners only open the buy dialog.
		activity.secondaryButton.setOnClickListener(new DuelGame2ClickListener(this));
		activity.extraButton = ((Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game3));
		activity.extraButton.setText(activity.getString(R.string.best5));
	    activity.extraButton.setOnClickListener(new DuelGame3ClickListener(this));
	}
}
