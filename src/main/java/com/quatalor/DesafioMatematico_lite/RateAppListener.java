/*
 * Opens the app's store page, then records that the user should not be asked to rate again and
 * closes the rate dialog.
 */
package com.quatalor.DesafioMatematico_lite;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

final class RateAppListener implements View.OnClickListener
{
    private DesafioMenuActivity activity;
    private final Dialog dialog;

    RateAppListener(final DesafioMenuActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // ACTION_VIEW lets the system choose a handler for the https link, such as a store app or
        // a browser.
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.quatalor.DesafioMatematico_Free")));
        this.activity.preferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
        final SharedPreferences.Editor edit = this.activity.preferences.edit();
        if (edit != null) {
            // Same AskRateMore write as the never-ask button, so rating and declining both stop
            // the prompt.
            edit.putBoolean("AskRateMore", false);
            edit.commit();
        }
        // The dialog is dismissed last, after the preference is committed.
        this.dialog.dismiss();
    }
}
