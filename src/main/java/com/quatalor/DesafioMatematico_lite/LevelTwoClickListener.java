/*
 * Shows the between-levels screen for sum level 2 with its stored best score, then arms the next
 * button with LevelTwoStartListener, which starts the game.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

import com.quatalor.DesafioMatematico_Free.R;

final class LevelTwoClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	LevelTwoClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		HighscoreStore highscoreStore = new HighscoreStore(activity,2,1);
		String str_answer = activity
				.getString(R.string.soma) + "\n"
				+ activity.getString(R.string.Level) + "  2";

		// getScore's result is divided by 1000.0 and turned into text, so a stored 12345 shows as
		// "12.345".
		String highscore2 = "" + (highscoreStore.getScore(99)) / 1000.0;

		MainActivity.showInfoDialog(activity, str_answer, highscore2);

		// The listener is set again on every visit, since showInfoDialog above created a new
		// button.
		activity.nextButton.setOnClickListener(new LevelTwoStartListener(this));
	}
}
