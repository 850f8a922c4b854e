/*
 * Asks the training activity for a new problem, without changing operationType or maxOperand
 * itself.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class NextRoundListener implements View.OnClickListener
{
    private TreinoActivity activity;

    NextRoundListener(final TreinoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.generateProblem();
    }
}
