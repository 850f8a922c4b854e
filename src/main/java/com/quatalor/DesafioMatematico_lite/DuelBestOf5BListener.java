package com.quatalor.DesafioMatematico_lite;

import android.view.View;

/**
 * Any click opens the buy dialog, the same as DuelBestOf3BListener.
 */
final class DuelBestOf5BListener implements View.OnClickListener {

	private DuelBestOfSetupBListener setup;

	DuelBestOf5BListener(DuelBestOfSetupBListener setup) {
		this.setup = setup;
	}

	public final void onClick(View arg0) {
		setup.activity.showBuyDialog();
	}
}
