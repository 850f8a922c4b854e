/*
 * Runs a timed arithmetic challenge on a grid of four rows, each holding one question (addition,
 * subtraction, multiplication, division) and four answer buttons. onCreate reads the mode, time
 * limit and start level from the intent extras, loads the sounds, applies the chosen skin's
 * colors, wires every button to onClick and calls nextSquare to fill the first square. onClick
 * sends answer taps to checkAnswer, which locks the row, scores it and, after the fourth answer,
 * calls nextSquare itself only in modes other than 3 and 4. A thread started by startSquareThread,
 * the uiHandler and the static helpers all read and change the same activity fields (finished,
 * lives, bonusTime, sounds). endGame turns the counters into a score and opens the score board.
 */
package com.quatalor.DesafioMatematico_lite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.quatalor.DesafioMatematico_Free.R;

/**
 * Serves as the click listener for all sixteen answer buttons and the two control buttons, so one
 * onClick switch handles every tap.
 */
public class DesafioTimeActivitySeconds extends Activity implements View.OnClickListener {
    /**
     * Answer buttons are named by row then column; onClick maps columns 1 to 4 to value indexes 3
     * to 6 of that row's array.
     */
    Button answerButton11;
    Button answerButton12;
    Button answerButton13;
    Button answerButton14;
    Button answerButton21;
    Button answerButton22;
    Button answerButton23;
    Button answerButton24;
    Button answerButton31;
    Button answerButton32;
    Button answerButton33;    
    Button answerButton34;    
    Button answerButton41;
    Button answerButton42;
    Button answerButton43;
    Button answerButton44;
    
    private Button menuButton;
    private TextView levelText;
    private View rootLayout;
    private View topLayout;
    private View bottomLayout;
    private View quadrant1;
    private View quadrant2;
    private View quadrant3;
    private View quadrant4;
    private TextView questionTextView;    
    private int backgroundColor;
    private int panelColor;
    private int panelTextColor;
    private int quadrantColor;
    private int questionColor;
    private int questionTextColor;
    private int questionBackColor;
    private int questionForeColor;
    private int highlightColor;

    /**
     * Handler built with this activity; onClick and onPause send it an empty message before the
     * activity leaves.
     */
    Handler uiHandler = new TimerHandler (this);
    /**
     * Holds only the most recent thread from startSquareThread; each call replaces the reference
     * without stopping the old thread.
     */
    Thread squareThread;
    Button restartButton;
	private long startTime;
	TextView questionText1;
	TextView questionText2;
	TextView questionText3;
	TextView questionText4;
	/**
	 * Each row array holds the two operands at indexes 0 and 1, the correct result at 2 and the
	 * four shown choices at 3 to 6. The initial zero arrays are replaced by generator output in
	 * nextSquare before any button is enabled.
	 */
	private int[] row1Values = new int[7];
	private int[] row2Values = new int[7];
	private int[] row3Values = new int[7];
	private int[] row4Values = new int[7];
	/**
	 * Starts at 1 and is raised by checkAnswer only outside modes 3 and 4; nextSquare compares it
	 * with 20 to decide whether play continues.
	 */
	int squareNumber = 1;
	/**
	 * Raised by nextSquare when the square just left was not marked failed; worth 10 points in
	 * endGame.
	 */
	private int correctSquares = 0;
	private ProblemGenerator questionGenerator = new ProblemGenerator();
	private long endTime = 0L;
	/**
	 * Counts answered rows in the current square, from 0 to 4; it resets to 0 on the fourth
	 * answer.
	 */
	private int answersThisSquare = 0;
	int roundPoints = 0;
	private long elapsedTime = 0L;
	private int wrongAnswers = 0;
	/**
	 * Starts true, so the first nextSquare call from onCreate takes the failed branch: in mode 4
	 * lives go from 6 to 5 before the first question appears.
	 */
	boolean squareFailed = true;
	private long finalScore = 0L;
	/**
	 * Set in modes 3 and 4 whenever that row is answered, right or wrong, and cleared by
	 * nextSquare for the new square.
	 */
	boolean row1Wrong = false;
	boolean row2Wrong = false;
	boolean row3Wrong = false;
	boolean row4Wrong = false;
	boolean pauseNext = false;
	int gameMode;
	/**
	 * Seconds per square; defaults to 3 when the extra is missing, and mode 4 overwrites it from
	 * the start level.
	 */
	int timeLimitSeconds;
	int startLevel;
	/**
	 * Seconds added by addExtraTime; in mode 4 the restart button spends them two at a time.
	 */
	int bonusTime;
	int penaltyTime;
	/**
	 * Once true, endGame skips the score board and the helpers ignore extra time, lives and
	 * level-up calls.
	 */
	boolean finished = false;
	
