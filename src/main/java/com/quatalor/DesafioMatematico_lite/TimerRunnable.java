package com.quatalor.DesafioMatematico_lite;

import android.os.Message;
import android.util.Log;

/**
 * Runs one phase of a round, waits until its end time, then posts an empty message to uiHandler to
 * decide what follows.
 */
final class TimerRunnable implements Runnable {

	TimerRunnable(DesafioTimeActivitySeconds a){
		activity = a;
	}

	@Override
	public final void run() {
		// If no branch matches, endTime stays 0, the wait is skipped and the message goes out at
		// once.
		long endTime = 0;

		if (activity.gameMode == 3
				&& !activity.pauseNext) {
			DesafioTimeActivitySeconds.updateTimerFlag(activity, false);
			endTime = System.currentTimeMillis() + activity.timeLimitSeconds * 1000;

			Log.d("DM", "Not Freeze" + activity.squareThread.getName());
		}
		else if (activity.gameMode == 3
				&& activity.pauseNext) {
			DesafioTimeActivitySeconds.updateTimerFlag(activity, false);
			// 1300 ms is the freeze pause between squares.
			endTime = System.currentTimeMillis() + 1300;
			Log.d("DM", "Freeze" + activity.squareThread.getName());
		}
		else if (activity.gameMode == 2) {
			endTime = System.currentTimeMillis() + 60000;
			DesafioTimeActivitySeconds.updateTimerFlag(activity, false);
		}

		if (activity.gameMode == 4
				&& !activity.pauseNext) {
			// The penalty adds to the limit: a 2 s penalty with a 9 s limit waits 11000 ms.
			DesafioTimeActivitySeconds.updateTimerFlag(activity, false);
			endTime = System.currentTimeMillis()
					+ (activity.penaltyTime + activity.timeLimitSeconds) * 1000;
		}
		// pause "Freeze"
		else if (activity.gameMode == 4
				&& activity.pauseNext) {
			DesafioTimeActivitySeconds.updateTimerFlag(activity, false);
			endTime = System.currentTimeMillis() + 1300;

		}

		if (activity.gameMode == 4) {
			DesafioTimeActivitySeconds.resetPenaltyTime(activity, 0);
		}

		if ((activity.gameMode == 4) && activity.pauseNext && !activity.finished) {
			DesafioTimeActivitySeconds.playCrunchSound(activity);
		}

		if ((activity.gameMode == 3) && activity.pauseNext && !activity.finished) {
			DesafioTimeActivitySeconds.playCrunchSound(activity);
		}

		// This flips before the wait, so the handler sees the next phase. After a timed round it
		// reads true.
		activity.pauseNext = !activity.pauseNext;

		// wait until the end time is reached
		while (System.currentTimeMillis() < endTime) {
			synchronized (this) {
				try {
					// wait can return early, so the loop recomputes the remaining time on each
					// pass; at least 1 ms, as wait(0) would wait for a notify that never comes.
					this.wait(Math.max(1, endTime - System.currentTimeMillis()));

				} catch (InterruptedException e) {
					// The screen stopped this phase: no message is posted.
					return;
				}
			}
		}

		Message m = activity.uiHandler.obtainMessage();
		activity.uiHandler.sendMessage(m);
	}

	private DesafioTimeActivitySeconds activity;




}
