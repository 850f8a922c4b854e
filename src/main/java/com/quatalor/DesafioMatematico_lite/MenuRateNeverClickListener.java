/*
 * Rating-prompt button that saves AskRateMore as false in the default shared preferences and then
 * closes the dialog.
 */
package com.quatalor.DesafioMatematico_lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

final class MenuRateNeverClickListener implements View.OnClickListener {
	
	private MenuActivity activity;	
	private final Dialog dialog;
	
	MenuRateNeverClickListener(MenuActivity main, Dialog dialog) {
		this.activity = main;
		this.dialog = dialog;
	}

	public final void onClick(View v) {
		
		// Replaces the activity's prefs field with the default preferences before editing.
		activity.prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		SharedPreferences.Editor editor = activity.prefs.edit();
		if (editor != null) {
			editor.putBoolean ("AskRateMore", false);
			editor.commit();
		}
		// Runs whether or not an editor was obtained, so the dialog always closes.
		dialog.dismiss();		
	}
}
