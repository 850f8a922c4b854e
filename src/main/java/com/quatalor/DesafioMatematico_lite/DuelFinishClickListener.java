/*
 * Click handler that finishes the Menu_duel_Activity it was given, closing that screen.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class DuelFinishClickListener implements View.OnClickListener {
	
	private Menu_duel_Activity activity;
	
	DuelFinishClickListener(Menu_duel_Activity main) {
		this.activity = main;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
