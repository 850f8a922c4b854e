/*
 * Click handler that finishes the MainActivity passed in, closing that screen.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {
	
	private MainActivity activity;
	
	FinishOnClickListener(MainActivity main) {
		this.activity = main;
	}

	public final void onClick(View v) {
		activity.finish();
	}

}
