/*
 * Checks the choice stored at index 6 of the training activity's currentProblem against the
 * correct result at index 2, then colours the question label and plays the matching sound.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class CheckOptionSixListener implements View.OnClickListener
{
    private TreinoActivity activity;

    CheckOptionSixListener(final TreinoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        if (this.activity.currentProblem[6] == this.activity.currentProblem[2]) {
            this.activity.questionLabel.setBackgroundColor(0xFF66CD00);
            TreinoActivity.playCorrectSound(this.activity);
            // On a match the label shows the whole equation, e.g. operands 6 and 2 with operator
            // "x" and result 12 give " 6x2=12", and all four answer buttons are locked until the
            // next problem.
            this.activity.questionLabel.setText(" " + this.activity.currentProblem[0] + this.activity.operatorSymbol + this.activity.currentProblem[1] + "=" + this.activity.currentProblem[2]);
            this.activity.answer1Button.setEnabled(false);
            this.activity.answer2Button.setEnabled(false);
            this.activity.answer3Button.setEnabled(false);
            this.activity.answer4Button.setEnabled(false);
            return;
        }
        // A wrong pick disables only answer4Button, so the other choices stay open for another
        // try.
        this.activity.answer4Button.setEnabled(false);
        this.activity.questionLabel.setBackgroundColor(0xFFFF4040);
        TreinoActivity.playErrorSound(this.activity);
    }
}
