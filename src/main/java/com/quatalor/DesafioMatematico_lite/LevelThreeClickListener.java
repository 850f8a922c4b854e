/*
 * Shows the between-levels screen for sum level 3 with its stored best score, then arms the next
 * button so that pressing it opens the buy dialog instead of starting a game.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

import com.quatalor.DesafioMatematico_Free.R;

final class LevelThreeClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	LevelThreeClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		HighscoreStore highscoreStore = new HighscoreStore(activity,3,1);
		String str_answer = activity
				.getString(R.string.soma) + "\n"
				+ activity.getString(R.string.Level) + "  3";

		String highscore3 = "" + (highscoreStore.getScore(99)) / 1000.0;
		
		MainActivity.showInfoDialog(activity, str_answer, highscore3);

		// nextButton is bound by showInfoDialog, so this call has to come after it.
		activity.nextButton.setOnClickListener(new LevelThreeLockedListener(this));
	}
}
