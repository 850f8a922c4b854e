/*
 * Closes the given dialog when the view it is attached to is clicked; the MainActivity argument is
 * accepted but not kept.
 */
package com.quatalor.DesafioMatematico_lite;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class DialogCloseListener implements OnClickListener {

		 private final Dialog dialog;

		  DialogCloseListener(MainActivity activity, Dialog dialog) {
			    this.dialog = dialog;
		  }

		  @Override
		  public final void onClick(View view) {
			  dialog.dismiss();
		  }
}
