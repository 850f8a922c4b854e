/*
 * Goes from the challenge scoreboard to the all-levels scoreboard and finishes this screen, but
 * only once canExit is set; the save listener sets it on every click.
 */
package com.quatalor.DesafioMatematico_lite;

import android.content.Intent;
import android.view.View;

final class ScoreBoardDesafioBackListener implements View.OnClickListener {

    private ScoreBoardDesafio activity;

    ScoreBoardDesafioBackListener(ScoreBoardDesafio desafio) {
        this.activity = desafio;
    }

    @Override
    public final void onClick(View v) {
        if (activity.canExit) {
            Intent intent = new Intent(activity, ScoreBoardAllActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
