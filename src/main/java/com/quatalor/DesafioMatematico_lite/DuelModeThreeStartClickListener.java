package com.quatalor.DesafioMatematico_lite;

import android.view.View;
import android.widget.Button;

import com.quatalor.DesafioMatematico_Free.R;

/**
 * Same panel setup as DuelStartClickListener. Only the listeners attached to the three buttons
 * differ.
 */
final class DuelModeThreeStartClickListener implements View.OnClickListener {
	
	final Menu_duel_Activity activity;
	
	DuelModeThreeStartClickListener(Menu_duel_Activity main) {
		this.activity = main;
	}

	public final void onClick(View v) {

		// explainDuel is set to true before the panel is shown.
		activity.explainDuel = true;
		Menu_duel_Activity.updateExplanation(activity, true);
		// The literal "string2" is passed as the second text.
		Menu_duel_Activity.showBetweenScreens(activity, R.layout.between_screens_game, activity.getString(R.string.dueloTitulo), "string2");
		activity.betweenText1.setText(R.string.ready_betScreens);
		activity.auxiliaryButton = ((Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game1));
		activity.auxiliaryButton.setText(activity.getString(R.string.best1));
		// Each of the three buttons is given its own listener, which receives this object.
		activity.auxiliaryButton.setOnClickListener(new DuelModeThreeGame1ClickListener(this));
		activity.secondaryButton = ((Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game2));
		activity.secondaryButton.setText(activity.getString(R.string.best3));
		activity.secondaryButton.setOnClickListener(new DuelModeThreeGame2ClickListener(this));
		activity.extraButton = ((Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game3));
		activity.extraButton.setText(activity.getString(R.string.best5));
	    activity.extraButton.setOnClickListener(new DuelModeThreeGame3ClickListener(this));
	}
}
