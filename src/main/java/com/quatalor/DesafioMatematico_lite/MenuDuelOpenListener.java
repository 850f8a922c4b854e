/*
 * Menu button that opens Menu_duel_Activity with an explicit intent. The menu stays in the back
 * stack, since it is not finished here.
 */
package com.quatalor.DesafioMatematico_lite;

import android.content.Intent;
import android.view.View;

final class MenuDuelOpenListener implements View.OnClickListener {
    private MenuActivity activity;

    MenuDuelOpenListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent(activity, Menu_duel_Activity.class);
        activity.startActivity(i);
    }
}
