/*
 * Exit choice for the jumping two-player game. Whichever dialog button it serves, the click opens
 * the duel menu and finishes the game activity, and the which argument is ignored.
 */
package com.quatalor.DesafioMatematico_lite;

import android.content.DialogInterface;
import android.content.Intent;

final class TwoPlayersJumpingExitDialogListener implements DialogInterface.OnClickListener {
    
    private TwoPlayersActivity_Jumping activity;
    
    TwoPlayersJumpingExitDialogListener(TwoPlayersActivity_Jumping activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, Menu_duel_Activity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
