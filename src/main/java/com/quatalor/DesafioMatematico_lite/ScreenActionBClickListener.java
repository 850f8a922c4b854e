package com.quatalor.DesafioMatematico_lite;

import android.view.View;

/**
 * Any click opens the buy dialog, the same as ScreenActionAClickListener.
 */
final class ScreenActionBClickListener implements View.OnClickListener {

	private DuelBestOfSetupBListener screen;

	ScreenActionBClickListener(DuelBestOfSetupBListener screenB) {
		this.screen = screenB;
	}

	public final void onClick(View arg0) {
		screen.activity.showBuyDialog();
	}
}
