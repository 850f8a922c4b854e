package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class Level3LockedListener implements View.OnClickListener {
	
	private Level3InfoListener owner;

	Level3LockedListener(Level3InfoListener handler) {
		owner = handler;
	}


	/**
	 * Product level 3 is locked in this edition, like sum level 3: the click opens the buy dialog.
	 */
	@Override
	public final void onClick(View view) {
		owner.activity.showBuyDialog();
	}
}
