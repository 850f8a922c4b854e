/*
 * Finishes the all-levels scoreboard screen when its close button is clicked, with no other change
 * of state.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class ScoreBoardAllCloseListener implements View.OnClickListener {

    private ScoreBoardAllActivity activity;

    ScoreBoardAllCloseListener(ScoreBoardAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
