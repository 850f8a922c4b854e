/*
 * Second game button on DuelModeTwoStartClickListener's screen; clicking it only shows the
 * activity's buy dialog.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class DuelModeTwoGame2ClickListener implements View.OnClickListener {
	
	private DuelModeTwoStartClickListener owner;

	DuelModeTwoGame2ClickListener(DuelModeTwoStartClickListener owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		owner.activity.showBuyDialog();
	}
}
