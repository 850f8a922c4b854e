/*
 * Sets up the magical squares time-choice screen: shows slot 9 of store key 312 as the high score,
 * sets the explanation text, and binds one listener to each of the eight time buttons.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

import com.quatalor.DesafioMatematico_Free.R;

final class MagicalSquaresModeListener implements View.OnClickListener
{
    /**
     * Package-visible so each child listener can launch from, and then finish, this same menu
     * activity.
     */
    final DesafioMenuActivity activity;

    MagicalSquaresModeListener(final DesafioMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final HighscoreStore highscoreStore = new HighscoreStore(this.activity, 312);
        // Unlike the game mode screen, the score is shown as stored, without dividing by 1000.
        this.activity.showBetweenScreens(R.layout.between_screens_sec, this.activity.getString(R.string.quadradosirrequietos) + "\n X-Factor", String.valueOf(highscoreStore.getScore(9)));
        this.activity.betweenScreensSubtitleText.setText(this.activity.getString(R.string.ExplanationMagicalSquares) + "\nX s");
        // Times 12, 10, 8, 7 and 6 get listeners that start a game passing that number as
        // NumeroSegundoDC3, while times 5, 4 and 3 get locked listeners that open the buy dialog.
        this.activity.quadradosN12Button.setOnClickListener(new StartMagicalSquaresTime12Listener(this));
        this.activity.quadradosN10Button.setOnClickListener(new StartMagicalSquaresTime10Listener(this));
        this.activity.quadradosN8Button.setOnClickListener(new StartMagicalSquaresTime8Listener(this));
        this.activity.quadradosN7Button.setOnClickListener(new StartMagicalSquaresTime7Listener(this));
        this.activity.quadradosN6Button.setOnClickListener(new StartMagicalSquaresTime6Listener(this));
        this.activity.quadradosN5Button.setOnClickListener(new MagicalSquaresTime5LockedListener(this));
        this.activity.quadradosN4Button.setOnClickListener(new MagicalSquaresTime4LockedListener(this));
        this.activity.quadradosN3Button.setOnClickListener(new MagicalSquaresTime3LockedListener(this));
    }
}
