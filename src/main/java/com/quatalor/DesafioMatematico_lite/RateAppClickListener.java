/*
 * Rating button: it opens the app's store page with an ACTION_VIEW intent, stores AskRateMore as
 * false and dismisses the dialog.
 */
package com.quatalor.DesafioMatematico_lite;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

final class RateAppClickListener implements View.OnClickListener {

	private MainActivity activity;
	private final Dialog dialog;

	RateAppClickListener(MainActivity main, Dialog dialog) {
		this.activity = main;
		this.dialog = dialog;
	}

	public final void onClick(View v) {

		// Runs first: if no app can handle the intent, startActivity throws and neither the
		// preference write nor the dismiss happens.
		activity.startActivity(new Intent (Intent.ACTION_VIEW,
				Uri.parse ("https://play.google.com/store/apps/details?id=com.quatalor.DesafioMatematico_Free")));

		activity.prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		SharedPreferences.Editor editor = activity.prefs.edit();
		if (editor != null) {
			editor.putBoolean ("AskRateMore", false);
			// commit writes synchronously, so the flag is saved before the dialog closes.
			editor.commit();
		}
		dialog.dismiss();
	}
}
