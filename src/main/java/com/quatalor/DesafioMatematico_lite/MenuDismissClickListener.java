package com.quatalor.DesafioMatematico_lite;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog without writing any preference, unlike MenuRateNeverClickListener.
 */
final class MenuDismissClickListener implements View.OnClickListener {
	
	private final Dialog dialog;
	
	MenuDismissClickListener(MenuActivity main, Dialog dialog) {
		this.dialog = dialog;
	}

	public final void onClick(View arg0) {
		dialog.dismiss();
	}
}
