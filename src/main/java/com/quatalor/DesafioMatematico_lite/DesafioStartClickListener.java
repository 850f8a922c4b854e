/*
 * Shows the intermediate screen for one challenge: it flags that a high score was reached, reads a
 * stored score, formats it in thousandths and wires the screen's button to DesafioLaunchListener.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

import com.quatalor.DesafioMatematico_Free.R;

final class DesafioStartClickListener implements View.OnClickListener {
	final DesafioMenuActivity activity;
	
	DesafioStartClickListener(DesafioMenuActivity ma) {
		this.activity = ma;
	}

	public final void onClick(View arg0) {
		activity.setHighScoreReached(true);
		HighscoreStore highScoreNew = new HighscoreStore(activity);
		// The key is 20 * 5 - 1 = 99, and the score is divided by 1000.0, so a stored 12345 is
		// shown as "12.345".
		String highScoreText = Double.toString(highScoreNew.getScore(20 * 5 - 1) / 1000.0);
		activity.showBetweenScreens(R.layout.between_screens, activity.getString(R.string.quadrados20), highScoreText);
		activity.betweenScreensSubtitleText.setText(activity.getString(R.string.Explanation20Sq));
		activity.betweenScreensButton.setOnClickListener(new DesafioLaunchListener(this));
	}
}
