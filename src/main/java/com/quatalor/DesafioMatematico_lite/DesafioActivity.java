/*
 * Runs a twenty-round arithmetic challenge on one screen with four quadrants (addition,
 * subtraction, multiplication and division), each showing one problem and four answer buttons.
 * onCreate loads sounds and preferences, applies the skin colors, routes every button to onClick,
 * starts the clock and shows the first round. Each tap goes through onClick to answerQuestion,
 * which locks and scores that quadrant; after the fourth quadrant it raises the level and calls
 * advanceRound to deal fresh problems. The round counters are shared fields that advanceRound and
 * the restart button also read or reset. After round 20, advanceRound computes a time-based total
 * and hands the results to the scoreboard activity.
 */
package com.quatalor.DesafioMatematico_lite;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quatalor.DesafioMatematico_Free.R;

public class DesafioActivity extends Activity implements View.OnClickListener
{
	/**
	 * Every problem array has the same layout: indexes 0 and 1 hold the operands, index 2 holds
	 * the value that counts as right, and indexes 3 to 6 hold the four choices in button order.
	 * showQuestion and answerQuestion both depend on this layout, and advanceRound replaces the
	 * arrays with the generator's output.
	 */
	private int[] additionSets = new int[7];
	private int[] subtractionSets = new int[7];
	private int[] multiplicationSets = new int[7];
	private int[] divisionSets = new int[7];
	/**
	 * Wall-clock start in milliseconds, set in onCreate and again on restart; advanceRound
	 * subtracts it from the end time.
	 */
	private long startTime;
	/**
	 * One-based round number; advanceRound plays rounds while it is 1 to 20 and ends the game once
	 * it reaches 21.
	 */
	private int level = 1;
	/**
	 * Counts rounds in which all four quadrants were answered right; advanceRound credits a round
	 * only at the start of the next call.
	 */
	private int correctCount = 0;
	/**
	 * Neutral question background copied from the skin in onCreate and painted back onto every
	 * question text at the start of each round.
	 */
	private int questionBackgroundColor;
	private ProblemGenerator generator = new ProblemGenerator();
	private long endTime = 0;
	/**
	 * Number of quadrants answered in the current round, from 0 to 3; the fourth answer resets it
	 * and advances the level.
	 */
	private int questionsInLevel = 0;
	/**
	 * Total correct quadrant answers across the game, passed to the scoreboard.
	 */
	private int points = 0;
	private long totalTime = 0;
	/**
	 * Total wrong quadrant answers; in the final formula each one adds 5000 ms.
	 */
	private int penalties = 0;
	/**
	 * Starts true so the first advanceRound call does not credit a round that was never played;
	 * advanceRound clears it after showing a round, and any wrong answer sets it again.
	 */
	private boolean lastAnswerWrong = true;
	// sounds
	private boolean soundsMuted;
	private SoundPool soundPool;
	/**
	 * -1 means "no sound"; the play helpers skip any id still at -1.
	 */
	private int errorSoundId = -1;
	private int correctSoundId = -1;
	private int cheerSoundId = -1;

	// references to highscoreChecker
	private HighscoreStore scoreChecker;

	/**
	 * Skin chosen in preferences; it selects which color set onCreate applies.
	 */
	private int skinId;

	private int rootBackgroundColor;
	private int headerBackgroundColor;
	private int headerTextColor;
	private int quadrantBackgroundColor;
	private int questionBackgroundColor2;
	private int questionTextColor;
	private int questionTextViewBackgroundColor;
	private int questionTextViewTextColor;

	// members for UI components
	private View rootLayout;
	private View topQuadrantLayout;
	private View bottomQuadrantLayout;
	private View quadrant1;
	private View quadrant2;
	private View quadrant3;
	private View quadrant4;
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
	private TextView levelText;
	private TextView timeLeftText;
	private TextView question1Text;
	private TextView question2Text;
	private TextView question3Text;
	private TextView question4Text;
	private TextView questionText;

