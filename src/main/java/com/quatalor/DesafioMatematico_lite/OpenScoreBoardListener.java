/*
 * Opens ScoreBoardAllActivity from the menu and finishes the menu, so Back from the scoreboard
 * does not return to this menu instance.
 */
package com.quatalor.DesafioMatematico_lite;

import android.content.Intent;
import android.view.View;

final class OpenScoreBoardListener implements View.OnClickListener
{
    private DesafioMenuActivity activity;

    OpenScoreBoardListener(final DesafioMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.startActivity(new Intent(this.activity, ScoreBoardAllActivity.class));
        this.activity.finish();
    }
}
