package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class PuzzleProductAnswer2Listener implements View.OnClickListener {
    
    private PuzzleActivity activity;
    
    PuzzleProductAnswer2Listener(PuzzleActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        // A right pick scores only while ready is set, and a wrong pick clears ready. The right
        // sound plays before the next question.
        if (activity.options[2] == activity.answer) {
            if (activity.ready) {
                activity.score++;
            }
            PuzzleActivity.playCorrectSound(activity);
            activity.nextProductQuestion();
        } else {
            activity.ready = false;
            activity.feedbackView.setBackgroundColor(0xFFFF0000);
            PuzzleActivity.playErrorSound(activity);
        }
    }
}
