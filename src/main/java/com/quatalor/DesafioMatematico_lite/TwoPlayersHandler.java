/*
 * Runs on the looper of the thread that created it and starts the next two-player round; every
 * message triggers nextRound, whatever its content.
 */
package com.quatalor.DesafioMatematico_lite;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class TwoPlayersHandler extends Handler {
    
    private TwoPlayersActivity activity;
    
    TwoPlayersHandler(TwoPlayersActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void handleMessage(Message msg) {
        Log.d("DM", "in the Handler");
        activity.nextRound();
    }
}
