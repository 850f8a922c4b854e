package com.quatalor.DesafioMatematico_lite;

import android.view.View;

/**
 * Starts a best-of-1 game for this mode. Only the first startJumpingGame argument differs from
 * DuelGame1StartClickListener.
 */
final class DuelModeTwoGame1ClickListener implements View.OnClickListener {
	
	private DuelModeTwoStartClickListener owner;

	DuelModeTwoGame1ClickListener(DuelModeTwoStartClickListener owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		owner.activity.explainDuel = true; 
		Menu_duel_Activity.updateExplanation(owner.activity, true);
		// The game count and the start happen only when checkCooldown allows.
		if (owner.activity.checkCooldown()) {
			owner.activity.incrementGamesPlayed();
			Menu_duel_Activity.startJumpingGame(owner.activity, 2, 4, 10);
		}
	}
}
