/*
 * Same steps as the duel rating handler, from MenuActivity: it opens the store page, stores
 * AskRateMore as false through the activity's prefs field, then dismisses the dialog.
 */
package com.quatalor.DesafioMatematico_lite;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

final class MenuRateDialogListener implements View.OnClickListener {
    private MenuActivity activity;
    private final Dialog dialog;

    MenuRateDialogListener(MenuActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // If no app handles this view intent, startActivity throws, and neither the preference
        // write nor the dismiss runs.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                .parse("https://play.google.com/store/apps/details?id=com.quatalor.DesafioMatematico_Free")));

        activity.prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = activity.prefs.edit();
        if(editor != null) {
            editor.putBoolean("AskRateMore", false);
            editor.commit();
        }

        dialog.dismiss();
    }
}
