/*
 * Third game button on DuelStartClickListener's screen; clicking it only shows the activity's buy
 * dialog.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class DuelGame3ClickListener implements View.OnClickListener {
	
	private DuelStartClickListener owner;

	DuelGame3ClickListener(DuelStartClickListener owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		owner.activity.showBuyDialog();
	}
}
