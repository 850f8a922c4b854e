package com.quatalor.DesafioMatematico_lite;

import android.view.View;

/**
 * Handles the button showing currentProblem[4]. A pick is right when it equals currentProblem[2],
 * the stored answer.
 */
final class TreinoOption4Listener implements View.OnClickListener {
    
    private TreinoActivity activity;
    
    TreinoOption4Listener(TreinoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        if (activity.currentProblem[4] == activity.currentProblem[2]) {
            // On a match the label turns green, the right sound plays, the solved equation shows,
            // and all four answer buttons are locked.
            activity.questionLabel.setBackgroundColor(0xFF66CD00);
            TreinoActivity.playCorrectSound(activity);
            activity.questionLabel.setText(" " + activity.currentProblem[0]
                    + activity.operatorSymbol
                    + activity.currentProblem[1] + "="
                    + activity.currentProblem[2]);
            activity.answer1Button.setEnabled(false);
            activity.answer2Button.setEnabled(false);
            activity.answer3Button.setEnabled(false);
            activity.answer4Button.setEnabled(false);
        } else {
            activity.answer2Button.setEnabled(false);
            // On a miss the label turns red and the error sound plays.
            activity.questionLabel.setBackgroundColor(0xFFFF4040);
            TreinoActivity.playErrorSound(activity);
        }
    }
}
