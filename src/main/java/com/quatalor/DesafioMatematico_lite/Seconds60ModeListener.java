/*
 * Prepares the 60-second mode screen: sets the activity's high-score flag, reads slot 9 of store
 * key 2, shows it in the title area and in a formatted high-score line, and binds the start
 * button.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

import com.quatalor.DesafioMatematico_Free.R;

final class Seconds60ModeListener implements View.OnClickListener
{
    final DesafioMenuActivity activity;

    Seconds60ModeListener(final DesafioMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.setHighScoreReached(true);
        final HighscoreStore highscoreStore = new HighscoreStore(this.activity, 2);
        this.activity.showBetweenScreens(R.layout.between_screens, this.activity.getString(R.string.segundos60), String.valueOf(highscoreStore.getScore(9)));
        this.activity.betweenScreensSubtitleText.setText(this.activity.getString(R.string.Explanation60S));
        // getString with an argument formats InHighScoreTime with the stored score, e.g. a score
        // of 42 fills its placeholder with 42.
        this.activity.betweenScreensHighScoreText.setText(this.activity.getString(R.string.InHighScoreTime, highscoreStore.getScore(9)));
        this.activity.betweenScreensButton.setOnClickListener(new StartSeconds60GameListener(this));
    }
}
