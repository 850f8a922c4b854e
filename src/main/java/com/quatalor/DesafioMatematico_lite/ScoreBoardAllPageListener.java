/*
 * Moves the scoreboard on one level per click and wraps from 22 back to 1. Levels below 8 load
 * through loadLevel and the rest through loadExtendedLevel, each after the score text is cleared.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class ScoreBoardAllPageListener implements View.OnClickListener {

    private ScoreBoardAllActivity activity;

    ScoreBoardAllPageListener(ScoreBoardAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // For example, 22 % 22 + 1 gives 1, and 7 gives 8.
        activity.level = activity.level % 22 + 1;
        if (activity.level < 8) {
            activity.scoreText.setText("");
            activity.loadLevel();
        } else {
            activity.scoreText.setText("");
            activity.loadExtendedLevel();
        }
    }
}
