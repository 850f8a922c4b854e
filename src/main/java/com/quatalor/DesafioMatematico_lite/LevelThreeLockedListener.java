/*
 * Next-button handler for sum level 3: each press opens MainActivity's buy dialog, reaching the
 * activity through the LevelThreeClickListener that created this handler.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class LevelThreeLockedListener implements View.OnClickListener {
	
	private LevelThreeClickListener levelThreeListener;
	
	LevelThreeLockedListener(LevelThreeClickListener levelThreeClickListener) {
		this.levelThreeListener = levelThreeClickListener;
	}
	
	@Override
	public final void onClick(View v) {
		levelThreeListener.activity.showBuyDialog();
	}
}
