/*
 * Drives the timed game on the thread that created it, once for each message TimerRunnable posts
 * when a timed phase ends. It branches on the activity's gameMode and pauseNext. In modes 3 and 4,
 * a true pauseNext means a square's time just ran out, so the squares are cleared and the next
 * phase is started. A false pauseNext means the pause has ended, so the square count advances and
 * the next square is shown. Mode 4 also tightens the time limit and hands out rewards at set
 * squares, and it turns score gains into bonus time. Any other state ends the game.
 */
package com.quatalor.DesafioMatematico_lite;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/************************** HANDLER ****************************************/
final class TimerHandler extends Handler {


	/**
	 * The no-argument Handler constructor binds to the Looper of the calling thread, so this must
	 * be built on the UI thread for the view calls below to be allowed.
	 */
	TimerHandler(DesafioTimeActivitySeconds a){
		super();
		activity = a;
	}

	@Override
	public final void handleMessage(final Message msg) {
		Log.d("DM", "in the Handler");
		// Once the game is finished or paused, a tick is dropped and no next phase starts.
		if (activity.finished) {
			Log.d("DM", "in the Handler_interrupted");
		} else if (activity.gameMode == 3 && !activity.pauseNext) {

			// TimerRunnable flips pauseNext before posting, so false here means the 1.3 s pause
			// has just ended and the next square follows.
			++activity.squareNumber;

			// markSquareFailed is skipped only when all four row flags are true; a single false
			// flag is enough to call it.
			if (!activity.row1Wrong || !activity.row2Wrong || !activity.row3Wrong || !activity.row4Wrong) {
				DesafioTimeActivitySeconds.markSquareFailed(activity, true);
			}

			// nextSquare starts the next square phase, which later sends this handler another
			// message.
			activity.nextSquare();

		} else if (activity.gameMode == 3 && activity.pauseNext) {

			// The square timed out. With pauseNext now true, the phase started here is the short
			// pause, whose end is handled by the first mode 3 branch.
			DesafioTimeActivitySeconds.clearSquares(activity);
			activity.startSquareThread();

		} else if (activity.gameMode == 4 && !activity.pauseNext) {
			++activity.squareNumber;

			if (!activity.row1Wrong || !activity.row2Wrong || !activity.row3Wrong || !activity.row4Wrong) {
				DesafioTimeActivitySeconds.markSquareFailed(activity, true);
			}

			// at given square numbers the time limit shrinks (depending on the start level) or rewards are given
			switch (activity.squareNumber) {
				// Limits by start level, as square number to seconds. Level 1: 3 gives 11, 5 gives
				// 10, 30 gives 9, 40 gives 8, 50 gives 7, 60 gives 6, 70 gives 5, 80 gives 4, 90
				// gives 3, 100 gives 2, 130 gives 1. Level 2: 3 gives 9, 5 gives 8, 15 gives 7, 30
				// gives 6, 40 gives 5, 50 gives 4, 60 gives 3, 70 gives 2, 80 gives 1. Level 3: 3
				// gives 7, 5 gives 6, 11 gives 5, 20 gives 4, 30 gives 3, 40 gives 2, 50 gives 1.
				// Any other level keeps its limit and gets only the rewards.
				case 3:
					if (activity.startLevel == 1) {
						activity.timeLimitSeconds = 11;
						DesafioTimeActivitySeconds.showLevelUp(activity);
					} else if (activity.startLevel == 2) {
						activity.timeLimitSeconds = 9;
						DesafioTimeActivitySeconds.showLevelUp(activity);
					} else if (activity.startLevel == 3) {
						activity.timeLimitSeconds = 7;
						DesafioTimeActivitySeconds.showLevelUp(activity);
					}
					break;
				case 5:
					if (activity.startLevel == 1) {
						activity.timeLimitSeconds = 10;
						DesafioTimeActivitySeconds.showLevelUp(activity);
					} else if (activity.startLevel == 2) {
						activity.timeLimitSeconds = 8;
						DesafioTimeActivitySeconds.showLevelUp(activity);
					} else if (activity.startLevel == 3) {
						activity.timeLimitSeconds = 6;
						DesafioTimeActivitySeconds.showLevelUp(activity);
					}
					break;
				case 11:
					if (activity.startLevel == 3) {
						activity.timeLimitSeconds = 5;
						DesafioTimeActivitySeconds.showLevelUp(activity);
					}
					break;
				case 15:
					if (activity.startLevel == 2) {
						activity.timeLimitSeconds = 7;
						DesafioTimeActivitySeconds.showLevelUp(activity);
					}
					break;
				case 20:
					if (activity.startLevel == 3) {
						activity.timeLimitSeconds = 4;
						DesafioTimeActivitySeconds.showLevelUp(activity);
					}
					break;
				// Square 25 changes nothing.
				case 25:
					break;
				case 30:
					if (activity.startLevel == 1) {
						activity.timeLimitSeconds = 9;
						DesafioTimeActivitySeconds.showLevelUp(activity);
					} else if (activity.startLevel == 2) {
						activity.timeLimitSeconds = 6;
						DesafioTimeActivitySeconds.showLevelUp(activity);
					} else if (activity.startLevel == 3) {
						activity.timeLimitSeconds = 3;
						DesafioTimeActivitySeconds.showLevelUp(activity);
					}
					break;
				// Rewards do not depend on the level. Extra time comes at squares 35, 52, 60, 105,
				// 110 and 130, and extra lives at 45, 75, 100 and 120.
				case 35:
					DesafioTimeActivitySeconds.addExtraTime(activity, 20);
					break;
				case 40:
					if (activity.startLevel == 1) {
						activity.timeLimitSeconds = 8;
						DesafioTimeActivitySeconds.showLevelUp(activity);
					} else if (activity.startLevel == 2) {
						activity.timeLimitSeconds = 5;
						DesafioTimeActivitySeconds.showLevelUp(activity);
					} else if (activity.startLevel == 3) {
						activity.timeLimitSeconds = 2;
						DesafioTimeActivitySeconds.showLevelUp(activity);
					}
					break;
				case 45:
					DesafioTimeActivitySeconds.addExtraLives(activity, 2);
					break;
				case 50:
					if (activity.startLevel == 1) {
						activity.timeLimitSeconds = 7;
						DesafioTimeActivitySeconds.showLevelUp(activity);
					} else if (activity.startLevel == 2) {
						activity.timeLimitSeconds = 4;
						DesafioTimeActivitySeconds.showLevelUp(activity);
					} else if (activity.startLevel == 3) {
						activity.timeLimitSeconds = 1;
						DesafioTimeActivitySeconds.showLevelUp(activity);
					}
					break;
				case 52:
					DesafioTimeActivitySeconds.addExtraTime(activity, 20);
					break;
				case 60:
					if (activity.startLevel == 1) {
						activity.timeLimitSeconds = 6;
						DesafioTimeActivitySeconds.showLevelUp(activity);
					} else if (activity.startLevel == 2) {
						activity.timeLimitSeconds = 3;
						DesafioTimeActivitySeconds.showLevelUp(activity);
					}
					DesafioTimeActivitySeconds.addExtraTime(activity, 20);
					break;
				case 70:
					if (activity.startLevel == 1) {
						activity.timeLimitSeconds = 5;
						DesafioTimeActivitySeconds.showLevelUp(activity);
					} else if (activity.startLevel == 2) {
						activity.timeLimitSeconds = 2;
						DesafioTimeActivitySeconds.showLevelUp(activity);
					}
					break;
				case 75:
					DesafioTimeActivitySeconds.addExtraLives(activity, 3);
					break;
				case 80:
					if (activity.startLevel == 1) {
						activity.timeLimitSeconds = 4;
						DesafioTimeActivitySeconds.showLevelUp(activity);
					} else if (activity.startLevel == 2) {
						activity.timeLimitSeconds = 1;
						DesafioTimeActivitySeconds.showLevelUp(activity);
					}
					break;
				case 90:
					if (activity.startLevel == 1) {
						activity.timeLimitSeconds = 3;
						DesafioTimeActivitySeconds.showLevelUp(activity);
					}
					break;
				case 100:
					if (activity.startLevel == 1) {
						activity.timeLimitSeconds = 2;
						DesafioTimeActivitySeconds.showLevelUp(activity);
					}
					DesafioTimeActivitySeconds.addExtraLives(activity, 5);
					break;
				case 105:
					DesafioTimeActivitySeconds.addExtraTime(activity, 10);
					break;
				case 110:
					DesafioTimeActivitySeconds.addExtraTime(activity, 30);
					break;
				case 120:
					DesafioTimeActivitySeconds.addExtraLives(activity, 5);
					break;
				case 130:
					DesafioTimeActivitySeconds.addExtraTime(activity, 30);
					if (activity.startLevel == 1) {
						activity.timeLimitSeconds = 1;
						DesafioTimeActivitySeconds.showLevelUp(activity);
					}
					break;
			}

			// The button stays disabled while a square is being played. It is enabled again,
			// showing the bonus time, when the next square times out.
			activity.restartButton.setEnabled(false);
			activity.nextSquare();

		} else if(activity.gameMode == 4 && activity.pauseNext ) {
			// pointsAtPause holds the score at the previous pause, so pointsSincePause is the gain
			// since then and bonusPoints the running total.
			activity.pointsSincePause = activity.roundPoints - activity.pointsAtPause;
			activity.bonusPoints = activity.bonusPoints + activity.pointsSincePause;
			activity.pointsAtPause = activity.roundPoints;

			// every more than 10 points gives bonus time depending on the start level
			if(activity.bonusPoints > 10){
				// Example for level 1: gains of 6 then 7 make bonusPoints 13, which adds 8 s and
				// resets it to 0, dropping the 3 extra points. For other levels it is not reset.
				if (activity.startLevel == 1){
					activity.bonusTime = activity.bonusTime + 8;
					activity.bonusPoints = 0;
				}else if (activity.startLevel == 2){
					activity.bonusTime = activity.bonusTime + 6;
					activity.bonusPoints = 0;
				}else if (activity.startLevel == 3){
					activity.bonusTime = activity.bonusTime + 4;
					activity.bonusPoints = 0;
				}
			}

			// bonusTime only grows here, so the label shows the total earned so far in the game.
			activity.restartButton.setText("Time: " + activity.bonusTime);
			activity.restartButton.setEnabled(true);

			// Same handoff as in mode 3: the next phase starts with pauseNext true, so it is the
			// 1300 ms pause.
			DesafioTimeActivitySeconds.clearSquares(activity);
			activity.startSquareThread();
		}

		else {

			// This branch is reached for every mode other than 3 and 4. For example, in mode 2
			// TimerRunnable waits 60000 ms and posts, and the game then ends here.
			activity.endGame();



		}
	}
	/**
	 * The screen whose game state every branch reads and changes, and whose static helpers apply
	 * the failures, level-ups and rewards.
	 */
	private DesafioTimeActivitySeconds activity;

};
