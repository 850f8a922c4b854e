/*
 * Builds the first duel mode's game-choice screen. It sets the explanation flag, shows the
 * between-screens game layout and labels the three game buttons best1, best3 and best5. Button one
 * launches a game through DuelGame1StartClickListener, and buttons two and three open the buy
 * dialog.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;
import android.widget.Button;

import com.quatalor.DesafioMatematico_Free.R;

final class DuelStartClickListener implements View.OnClickListener {
	/**
	 * Package-visible, because the game listeners read owner.activity.
	 */
	final Menu_duel_Activity activity;

	DuelStartClickListener(Menu_duel_Activity ma) {
		this.activity = ma;
	}

	public final void onClick(View v) {		
		activity.explainDuel = true;
		Menu_duel_Activity.updateExplanation(activity, true);
		// The button lookups that follow depend on the views left on screen by this call.
		Menu_duel_Activity.showBetweenScreens(activity, R.layout.between_screens_game, activity.getString(R.string.dueloTitulo), "string2");
		activity.betweenText1.setText(R.string.ready_betScreens);
		activity.game1Button = ((Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game1));
		activity.game1Button.setText(activity.getString(R.string.best1));
		// Each listener is handed this object and uses its activity field.
		activity.game1Button.setOnClickListener(new DuelGame1StartClickListener(this));
		activity.game2Button = ((Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game2));
		activity.game2Button.setText(activity.getString(R.string.best3));
		activity.game2Button.setOnClickListener(new DuelGame2ClickListener(this));
		activity.game3Button = ((Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game3));
		activity.game3Button.setText(activity.getString(R.string.best5));
	    activity.game3Button.setOnClickListener(new DuelGame3ClickListener(this));
	}
}
