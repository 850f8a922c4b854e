/*
 * Answer button for option slot 2 of the sum game. It works like slots 0 and 1 except for the
 * index it reads.
 */
package com.quatalor.DesafioMatematico_lite;

import android.graphics.Color;
import android.view.View;

final class PuzzleSumAnswer2Listener implements View.OnClickListener {
    private PuzzleActivity activity;

    PuzzleSumAnswer2Listener(PuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.options[2] == activity.answer) {
            // A correct tap after a miss still advances with nextSumQuestion; only the point is
            // withheld, since ready is then false.
            if (activity.ready) {
                activity.score++;
            }
            PuzzleActivity.playCorrectSound(activity);
            activity.nextSumQuestion();
        } else {
            activity.ready = false;
            activity.feedbackView.setBackgroundColor(Color.RED);
            PuzzleActivity.playErrorSound(activity);
        }
    }
}
