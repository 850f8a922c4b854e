/*
 * Checks the fourth answer option of a sum question. A match scores, plays the right sound and
 * loads the next sum; a miss turns the feedback view red and plays the error sound.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class PuzzleSumAnswer3Listener implements View.OnClickListener {
    
    private PuzzleActivity activity;
    
    PuzzleSumAnswer3Listener(PuzzleActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        if (activity.options[3] == activity.answer) {
            if (activity.ready) {
                activity.score++;
            }
            PuzzleActivity.playCorrectSound(activity);
            activity.nextSumQuestion();
        } else {
            // With ready cleared, a later right pick on this question moves on but adds no point.
            activity.ready = false;
            activity.feedbackView.setBackgroundColor(0xFFFF0000);
            PuzzleActivity.playErrorSound(activity);
        }
    }
}
