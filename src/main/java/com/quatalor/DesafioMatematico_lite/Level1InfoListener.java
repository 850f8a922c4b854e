/*
 * Shows the info dialog for level 1 with the score HighscoreStore keeps for it, then arms the
 * activity's next button so a later tap starts that level.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

import com.quatalor.DesafioMatematico_Free.R;

final class Level1InfoListener implements View.OnClickListener
{
    final MainActivity activity;

    Level1InfoListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        // The stored score is shown divided by 1000D, so a stored 12500 appears as "12.5".
        HighscoreStore store = new HighscoreStore(activity, 1, 2);
        MainActivity.showInfoDialog(
            activity,
            activity.getString(R.string.multiplicar) + "\n" + activity.getString(R.string.Level) + "  1",
            String.valueOf(store.getScore(99) / 1000D));
        // The next button starts the level only after this dialog has been shown.
        activity.nextButton.setOnClickListener(new Level1StartListener(this));
    }

}
