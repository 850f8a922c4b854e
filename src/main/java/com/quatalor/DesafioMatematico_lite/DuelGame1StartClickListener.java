/*
 * Starts the first duel game from the choice screen that DuelStartClickListener builds.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class DuelGame1StartClickListener implements View.OnClickListener {
	
	private DuelStartClickListener owner;
	
	DuelGame1StartClickListener(DuelStartClickListener owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		owner.activity.explainDuel = true; 
		Menu_duel_Activity.updateExplanation(owner.activity, true);
		// A game is counted and launched, with arguments 1, 4 and 10, only when the activity's
		// cooldown check passes.
		if (owner.activity.checkCooldown()) {
			owner.activity.incrementGamesPlayed();
			Menu_duel_Activity.startJumpingGame(owner.activity, 1, 4, 10);
		}
	}
}
