package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class NavigationClickListener implements View.OnClickListener {
	
	private NavigationHandler owner;

	NavigationClickListener(NavigationHandler handler) {
		owner = handler;
	}


	/**
	 * owner.activity is read on each click, so the reload goes to whatever activity the handler
	 * holds at that moment.
	 */
	@Override
	public final void onClick(View view) {
		owner.activity.loadLevel();
	}
}
