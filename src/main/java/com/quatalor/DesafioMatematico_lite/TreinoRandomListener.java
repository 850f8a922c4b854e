/*
 * Switches training to random mode and builds a new problem at once; the flag stays set after the
 * click.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class TreinoRandomListener implements View.OnClickListener {
    
    private TreinoActivity activity;
    
    TreinoRandomListener(TreinoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.randomMode = true;
        activity.generateProblem();
    }
}
