/*
 * Builds a duel game-choice screen. It sets the explanation flag, shows the between-screens game
 * layout and looks up the three game buttons. It labels them with the best1, best3 and best5
 * strings, stores them on the activity and gives each one its own DuelModeThree listener.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;
import android.widget.Button;

import com.quatalor.DesafioMatematico_Free.R;

final class DuelModeThreeStartClickListener implements View.OnClickListener {
	
	/**
	 * Package-visible and final, so listeners given this object as owner can reach the activity.
	 */
	final Menu_duel_Activity activity;
	
	DuelModeThreeStartClickListener(Menu_duel_Activity main) {
		this.activity = main;
	}

	public final void onClick(View v) {

		activity.explainDuel = true;
		Menu_duel_Activity.updateExplanation(activity, true);
		// Runs before the button lookups below, which search the activity's current views by id.
		Menu_duel_Activity.showBetweenScreens(activity, R.layout.between_screens_game, activity.getString(R.string.dueloTitulo), "string2");
		activity.betweenText1.setText(R.string.ready_betScreens);
		activity.game1Button = ((Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game1));
		activity.game1Button.setText(activity.getString(R.string.best1));
		// Each game listener receives this object, not the activity, as its owner.
		activity.game1Button.setOnClickListener(new DuelModeThreeGame1ClickListener(this));
		activity.game2Button = ((Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game2));
		activity.game2Button.setText(activity.getString(R.string.best3));
		activity.game2Button.setOnClickListener(new DuelModeThreeGame2ClickListener(this));
		activity.game3Button = ((Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game3));
		activity.game3Button.setText(activity.getString(R.string.best5));
	    activity.game3Button.setOnClickListener(new DuelModeThreeGame3ClickListener(this));
	}
}
