/*
 * Returns from the result screen to the main menu, but only once resultPending is set;
 * ResultSaveScoreListener sets it on every save click, so earlier clicks do nothing.
 */
package com.quatalor.DesafioMatematico_lite;

import android.content.Intent;
import android.view.View;

final class ResultMainMenuListener implements View.OnClickListener {

    private ResultActivity activity;

    ResultMainMenuListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.resultPending) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
