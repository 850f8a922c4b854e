package com.quatalor.DesafioMatematico_lite;

import android.view.View;
import android.widget.Button;

import com.quatalor.DesafioMatematico_Free.R;

/**
 * Same panel setup as DuelStartClickListener, but the three buttons get this mode's listeners.
 */
final class DuelModeTwoStartClickListener implements View.OnClickListener {
	
	final Menu_duel_Activity activity;
	
	DuelModeTwoStartClickListener(Menu_duel_Activity main) {
		this.activity = main;
	}

	public final void onClick(View v) {

		// explainDuel is set to true before the panel is shown.
		activity.explainDuel = true;
		Menu_duel_Activity.updateExplanation(activity, true);
		// The literal "string2" is passed as the second text.
		Menu_duel_Activity.showBetweenScreens(activity, R.layout.between_screens_game, activity.getString(R.string.dueloTitulo), "string2");
		activity.betweenText1.setText(R.string.ready_betScreens);
		// Best-of-1 starts a game through DuelModeTwoGame1ClickListener. The other two buttons
		// open the buy dialog.
		activity.auxiliaryButton = ((Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game1));
		activity.auxiliaryButton.setText(activity.getString(R.string.best1));
		activity.auxiliaryButton.setOnClickListener(new DuelModeTwoGame1ClickListener(this));
		activity.secondaryButton = ((Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game2));
		activity.secondaryButton.setText(activity.getString(R.string.best3));
		activity.secondaryButton.setOnClickListener(new DuelModeTwoGame2ClickListener(this));
		activity.extraButton = ((Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game3));
		activity.extraButton.setText(activity.getString(R.string.best5));
	    activity.extraButton.setOnClickListener(new DuelModeTwoGame3ClickListener(this));
	}
}
