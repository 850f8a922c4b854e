/*
 * Sets the training activity to operationType 3 with random mode off, then generates a fresh
 * problem so the new operation shows at once.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class TreinoMultiplicationListener implements View.OnClickListener
{
    private TreinoActivity activity;

    TreinoMultiplicationListener(final TreinoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.operationType = 3;
        this.activity.randomMode = false;
        this.activity.generateProblem();
    }
}