	/**
	 * Sound ids stay -1 until onCreate loads them; every play guard checks for -1.
	 */
	private int errorSoundId = -1;
	private int correctSoundId = -1;
	SoundPool soundPool;
	int crunchSoundId = -1;
	int cheerSoundId = -1;
	private int newLifeSoundId = -1;
	int levelUpSoundId =-1;
	/**
	 * Stays -1 outside mode 4, which makes the lives test in nextSquare false there; mode 4 starts
	 * with 6.
	 */
	int lives=-1;
	private int skinIndex;
	/**
	 * Key handed to HighscoreStore, built from mode and limit, for example mode 3 with 12 s gives
	 * 312 and mode 4 level 2 gives 42.
	 */
	private int gameConfig;
	int bonusPoints=0;
	int pointsSincePause=0;
	int pointsAtPause=0;	
	private HighscoreStore scoreTracker;
	/**
	 * Consecutive good squares in mode 4; every third one grants a life and the count restarts.
	 */
	private int squaresSinceLife;
	boolean soundOff;
	
    /**
     * Scores one tap: buttonIndex is a choice index from 3 to 6 and buttonRow is 1 to 4. Disabling
     * the whole row means each row accepts a single answer per square, so answersThisSquare
     * reaches 4 only after all four rows are answered. The match is by value, so with row values
     * {7,5,12,10,12,13,11} tapping the second button checks index 4, finds 12 == 12 and adds a
     * point.
     */
    private void checkAnswer(int buttonIndex, int buttonRow) {
        int correctIndex = 2;
    	
        switch (buttonRow) {
            case 1:
                // In modes 3 and 4 the row is flagged as answered for this square.
                if (gameMode==3||gameMode==4) row1Wrong=true;
            	answerButton11.setEnabled(false);
                answerButton12.setEnabled(false);
                answerButton13.setEnabled(false);
                answerButton14.setEnabled(false);

                if (row1Values[buttonIndex] == row1Values[correctIndex]) {
                    roundPoints += 1;
                    questionText1.setBackgroundColor(Color.rgb(102, 205, 0)); // green

                    playCorrectSound();
                } else {
                    // A wrong choice costs 5 points in endGame and marks the square failed, so
                    // nextSquare will not count it as correct.
                    wrongAnswers += 1;
                    squareFailed=true;
                    questionText1.setBackgroundColor(0xFFFF4040); // red 


                    playErrorSound();
                }

                answersThisSquare += 1;
                // The fourth answer closes the square; in modes 3 and 4 only the counter resets
                // and the next square is not built here.
                if (answersThisSquare >= 4) {
                    answersThisSquare = 0;
                    if(gameMode!=3&&gameMode!=4){
                    	squareNumber += 1;
                    	nextSquare();
                    }
                }

                break;

            // Same steps as row 1, for the subtraction row and its own text and buttons.
            case 2:
            	if (gameMode==3||gameMode==4) row2Wrong=true;
                answerButton21.setEnabled(false);
                answerButton22.setEnabled(false);
                answerButton23.setEnabled(false);
                answerButton24.setEnabled(false);

                if (row2Values[buttonIndex] == row2Values[correctIndex]) {
                    roundPoints += 1;
                    questionText2.setBackgroundColor(Color.rgb(102, 205, 0)); // green 
                    playCorrectSound();
                } else {
                    wrongAnswers += 1;
                    squareFailed=true;
                    questionText2.setBackgroundColor(0xFFFF4040); // red 
                    playErrorSound();
                }

                answersThisSquare += 1;
                if (answersThisSquare >= 4) {
                    answersThisSquare = 0;
            	    if(gameMode!=3&&gameMode!=4){
                    	squareNumber += 1;
                    	nextSquare();
                    }
				}
                break;

            // Same steps as row 1, for the multiplication row.
            case 3:
            	if (gameMode==3||gameMode==4) row3Wrong=true;
                answerButton31.setEnabled(false);
                answerButton32.setEnabled(false);
                answerButton33.setEnabled(false);
                answerButton34.setEnabled(false);

                if (row3Values[buttonIndex] == row3Values[correctIndex]) {
                    roundPoints += 1;
                    questionText3.setBackgroundColor(Color.rgb(102, 205, 0)); // green
                    playCorrectSound();
                } else {
                    wrongAnswers += 1;
                    squareFailed=true;
                    questionText3.setBackgroundColor(0xFFFF4040); // red 
                    playErrorSound();
                }

                answersThisSquare += 1;
                if (answersThisSquare >= 4) {
                    answersThisSquare = 0;
            	    if(gameMode!=3&&gameMode!=4){
                    	squareNumber += 1;
                    	nextSquare();
                    }
				}
                break;

            // Same steps as row 1, for the division row.
            case 4:
            	if (gameMode==3||gameMode==4) row4Wrong=true;
            	answerButton41.setEnabled(false);
                answerButton42.setEnabled(false);
                answerButton43.setEnabled(false);
                answerButton44.setEnabled(false);

                if (row4Values[buttonIndex] == row4Values[correctIndex]) {
                    roundPoints += 1;
                    questionText4.setBackgroundColor(Color.rgb(102, 205, 0)); // green
                    playCorrectSound();
                } else {
                    wrongAnswers += 1;
                    squareFailed=true;
                    questionText4.setBackgroundColor(0xFFFF4040); // red 
                    playErrorSound();
                }

                answersThisSquare += 1;
                if (answersThisSquare >= 4) {
                    answersThisSquare = 0;
            	    if(gameMode!=3&&gameMode!=4){
                    	squareNumber += 1;
                    	nextSquare();
                    }
				}

                break;
                
            default:
                break;
        }
    }

