package com.quatalor.DesafioMatematico_lite;

import android.view.View;

/**
 * Any click opens the buy dialog of the activity held by screenB.
 */
final class ScreenActionAClickListener implements View.OnClickListener {

	private DuelBestOfSetupBListener screen;

	ScreenActionAClickListener(DuelBestOfSetupBListener screenB) {
		this.screen = screenB;		
	}

	public final void onClick(View arg0) {
		screen.activity.showBuyDialog();
	}	
}
