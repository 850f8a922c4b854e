/*
 * Shows the info dialog for level 2 with the score HighscoreStore keeps for it, then rebinds the
 * activity's next button to Level2StartListener.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

import com.quatalor.DesafioMatematico_Free.R;

final class Level2InfoListener implements View.OnClickListener
{
    final MainActivity activity;

    Level2InfoListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        // The stored score is divided by 1000D for display, so a stored 8000 appears as "8.0".
        HighscoreStore store = new HighscoreStore(activity, 2, 2);
        MainActivity.showInfoDialog(
            activity,
            activity.getString(R.string.multiplicar) + "\n" + activity.getString(R.string.Level) + "  2",
            String.valueOf(store.getScore(99) / 1000D));
        // The level starts only from this later tap, not from the dialog itself.
        activity.nextButton.setOnClickListener(new Level2StartListener(this));
    }

}
