/*
 * Turns off later rate prompts by saving AskRateMore as false in the default shared preferences,
 * then closes the rate dialog.
 */
package com.quatalor.DesafioMatematico_lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

final class NeverAskRateListener implements View.OnClickListener
{
    private DesafioMenuActivity activity;
    private final Dialog dialog;

    NeverAskRateListener(final DesafioMenuActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // Also replaces the activity's preferences field with the default preferences, so later
        // reads through the activity use the same store.
        this.activity.preferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
        final SharedPreferences.Editor edit = this.activity.preferences.edit();
        if (edit != null) {
            edit.putBoolean("AskRateMore", false);
            // commit writes synchronously, so the flag is stored before the dialog closes.
            edit.commit();
        }
        this.dialog.dismiss();
    }
}
