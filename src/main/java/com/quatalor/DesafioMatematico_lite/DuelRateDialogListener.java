/*
 * Dialog button that opens the app's store page with an ACTION_VIEW intent. It then records
 * AskRateMore as false in the default shared preferences and dismisses the dialog.
 */
package com.quatalor.DesafioMatematico_lite;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

final class DuelRateDialogListener implements View.OnClickListener {
    private Menu_duel_Activity activity;
    private final Dialog dialog;

    DuelRateDialogListener(Menu_duel_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // If no activity can handle this view intent, startActivity throws, and the preference
        // write and dismiss below do not run.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                .parse("https://play.google.com/store/apps/details?id=com.quatalor.DesafioMatematico_Free")));

        activity.sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = activity.sharedPrefs.edit();
        // A null editor skips only the write; dismiss still runs.
        if(editor != null) {
            editor.putBoolean("AskRateMore", false);
            editor.commit();
        }

        dialog.dismiss();
    }
}
