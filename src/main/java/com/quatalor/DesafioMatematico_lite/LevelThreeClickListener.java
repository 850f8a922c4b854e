package com.quatalor.DesafioMatematico_lite;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quatalor.DesafioMatematico_Free.R;

/**
 * Handles the sum level 3 button. It shows the same between-levels screen as level 2, but its
 * button opens the buy dialog instead of starting a game.
 */
final class LevelThreeClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	LevelThreeClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Level 3, challenge 1.
		HighscoreStore highscoreStore = new HighscoreStore(activity,3,1);
		String str_answer = String.valueOf(activity
				.getString(R.string.soma)) + "\n"
				+ activity.getString(R.string.Level) + "  3";

		// The stored value is divided by 1000.0 for display, so a stored 12345 is shown as 12.345.
		String highscore3 = "" + (highscoreStore.getScore(99)) / 1000.0;
		
		// The layout must be set before the findViewById calls below, because they look up views
		// in the current content view.
		activity.setContentView(R.layout.between_screens);

		activity.nextButton = (Button) activity.findViewById(R.id.button_betweenScreens1);
		activity.betweenBackground = activity.findViewById(R.id.backGround_Between_Screens);

		activity.betweenBackground.setBackgroundColor(activity.betweenBackgroundColor);
		activity.betweenText1 = (TextView) activity.findViewById(R.id.textView_betweenScreens1);
		activity.betweenText2 = (TextView) activity.findViewById(R.id.textView_betweenScreens2);
		activity.betweenText1.setTextColor(activity.primaryTextColor);
		activity.betweenText2.setTextColor(activity.primaryTextColor);

		activity.betweenAnswerText = (TextView) activity.findViewById(R.id.textView_betweenScreens0);
		activity.betweenAnswerText.setTextColor(activity.primaryTextColor);
		activity.betweenAnswerText.setText(str_answer);

		activity.betweenHighScoreText = (TextView) activity.findViewById(R.id.textView_betweenScreens3);
		activity.betweenHighScoreText.setTextColor(activity.primaryTextColor);
		activity.betweenHighScoreText.setText(activity.getString(R.string.InHighScore, highscore3));

		// Skins 8, 9, 12 and 14 use the secondary text colour, 10, 11 and 13 use black, and 1, 2
		// and 6 use white. For 8 to 14 the background field is passed as a resource id.
		switch (activity.skinId) {
		case 8: 
		case 9: 
		case 12: 
		case 14: 
			activity.betweenBackground.setBackgroundResource(activity.betweenBackgroundColor);
			activity.betweenText1.setTextColor(activity.secondaryTextColor);
			activity.betweenText2.setTextColor(activity.secondaryTextColor);
			activity.betweenAnswerText.setTextColor(activity.secondaryTextColor);
			activity.betweenHighScoreText.setTextColor(activity.secondaryTextColor);
			break;
		case 10: 
		case 11: 
		case 13: 
			activity.betweenBackground.setBackgroundResource(activity.betweenBackgroundColor);
			activity.betweenText1.setTextColor(android.graphics.Color.BLACK);
			activity.betweenText2.setTextColor(android.graphics.Color.BLACK);
			activity.betweenAnswerText.setTextColor(android.graphics.Color.BLACK);
			activity.betweenHighScoreText.setTextColor(android.graphics.Color.BLACK);
			break;
		case 1: 
		case 2: 
		case 6: 
			activity.betweenText1.setTextColor(android.graphics.Color.WHITE);
			activity.betweenText2.setTextColor(android.graphics.Color.WHITE);
			activity.betweenAnswerText.setTextColor(android.graphics.Color.WHITE);
			activity.betweenHighScoreText.setTextColor(android.graphics.Color.WHITE);
			break;

		default:
			break;
		}

		// The next button here offers the purchase. No game is started and recordGamePlayed is not
		// called.
		activity.nextButton.setOnClickListener(new LevelThreeLockedListener(this));
	}
}
