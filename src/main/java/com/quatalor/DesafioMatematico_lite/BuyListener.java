package com.quatalor.DesafioMatematico_lite;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Buy button of the buy dialogs. It opens the store page, then closes the dialog. Nothing is
 * bought or recorded here, so every locked button stays locked.
 */
final class BuyListener implements View.OnClickListener {
    private final Activity activity;
    private final Dialog dialog;

    BuyListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                .parse("https://play.google.com/store/apps/details?id=com.quatalor.DesafioMatematico_Free")));
        dialog.dismiss();
    }
}
