/*
 * Menu button that opens ScoreBoardAllActivity. Unlike the duel screen's score-board button, it
 * leaves the menu running instead of finishing it.
 */
package com.quatalor.DesafioMatematico_lite;

import android.content.Intent;
import android.view.View;

final class MenuScoreBoardOpenListener implements View.OnClickListener {
    private MenuActivity activity;

    MenuScoreBoardOpenListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, ScoreBoardAllActivity.class);

        activity.startActivity(intent);
    }
}
