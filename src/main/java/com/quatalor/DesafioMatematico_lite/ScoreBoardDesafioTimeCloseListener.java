/*
 * Finishes the timed challenge scoreboard once canExit is set and either a name was entered or the
 * result is not a high score.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class ScoreBoardDesafioTimeCloseListener implements View.OnClickListener {

    private ScoreBoardDesafioTIME activity;

    ScoreBoardDesafioTimeCloseListener(ScoreBoardDesafioTIME time) {
        this.activity = time;
    }

    @Override
    public final void onClick(View v) {
        if (activity.canExit && (!activity.playerName.equals("") || !activity.isHighScore)) {
            activity.finish();
        }
    }
}
