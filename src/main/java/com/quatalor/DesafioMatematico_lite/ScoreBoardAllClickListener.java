/*
 * Opens ScoreBoardAllActivity from the MainActivity given at construction when clicked, then
 * finishes that activity so the back button does not return to it.
 */
package com.quatalor.DesafioMatematico_lite;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class ScoreBoardAllClickListener implements OnClickListener {

	private MainActivity activity;

	ScoreBoardAllClickListener(MainActivity mainactivity) {

		activity = mainactivity;

	}

	@Override
	public final void onClick(final View view) {

		 Intent scoreintent = new Intent(activity, ScoreBoardAllActivity.class);

		 activity.startActivity(scoreintent);
		
		activity.finish();

	}
}
