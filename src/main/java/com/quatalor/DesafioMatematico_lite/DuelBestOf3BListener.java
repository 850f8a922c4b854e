package com.quatalor.DesafioMatematico_lite;

import android.view.View;

/**
 * Any click opens the buy dialog of the activity held by setup.
 */
final class DuelBestOf3BListener implements View.OnClickListener {

	private DuelBestOfSetupBListener setup;

	DuelBestOf3BListener(DuelBestOfSetupBListener setup) {
		this.setup = setup;		
	}

	public final void onClick(View arg0) {
		setup.activity.showBuyDialog();
	}	
}
