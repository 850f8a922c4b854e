/*
 * Sets up the game mode screen: calls showBetweenScreens with the game layout, a two-line title
 * and the stored high score, sets the explanation text, then binds the level buttons so levels one
 * and two start a game and level three opens the buy dialog.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

import com.quatalor.DesafioMatematico_Free.R;

final class GameModeListener implements View.OnClickListener
{
    /**
     * Package-visible so the level listeners can reach the menu activity through this parent.
     */
    final DesafioMenuActivity activity;

    GameModeListener(final DesafioMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final HighscoreStore highscoreStore = new HighscoreStore(this.activity, 4);
        // Slot 9 of store key 4 is divided by 1000.0 for display, so a stored 12345 shows as
        // "12.345".
        this.activity.showBetweenScreens(R.layout.between_screens_game, this.activity.getString(R.string.quadradosirrequietos) + "\n" + this.activity.getString(R.string.desafio_total), String.valueOf(highscoreStore.getScore(9) / 1000.0));
        this.activity.betweenScreensSubtitleText.setText(this.activity.getString(R.string.ExplanationMagicalSquaresGame));
        this.activity.game1Button.setOnClickListener(new StartGameLevelOneListener(this));
        this.activity.game2Button.setOnClickListener(new StartGameLevelTwoListener(this));
        this.activity.game3Button.setOnClickListener(new GameLevelThreeLockedListener(this));
    }
}
