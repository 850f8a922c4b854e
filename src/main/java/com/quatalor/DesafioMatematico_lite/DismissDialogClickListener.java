/*
 * Dialog button handler that only dismisses the dialog it is attached to.
 */
package com.quatalor.DesafioMatematico_lite;

import android.content.DialogInterface;

final class DismissDialogClickListener implements DialogInterface.OnClickListener {

	DismissDialogClickListener(MenuActivity menuActivity) {
		
	}

	public final void onClick(DialogInterface dialog, int which) {
		 dialog.dismiss();
	}
}
