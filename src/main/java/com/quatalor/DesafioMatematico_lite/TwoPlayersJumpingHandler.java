/*
 * Receives the jumping game's timer messages and acts on the activity's created flag. When created
 * is false, it counts a round and shows the next question; when created is true, it hides the
 * questions and starts the squares.
 */
package com.quatalor.DesafioMatematico_lite;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class TwoPlayersJumpingHandler extends Handler {
    
    private TwoPlayersActivity_Jumping activity;
    
    TwoPlayersJumpingHandler(TwoPlayersActivity_Jumping activity) {
        this.activity = activity;
    }
    
    @Override
    public final void handleMessage(Message msg) {
        Log.d("DM", "in the Handler");
        // While the activity is paused, the message is dropped.
        if (activity.paused) {
            Log.d("DM", "in the Handler_interrupted");
        } else if (!activity.created) {
            // roundNumber goes up before nextQuestion runs, so the question sees the new round
            // number.
            activity.roundNumber++;
            activity.nextQuestion();
        } else if (activity.created) {
            activity.hideQuestions();
            activity.startSquares();
        }
    }
}
