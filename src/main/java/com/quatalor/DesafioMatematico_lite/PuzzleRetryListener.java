/*
 * Restarts the current puzzle at the same level. The question number and score go to zero, then
 * challenge 1 runs the sum game and any other value runs the product game.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class PuzzleRetryListener implements View.OnClickListener {
    private PuzzleActivity activity;

    PuzzleRetryListener(PuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PuzzleActivity.resetQuestionNumber(0);
        activity.score = 0;
        if (activity.challenge == 1) {
            activity.startSumGame(activity.level);
        } else {
            activity.startProductGame(activity.level);
        }
    }
}