    // Always marks the square as failed; the flag argument is not used.
    static void markSquareFailed(DesafioTimeActivitySeconds activity, boolean failed) {
    	activity.squareFailed = true;
    }
	
    /**
     * Writes one row to the screen: the operator is fixed by the row number, operands come from
     * indexes 0 and 1 and choices from 3 to 6, while index 2 is never shown directly. For example
     * {8,3,5,...} on row 2 shows " 8 - 3 = ?".
     */
    private void showRow(int[] values, int row) {
    	
    	switch (row) {
        case 1:
            answerButton11.setText(" "+values[3]+" ");
            answerButton12.setText(" "+values[4]+" ");
            answerButton13.setText(" "+values[5]+" ");
            answerButton14.setText(" "+values[6]+" ");
            questionText1.setText(" "+values[0]+" + "+values[1]+" = ?");
            break;
        case 2:
        	answerButton21.setText(" "+values[3]+" ");
            answerButton22.setText(" "+values[4]+" ");
            answerButton23.setText(" "+values[5]+" ");
            answerButton24.setText(" "+values[6]+" ");
            questionText2.setText(" "+values[0]+" - "+values[1]+" = ?" );
            break;
        case 3:
        	answerButton31.setText(" "+values[3]+" ");
        	answerButton32.setText(" "+values[4]+" ");
        	answerButton33.setText(" "+values[5]+" ");
        	answerButton34.setText(" "+values[6]+" ");
        	questionText3.setText(" "+values[0]+" x "+values[1]+" = ?" );
            break;
        case 4:
        	answerButton41.setText(" "+values[3]+" ");
        	answerButton42.setText(" "+values[4]+" ");
        	answerButton43.setText(" "+values[5]+" ");
        	answerButton44.setText(" "+values[6]+" ");
        	questionText4.setText(" "+values[0]+" : "+values[1]+" = ?" );
            break;
        }
    }
    
    private TextView timeLeftText;
    
