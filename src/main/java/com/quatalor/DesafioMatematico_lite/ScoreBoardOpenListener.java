/*
 * Duel-screen button that opens ScoreBoardAllActivity and then finishes Menu_duel_Activity,
 * removing the duel menu from the back stack.
 */
package com.quatalor.DesafioMatematico_lite;

import android.content.Intent;
import android.view.View;

final class ScoreBoardOpenListener implements View.OnClickListener {
    private Menu_duel_Activity activity;

    ScoreBoardOpenListener(Menu_duel_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, ScoreBoardAllActivity.class);

        activity.startActivity(intent);
        activity.finish();
    }
}
