/*
 * Opens the all-levels scoreboard from the result screen and finishes that screen. This happens
 * only after a save click has set resultPending; before that, clicks are ignored.
 */
package com.quatalor.DesafioMatematico_lite;

import android.content.Intent;
import android.view.View;

final class ResultScoreBoardListener implements View.OnClickListener {

    private ResultActivity activity;

    ResultScoreBoardListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.resultPending) {
            Intent intent = new Intent(activity, ScoreBoardAllActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
