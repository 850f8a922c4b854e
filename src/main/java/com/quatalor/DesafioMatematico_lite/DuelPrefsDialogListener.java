/*
 * Dialog button that stores AskRateMore as false in the default shared preferences and then closes
 * the dialog, without opening any page.
 */
package com.quatalor.DesafioMatematico_lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

final class DuelPrefsDialogListener implements View.OnClickListener {
    private Menu_duel_Activity activity;
    private final Dialog dialog;

    DuelPrefsDialogListener(Menu_duel_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        activity.sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = activity.sharedPrefs.edit();
        // The write is skipped when edit() gives null. commit() writes synchronously, and the
        // dialog is dismissed either way.
        if(editor != null) {
            editor.putBoolean("AskRateMore", false);
            editor.commit();
        }

        dialog.dismiss();
    }
}
