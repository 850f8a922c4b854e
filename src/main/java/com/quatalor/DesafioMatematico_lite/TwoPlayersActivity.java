/*
 * Runs an arithmetic duel on one screen. Each round picks one or two operations, fills each
 * quadrant's question and its four answer buttons from ProblemGenerator arrays, and scores presses
 * until a side reaches 10 points. onCreate reads the player count, loads sounds, binds views,
 * applies the colour skin and calls nextRound. Every answer button goes through onClick into
 * handleAnswer, which checks the pick against the stored arrays and updates scores and labels.
 * When a side scores, clearBoard blanks all quadrants and startNextRoundTimer starts a
 * TwoPlayersTimerRunnable thread given this activity. Once either score reaches 10, nextRound
 * swaps to a play-again layout, shows winner and loser text, and loads an interstitial ad that the
 * ad callback a shows.
 */
package com.quatalor.DesafioMatematico_lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.quatalor.DesafioMatematico_Free.R;

import java.util.Random;

/**
 * Acts as the click listener for every button it binds and as the listener for the interstitial ad
 * it loads when a match ends.
 */
public class TwoPlayersActivity extends Activity implements OnClickListener,
		AdListener {

	private int backgroundColor;
	private int quadrantColor;
	private int answerColor;
	private int answerTextColor;
	private int questionTextColor;
	private int panelColor;
	private int panelTextColor;
	private int resetColor;
	private View layoutRoot;
	private boolean soundMuted;
	private SoundPool soundPool;
	/**
	 * Sound ids start at -1, and each play call checks for -1, so a sound whose id was never set
	 * is skipped.
	 */
	private int errorSoundId = -1;
	private int correctSoundId = -1;
	private int cheerSoundId = -1;
	private int crunchSoundId = -1;
	private int skin;
	private View topLayout;
	private View bottomLayout;
	private View quadrant1;
	private View quadrant2;
	private View quadrant3;
	private View quadrant4;
	private TextView scoreText1;
	private TextView scoreText2;
	private TextView playerPoints1;
	private TextView playerPoints2;
	/**
	 * Points per side. nextRound ends the match as soon as either score reaches 10, and a wrong
	 * answer subtracts one but never goes below zero.
	 */
	private int score1 = 0;
	private int score2 = 0;
	/**
	 * Operation codes 1 to 4 stand for addition, subtraction, multiplication and division, as
	 * nextRound maps them. operation1 drives quadrants 1 and 3, and operation2 drives quadrants 2
	 * and 4.
	 */
	private int operation1;
	private int operation2;
	/**
	 * Read from the launching intent. A value of 4 selects the four-player layout. A value of 2
	 * makes one correct answer in quadrant 1 or 3 score at once, and leaves quadrants 2 and 4
	 * without questions.
	 */
	private int playerCount;

	private Button button11;
	private Button button12;
	private Button button13;
	private Button button14;
	private Button button21;
	private Button button22;
	private Button button23;
	private Button button24;
	private Button button31;
	private Button button32;
	private Button button33;
	private Button button34;
	private Button button41;
	private Button button42;
	private Button button43;
	private Button button44;
	private Button menuButton;
	private Button restartButton;
	private TextView question1;
	private TextView question2;
	private TextView question3;
	private TextView question4;
	private TextView questionText;
	/**
	 * Correct answers given this round on each side: pressCount1 covers quadrants 1 and 2, and
	 * pressCount2 covers quadrants 3 and 4. Both counts reset together whenever a side scores
	 * through the two-quadrant rule.
	 */
	private int pressCount1 = 0;
	private int pressCount2 = 0;
	/**
	 * Running tallies of correct and wrong presses, which the restart button sets back to zero.
	 */
	private int correctAnswers = 0;
	private int wrongAnswers = 0;
	private Random random;
	Handler handler = new TwoPlayersHandler(this);
	/**
	 * Used only to name the round timer thread. The restart button sets it back to 1.
	 */
	private int squareRound = 1;
	/**
	 * Each array has the same layout: [0] and [1] are the operands, [2] is the result, and [3] to
	 * [6] are the four answer options shown on the buttons.
	 */
	private int[] additionValues = new int[7];
	private int[] subtractionValues = new int[7];
	private int[] multiplicationValues = new int[7];
	private int[] divisionValues = new int[7];
	private ProblemGenerator numberGenerator = new ProblemGenerator();
	private com.google.ads.InterstitialAd interstitialAd;

	// Handles a press of the answer at the given index in the given quadrant
	private void handleAnswer(int answerIndex, int quadrant) {
		// Quadrants 1 and 2 score into score1, and quadrants 3 and 4 score into score2. Odd
		// quadrants are checked against operation1 and even ones against operation2.
		switch (quadrant) {
		case 1:
			if (isCorrectFirstOperation(answerIndex)) {
				correctAnswers++;
				question1.setBackgroundColor(0xFF66CD00);
				playCorrectSound();
				// Disabling the quadrant's buttons after a correct pick stops the same quadrant
				// from counting twice toward pressCount1.
				button11.setEnabled(false);
				button12.setEnabled(false);
				button13.setEnabled(false);
				button14.setEnabled(false);
				pressCount1 = (1 + pressCount1);
				// In two-player mode one correct answer here scores immediately. Otherwise the
				// side needs both of its quadrants right. For example, a correct pick here raises
				// pressCount1 to 1 and waits; a later correct pick in quadrant 2 raises it to 2
				// and scores.
				if ((pressCount1 < 2) || (playerCount == 2)) {
					if (playerCount == 2) {
						score1 = (1 + score1);
						scoreText1.setText(getString(R.string.me) + ": "
								+ score1);
						playerPoints2.setText(getString(R.string.you) + ": "
								+ score1);
						// Blanking the board before starting the timer keeps both sides from
						// answering until the next round fills the quadrants again.
						clearBoard();
						startNextRoundTimer();
					}
				} else {
					pressCount2 = 0;
					pressCount1 = 0;
					score1 = (1 + score1);
					scoreText1
							.setText(getString(R.string.me) + ": " + score1);
					playerPoints2.setText(getString(R.string.you) + ": "
							+ score1);
					clearBoard();
					startNextRoundTimer();
				}

			} else {
				// A wrong pick leaves the buttons enabled, so the player can try again, at the
				// cost of another point each time.
				wrongAnswers++;
				question1.setBackgroundColor(0xFFFF4040);
				playErrorSound();
				if (score1 > 0)
					score1 = (score1 - 1);
				scoreText1.setText(getString(R.string.me) + ": " + score1);
				playerPoints2.setText(getString(R.string.you) + ": " + score1);
			}
			break;

		case 2:
			if (isCorrectSecondOperation(answerIndex)) {
				correctAnswers++;
				question2.setBackgroundColor(0xFF66CD00);
				playCorrectSound();
				button21.setEnabled(false);
				button22.setEnabled(false);
				button23.setEnabled(false);
				button24.setEnabled(false);
				pressCount1 = (1 + pressCount1);
				// Scores only on the side's second correct quadrant this round, using the same
				// count that quadrant 1 uses in four-player mode.
				if (pressCount1 >= 2) {
					pressCount2 = 0;
					pressCount1 = 0;
					score1 = (1 + score1);
					scoreText1.setText(getString(R.string.me) + ": " + score1);
					playerPoints2.setText(getString(R.string.you) + ": "
							+ score1);
					clearBoard();
					startNextRoundTimer();
				}
			} else {
				wrongAnswers++;
				question2.setBackgroundColor(0xFFFF4040);
				playErrorSound();
				if (score1 > 0)
					score1 = (score1 - 1);
				scoreText1.setText(getString(R.string.me) + ": " + score1);
				playerPoints2.setText(getString(R.string.you) + ": " + score1);
			}
			break;
		case 3:
			// Mirrors quadrant 1 for the other side, counting in pressCount2 and scoring into
			// score2.
			if (isCorrectFirstOperation(answerIndex)) {
				correctAnswers++;
				question3.setBackgroundColor(0xFF66CD00);
				playCorrectSound();
				button31.setEnabled(false);
				button32.setEnabled(false);
				button33.setEnabled(false);
				button34.setEnabled(false);
				pressCount2 = (1 + pressCount2);
				if ((pressCount2 < 2) || (playerCount == 2)) {
					if (playerCount == 2) {
						score2 = (1 + score2);
						scoreText2.setText(getString(R.string.you) + ": "
								+ score2);
						playerPoints1.setText(getString(R.string.me) + ": "
								+ score2);
						clearBoard();
						startNextRoundTimer();
					}
				} else {
					pressCount2 = 0;
					pressCount1 = 0;
					score2 = (1 + score2);
					scoreText2
							.setText(getString(R.string.you) + ": " + score2);
					playerPoints1.setText(getString(R.string.me) + ": "
							+ score2);
					clearBoard();
					startNextRoundTimer();
				}
			} else {
				wrongAnswers++;
				if (score2 > 0)
					score2 = (score2 - 1);
				question3.setBackgroundColor(0xFFFF4040);
				playErrorSound();
				scoreText2.setText(getString(R.string.you) + ": " + score2);
				playerPoints1.setText(getString(R.string.me) + ": " + score2);
			}
			break;
		case 4:
			// Mirrors quadrant 2 for the score2 side.
			if (isCorrectSecondOperation(answerIndex)) {
				correctAnswers++;
				question4.setBackgroundColor(0xFF66CD00);
				playCorrectSound();
				button41.setEnabled(false);
				button42.setEnabled(false);
				button43.setEnabled(false);
				button44.setEnabled(false);
				pressCount2 = (1 + pressCount2);
				if (pressCount2 >= 2) {
					pressCount2 = 0;
					pressCount1 = 0;
					score2 = (1 + score2);
					scoreText2.setText(getString(R.string.you) + ": " + score2);
					playerPoints1.setText(getString(R.string.me) + ": "
							+ score2);
					clearBoard();
					startNextRoundTimer();
				}
			} else {
				wrongAnswers++;
				question4.setBackgroundColor(0xFFFF4040);
				playErrorSound();
				if (score2 > 0)
					score2 = (score2 - 1);
				scoreText2.setText(getString(R.string.you) + ": " + score2);
				playerPoints1.setText(getString(R.string.me) + ": " + score2);
			}
		}
	}

	// Shows the same question in the matching quadrants of both players
	private void showQuestion(int[] values, int side, String operator) {
		// The question reads values[0], the operator, then values[1], and buttons x1 to x4 show
		// values[3] to values[6] in order; onClick relies on that order when it passes indices 3
		// to 6. Side 1 fills quadrants 1 and 3, and side 2 fills quadrants 2 and 4.
		switch (side) {
		case 1:
			button11.setText(" " + values[3] + " ");
			button12.setText(" " + values[4] + " ");
			button13.setText(" " + values[5] + " ");
			button14.setText(" " + values[6] + " ");
			question1.setText(" " + values[0] + operator
					+ values[1] + " = ?");
			
			button31.setText(" " + values[3] + " ");
			button32.setText(" " + values[4] + " ");
			button33.setText(" " + values[5] + " ");
			button34.setText(" " + values[6] + " ");
			question3.setText(" " + values[0] + operator
					+ values[1] + " = ?");
			break;
		case 2:
			// In two-player mode the side 2 quadrants are left as clearBoard set them.
			if (this.playerCount != 2) {
				button21.setText(" " + values[3] + " ");
				button22.setText(" " + values[4] + " ");
				button23.setText(" " + values[5] + " ");
				button24.setText(" " + values[6] + " ");
				question2.setText(" " + values[0] + operator
						+ values[1] + " = ?");
				
				button41.setText(" " + values[3] + " ");
				button42.setText(" " + values[4] + " ");
				button43.setText(" " + values[5] + " ");
				button44.setText(" " + values[6] + " ");
				question4.setText(" " + values[0] + operator
						+ values[1] + " = ?");
			}
			break;
		}
	}
	
	/**
	 * A pick is right when the option's value equals the result stored at index 2, so any option
	 * equal in value to the result also counts. answerIndex comes from onClick as 3 to 6. If
	 * operation1 is outside 1 to 4, no pick is correct.
	 */
	private boolean isCorrectFirstOperation(int answerIndex) {
		boolean correctAnswer = false;
		switch (this.operation1) {
		case 1:
			correctAnswer = this.additionValues[answerIndex] == additionValues[2];
			break;
		case 2:
			correctAnswer = this.subtractionValues[answerIndex] == subtractionValues[2];
			break;
		case 3:
			correctAnswer = this.multiplicationValues[answerIndex] == multiplicationValues[2];
			break;
		case 4:
			correctAnswer = this.divisionValues[answerIndex] == divisionValues[2];
			break;
		default:
			correctAnswer = false;
		}
		return correctAnswer;
	}

	/**
	 * Looks up views by id in the layout that is current at the time of the call. nextRound calls
	 * this again after switching to the play-again layout, so these fields are looked up anew in
	 * that layout.
	 */
	private void bindCommonViews() {
		menuButton = (Button) findViewById(R.id.bmenu_D);
		restartButton = (Button) findViewById(R.id.breiniciar_D);
		scoreText1 = (TextView) findViewById(R.id.nivel_D);
		scoreText2 = (TextView) findViewById(R.id.time_left_D);
		playerPoints1 = (TextView) findViewById(R.id.playerPontos1);
		playerPoints2 = (TextView) findViewById(R.id.playerPontos2);
		questionText = (TextView) findViewById(R.id.question_text_view_CND);
		layoutRoot = findViewById(R.id.LayoutRootDesafio);
		topLayout = findViewById(R.id.layout_QuadranteTop);
		bottomLayout = findViewById(R.id.layout_QuadranteBot);
		quadrant1 = findViewById(R.id.Quadrante1);
		quadrant2 = findViewById(R.id.Quadrante2);
		quadrant3 = findViewById(R.id.Quadrante3);
		quadrant4 = findViewById(R.id.Quadrante4);
	}
	
	/**
	 * Same check as isCorrectFirstOperation, but keyed on operation2, which the even quadrants
	 * use.
	 */
	private boolean isCorrectSecondOperation(int answerIndex) {
		boolean correctAnswer = false;
		switch (this.operation2) {
		case 1:
			correctAnswer = this.additionValues[answerIndex] == additionValues[2];
			break;
		case 2:
			correctAnswer = this.subtractionValues[answerIndex] == subtractionValues[2];
			break;
		case 3:
			correctAnswer = this.multiplicationValues[answerIndex] == multiplicationValues[2];
			break;
		case 4:
			correctAnswer = this.divisionValues[answerIndex] == divisionValues[2];
			break;
		default:
			correctAnswer = false;
		}
		return correctAnswer;
	}

	/**
	 * Starts a new instance of this activity with the same player count, under the key that
	 * onCreate reads. It then finishes this one, so the old game does not remain on the back
	 * stack.
	 */
	private void restartDuel() {
		Intent explicitIntent = new Intent(this, TwoPlayersActivity.class);
		Bundle explicitIntentBundle = new Bundle();
		explicitIntentBundle.putInt("NumJogadores", this.playerCount);
		explicitIntent.putExtras(explicitIntentBundle);
		startActivity(explicitIntent);
		finish();
	}

	/**
	 * Opens the duel menu and finishes this activity.
	 */
	private void openDuelMenu() {
		Intent menuIntent = new Intent(this, Menu_duel_Activity.class);
		startActivity(menuIntent);
		finish();
	}

	/**
	 * Plays the crunch sound unless sound is muted. It then disables all sixteen answer buttons
	 * and replaces every question and option with placeholders; nextRound re-enables and refills
	 * them.
	 */
	private void clearBoard() {
		if ((crunchSoundId != -1) && (!soundMuted))
			soundPool
					.play(crunchSoundId, 1.0F, 1.0F, 1, 0, 1.0F);
		button11.setEnabled(false);
		button12.setEnabled(false);
		button13.setEnabled(false);
		button14.setEnabled(false);
		button11.setText("??");
		button12.setText("??");
		button13.setText("??");
		button14.setText("??");
		question1.setText(" ??? ");
		button21.setEnabled(false);
		button22.setEnabled(false);
		button23.setEnabled(false);
		button24.setEnabled(false);
		button21.setText("??");
		button22.setText("??");
		button23.setText("??");
		button24.setText("??");
		question2.setText(" ??? ");
		
		button31.setEnabled(false);
		button32.setEnabled(false);
		button33.setEnabled(false);
		button34.setEnabled(false);
		button31.setText("??");
		button32.setText("??");
		button33.setText("??");
		button34.setText("??");
		question3.setText(" ??? ");
		
		button41.setEnabled(false);
		this.button41.setText("??");
		button42.setEnabled(false);
		this.button42.setText("??");
		button43.setEnabled(false);
		this.button43.setText("??");
		button44.setEnabled(false);
		this.button44.setText("??");
		question4.setText(" ??? ");
	}

	/**
	 * Each call starts a new thread running a TwoPlayersTimerRunnable that holds this activity.
	 * squareRound becomes part of the thread's name.
	 */
	private void startNextRoundTimer() {
		TwoPlayersTimerRunnable shuffleQuadrantsTimer = new TwoPlayersTimerRunnable(
				this);
		Thread shuffleThread = new Thread(shuffleQuadrantsTimer);
		shuffleThread.setName("quadrados" + squareRound);
		shuffleThread.start();
	}

	/**
	 * The skin preference is stored as a string and parsed, with 7 as the default; a non-numeric
	 * value makes parseInt throw. Values 1 to 7 each select a full colour set. Any other value
	 * matches no case and keeps the colour fields as they were.
	 */
	private void applySkin() {
		skin = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(
				this).getString("prefSkinUse", "7"));
		switch (this.skin) {
		case 1:
			backgroundColor = -8421505;
			panelColor = -10790053;
			panelTextColor = -1;
			quadrantColor = -9276814;
			answerColor = -10790053;
			answerTextColor = -1;
			questionTextColor = -1;
			break;
		case 2:
			backgroundColor = -16762548;
			panelColor = -16752769;
			panelTextColor = -1;
			quadrantColor = -11759707;
			answerColor = -16762548;
			answerTextColor = -1;
			questionTextColor = -1;
			break;
		case 3:
			backgroundColor = -360334;
			panelColor = -11326174;
			panelTextColor = -1;
			quadrantColor = -7648199;
			answerColor = -360334;
			answerTextColor = -1;
			questionTextColor = -1;
			break;
		case 4:
			backgroundColor = -10033447;
			panelColor = -14651288;
			panelTextColor = -1;
			quadrantColor = -13853551;
			answerColor = -10033447;
			answerTextColor = -1;
			questionTextColor = -1;
			break;
		case 5:
			backgroundColor = -2259620;
			panelColor = -9154223;
			panelTextColor = -1;
			quadrantColor = -923446;
			answerColor = -2259620;
			answerTextColor = -1;
			questionTextColor = -1;
			break;
		case 6:
			backgroundColor = -1;
			panelColor = -10040065;
			panelTextColor = -1;
			quadrantColor = -39220;
			answerColor = -1;
			answerTextColor = -10040065;
			questionTextColor = -1;
			break;
		case 7:
			backgroundColor = -6413693;
			panelColor = -4537809;
			panelTextColor = -6413693;
			quadrantColor = -2060698;
			answerColor = -6413693;
			answerTextColor = -1;
			questionTextColor = -6413693;
		}
		if (skin < 8) {
			layoutRoot.setBackgroundColor(backgroundColor);
		} else {
			
			layoutRoot.setBackgroundResource(backgroundColor);
			
		}

		scoreText1.setBackgroundColor(panelColor);
		scoreText1.setTextColor(panelTextColor);
		scoreText2.setBackgroundColor(panelColor);
		scoreText2.setTextColor(panelTextColor);
		
		quadrant1.setBackgroundColor(quadrantColor);
		question1.setBackgroundColor(answerColor);
		question1.setTextColor(answerTextColor);
		quadrant2.setBackgroundColor(quadrantColor);
		question2.setBackgroundColor(answerColor);
		question2.setTextColor(answerTextColor);
		
		quadrant3.setBackgroundColor(quadrantColor);
		question3.setBackgroundColor(answerColor);
		question3.setTextColor(answerTextColor);
		quadrant4.setBackgroundColor(quadrantColor);
		question4.setBackgroundColor(answerColor);
		question4.setTextColor(answerTextColor);

		topLayout.setBackgroundColor(0);
		bottomLayout.setBackgroundColor(0);
		// resetColor keeps the skin's normal question background, so nextRound can undo the right
		// and wrong colours that handleAnswer paints.
		resetColor = answerColor;
		playerPoints1.setTextColor(panelTextColor);
		playerPoints2.setBackgroundColor(panelColor);
		playerPoints2.setTextColor(panelTextColor);
		playerPoints1.setBackgroundColor(panelColor);
		questionText.setBackgroundColor(quadrantColor);
		questionText.setTextColor(questionTextColor);
	}

	/**
	 * Plays only when the sound id is set and sound is not muted; playCorrectSound applies the
	 * same rule.
	 */
	private void playErrorSound() {
		if ((errorSoundId != -1) && (!soundMuted))
			soundPool.play(errorSoundId, 1.0F, 1.0F, 1, 0, 1.0F);
	}

	private void playCorrectSound() {
		if ((correctSoundId != -1) && (!soundMuted))
			soundPool.play(correctSoundId, 1.0F, 1.0F, 1, 0, 1.0F);
	}

	/**
	 * Starts the next round, or, once either score reaches 10, ends the match on the play-again
	 * screen.
	 */
	public final void nextRound() {
		if ((score1 < 10) && (score2 < 10)) {
			// operation1 is a value from 1 to 4, and operation2 is derived from it. With
			// operation1 = 1, nextInt(2) returning 0 gives (1+0+1)%4+1 = 3, and returning 1 gives
			// 4. With operation1 = 2, the results are 1 and 2, so operation2 can equal operation1.
			this.operation1 = (1 + this.random.nextInt(4));
			if (playerCount != 2)
				this.operation2 = ((operation1 + this.random.nextInt(2) + 1) % 4 + 1);
			// All four problem sets are regenerated each round, though only those matching the
			// chosen operations are shown. The answer checks read these same arrays, so they must
			// stay unchanged until the round ends.
			additionValues = numberGenerator.generateAddition(12);
			subtractionValues = numberGenerator.generateSubtraction(12);
			multiplicationValues = numberGenerator.generateMultiplication(10);
			divisionValues = numberGenerator.generateDivision(10);
			// Re-enables every button and restores the skin's question background, undoing both
			// clearBoard and the answer colours.
			button11.setEnabled(true);
			button12.setEnabled(true);
			button13.setEnabled(true);
			button14.setEnabled(true);
			question1.setBackgroundColor(resetColor);
			button21.setEnabled(true);
			button22.setEnabled(true);
			button23.setEnabled(true);
			button24.setEnabled(true);
			question2.setBackgroundColor(resetColor);
			button31.setEnabled(true);
			button32.setEnabled(true);
			button33.setEnabled(true);
			button34.setEnabled(true);
			question3.setBackgroundColor(resetColor);
			button41.setEnabled(true);
			button42.setEnabled(true);
			button43.setEnabled(true);
			button44.setEnabled(true);
			question4.setBackgroundColor(resetColor);
			if (operation1 == 1)
				showQuestion(additionValues, 1, "+");
			else if (operation1 == 2)
				showQuestion(subtractionValues, 1, "-");
			else if (operation1 == 3)
				showQuestion(multiplicationValues, 1, "x");
			else if (operation1 == 4)
				showQuestion(divisionValues, 1, ":");
			if (playerCount != 2) {
				if (operation2 == 1)
					showQuestion(additionValues, 2, "+");
				else if (operation2 == 2)
					showQuestion(subtractionValues, 2, "-");
				else if (operation2 == 3)
					showQuestion(multiplicationValues, 2, "x");
				else if (operation2 == 4)
					showQuestion(divisionValues, 2, ":");
			}
			return;
		}
		// Match over: the screen switches to the play-again layout, so the common views are looked
		// up again before they are coloured and filled.
		setContentView(R.layout.activity_duel_play_again);
		bindCommonViews();
		Button yesDuel1 = (Button) findViewById(R.id.yesDuelo1);
		Button noDuel1 = (Button) findViewById(R.id.noDuelo1);
		Button yesDuel2 = (Button) findViewById(R.id.yesDuelo2);
		Button noDuel2 = (Button) findViewById(R.id.noDuelo2);
		TextView winText1 = (TextView) findViewById(R.id.winner1);
		TextView winText2 = (TextView) findViewById(R.id.winner2);
		TextView duelText1 = (TextView) findViewById(R.id.jogaroutrojogo1);
		TextView duelText2 = (TextView) findViewById(R.id.jogaroutrojogo2);
		yesDuel1.setOnClickListener(this);
		yesDuel2.setOnClickListener(this);
		noDuel1.setOnClickListener(this);
		noDuel2.setOnClickListener(this);
		yesDuel1.setText(getString(R.string.exit_yes));
		yesDuel2.setText(getString(R.string.exit_yes));
		noDuel1.setText(getString(R.string.exit_no));
		noDuel2.setText(getString(R.string.exit_no));
		if ((cheerSoundId != -1) && (!soundMuted))
			soundPool.play(cheerSoundId, 1.0F, 1.0F, 1, 0, 1.0F);
		// applySkin must run after bindCommonViews, because it colours the views that call just
		// looked up; the panel colours it sets are then reused for the end-screen texts.
		applySkin();
		winText1.setBackgroundColor(panelColor);
		winText1.setTextColor(panelTextColor);
		winText2.setBackgroundColor(panelColor);
		winText2.setTextColor(panelTextColor);
		duelText1.setBackgroundColor(panelColor);
		duelText1.setTextColor(panelTextColor);
		duelText2.setBackgroundColor(panelColor);
		duelText2.setTextColor(panelTextColor);
		scoreText1.setText(getString(R.string.me) + ": " + score1);
		playerPoints2.setText(getString(R.string.you) + ": " + score1);
		scoreText2.setText(getString(R.string.you) + ": " + score2);
		playerPoints1.setText(getString(R.string.me) + ": " + score2);
		// The interstitial is loaded here, and the callback a shows it once it arrives.
		interstitialAd = new com.google.ads.InterstitialAd(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdRequest adRequest = new AdRequest();
		adRequest.addTestDevice("TEST_EMULATOR");
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(this);
		duelText1.setText(getString(R.string.playagain));
		duelText2.setText(getString(R.string.playagain));
		// A tie shows the draw text on both sides. If score1 reached 10, winText2 gets the winner
		// text and winText1 the loser text; otherwise the score2 side won and the texts swap. For
		// example, 10 to 7 puts Winner on winText2.
		if (score1 == score2) {
			winText2.setText(getString(R.string.empate));
			winText1.setText(getString(R.string.empate));
			Animation winAnim = AnimationUtils.loadAnimation(this,
					R.anim.animation2);
			winText2.startAnimation(winAnim);
			winText1.startAnimation(winAnim);
		} else if (score1 >= 10) {
			winText2.setText(getString(R.string.Winner));
			winText1.setText(getString(R.string.Loser));
			winText2.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.animation2));
		} else {
			winText1.setText(getString(R.string.Winner));
			winText2.setText(getString(R.string.Loser));
			winText1.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.animation2));
		}
	}

	/**
	 * Shows the interstitial only when the ad passed in is the one loaded at the end of the match.
	 */
	@Override
	public final void a(Ad ad) {
		Log.d("OK", "Received ad");
		if (ad == interstitialAd) {
			interstitialAd.show();
		}
	}

	@Override
	public final void b(Ad ad) {
	}

	/**
	 * Asks before leaving. The dialog cannot be cancelled by the back key, and the positive button
	 * hands control to TwoPlayersExitDialogListener with this activity. The negative button only
	 * closes the dialog.
	 */
	@Override
	public void onBackPressed() {
		new AlertDialog.Builder(this).setCancelable(false)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(R.string.exit_duel_title)
				.setMessage(R.string.exit_duel_are_your_sure)
				.setPositiveButton(R.string.exit_yes,
						new TwoPlayersExitDialogListener(this))
				.setNegativeButton(R.string.exit_no, null).show();
	}

	@Override
	public void onClick(View view) {
		// Button bxy is option y in quadrant x, and the index passed is y + 2, matching the option
		// slots 3 to 6 that showQuestion filled.
		switch (view.getId()) {
		case R.id.b11:
			handleAnswer(3, 1);
			break;
		case R.id.b12:
			handleAnswer(4, 1);
			break;
		case R.id.b13:
			handleAnswer(5, 1);
			break;
		case R.id.b14:
			handleAnswer(6, 1);
			break;
		case R.id.b21:
			handleAnswer(3, 2);
			break;
		case R.id.b22:
			handleAnswer(4, 2);
			break;
		case R.id.b23:
			handleAnswer(5, 2);
			break;
		case R.id.b24:
			handleAnswer(6, 2);
			break;
		case R.id.b31:
			handleAnswer(3, 3);
			break;
		case R.id.b32:
			handleAnswer(4, 3);
			break;
		case R.id.b33:
			handleAnswer(5, 3);
			break;
		case R.id.b34:
			handleAnswer(6, 3);
			break;
		case R.id.b41:
			handleAnswer(3, 4);
			break;
		case R.id.b42:
			handleAnswer(4, 4);
			break;
		case R.id.b43:
			handleAnswer(5, 4);
			break;
		case R.id.b44:
			handleAnswer(6, 4);
			break;
		case R.id.bmenu_D:
			Intent menuIntent = new Intent(this, DesafioMenuActivity.class);
			startActivity(menuIntent);
			// Releases the sound pool before finishing, since this path leaves the game for the
			// main challenge menu.
			soundPool.release();
			finish();
			break;
		case R.id.breiniciar_D:
			// Restart clears the round counters and deals a new round, but leaves both scores as
			// they are, so the same 10-point limit still applies.
			squareRound = 1;
			pressCount1 = 0;
			correctAnswers = 0;
			wrongAnswers = 0;
			System.currentTimeMillis();
			nextRound();
			break;
		// Each side of the end screen has its own pair of yes and no buttons, and both pairs
		// behave the same way.
		case R.id.noDuelo1:
			openDuelMenu();
			break;
		case R.id.yesDuelo1:
			restartDuel();
			break;
		case R.id.noDuelo2:
			openDuelMenu();
			break;
		case R.id.yesDuelo2:
			restartDuel();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent playerCountIntent = getIntent();
		Bundle playerCountBundle = playerCountIntent.getExtras();
		// The player count defaults to 2 when the extra is absent. A value of 4 selects the
		// four-player layout, and any other value selects the two-player layout.
		playerCount = playerCountBundle.getInt("NumJogadores", 2);
		if (playerCount == 4) {
			setContentView(R.layout.activity_four_players);
		} else {
			setContentView(R.layout.activity_two_players);
		}
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Up to five sounds can play at once on the music stream, and the volume keys control that
		// stream while this activity is showing.
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		errorSoundId = soundPool.load(this,
				R.raw.computer_error_alert, 1);
		correctSoundId = soundPool.load(this, R.raw.certo, 1);
		crunchSoundId = soundPool.load(this, R.raw.crunch, 1);
		cheerSoundId = soundPool.load(this,
				R.raw.five_sec_crowd_cheer, 1);
		// A true value of this preference mutes every sound this activity plays.
		soundMuted = PreferenceManager.getDefaultSharedPreferences(this)
				.getBoolean("prefSoundOnOff", false);
		random = new Random();
		// All quadrant views must be found before applySkin, which colours the questions, and
		// before nextRound, which fills them.
		button11 = (Button) findViewById(R.id.b11);
		button12 = (Button) findViewById(R.id.b12);
		button13 = (Button) findViewById(R.id.b13);
		button14 = (Button) findViewById(R.id.b14);
		button21 = (Button) findViewById(R.id.b21);
		button22 = (Button) findViewById(R.id.b22);
		button23 = (Button) findViewById(R.id.b23);
		button24 = (Button) findViewById(R.id.b24);
		button31 = (Button) findViewById(R.id.b31);
		button32 = (Button) findViewById(R.id.b32);
		button33 = (Button) findViewById(R.id.b33);
		button34 = (Button) findViewById(R.id.b34);
		button41 = (Button) findViewById(R.id.b41);
		button42 = (Button) findViewById(R.id.b42);
		button43 = (Button) findViewById(R.id.b43);
		button44 = (Button) findViewById(R.id.b44);
		question1 = (TextView) findViewById(R.id.pergunta1);
		question2 = (TextView) findViewById(R.id.pergunta2);
		question3 = (TextView) findViewById(R.id.pergunta3);
		question4 = (TextView) findViewById(R.id.pergunta4);
		bindCommonViews();
		applySkin();
		scoreText1.setText(getString(R.string.me) + ": " + score1);
		playerPoints2.setText(getString(R.string.you) + ": " + score1);
		scoreText2.setText(getString(R.string.you) + ": " + score2);
		playerPoints1.setText(getString(R.string.me) + ": " + score2);
		button11.setOnClickListener(this);
		button12.setOnClickListener(this);
		button13.setOnClickListener(this);
		button14.setOnClickListener(this);
		button21.setOnClickListener(this);
		button22.setOnClickListener(this);
		button23.setOnClickListener(this);
		button24.setOnClickListener(this);
		button31.setOnClickListener(this);
		button32.setOnClickListener(this);
		button33.setOnClickListener(this);
		button34.setOnClickListener(this);
		button41.setOnClickListener(this);
		button42.setOnClickListener(this);
		button43.setOnClickListener(this);
		button44.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		restartButton.setOnClickListener(this);
		System.currentTimeMillis();
		// Deals the first round straight away, once the random source, sounds, views and listeners
		// are ready.
		nextRound();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the sound pool and its loaded sounds on every way out.
		soundPool.release();
	}
}
