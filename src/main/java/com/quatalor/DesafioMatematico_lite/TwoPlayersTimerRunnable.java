package com.quatalor.DesafioMatematico_lite;

import android.os.Message;

final class TwoPlayersTimerRunnable implements Runnable {
    
    private TwoPlayersActivity activity;
    
    TwoPlayersTimerRunnable(TwoPlayersActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        // Waits about one second, looping because wait can return early, and at least 1 ms, as
        // wait(0) would wait for a notify that never comes. An interrupt does not cut the wait
        // short. The round message is posted afterwards.
        long endAt = System.currentTimeMillis() + 1000L;
        while (System.currentTimeMillis() < endAt) {
            synchronized (this) {
                try {
                    wait(Math.max(1, endAt - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                }
            }
        }
        Message msg = activity.handler.obtainMessage();
        activity.handler.sendMessage(msg);
    }
}