	/**
	 * Closes the previous round and either deals the next one or ends the game; answerQuestion
	 * must raise level before calling this method so that the range check sees the new round.
	 */
	private void advanceRound()
	{
		// count the previous round as correct if no answer in it was wrong
		if (!lastAnswerWrong)
		{
			correctCount += 1;
		}
		// Rounds 1 to 20 are played. The fourth answer of round 20 raises level to 21 and lands in
		// the else branch.
		if (level <= 20)
		{
			// generate new questions and enable buttons again
			additionSets = generator.generateAddition(12);
			subtractionSets = generator.generateSubtraction(12);
			multiplicationSets = generator.generateMultiplication(10);
			divisionSets = generator.generateDivision(10);

			// Re-enabling every button undoes the locking done by answerQuestion, and restoring
			// the background clears the right or wrong color from the last round.
			button11.setEnabled(true);
			button12.setEnabled(true);
			button13.setEnabled(true);
			button14.setEnabled(true);
			question1Text.setBackgroundColor(questionBackgroundColor);

			button21.setEnabled(true);
			button22.setEnabled(true);
			button23.setEnabled(true);
			button24.setEnabled(true);
			question2Text.setBackgroundColor(questionBackgroundColor);

			button31.setEnabled(true);
			button32.setEnabled(true);
			button33.setEnabled(true);
			button34.setEnabled(true);
			question3Text.setBackgroundColor(questionBackgroundColor);

			button41.setEnabled(true);
			button42.setEnabled(true);
			button43.setEnabled(true);
			button44.setEnabled(true);
			question4Text.setBackgroundColor(questionBackgroundColor);

			// Shows the rounds left including the current one: level 1 shows 20 and level 20 shows
			// 1.
			timeLeftText.setText(" " + (21 - level));

			// show them
			showQuestion(additionSets, 1);
			showQuestion(subtractionSets, 2);
			showQuestion(multiplicationSets, 3);
			showQuestion(divisionSets, 4);
			// Cleared only after the round is on screen, so only a wrong answer given in this
			// round can block its credit.
			lastAnswerWrong = false;
		}
		else
		{

			endTime = System.currentTimeMillis();
			// The result adds 5000 ms per wrong answer and 10000 ms per round that was not fully
			// right. For example, 120000 ms with 3 penalties and 17 clean rounds gives 120000 +
			// 15000 + 30000 = 165000.
			totalTime = endTime - startTime;
			// formula to calculate score
			long formula = totalTime + (penalties * 5 * 1000)
					+ ((20 - correctCount) * 10 * 1000);

			// if new highscore play cheer sound
			if (scoreChecker.hasHigherScore(formula))
			{
				if (cheerSoundId != -1 && !soundsMuted)
				{
					soundPool.play(cheerSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
				}
			}

			// move to scoreboard with current score
			Intent i = new Intent(this, ScoreBoardDesafio.class);
			// These keys and values are what ScoreBoardDesafio receives; the total is sent along
			// with its parts.
			Bundle b = new Bundle();
			b.putInt("quadradoscertos", correctCount);
			b.putInt("penalizar", penalties);
			b.putLong("tempototal", totalTime);
			b.putInt("pontosjogada", points);
			b.putLong("formula", formula);
			// flags the complex mode
			b.putInt("DesafioComplexo", 1);
			i.putExtras(b);
			startActivity(i);
			// Finishing removes the completed game from the back stack and triggers onDestroy,
			// which releases the sound pool.
			finish();
		}
	}

	/**
	 * index is the tapped choice position (3 to 6), as passed by onClick. It is compared by value
	 * with index 2, so any slot holding the same number as the answer counts as right.
	 */
	private void answerQuestion(int index, int quadrant)
	{
		// disable the quadrant's buttons once it has been answered
		switch (quadrant)
		{
			case 1:
				button11.setEnabled(false);
				button12.setEnabled(false);
				button13.setEnabled(false);
				button14.setEnabled(false);

				// The right answer colors the question with the success color and scores a point;
				// the wrong-answer branch adds a penalty and spoils the round's clean credit.
				if (additionSets[index] == additionSets[2])
				{
					points += 1;
					question1Text.setBackgroundColor(0xFF66CD00);
					playCorrectSound();
				}
				else
				{
					// wrong answer: add a penalty
					penalties += 1;
					lastAnswerWrong = true;
					question1Text.setBackgroundColor(0xFFFF4040);
					// play error sound
					playErrorSound();
				}

				// after all four quadrants are answered advance the level
				questionsInLevel += 1;
				// Because the quadrant's buttons were just disabled, each quadrant can add to this
				// count only once per round, so reaching 4 means all four have been answered.
				if (questionsInLevel >= 4)
				{
					questionsInLevel = 0;
					// level must be raised before advanceRound runs, because advanceRound uses it
					// to decide between dealing round level+1 and ending the game.
					level += 1;
					advanceRound();
				}
				break;

			case 2:
				button21.setEnabled(false);
				button22.setEnabled(false);
				button23.setEnabled(false);
				button24.setEnabled(false);

				if (subtractionSets[index] == subtractionSets[2])
				{
					points += 1;
					question2Text.setBackgroundColor(0xFF66CD00);
					playCorrectSound();
				}
				else
				{
					// wrong answer: add a penalty
					penalties += 1;
					lastAnswerWrong = true;
					question2Text.setBackgroundColor(0xFFFF4040);
					playErrorSound();
				}

				questionsInLevel += 1;
				if (questionsInLevel >= 4)
				{
					questionsInLevel = 0;
					level += 1;
					advanceRound();
				}
				break;

			case 3:

				button31.setEnabled(false);
				button32.setEnabled(false);
				button33.setEnabled(false);
				button34.setEnabled(false);

				if (multiplicationSets[index] == multiplicationSets[2])
				{
					points += 1;
					question3Text.setBackgroundColor(0xFF66CD00);
					playCorrectSound();
				}
				else
				{
					// wrong answer: add a penalty
					penalties += 1;
					lastAnswerWrong = true;
					question3Text.setBackgroundColor(0xFFFF4040);
					playErrorSound();
				}

				questionsInLevel += 1;
				if (questionsInLevel >= 4)
				{
					questionsInLevel = 0;
					level += 1;
					advanceRound();
				}
				break;
			case 4:
				button41.setEnabled(false);
				button42.setEnabled(false);
				button43.setEnabled(false);
				button44.setEnabled(false);

				if (divisionSets[index] == divisionSets[2])
				{
					points += 1;
					question4Text.setBackgroundColor(0xFF66CD00);
					playCorrectSound();
				}
				else
				{
					// wrong answer: add a penalty
					penalties += 1;
					lastAnswerWrong = true;
					question4Text.setBackgroundColor(0xFFFF4040);
					playErrorSound();
				}

				questionsInLevel += 1;
				if (questionsInLevel >= 4)
				{
					questionsInLevel = 0;
					level += 1;
					advanceRound();
				}
				break;
		}
	}

	/**
	 * Copies one problem array onto a quadrant: choices 3 to 6 go to its four buttons in the same
	 * order onClick uses, and operands 0 and 1 form the prompt. Only the operator symbol differs
	 * between quadrants, and the answer at index 2 is never shown.
	 */
	private void showQuestion(int[] set, int quadrant)
	{
		switch (quadrant)
		{
			case 1:
				button11.setText(" " + set[3] + " ");
				button12.setText(" " + set[4] + " ");
				button13.setText(" " + set[5] + " ");
				button14.setText(" " + set[6] + " ");
				question1Text.setText(" " + set[0] + " + " + set[1] + " = ?");
				break;

			case 2:
				button21.setText(" " + set[3] + " ");
				button22.setText(" " + set[4] + " ");
				button23.setText(" " + set[5] + " ");
				button24.setText(" " + set[6] + " ");
				question2Text.setText(" " + set[0] + " - " + set[1] + " = ?");
				break;
			case 3:
				button31.setText(" " + set[3] + " ");
				button32.setText(" " + set[4] + " ");
				button33.setText(" " + set[5] + " ");
				button34.setText(" " + set[6] + " ");
				question3Text.setText(" " + set[0] + " x " + set[1] + " = ?");
				break;
			case 4:
				button41.setText(" " + set[3] + " ");
				button42.setText(" " + set[4] + " ");
				button43.setText(" " + set[5] + " ");
				button44.setText(" " + set[6] + " ");
				question4Text.setText(" " + set[0] + " : " + set[1] + " = ?");
				break;
		}
	}

	/**
	 * Plays only when the sound loaded (id is not -1) and the sound preference has not muted it.
	 */
	private void playErrorSound()
	{
		if (errorSoundId != -1 && !soundsMuted)
		{
			soundPool.play(errorSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
		}
	}

	private void playCorrectSound()
	{
		if (correctSoundId != -1 && !soundsMuted)
		{
			soundPool.play(correctSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
		}
	}

	/**
	 * Maps each answer button to its quadrant and to a choice index from 3 to 6, matching the
	 * slots that showQuestion wrote to that button.
	 */
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.b11:
				answerQuestion(3, 1);
				break;
			case R.id.b12:
				answerQuestion(4, 1);
				break;
			case R.id.b13:
				answerQuestion(5, 1);
				break;
			case R.id.b14:
				answerQuestion(6, 1);
				break;
			case R.id.b21:
				answerQuestion(3, 2);
				break;
			case R.id.b22:
				answerQuestion(4, 2);
				break;
			case R.id.b23:
				answerQuestion(5, 2);
				break;
			case R.id.b24:
				answerQuestion(6, 2);
				break;
			case R.id.b31:
				answerQuestion(3, 3);
				break;
			case R.id.b32:
				answerQuestion(4, 3);
				break;
			case R.id.b33:
				answerQuestion(5, 3);
				break;
			case R.id.b34:
				answerQuestion(6, 3);
				break;
			case R.id.b41:
				answerQuestion(3, 4);
				break;
			case R.id.b42:
				answerQuestion(4, 4);
				break;
			case R.id.b43:
				answerQuestion(5, 4);
				break;
			case R.id.b44:
				answerQuestion(6, 4);
				break;
			// Leaving for the menu releases the sound pool before finishing.
			case R.id.bmenu_D:
				Intent i2 = new Intent(this, DesafioMenuActivity.class);
				startActivity(i2);
				soundPool.release();
				finish();
				break;
			case R.id.breiniciar_D:
				// Restart rewinds every counter and the clock to their starting values without
				// rebuilding the activity.
				level = 1;
				correctCount = 0;
				endTime = 0;
				questionsInLevel = 0;
				points = 0;
				totalTime = 0;
				penalties = 0;
				// Set to true so that advanceRound does not credit the interrupted round to
				// correctCount.
				lastAnswerWrong = true;
				startTime = System.currentTimeMillis();
				// Deals a fresh round 1, re-enables all buttons and restores the question
				// backgrounds, discarding any partly answered round.
				advanceRound();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_desafio);

		// for managing sounds
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// The pool allows up to 5 streams at once on the music stream, which
		// setVolumeControlStream also ties to the hardware volume keys.
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		errorSoundId = soundPool.load(this,
				R.raw.computer_error_alert, 1);
		correctSoundId = soundPool.load(this,
				R.raw.certo, 1);
		cheerSoundId = soundPool.load(this,
				R.raw.five_sec_crowd_cheer, 1);

		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(this);
		// When this preference is true, soundsMuted becomes true and every play call is skipped,
		// including the cheer.
		soundsMuted = pref.getBoolean("prefSoundOnOff", false);


		// initialize score checker
		scoreChecker = new HighscoreStore(this);

		// get UI references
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
		menuButton = (Button) findViewById(R.id.bmenu_D);
		restartButton = (Button) findViewById(R.id.breiniciar_D);
		levelText = (TextView) findViewById(R.id.nivel_D);
		levelText.setText(getString(R.string.l20s));
		timeLeftText = (TextView) findViewById(R.id.time_left_D);
		question1Text = (TextView) findViewById(R.id.pergunta1);
		question2Text = (TextView) findViewById(R.id.pergunta2);
		question3Text = (TextView) findViewById(R.id.pergunta3);
		question4Text = (TextView) findViewById(R.id.pergunta4);
		questionText = (TextView) findViewById(R.id.question_text_view_CND);
		rootLayout = findViewById(R.id.LayoutRootDesafio);
		topQuadrantLayout = findViewById(R.id.layout_QuadranteTop);
		bottomQuadrantLayout = findViewById(R.id.layout_QuadranteBot);
		quadrant1 = findViewById(R.id.Quadrante1);
		quadrant2 = findViewById(R.id.Quadrante2);
		quadrant3 = findViewById(R.id.Quadrante3);
		quadrant4 = findViewById(R.id.Quadrante4);

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// The preference is stored as a string and defaults to "7". A non-numeric value makes
		// parseInt throw NumberFormatException, and an id outside 1 to 7 matches no case, so every
		// color field keeps its default 0.
		skinId = Integer.parseInt(preferences
				.getString("prefSkinUse", "7"));

		// pick the colors of the selected skin
		switch (skinId)
		{
			case 1:
				rootBackgroundColor = 0xFF7F7F7F;
				headerBackgroundColor = 0xFF5B5B5B;
				headerTextColor = 0xFFFFFFFF;
				quadrantBackgroundColor = 0xFF727272;
				questionBackgroundColor2 = 0xFF5B5B5B;
				questionTextColor = 0xFFFFFFFF;
				questionTextViewBackgroundColor = 0xFF5B5B5B;
				questionTextViewTextColor = 0xFFFFFFFF;
				break;

			case 2:
				rootBackgroundColor = 0xFF00394C;
				headerBackgroundColor = 0xFF005F7F;
				headerTextColor = 0xFFFFFFFF;
				quadrantBackgroundColor = 0xFF4C8FA5;
				questionBackgroundColor2 = 0xFF00394C;
				questionTextColor = 0xFFFFFFFF;
				questionTextViewBackgroundColor = 0xFF005F7F;
				questionTextViewTextColor = 0xFFFFFFFF;
				break;

			case 3:
				rootBackgroundColor = 0xFFFA8072;
				headerBackgroundColor = 0xFF532D22;
				headerTextColor = 0xFFFFFFFF;
				quadrantBackgroundColor = 0xFF8B4C39;
				questionBackgroundColor2 = 0xFFFA8072;
				questionTextColor = 0xFFFFFFFF;
				questionTextViewBackgroundColor = 0xFF532D22;
				questionTextViewTextColor = 0xFFFFFFFF;
				break;

			case 4:
				rootBackgroundColor = 0xFF66E6D9;
				headerBackgroundColor = 0xFF207068;
				headerTextColor = 0xFFFFFFFF;
				quadrantBackgroundColor = 0xFF2C9C91;
				questionBackgroundColor2 = 0xFF66E6D9;
				questionTextColor = 0xFFFFFFFF;
				questionTextViewBackgroundColor = 0xFF207068;
				questionTextViewTextColor = 0xFFFFFFFF;
				break;
			case 5:
				rootBackgroundColor = 0xFFDD855C;
				headerBackgroundColor = 0xFF745151;
				headerTextColor = 0xFFFFFFFF;
				quadrantBackgroundColor = 0xFFF1E8CA;
				questionBackgroundColor2 = 0xFFDD855C;
				questionTextColor = 0xFFFFFFFF;
				questionTextViewBackgroundColor = 0xFF745151;
				questionTextViewTextColor = 0xFFFFFFFF;
				break;
			case 6:
				rootBackgroundColor = 0xFFFFFFFF;
				headerBackgroundColor = 0xFF66CCFF;
				headerTextColor = 0xFFFFFFFF;
				quadrantBackgroundColor = 0xFFFF66CC;
				questionBackgroundColor2 = 0xFFFFFFFF;
				questionTextColor = 0xFF66CCFF;
				questionTextViewBackgroundColor = 0xFF66CCFF;
				questionTextViewTextColor = 0xFFFFFFFF;
				break;
			case 7:
				rootBackgroundColor = 0xFF9E2283;
				headerBackgroundColor = 0xFFBAC22F;
				headerTextColor = 0xFF9E2283;
				quadrantBackgroundColor = 0xFFE08E66;
				questionBackgroundColor2 = 0xFF9E2283;
				questionTextColor = 0xFFFFFFFF;
				questionTextViewBackgroundColor = 0xFFBAC22F;
				questionTextViewTextColor = 0xFF9E2283;
				break;

		}

		// set skin then apply attributes to components
		if (skinId < 8)
		{
			// For skin ids below 8 the value is applied as a color; for larger ids the same field
			// is passed as a resource id.
			rootLayout.setBackgroundColor(rootBackgroundColor);
		}
		else
		{
			rootLayout.setBackgroundResource(rootBackgroundColor);
		}

		levelText.setBackgroundColor(headerBackgroundColor);
		levelText.setTextColor(headerTextColor);
		timeLeftText.setBackgroundColor(headerBackgroundColor);
		timeLeftText.setTextColor(headerTextColor);

		quadrant1.setBackgroundColor(quadrantBackgroundColor);
		question1Text.setBackgroundColor(questionBackgroundColor2);
		question1Text.setTextColor(questionTextColor);
		quadrant2.setBackgroundColor(quadrantBackgroundColor);
		question2Text.setBackgroundColor(questionBackgroundColor2);
		question2Text.setTextColor(questionTextColor);
		quadrant3.setBackgroundColor(quadrantBackgroundColor);
		question3Text.setBackgroundColor(questionBackgroundColor2);
		question3Text.setTextColor(questionTextColor);
		quadrant4.setBackgroundColor(quadrantBackgroundColor);
		question4Text.setBackgroundColor(questionBackgroundColor2);
		question4Text.setTextColor(questionTextColor);

		topQuadrantLayout.setBackgroundColor(Color.TRANSPARENT);
		bottomQuadrantLayout.setBackgroundColor(Color.TRANSPARENT);

		// This must be set before the advanceRound call at the end of onCreate, because
		// advanceRound paints it onto all four question texts; otherwise it would still be 0.
		questionBackgroundColor = questionBackgroundColor2;
		questionText.setBackgroundColor(questionTextViewBackgroundColor);
		questionText.setTextColor(questionTextViewTextColor);

		// register listeners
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

		// mark starting time
		startTime = System.currentTimeMillis();

		// generate first round
		advanceRound();
	}

	@Override
	protected void onDestroy() {
		// Calls release on the sound pool again even when the menu button has already released it.
		super.onDestroy();
		// Frees the sound pool and its loaded sounds on every way out.
		soundPool.release();
	}
}
