/*
 * Shows a level 1 info dialog with the score in the last of the hundred level 1, session 1
 * positions, then arms the next button to start the puzzle.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

import com.quatalor.DesafioMatematico_Free.R;

final class StartButtonListener implements android.view.View.OnClickListener
{
	final MainActivity activity;

	StartButtonListener(MainActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		HighscoreStore scores = new HighscoreStore(activity, 1, 1);

		// getScore returns a double, so the division keeps fractions; an unsaved slot's default
		// 500000 shows as 500.0.
		MainActivity.showInfoDialog(activity,activity.getString(R.string.soma) + "\n" + activity.getString(R.string.Level) + "  1", "" + (scores.getScore(99) / 1000));

		activity.nextButton.setOnClickListener(new PuzzleStartListener(this));
	}
}
