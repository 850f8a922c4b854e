/*
 * Settings screen that fills itself from the settings XML preference resource when it is created.
 */
package com.quatalor.DesafioMatematico_lite;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.quatalor.DesafioMatematico_Free.R;

public class UserSettingActivity extends PreferenceActivity {

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);                
        addPreferencesFromResource(R.xml.settings);
    }
}
