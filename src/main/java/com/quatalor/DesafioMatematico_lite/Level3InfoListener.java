package com.quatalor.DesafioMatematico_lite;

import android.view.View;

import com.quatalor.DesafioMatematico_Free.R;

final class Level3InfoListener implements View.OnClickListener {
// shows a pop up with the best time of level 3 in challenge 2
final MainActivity activity;
//
	Level3InfoListener(MainActivity activity) {
// local activity initialized
		this.activity = activity;
	}
// main on click listener
	@Override
	public final void onClick(View v) {
// identifies player at specific level and challenge
		HighscoreStore scoreChecker =	new HighscoreStore(activity, 3, 2);
// feedback text and best time in seconds
		String feedBackString = activity.getString(R.string.GETPERGUNTAPONTOS) + "\n"+ activity.getString(R.string.Nivel) + "  3";
		// The stored time in ms is shown as seconds, e.g. 45250 becomes "45.25".
		String hsTime = "" + scoreChecker.getScore(99) / 1000.0;
// calling pop up info
		MainActivity.showInfoDialog(activity, feedBackString, hsTime);
 //WAITS FOR CLICK
		activity.nextButton.setOnClickListener(new Level3LockedListener(this));
	}

}
