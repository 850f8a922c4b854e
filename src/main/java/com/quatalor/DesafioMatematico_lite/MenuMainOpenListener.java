/*
 * Menu button that starts MainActivity with an explicit intent, leaving MenuActivity running
 * beneath it.
 */
package com.quatalor.DesafioMatematico_lite;

import android.content.Intent;
import android.view.View;

final class MenuMainOpenListener implements View.OnClickListener {
    private MenuActivity activity;

    MenuMainOpenListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent(activity, MainActivity.class);

        activity.startActivity(i);
    }
}
