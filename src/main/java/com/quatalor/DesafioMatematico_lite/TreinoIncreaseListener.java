/*
 * Raises the training operand limit by one per click, up to 50.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class TreinoIncreaseListener implements View.OnClickListener
{
    private TreinoActivity activity;

    TreinoIncreaseListener(final TreinoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // At 50 the click does nothing and no new problem is made; from 49 the limit becomes 50
        // and a new problem follows.
        if (this.activity.maxOperand < 50) {
            ++this.activity.maxOperand;
            this.activity.generateProblem();
        }
    }
}
