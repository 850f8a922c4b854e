/*
 * Click listener that dismisses its dialog; only the Dialog is stored, and the MainActivity passed
 * in goes unused.
 */
package com.quatalor.DesafioMatematico_lite;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class DialogDismissListener implements OnClickListener {

		 private final Dialog dialog;

		  DialogDismissListener(MainActivity activity, Dialog dialog) {
			    this.dialog = dialog;
		  }

		  @Override
		  public final void onClick(View view) {
			  dialog.dismiss();
		  }
}
