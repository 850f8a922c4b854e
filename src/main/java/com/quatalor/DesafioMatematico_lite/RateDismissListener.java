/*
 * On click, stores the default shared preferences on the activity's prefs field and writes
 * "AskRateMore" as false there with a synchronous commit. It then dismisses the dialog; the dialog
 * is dismissed even if the editor is null.
 */
package com.quatalor.DesafioMatematico_lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;

final class RateDismissListener implements OnClickListener {

		 private MainActivity activity;
		 private final Dialog dialog;

		  RateDismissListener(MainActivity activity, Dialog dialog) {
			  this.activity = activity;
		      this.dialog = dialog;
		  }

		  @Override
		  public final void onClick(View view) {
			activity.prefs = PreferenceManager.getDefaultSharedPreferences(activity);

			SharedPreferences.Editor editor = activity.prefs.edit();
		    if (editor != null) { 
		      editor.putBoolean("AskRateMore", false); 
		      editor.commit();
		    }  
			  dialog.dismiss();
		  }
}