    /**
     * Computes the final score as 10 per correct square plus 2 per correct answer minus 5 per
     * wrong one; 4 squares, 18 answers and 2 errors give 40 + 36 - 10 = 66. elapsedTime is
     * measured from startTime set in onCreate.
     */
    final void endGame() {
    	Log.d("DM", "GO: vidas "+lives);
        endTime = System.currentTimeMillis();
        elapsedTime = endTime - startTime;
        finalScore=((10*(correctSquares))+(2*(roundPoints)))-(5*wrongAnswers);
        
        // The extras carry the counters, time, score, mode, limit and start level to the score
        // board activity.
        Intent scoreint = new Intent(this, ScoreBoardDesafioTIME.class);
        Bundle b = new Bundle();
        b.putInt("quadradoscertos", correctSquares); 
        b.putInt("penalizar", wrongAnswers); 
        b.putLong("tempototal", elapsedTime);
        b.putInt("pontosjogada", roundPoints);
        b.putLong("formula", finalScore);
        b.putInt("DesafioComplexo", gameMode);
        b.putInt("NumeroSegundoDC3",timeLimitSeconds);
        b.putInt("levelUG",startLevel);
        scoreint.putExtras(b);

        // Only a call made while finished is false plays the cheer on a new high score and opens
        // the score board; the menu and restart paths set finished first, so for them endGame just
        // closes this activity.
        if(!finished){
        	if (scoreTracker.isHighScore(finalScore)) {  
        		Log.d("DM", "Cheers?");
        		if(cheerSoundId != -1&&!(soundOff)){
        			soundPool.play(cheerSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
        		}
        	}
        // Sets finished to true, so a second call cannot open another score board.
        finished = !finished ? true : false;
        startActivity(scoreint);
        finish();
        }
        finish();

    }

    /**
     * Ignored once the game is finished; otherwise adds the seconds to bonusTime and shows them as
     * a number followed by the ExtraTime string.
     */
    static void addExtraTime(DesafioTimeActivitySeconds activity, int seconds) {
    	if (!activity.finished) {
    		activity.bonusTime += seconds;
    		Toast extraTime = Toast.makeText(activity.getApplicationContext(), seconds + activity.getString(R.string.ExtraTime), Toast.LENGTH_LONG);
    		extraTime.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
    		extraTime.show();
    		if (!(activity.soundOff)) activity.playNewLifeSound();
    	}
    }

    // Does nothing.
    static void updateTimerFlag(DesafioTimeActivitySeconds activity, boolean flag) {
    }
	
	 /**
	  * Each call makes a new TimerRunnable and starts it on its own thread named after the square,
	  * such as "quadrados5"; nothing starts after the game is finished.
	  */
	 final void startSquareThread() {	    	
	        TimerRunnable timerRunnable = new TimerRunnable(this);
	        if (!finished) {
		        squareThread = new Thread(timerRunnable);
		        squareThread.setName("quadrados"+squareNumber);
		        squareThread.start();
	        }
	    }  

    /**
     * Ignored once the game is finished; otherwise adds the lives and announces them with a toast
     * and the new-life sound.
     */
    static void addExtraLives(DesafioTimeActivitySeconds activity, int extraLives) {
    	if (!activity.finished) {
    		activity.lives += extraLives;
    		Toast extraLife = Toast.makeText(activity.getApplicationContext(), extraLives + activity.getString(R.string.ExtraLives), Toast.LENGTH_LONG);
    		extraLife.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
    		extraLife.show();
    		if (!(activity.soundOff)) activity.playNewLifeSound();
    	}
    }

    /**
     * Plays only after the sound has loaded and while the sound preference is not set to off.
     */
    private void playErrorSound() {
    	if(errorSoundId != -1&&!(soundOff)){
    		soundPool.play(errorSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
    	}
	}
    private void playCorrectSound() {
    	if(correctSoundId != -1&&!(soundOff)){
    		soundPool.play(correctSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
    	}
	}
    /**
     * Used by the life and extra-time notices; plays nothing while soundOff is set.
     */
    final void playNewLifeSound() {
    	if(cheerSoundId != -1&&!(soundOff)){
    		soundPool.play(newLifeSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
    	}
	}

    // Disables every answer button and hides all questions and answers.
    static void clearSquares(DesafioTimeActivitySeconds activity) {
    	activity.answerButton11.setEnabled(false);
    	activity.answerButton12.setEnabled(false);
    	activity.answerButton13.setEnabled(false);
    	activity.answerButton14.setEnabled(false);
    	activity.answerButton11.setText("??");
    	activity.answerButton12.setText("??");
    	activity.answerButton13.setText("??");
    	activity.answerButton14.setText("??");
    	activity.questionText1.setText(" ??? ");
    	activity.answerButton21.setEnabled(false);
    	activity.answerButton22.setEnabled(false);
    	activity.answerButton23.setEnabled(false);
    	activity.answerButton24.setEnabled(false);
    	activity.answerButton21.setText("??");
    	activity.answerButton22.setText("??");
    	activity.answerButton23.setText("??");
    	activity.answerButton24.setText("??");
    	activity.questionText2.setText(" ??? ");
    	activity.answerButton31.setEnabled(false);
    	activity.answerButton32.setEnabled(false);
    	activity.answerButton33.setEnabled(false);
    	activity.answerButton34.setEnabled(false);
    	activity.answerButton31.setText("??");
    	activity.answerButton32.setText("??");
    	activity.answerButton33.setText("??");
    	activity.answerButton34.setText("??");
    	activity.questionText3.setText(" ??? ");
    	activity.answerButton41.setEnabled(false);
    	activity.answerButton41.setText("??");
    	activity.answerButton42.setEnabled(false);
    	activity.answerButton42.setText("??");
    	activity.answerButton43.setEnabled(false);
    	activity.answerButton43.setText("??");
    	activity.answerButton44.setEnabled(false);
    	activity.answerButton44.setText("??");
    	activity.questionText4.setText(" ??? ");
    	// Clears any pressed state so no button stays drawn as held down while the grid is hidden.
    	activity.answerButton11.setPressed(false);
    	activity.answerButton12.setPressed(false);
    	activity.answerButton13.setPressed(false);
    	activity.answerButton14.setPressed(false);
    	activity.answerButton21.setPressed(false);
    	activity.answerButton22.setPressed(false);
    	activity.answerButton23.setPressed(false);
    	activity.answerButton24.setPressed(false);
    	activity.answerButton31.setPressed(false);
    	activity.answerButton32.setPressed(false);
    	activity.answerButton33.setPressed(false);
    	activity.answerButton34.setPressed(false);
    	activity.answerButton41.setPressed(false);
    	activity.answerButton42.setPressed(false);
    	activity.answerButton43.setPressed(false);
    	activity.answerButton44.setPressed(false);
    }

    // Resets the penalty time; the value argument is not used.
    static void resetPenaltyTime(DesafioTimeActivitySeconds activity, int value) {
    	activity.penaltyTime = 0;
    }

    /**
     * Shows the level-up notice at the top with the current limit, for example "... 10 s", and
     * plays the level-up sound when sound is on; does nothing after finish.
     */
    static void showLevelUp(DesafioTimeActivitySeconds activity) {
    	if (!activity.finished) {
    		Toast levelUp = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.LevelUP)+" "+activity.timeLimitSeconds+" s", Toast.LENGTH_LONG);
    		levelUp.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
    		levelUp.show();
    		if (!(activity.soundOff) && activity.cheerSoundId != -1 && !(activity.soundOff)) {
    			activity.soundPool.play(activity.levelUpSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
    		}
    	}
    }

    /**
     * Plays the crunch sound when it has loaded and sound is on; called from outside the activity
     * through this static entry.
     */
    static void playCrunchSound(DesafioTimeActivitySeconds activity) {
    	if (activity.crunchSoundId != -1 && !(activity.soundOff)) {
    		activity.soundPool.play(activity.crunchSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
    	}
    }

    /**
     * Closes the square just played and opens the next one, in this order: mode 3 timer, scoring
     * of the old square, mode 4 lives, then either new questions or endGame. squareFailed must
     * still describe the old square when this runs, which is why it is reset only at the end.
     */
    public final void nextSquare() {
    	// Mode 3 gives each of the 20 squares its own timer thread.
    	if (gameMode==3&&squareNumber<=20) {
        	startSquareThread();
    	}
    	// A square with no wrong answer counts as correct; in mode 4 it also feeds the life
    	// streak.
    	if(!(squareFailed)){
    	      	correctSquares += 1;
    	      	if (gameMode==4) {
               	squaresSinceLife+=1;
               	// Example: squaresSinceLife at 2 becomes 3, so one life is added, the count
               	// returns to 0 and the label and toast show it.
               	if(squaresSinceLife==3){
               		lives+=1;
               		squaresSinceLife=0;
               		levelText.setText(getString(R.string.vidas)+":"+lives);
               		if (!finished) {
                    	Toast newLife = Toast.makeText(getApplicationContext(), getString(R.string.NewLife), Toast.LENGTH_SHORT);
                        newLife.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
                        newLife.show();
                     	if (!(soundOff)) playNewLifeSound();
               		}    
               	}
    	      	}
       		}
    		else if (gameMode==4) {
    			// A failed square in mode 4 costs a life and breaks the streak; the label is
    			// updated only while lives are not negative.
    			lives-=1;
    			squaresSinceLife=0;
    			if(lives>=0){ 
    				levelText.setText(getString(R.string.vidas)+":"+lives);
    				Log.d("DM", "vidas "+lives);
    			}
    		}
    		// In mode 4 a new timer thread starts for every square while lives remain.
    		if (gameMode==4&&lives>=0) startSquareThread();
        // Outside mode 4 lives stays -1, so play continues while squareNumber is at most 20 and
        // square 21 ends the game; in mode 4 the first half is always false and play continues
        // until lives drop below 0.
        if ((squareNumber<=20&&gameMode!=4)||lives>=0) {
        	// Fresh questions for all four rows, each array laid out as showRow and checkAnswer
        	// read it.
        	row1Values = questionGenerator.generateAddition(12);
            row2Values = questionGenerator.generateSubtraction(12);
            row3Values = questionGenerator.generateMultiplication(10);
        	row4Values = questionGenerator.generateDivision(10);

	            // Re-enables every row and resets the green or red result color to the skin color
	            // kept in highlightColor.
	            answerButton11.setEnabled(true);
	            answerButton12.setEnabled(true);
	            answerButton13.setEnabled(true);
	            answerButton14.setEnabled(true);
	            questionText1.setBackgroundColor(highlightColor);
	
	            answerButton21.setEnabled(true);
	            answerButton22.setEnabled(true);
	            answerButton23.setEnabled(true);
	            answerButton24.setEnabled(true);
	            questionText2.setBackgroundColor(highlightColor);
	
	            answerButton31.setEnabled(true);
	            answerButton32.setEnabled(true);
	            answerButton33.setEnabled(true);
	            answerButton34.setEnabled(true);
	            questionText3.setBackgroundColor(highlightColor);
	
	            answerButton41.setEnabled(true);
	            answerButton42.setEnabled(true);
	            answerButton43.setEnabled(true);
	            answerButton44.setEnabled(true);
	            questionText4.setBackgroundColor(highlightColor);
            
	            if ((gameMode==3)) {
            	// Mode 3 shows squares left: square 1 shows 20 and square 20 shows 1.
            	timeLeftText.setText(""+(21-squareNumber));
	            } else if (gameMode == 4) {
	            	// Mode 4 shows the current limit and square number on two lines.
	            	timeLeftText.setText(getString(R.string.Level)+": "+timeLimitSeconds+" s" +"\n"+getString(R.string.squares)+": "+squareNumber);
	            } else if (gameMode==2) {
	            	timeLeftText.setText(""+squareNumber);
	            } 
            
	            showRow(row1Values,1);
	            showRow(row2Values,2);
	            showRow(row3Values,3);
	            showRow(row4Values,4);
	            
	            // Clears the per-row answered flags for the new square in modes 3 and 4.
	            if(gameMode==3||gameMode==4){
	            	row1Wrong=false;
	            	row2Wrong=false;
	            	row3Wrong=false;
	            	row4Wrong=false;
	            }
	            // The new square starts clean; checkAnswer sets the flag again on any wrong
	            // answer.
	            squareFailed=false;
        } else {
        	Log.d("DM", "gameover?");
        	endGame();
        }
    }
	
	@Override
	public void onClick(View src) {
		  // Maps each answer button id to its choice index (3 to 6) and row (1 to 4); b23, for
		  // example, checks choice 5 of the subtraction row.
		  switch (src.getId()) {
	        case R.id.b11:
	            checkAnswer(3, 1);
	            break;
	
	        case R.id.b12:
	            checkAnswer(4, 1);
	            break;
	            
	        case R.id.b13:
	            checkAnswer(5, 1);
	            break;
	
	        case R.id.b14:
	            checkAnswer(6, 1);
	            break;
	
	        case R.id.b21:
	            checkAnswer(3, 2);
	            break;
	
	        case R.id.b22:
	            checkAnswer(4, 2);
	            break;
	            
	        case R.id.b23:
	            checkAnswer(5, 2);
	            break;
	
	        case R.id.b24:
	            checkAnswer(6, 2);
	            break;
	            
	        case R.id.b31:
	            checkAnswer(3, 3);
	            break;
	
	        case R.id.b32:
	            checkAnswer(4, 3);
	            break;
	            
	        case R.id.b33:
	            checkAnswer(5, 3);
	            break;
	
	        case R.id.b34:
	            checkAnswer(6, 3);
	            break;
	            
	        case R.id.b41:
	            checkAnswer(3, 4);
	            break;
	
	        case R.id.b42:
	            checkAnswer(4, 4);
	            break;
	            
	        case R.id.b43:
	            checkAnswer(5, 4);
	            break;
	
	        case R.id.b44:
	            checkAnswer(6, 4);
	            break;
	            
	        case R.id.bmenu_D:
	        	// Leaving for the menu stops the timer thread, frees the sounds and notifies the
	        	// handler; squareThread is set at this point because onCreate starts a thread in
	        	// modes 2, 3 and 4.
	        	squareThread.interrupt();
	        	soundPool.release();
	            Message m = uiHandler.obtainMessage();
	            uiHandler.sendMessage(m);
	            
	         // finished is set before endGame, so endGame skips the score board and only closes
	         // this screen.
	         finished = true;
			
			 Intent intent = new Intent(this, DesafioMenuActivity.class);
	         startActivity(intent);
	        	endGame();
	        	break;
	
	        case R.id.breiniciar_D:
	        	// Outside mode 4 the button restarts the game with the same mode and limit;
	        	// levelUG is not passed, so the new activity reads its default of 1.
	        	if (gameMode!=4){ 
	        		soundPool.release();
	        		squareThread.interrupt();
		        	Message m2 = uiHandler.obtainMessage();
		            uiHandler.sendMessage(m2);
		            
			        finished = true;
		            
					Intent inte = new Intent(this, DesafioTimeActivitySeconds.class);
			        Bundle b = new Bundle();
			        b.putInt("DesafioComplexo", gameMode);
			        b.putInt("NumeroSegundoDC3",timeLimitSeconds);
			        inte.putExtras(b);	
			        startActivity(inte);
		        	endGame();
	        	} 	
	            else if(gameMode==4&&bonusTime>1){
		        	// In mode 4 the button trades two bonus seconds for two penalty seconds while
		        	// at least 2 remain, for example bonusTime 5 becomes 3 and the label shows the
		        	// new amount.
		        	penaltyTime+=2;
	            	bonusTime-=2;
		            restartButton.setText(getString(R.string.timeMore)+bonusTime);
		        }
	        	break;

	        default:
	            break;
	   }
	}	  
	  
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up the sounds, views, mode and skin, registers the listeners, then starts the first
        // square; the order matters because nextSquare needs the views, rows and highlightColor
        // already in place.
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_desafio);
        setVolumeControlStream(AudioManager.STREAM_MUSIC); //define qual volume sera alterado pelos botoes do telefone
        

		
        // Up to five sounds can play at once; each load returns the id that the play guards
        // compare with -1.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0); 
        errorSoundId = soundPool.load(this, R.raw.computer_error_alert, 1);
        correctSoundId = soundPool.load(this, R.raw.certo, 1);
        crunchSoundId =  soundPool.load(this, R.raw.crunch, 1);
        cheerSoundId =  soundPool.load(this, R.raw.five_sec_crowd_cheer, 1);
        newLifeSoundId =  soundPool.load(this, R.raw.newlife, 1);
        levelUpSoundId = soundPool.load(this, R.raw.levelup, 1);
        
        // Sound is on unless the preference is set; the default is false.
        soundOff = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prefSoundOnOff", false);

        answerButton11 = (Button) findViewById(R.id.b11);
        answerButton12 = (Button) findViewById(R.id.b12);
        answerButton13 = (Button) findViewById(R.id.b13);
        answerButton14 = (Button) findViewById(R.id.b14);

        answerButton21 = (Button) findViewById(R.id.b21);
        answerButton22 = (Button) findViewById(R.id.b22);
        answerButton23 = (Button) findViewById(R.id.b23);
        answerButton24 = (Button) findViewById(R.id.b24);

        answerButton31 = (Button) findViewById(R.id.b31);
        answerButton32 = (Button) findViewById(R.id.b32);
        answerButton33 = (Button) findViewById(R.id.b33);
        answerButton34 = (Button) findViewById(R.id.b34);
        
        answerButton41 = (Button) findViewById(R.id.b41);
        answerButton42 = (Button) findViewById(R.id.b42);
        answerButton43 = (Button) findViewById(R.id.b43);
        answerButton44 = (Button) findViewById(R.id.b44);

        menuButton = (Button) findViewById(R.id.bmenu_D);
        restartButton = (Button) findViewById(R.id.breiniciar_D);

        levelText = (TextView) findViewById(R.id.nivel_D);
        timeLeftText = (TextView) findViewById(R.id.time_left_D);

        questionText1 = (TextView) findViewById(R.id.pergunta1);
        questionText2 = (TextView) findViewById(R.id.pergunta2);
        questionText3 = (TextView) findViewById(R.id.pergunta3);
        questionText4 = (TextView) findViewById(R.id.pergunta4);
        questionTextView = (TextView) findViewById(R.id.question_text_view_CND);
        
        // Colors...
        rootLayout = (View) findViewById(R.id.LayoutRootDesafio);
        topLayout = (View) findViewById(R.id.layout_QuadranteTop);
        bottomLayout = (View) findViewById(R.id.layout_QuadranteBot);

        quadrant1 = (View) findViewById(R.id.Quadrante1);
        quadrant2 = (View) findViewById(R.id.Quadrante2);
        quadrant3 = (View) findViewById(R.id.Quadrante3);
        quadrant4 = (View) findViewById(R.id.Quadrante4);

        // The mode has no default, so a missing DesafioComplexo extra reads as 0 and matches none
        // of the branches below.
        Bundle b = getIntent().getExtras();
        gameMode = b.getInt("DesafioComplexo");
        timeLimitSeconds = b.getInt("NumeroSegundoDC3", 3);
        startLevel = b.getInt("levelUG", 1);

        // Picks the label and high score key from mode and limit; a mode 3 limit not in the list
        // keeps gameConfig at 0 and the layout's own label.
        if (gameMode == 2) {
        	levelText.setText(getString(R.string.Seg60));
        	gameConfig=2;
        }
		 else if (gameMode == 3 && timeLimitSeconds == 12) {
	        levelText.setText(getString(R.string.QI)+" 12s !");
	        gameConfig=312;
        } else if (gameMode == 3 && timeLimitSeconds == 10) {
	        levelText.setText(getString(R.string.QI)+" 10s !");
	        gameConfig=310;
        } else if (gameMode == 3 && timeLimitSeconds == 8) {
	        levelText.setText(getString(R.string.QI)+" 8s !");
	        gameConfig=38;
        } else if (gameMode == 3 && timeLimitSeconds == 7) {
	        levelText.setText(getString(R.string.QI)+" 7s !");
	        gameConfig=37;
        } else if (gameMode == 3 && timeLimitSeconds == 6) {
	        levelText.setText(getString(R.string.QI)+" 6s !");
	        gameConfig=36;
        } else if (gameMode == 3 && timeLimitSeconds == 5) {
	        levelText.setText(getString(R.string.QI)+" 5s !");
	        gameConfig=35;
        } else if (gameMode == 3 && timeLimitSeconds == 4) {
	        levelText.setText(getString(R.string.QI)+" 4s !");
	        gameConfig=34;
        } else if (gameMode == 3 && timeLimitSeconds == 3) {
	        levelText.setText(getString(R.string.QI)+" 3s !");
	        gameConfig=33;
        } else if (gameMode == 4) {
	        gameConfig=4;
	        lives=6;
	        levelText.setText(getString(R.string.vidas));
	        if(startLevel==1) {
		        timeLeftText.setText(getString(R.string.Level)+" 12 s \n 1");
		        gameConfig=41;
		        timeLimitSeconds = 12;
	        } else if(startLevel==2) {
		        timeLeftText.setText(getString(R.string.Level)+" 10 s \n 1");
		        gameConfig=42;
		        timeLimitSeconds = 10;
	        } else if(startLevel==3) {
		        timeLeftText.setText(getString(R.string.Level)+" 8 s \n 1");
		        gameConfig=43;
		        timeLimitSeconds = 8;
	        }
	        
	        // In mode 4 the restart button becomes a bonus-time counter, starting disabled at
	        // zero.
	        restartButton.setText(getString(R.string.time)+"=0");
	        restartButton.setEnabled(false);
	        bonusTime=0;
        }
        // Created only after gameConfig is final, so scores go under the right mode and limit.
        scoreTracker = new HighscoreStore(this,gameConfig);

        // The skin preference is stored as text with "7" as default; text that is not a number
        // makes parseInt throw NumberFormatException.
        skinIndex = Integer.parseInt(
        		PreferenceManager.getDefaultSharedPreferences(this)
        		.getString("prefSkinUse","7"));
		// Each known skin sets eight ARGB color ints; an index outside 1 to 7 leaves them all at
		// 0.
		switch (skinIndex) {
			case 1:
				backgroundColor = -8421505;
			    panelColor = -10790053;
			    panelTextColor = -1;
			    quadrantColor = -9276814;
			    questionColor = -10790053;
			    questionTextColor = -1;
			    questionBackColor = -10790053;
			    questionForeColor = -1;
				break;
			case 2:
				backgroundColor = -16762548;
			    panelColor = -16752769;
			    panelTextColor = -1;
			    quadrantColor = -11759707;
			    questionColor = -16762548;
			    questionTextColor = -1;
			    questionBackColor = -16752769;
			    questionForeColor = -1;
				break;
			case 3:
				backgroundColor = -360334;
			    panelColor = -11326174;
			    panelTextColor = -1;
			    quadrantColor = -7648199;
			    questionColor = -360334;
			    questionTextColor = -1;
			    questionBackColor = -11326174;
			    questionForeColor = -1;
				break;
			case 4:
				backgroundColor = -10033447;
			    panelColor = -14651288;
			    panelTextColor = -1;
			    quadrantColor = -13853551;
			    questionColor = -10033447;
			    questionTextColor = -1;
			    questionBackColor = -14651288;
			    questionForeColor = -1;
				break;				
			case 5:
				backgroundColor = -2259620;
			    panelColor = -9154223;
			    panelTextColor = -1;
			    quadrantColor = -923446;
			    questionColor = -2259620;
			    questionTextColor = -1;
			    questionBackColor = -9154223;
			    questionForeColor = -1;
		 		break;
			case 6:
				backgroundColor = -1;
		 	 	panelColor = -10040065;
		 	 	panelTextColor = -1;
		 	 	quadrantColor = -39220;
		 	 	questionColor = -1;
		 	 	questionTextColor = -10040065;
			    questionBackColor = -10040065;
			    questionForeColor = -1;
				break;	
			case 7:
				backgroundColor = -6413693;
			 	panelColor = -4537809;
			 	panelTextColor = -6413693;
			 	quadrantColor = -2060698;
			 	questionColor = -6413693;
			 	questionTextColor = -1;
			    questionBackColor = -4537809;
			    questionForeColor = -6413693;
				break;
	        default:
	        	break;
		}
		
		// Apply the skin colors to the views
		if (skinIndex <8){
			rootLayout.setBackgroundColor(backgroundColor);
		} else {			
			rootLayout.setBackgroundResource(backgroundColor);								
		    }
		levelText.setBackgroundColor(panelColor);
		levelText.setTextColor(panelTextColor);
		timeLeftText.setBackgroundColor(panelColor);
		timeLeftText.setTextColor(panelTextColor);
		
		quadrant1.setBackgroundColor(quadrantColor);
		questionText1.setBackgroundColor(questionColor);
		questionText1.setTextColor(questionTextColor);
		quadrant2.setBackgroundColor(quadrantColor);
		questionText2.setBackgroundColor(questionColor);
		questionText2.setTextColor(questionTextColor);
		quadrant3.setBackgroundColor(quadrantColor);
		questionText3.setBackgroundColor(questionColor);
		questionText3.setTextColor(questionTextColor);
		quadrant4.setBackgroundColor(quadrantColor);
		questionText4.setBackgroundColor(questionColor);
		questionText4.setTextColor(questionTextColor);
		
		topLayout.setBackgroundColor(Color.TRANSPARENT);
		bottomLayout.setBackgroundColor(Color.TRANSPARENT);
		
		// Kept so nextSquare can restore the question backgrounds after the green or red result
		// colors.
		highlightColor = questionColor;
		questionTextView.setBackgroundColor(questionBackColor);
		questionTextView.setTextColor(questionForeColor);
		

		// All eighteen buttons share this activity as listener, which is why onClick switches on
		// the view id.
		answerButton11.setOnClickListener(this);
        answerButton12.setOnClickListener(this);
        answerButton13.setOnClickListener(this);
        answerButton14.setOnClickListener(this);

        answerButton21.setOnClickListener(this);
        answerButton22.setOnClickListener(this);
        answerButton23.setOnClickListener(this);
        answerButton24.setOnClickListener(this);

        answerButton31.setOnClickListener(this);
        answerButton32.setOnClickListener(this);
        answerButton33.setOnClickListener(this);
        answerButton34.setOnClickListener(this);
        
        answerButton41.setOnClickListener(this);
        answerButton42.setOnClickListener(this);
        answerButton43.setOnClickListener(this);
        answerButton44.setOnClickListener(this);

        menuButton.setOnClickListener(this);
        restartButton.setOnClickListener(this);
     
        // Taken just before the first square so elapsedTime in endGame covers the whole game.
        startTime = System.currentTimeMillis();
       
        finished = false;
        Log.d("DM", "vidas oncreate "+lives);
		// Mode 2 uses one timer thread for the whole game, while modes 3 and 4 get theirs from
		// nextSquare.
		if(gameMode==2){
			startSquareThread();
			}
		// Builds the first square; with squareFailed still true, no correct square is counted for
		// it.
		nextSquare();
    }
    
    @Override
    protected void onPause(){
    	super.onPause();
    	finished=true;
    	squareThread.getName().toString();
    	if(gameMode!=2)squareThread.interrupt();
    	Log.d("DM", "on pause");

    	// When the activity is going away, the timer thread is interrupted and the handler
    	// notified before closing.
    	if (isFinishing()) {
    			if(finished){
    				squareThread.interrupt();
    		        Message m2 = uiHandler.obtainMessage();
    		        uiHandler.sendMessage(m2);
    		        finished = true;
    				Log.d("DM", "is dying");
    				finish();
	        	} else {
	        		squareThread.interrupt();
	        		Log.d("DM", "is dying but creating a menu");
	        		finished = true;
	        	}
        }
    }

    @Override
    protected void onResume(){
    	super.onResume();
    	Log.d("DM", "onResume");
    	if(finished) {
        	finished = false;
            endGame();
    	}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the sound pool and its loaded sounds on every way out.
        soundPool.release();
    }
}
