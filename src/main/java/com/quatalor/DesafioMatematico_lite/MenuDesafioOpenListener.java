/*
 * Menu button that opens DesafioMenuActivity on top of MenuActivity. Unlike the training buttons,
 * it does not finish the menu.
 */
package com.quatalor.DesafioMatematico_lite;

import android.content.Intent;
import android.view.View;

final class MenuDesafioOpenListener implements View.OnClickListener {
    private MenuActivity activity;

    MenuDesafioOpenListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent(activity, DesafioMenuActivity.class);
        activity.startActivity(i);
    }
}
