/*
 * Lowers the training range by one and builds a new problem, stopping at 1 so maxOperand never
 * drops below 1.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class TreinoDecreaseListener implements View.OnClickListener {
    
    private TreinoActivity activity;
    
    TreinoDecreaseListener(TreinoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        // At 1 or below the click does nothing, and no new problem is built.
        if (activity.maxOperand <= 1) {
            return;
        }
        activity.maxOperand--;
        activity.generateProblem();
    }
}
