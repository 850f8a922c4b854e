/*
 * Checks option slot 3 of the product game against the answer. A first-try match gives a point; a
 * miss turns the feedback red and plays an error sound.
 */
package com.quatalor.DesafioMatematico_lite;

import android.graphics.Color;
import android.view.View;

/**
 * Answer button for option slot 3 of the product game; it moves on with nextProductQuestion.
 */
final class PuzzleProductAnswer3Listener implements View.OnClickListener {
    private PuzzleActivity activity;

    PuzzleProductAnswer3Listener(PuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.options[3] == activity.answer) {
            // Any wrong tap clears ready, so after a miss the right answer still advances but adds
            // nothing. For example, a wrong tap then a right one leaves score unchanged.
            if (activity.ready) {
                activity.score++;
            }
            PuzzleActivity.playCorrectSound(activity);
            activity.nextProductQuestion();
        } else {
            // A miss does not advance the question, so the player keeps tapping until a correct
            // option is chosen.
            activity.ready = false;
            activity.feedbackView.setBackgroundColor(Color.RED);
            PuzzleActivity.playErrorSound(activity);
        }
    }
}
