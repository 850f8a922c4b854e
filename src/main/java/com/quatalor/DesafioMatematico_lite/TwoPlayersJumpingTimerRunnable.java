package com.quatalor.DesafioMatematico_lite;

import android.os.Message;
import android.util.Log;

/**
 * Each run times one phase, flips created, waits, then posts a message so the handler acts on the
 * flipped state.
 */
final class TwoPlayersJumpingTimerRunnable implements Runnable {
    
    private TwoPlayersActivity_Jumping activity;
    
    TwoPlayersJumpingTimerRunnable(TwoPlayersActivity_Jumping activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        long delay = 0;
        
        // Question phase (created false) length by level: 2 gives 1300 ms, 3 gives 850 to 1849 ms,
        // 4 gives 650 to 1399 ms. Level 1 and any other value keep 2000 ms.
        if (!activity.created) {
            int nextDelay = 2000;
            switch (activity.level) {
                case 1:
                    break;
                case 2:
                    nextDelay = 1300;
                    break;
                case 3:
                    nextDelay = activity.random.nextInt(1000) + 850;
                    break;
                case 4:
                    nextDelay = activity.random.nextInt(750) + 650;
                    break;
            }
            delay = System.currentTimeMillis() + nextDelay;
            Log.d("DM", "Not Freeze" + activity.squaresThread.getName());
        } else if (activity.created) {
            int freezeDelay;
            // The first pause (created true) lasts 3000 ms. Later ones last 1 to 2000 ms at level 3,
            // 1 to 1000 ms at 4, and 500 to 3099 ms otherwise.
            if (activity.firstPause) {
                freezeDelay = 3000;
                TwoPlayersActivity_Jumping.clearFirstPause(activity, false);
            } else {
                switch (activity.level) {
                    case 3:
                        freezeDelay = activity.random.nextInt(2000) + 1;
                        break;
                    case 4:
                        freezeDelay = activity.random.nextInt(1000) + 1;
                        break;
                    default:
                        freezeDelay = activity.random.nextInt(2600) + 500;
                        break;
                }
            }
            delay = System.currentTimeMillis() + freezeDelay;
            Log.d("DM", "Freeze" + activity.squaresThread.getName());
        }
        
        // The signal is chosen from the state before the flip, and none is shown while
        // paused is set.
        if (activity.created && !activity.paused) {
            TwoPlayersActivity_Jumping.playCrunchSound(activity);
        }
        if (!activity.created && !activity.paused) {
            TwoPlayersActivity_Jumping.playNewQuestionSound(activity);
        }
        // Flipped before the wait, so the handler reached after it branches on the new value.
        activity.created = !activity.created;
        // Loops because wait can return before the deadline, and waits at least 1 ms, as wait(0)
        // would wait for a notify that never comes. An interrupt ends the phase with no message.
        while (System.currentTimeMillis() < delay) {
            synchronized (this) {
                try {
                    wait(Math.max(1, delay - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
        Message msg = activity.exitHandler.obtainMessage();
        activity.exitHandler.sendMessage(msg);
    }
}
