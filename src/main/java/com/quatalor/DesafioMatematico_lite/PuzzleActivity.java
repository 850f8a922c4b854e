package com.quatalor.DesafioMatematico_lite;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quatalor.DesafioMatematico_Free.R;

import java.util.Random;

/**
 * One round of 20 questions: sums when challenge is 1, products otherwise. At the end it opens
 * ResultActivity with the score and time, then finishes.
 */
@SuppressWarnings("deprecation")
public class PuzzleActivity extends Activity {

	private Button restartButton;
	TextView feedbackView;
	TextView levelView;
	private Button menuButton;
	private TextView levelLabel;
	private TextView questionView;
	private Button answerButton1;
	private Button answerButton2;
	private Button answerButton3;
	private Button answerButton4;
	int[] options = new int[4]; // holds all 4 possible answer choices
	private Random random = new Random();
	private int maxOperand;
	// set to true whenever a new question is shown
	protected boolean ready = true; 
	private int product;
	private int operandA;
	private int operandB;
	private int operator;
	private int result = 12;
	private String questionText;
	/**
	 * buildSumChoices and buildProductChoices fill and return this same array. options therefore
	 * points at it, and each new question overwrites the previous choices in place.
	 */
	private int[] choices = new int[4];
	/**
	 * Static, so the count is shared by all instances and outlives finish(). It goes back to 0
	 * when a round starts or ends, or through resetQuestionNumber.
	 */
	static int questionNumber = 0;
	int score = 0;
	int level;
	private long startTime;
	private long endTime;
	private long elapsedTime;
	private View backLayout;
	private View answerLayout;
	private TextView companyNameView;
	int challenge;
	private int backColor;
	private int levelBackColor;
	private int levelTextColor;
	private int questionBackColor;
	private int questionTextColor;
	private int answerBackColor;
	private int footerBackColor;
	private int companyBackColor;
	private int companyTextColor;
	private HighscoreStore scoreChecker;
	private int skin = 0;
	private int feedbackColor = 0xff727272;
	private View footerLayout;
	boolean soundMuted;
	SoundPool soundPool;
	int errorSoundId = -1;
	int correctSoundId = -1;
	private int cheerSoundId = -1;
	

	/**
	 * Plays only once the sound has an id and sound is not muted: one shot at full volume and
	 * normal rate.
	 */
	private void playCheerSound() {
		if (cheerSoundId != -1) {
			if (!soundMuted) {
				float volume = 1;// whatever in the range = 0.0 to 1.0
				int priority = 1;
				int  no_loop = 0;// -1 loops forever
				float normal_playback_rate = 1f;// 0.5 to 2.0
				soundPool.play(cheerSoundId, volume, volume, priority, no_loop,
						normal_playback_rate);
			}
		}

	}

	// resets the question counter; the argument is not used
	static void resetQuestionNumber(int value) {
		questionNumber = 0;
	}

	/**
	 * Static helpers that take the activity; they do nothing until the sound has an id, or while
	 * muted.
	 */
	static void playCorrectSound(PuzzleActivity activity) {
		if (activity.correctSoundId != -1 && !activity.soundMuted) {
			activity.soundPool.play(activity.correctSoundId, 1.0F, 1.0F, 1, 0, 1.0F);
		}
	}

	static void playErrorSound(PuzzleActivity activity) {
		if (activity.errorSoundId != -1 && !activity.soundMuted) {
			activity.soundPool.play(activity.errorSoundId, 1.0F, 1.0F, 1, 0, 1.0F);
		}
	}


	/**
	 * The counter goes up before the check, so questions 1 to 20 are shown and the 21st call ends
	 * the round. Operands are 1..maxOperand, so a subtraction can give zero or a negative answer,
	 * e.g. 3 - 9 = -6.
	 */
	final void nextSumQuestion() {
		
		questionNumber++;
		ready = true;
	
		if ( questionNumber <= 20) {
		// operand A generator
		operandA = (random.nextInt(maxOperand) + 1);
		// operand B generator
		operandB = (random.nextInt(maxOperand) + 1);
		// operator generator
		operator = (random.nextInt(2));
		// result calculator
		switch (operator) {
		// addition
		case 0:
			result = operandA + operandB;
			break;
		// subtraction
		case 1:
			result = operandA - operandB;
			break;
		}
		// result passed to answer
		answer = result;
		// question passed to questions panel
		switch (operator) {
		case 0:
			questionText = " " + operandA + " + " + operandB + " = ?";
			break;
		case 1:
			questionText = " " + operandA + " - " + operandB + " = ?";
			break;
		}
		// get selectable choices
		options = buildSumChoices(answer);
		// clear feedback
		 feedbackView.setBackgroundColor(feedbackColor );
		
	
				questionView.setText(questionText);
				answerButton1.setText( " " + options[0] + " " );
				answerButton2.setText( " " + options[1] + " " );
				answerButton3.setText( " " + options[2] + " " );
				answerButton4.setText( " " + options[3] + " " );
				
		}else{
    		// collects end time
    		endTime = System.currentTimeMillis();
    		// calculates total game time
    		elapsedTime = endTime - startTime;
    		 // Zeroed before leaving so the next round starts again at question 1.
    		 questionNumber = 0;
    		// added time penalization for misses
    		int missedNumber = 20 - score;
    		// Each miss adds 5000 ms, e.g. 60000 ms with score 17 gives 60000 + 3 * 5000 = 75000.
    		// Only the high-score check uses this value; the bundle below carries elapsedTime.
    		long newTime = elapsedTime + (missedNumber * 5000);
    		// cheer if new high score
    		if (scoreChecker.hasHigherScore( newTime)){
    			playCheerSound();
    		}
    		// values are score level challenge time
    		Intent setIntent = new Intent(PuzzleActivity.this,
    				ResultActivity.class);
    		// key1 is the score, key2 the time in ms, key3 the level and key4 the challenge. The
    		// receiving activity has to read these same keys.
    		Bundle bundle = new Bundle();
    		bundle.putInt("key1", score);
    		bundle.putInt("key3", level);
    		bundle.putInt("key4", challenge);
    		bundle.putLong("key2", elapsedTime);
    		setIntent.putExtras(bundle);
    		startActivity(setIntent);
    		// Finished so going back does not return to a completed round.
    		finish();
		
		}
			
	}
		
	/**
	 * Builds the next multiplication or division question, or ends the round after question 20. A
	 * division is made from a product, so it always divides exactly: A = 7, B = 4 shows "28 : 4"
	 * with answer 7. At level 3 a product can reach 50 * 50 = 2500.
	 */
	final void nextProductQuestion() {
		
		questionNumber++;
		ready = true;
		
		if ( questionNumber <= 20  ){
		// operand A generator
		operandA = (random.nextInt(maxOperand) + 1);
		// operand B generator
		operandB = (random.nextInt(maxOperand) + 1);
		// advances the random sequence; the value is not used
		random.nextInt(maxOperand / 2);
		// operator generator
		operator = (random.nextInt(2));
		// result calculator
		switch (operator) {
		// multiplication
		case 0:
			answer = operandA * operandB;
			break;
		// division
		case 1:
			// stores the product
			product = operandA * operandB;
			// the original operand A becomes the answer
			answer = operandA;
			// the product becomes the dividend
			operandA = product;
			break;
		}
		// question passed to questions panel
		switch (operator) {
		case 0:
			questionText = " " + operandA + " X " + operandB + " = ?";
			break;
		case 1:
			questionText = " " + operandA + " : " + operandB + " = ?";
			break;
		}
		// get selectable choices
		options = buildProductChoices(answer);
		// clear feedback
		feedbackView.setBackgroundColor(feedbackColor);
		
				questionView.setText(questionText);
				answerButton1.setText( " " + options[0] + " " );
				answerButton2.setText( " " + options[1] + " " );
				answerButton3.setText( " " + options[2] + " " );
				answerButton4.setText( " " + options[3] + " " );
				
            
		}else {
    		// collects end time
    		endTime = System.currentTimeMillis();
    		// calculates total game time
    		elapsedTime = endTime - startTime;
    		 questionNumber = 0;
    		// cheer if new high score, judged with the 5000 ms a miss adds, as for sums
    		if (scoreChecker.hasHigherScore( elapsedTime + (20 - score) * 5000)){
    			playCheerSound();
    		}
    		// values are score level challenge time
    		Intent setIntent = new Intent(PuzzleActivity.this,
    				ResultActivity.class);
    		Bundle bundle = new Bundle();
    		bundle.putInt("key1", score);
    		bundle.putInt("key3", level);
    		bundle.putInt("key4", challenge);
    		bundle.putLong("key2", elapsedTime);
    		setIntent.putExtras(bundle);
    		startActivity(setIntent);
    		finish();
		}
		
	}

int answer;

	// starts the sums game -- loads first question
	final void startSumGame(int lvl) {
		levelLabel = (TextView) findViewById(R.id.nivelsoma);
		// level still holds the value read in onCreate, which is what the caller passes as lvl, so
		// the label already matches.
		levelLabel.setText(getString(R.string.Nivel) + " " + level);
		// setting local level value
		level = lvl;
		// level system
		switch (level) {
		// maxOperand is the bound for random.nextInt and must stay at least 1. Unknown levels fall
		// back to the level 1 range.
		case 1:
			maxOperand = 12;
			break;
		case 2:
			maxOperand = 30;
			break;
		case 3:
			maxOperand = 100;
			break;
		default:
			maxOperand = 12;
			break;
		}
		// loads first question
		nextSumQuestion();
		// start time
		startTime = System.currentTimeMillis();
		
		
		// answer button -- slot 
		answerButton1.setOnClickListener(new PuzzleSumAnswer0Listener(this));

		// answer button -- slot 
		answerButton2.setOnClickListener(new PuzzleSumAnswer1Listener(this));

		// answer button -- slot 
		answerButton3.setOnClickListener(new PuzzleSumAnswer2Listener(this));

		// answer button -- slot 
		answerButton4.setOnClickListener(new PuzzleSumAnswer3Listener(this));

	}// ends startSumGame method

	// builds random choices -- x3 + 1 correct answer
	private int[] buildSumChoices(int answer) {
		// value slot
		int value = 0;
		// Makes three wrong choices, each the answer plus or minus 1..5. A duplicate of an earlier
		// one is stepped further from the answer in the same direction, so wrong choices never
		// equal the answer and stay distinct. For example, with answer 10 and 13 already taken, a
		// second +3 becomes 14. Near small answers they can be zero or negative.
		int[] values = new int[3];
		// final correct answer slot selection
		int correctSlot = random.nextInt(4);
		// loop used to add 3 other random values
		for (int choiceID = 0; choiceID < 3; choiceID++) {
			// generates plus or minus
			int plusOrMinus = random.nextInt(2);
			// generates spread value
			int spread = random.nextInt(5) + 1;
			// add spread value to correct value
			switch (plusOrMinus) {
			case 0:
				// adds random number
				value = answer + spread;
				break;
			case 1:
				// subtracts random number
				value = answer - spread;
				break;
			}
			// for checking if new value is already existing
			boolean exists = true;
			// repeats until the value is unique
			while (exists) {
				// set it to false
				exists = false;
				
				// checking if the value exists in another slot
				for (int before = 0; before < choiceID; before++) {
					// Only slots already filled in this call are compared.
					if (values[before] == value) {
						// it exists
						exists = true;
					}
					
				}
				// regenerates value as it already exists
				if (exists) {
					switch (plusOrMinus) {
					case 0:
						// increase value by 1 as it exists already
						value++;
						break;
					case 1:
						// decrease value by1 as it exists already
						value--;
						break;
					}
				}
			}
			// add the value created to a value slot
			values[choiceID] = value;
			
		}
		
		// pass the correct result to correct slot
		choices[correctSlot] = answer;
		// build the rest of the slots
		int fill_slot = 0;
		// Wrong choices fill the other slots in order; with correctSlot 2 the result is [v0, v1,
		// answer, v2].
		for (int slotID = 0; slotID < 4; slotID++) {
			if (slotID != correctSlot) {
				choices[slotID] = values[fill_slot];
				fill_slot++;
			}
		}
		return choices;
	}
	
	
final void startProductGame(int lvl) {
		
		
		level = lvl;
		levelLabel = (TextView) findViewById(R.id.nivelsoma);
		levelLabel.setText(getString(R.string.Nivel) + " " + level);
		// level system
		switch (level) {
		case 1:
			// Must stay at least 2 so that maxOperand / 2 is a valid bound for random.nextInt in
			// nextProductQuestion.
			maxOperand = 10;
			break;
		case 2:
			maxOperand = 20;
			break;
		case 3:
			maxOperand = 50;
			break;
		default:
			maxOperand = 10;
			break;
		}
		// game starter
		nextProductQuestion();
		// start time
		startTime = System.currentTimeMillis();
		
		// answer button -- slot zero
		answerButton1.setOnClickListener(new PuzzleProductAnswer0Listener(this));

		// answer button -- slot one
		answerButton2.setOnClickListener(new PuzzleProductAnswer1Listener(this));

		// answer button -- slot two
		answerButton3.setOnClickListener(new PuzzleProductAnswer2Listener(this));

		// answer button -- slot three
		answerButton4.setOnClickListener(new PuzzleProductAnswer3Listener(this));
	}

	// builds random choices -- x3 + 1 correct answer
	private int[] buildProductChoices(int answer) {
		// build slots
		// value slot
		int value = 0;
		// Same rules as buildSumChoices.
		int[] values = new int[3];
		// final correct answer slot selection
		int correctSlot = random.nextInt(4);
		// loop used to add 3 other random values
		for (int choiceID = 0; choiceID < 3; choiceID++) {
			// generates plus or minus
			int plusOrMinus = random.nextInt(2);
			// generates spread value
			int spread = random.nextInt(5) + 1;
			// add spread value to correct value
			switch (plusOrMinus) {
			case 0:
				// adds random number
				value = answer + spread;
				break;
			case 1:
				// subtracts random number
				value = answer - spread;
				break;
			}
			// for checking if new value is already existing
			boolean exists = true;
			// repeats until the value is unique
			while (exists) {
				// set it to false
				exists = false;
				// checking if the value exists in another slot
				for (int before = 0; before < choiceID; before++) {
					if (values[before] == value) {
						// it exists
						exists = true;
					}
					
				}
				// regenerates value as it already exists
				if (exists) {
					switch (plusOrMinus) {
					case 0:
						// increase value by 1 as it exists already
						value++;
						break;
					case 1:
						// decrease value by1 as it exists already
						value--;
						break;
					}
				}
			}
			// add the value created to a value slot
			values[choiceID] = value;
			
		}
		
		// pass the correct result to correct slot
		choices[correctSlot] = answer;
		// build the rest of the slots
		int fill_slot = 0;
		for (int slotID = 0; slotID < 4; slotID++) {
			if (slotID != correctSlot) {
				choices[slotID] = values[fill_slot];
				fill_slot++;
			}
		}
		return choices;
		
	}
	
	
	/**
	 * Needs the extras "Nivel" and "Desafio". getExtras() returns null when the intent carries
	 * none, so every launch must attach them.
	 */
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		
		setContentView(R.layout.activity_puzzle);
		// our entities
		
		// instantiating local question label -- get question label
		questionView = (TextView) findViewById(R.id.Pergunta);
		// instantiating local label answer 1 -- get button
		answerButton1 = (Button) findViewById(R.id.resp1);
		// instantiating local label answer 2 -- get button
		answerButton2 = (Button) findViewById(R.id.resp2);
		// instantiating local label answer 3 -- get button
		answerButton3 = (Button) findViewById(R.id.resp3);
		// instantiating local label answer 4 -- get button
		answerButton4 = (Button) findViewById(R.id.resp4);
		// instantiate local button menu 
		menuButton = (Button) findViewById(R.id.voltamenu);
		// instantiate local retry button
		restartButton = (Button) findViewById(R.id.reiniciar);
		// instantiate local feedback view
		feedbackView = (TextView) findViewById(R.id.certoerrado);
		// instantiate local answer buttons layout
		answerLayout = (View) findViewById(R.id.layoutResp);
		// instantiate local layout back
		backLayout = (View) findViewById(R.id.layoutBack);
		// instantiate company name view
		companyNameView = (TextView) findViewById(R.id.CompanyName_puzzle);
		// instantiate local footer layout
		footerLayout = (View) findViewById(R.id.layoutb);
		// instantiate local level text view
		levelView = (TextView) findViewById(R.id.nivelsoma);
		//
		// RECEIVING VALUES FROM LEVEL SELECTOR
		//
		// local intent used to capture level chosen
		Intent it = this.getIntent();
		// local bundle receiver
		Bundle bd = it.getExtras();
		// local value mapper
		level = bd.getInt("Nivel");
		// local challenge value
		challenge = bd.getInt("Desafio");
		// score checker
		scoreChecker = new HighscoreStore(PuzzleActivity.this, level, challenge);
		
		// sound section
		//
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// At most 5 sounds play at once. load() returns an id straight away but decodes in the
		// background, so a play right after loading may be silent.
		soundPool = new android.media.SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		errorSoundId = soundPool.load(this, 	R.raw.computer_error_alert, 1);
		correctSoundId =  soundPool.load(this, 	R.raw.certo, 1);
		cheerSoundId = soundPool.load(this, R.raw.five_sec_crowd_cheer, 1);
		
		// initialize sound controls
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		// A missing preference means sound is played.
		soundMuted = prefs.getBoolean("prefSoundOnOff", false);
		
		String skinPref = PreferenceManager.getDefaultSharedPreferences(this).getString("prefSkinUse","7");
		// The skin is stored as a string; a non-numeric value makes parseInt throw
		// NumberFormatException.
		skin = Integer.parseInt(skinPref);
		
		// Skins 1 to 14 only set the colour fields, which are applied after the switch; 16, 17, 19
		// and 20 paint views directly. Values with no case keep the field defaults.
		switch (skin) {
		case 1: backColor = 0xFF7F7F7F; levelBackColor = 0xFF5B5B5B; levelTextColor =  0xFFFFFFFF; feedbackColor = 0xFF5B5B5B; questionBackColor = 0xFF7F7F7F;
		questionTextColor =  0xFFFFFFFF; answerBackColor = 0xFF7F7F7F; footerBackColor = 0xFF727272;
		companyBackColor = 0xFF5B5B5B; companyTextColor = 0xFFFFFFFF; break;
		case 2: backColor = 0xFF00394C; levelBackColor = 0xFF005F7F; levelTextColor = 0xFFFFFFFF; feedbackColor = 0xFF005F7F; questionBackColor = 0xFF00394C;
		questionTextColor =  0xFFFFFFFF; answerBackColor = 0xFF00394C; footerBackColor = 0xFF005F7F;
		companyBackColor = 0xFF005F7F; companyTextColor = 0xFFFFFFFF; break;
		case 3: backColor = 0xFFFA8072; levelBackColor = 0xFF8B4C39; levelTextColor = 0xFFFA8072; feedbackColor = 0xFF8B4C39; questionBackColor = 0xFFFA8072;
		questionTextColor =  0xFF8B4C39; answerBackColor = 0xFFFA8072; footerBackColor = 0xFFFA8072;
		companyBackColor = 0xFF8B4C39; companyTextColor = 0xFFFFFFFF; break;
		case 4: backColor = 0xFF66E6D9; levelBackColor = 0xFF207068; levelTextColor =  0xFFFFFFFF; feedbackColor = 0xFF207068; questionBackColor = 0xFF66E6D9;
		questionTextColor =  0xFF207068; answerBackColor = 0xFF66E6D9; footerBackColor = 0xFF66E6D9;
		companyBackColor = 0xFF207068; companyTextColor = 0xFFFFFFFF; break;
		case 5: backColor = 0xFFDD855C; levelBackColor = 0xFFF1E8CA; levelTextColor =  0xFFDD855C; feedbackColor = 0xFFF1E8CA; questionBackColor = 0xFFDD855C;
		questionTextColor =  0xFFF1E8CA; answerBackColor = 0xFFDD855C; footerBackColor = 0xFFDD855C;
		companyBackColor = 0xFFF1E8CA; companyTextColor = 0xFFDD855C; break;
		case 6: backColor = 0xFFFF66CC; levelBackColor = 0xFF66CCFF; levelTextColor =  0xFFFFFFFF; feedbackColor = 0xFF66CCFF; questionBackColor = 0xFFFF66CC;
		questionTextColor =  0xFFFFFFFF; answerBackColor = 0xFFFF66CC; footerBackColor = 0xFFFF66CC;
		companyBackColor = 0xFF66CCFF; companyTextColor = 0xFFFFFFFF; break;
		case 7: backColor = 0xFF9E2283; levelBackColor = 0xFFBAC22F; levelTextColor =  0xFF9E2283; feedbackColor = 0xFFBAC22F; questionBackColor = 0xFF9E2283;
		questionTextColor =  0xFFBAC22F; answerBackColor = 0xFF9E2283; footerBackColor = 0xFF9E2283;
		companyBackColor = 0xFFBAC22F; companyTextColor = 0xFF9E2283; break;
		// themes 8 to 14 set backColor to their drawable
		case 8: backColor = R.drawable.skin8; levelBackColor = 0x70B2A190; levelTextColor =  0xFF322110; feedbackColor = 0x70B2A190; questionBackColor = 0x00000000;
		questionTextColor =  0xFF322110; answerBackColor = 0x00000000; footerBackColor = 0x70B2A190;
		companyBackColor = 0x70B2A190; companyTextColor = 0xFF322110; break;
		case 9: backColor = R.drawable.skin9; levelBackColor = 0x60B2A190; levelTextColor =  0xFF322110; feedbackColor = 0x60B2A190; questionBackColor = 0x00000000;
		questionTextColor =  0xFF322110; answerBackColor = 0x00000000; footerBackColor = 0x60B2A190;
		companyBackColor = 0x60B2A190; companyTextColor = 0xFF322110; break;
		case 10: backColor = R.drawable.skin10; levelBackColor = 0x70005F7F; levelTextColor =  0xFFFFFFFF; feedbackColor = 0x70005F7F; questionBackColor = 0x00000000; 
		questionTextColor =  0xFF000000;  answerBackColor = 0x00000000; footerBackColor = 0x70005F7F;
		companyBackColor = 0x70005F7F; companyTextColor = 0xFFFFFFFF; break;
		case 11: backColor = R.drawable.skin11; levelBackColor = 0x70005F7F; levelTextColor =  0xFFFFFFFF; feedbackColor = 0x70005F7F; questionBackColor = 0x00000000; 
		questionTextColor =  0xFF000000;  answerBackColor = 0x00000000; footerBackColor = 0x70005F7F;
		companyBackColor = 0x70005F7F; companyTextColor = 0xFFFFFFFF; break;
		case 12: backColor = R.drawable.skin12; levelBackColor = 0x70207068; levelTextColor =  0xFFFFFFFF; feedbackColor = 0x70207068; questionBackColor = 0x00000000; 
		questionTextColor =  0xFFFFFFFF;  answerBackColor = 0x00000000; footerBackColor = 0x70207068;
		companyBackColor = 0x70207068; companyTextColor = 0xFFFFFFFF; break;
		case 13: backColor = R.drawable.skin13; levelBackColor = 0x70207068; levelTextColor =  0xFFFFFFFF; feedbackColor = 0x70207068; questionBackColor = 0x00000000; 
		questionTextColor =  0xFF207068;  answerBackColor = 0x00000000; footerBackColor = 0x70207068;
		companyBackColor = 0x70207068; companyTextColor = 0xFFFFFFFF; break;
		case 14: backColor = R.drawable.skin14; levelBackColor = 0x708B4C39; levelTextColor =  0xFFFFFFFF; feedbackColor = 0x708B4C39; questionBackColor = 0x00000000; 
		questionTextColor =  0xFFFFFFFF;  answerBackColor = 0x00000000; footerBackColor = 0x708B4C39;
		companyBackColor = 0x708B4C39; companyTextColor = 0xFFFFFFFF; break;
		//
		// CUSTOM THEMES ALTERING IN VIEWS -- defining theme
		//
		case 16: levelView.setBackgroundColor(0xFF906CD7);
		levelView.setTextColor(0xFF000000); answerLayout.setBackgroundColor(0xFF4711AE); questionView.setBackgroundColor(0xFF4711AE); questionView.setTextColor(0xFFFFFFFF);
		// feedbackColor is also what each new question resets the feedback bar to, so custom skins
		// set it too.
		feedbackView.setBackgroundColor(0xFF906CD7); backLayout.setBackgroundColor(0xFF4711AE); footerLayout.setBackgroundColor(0xFF7746D7); feedbackColor = 0xFF906CD7;
		break;
		case 17: levelView.setBackgroundColor(0xFF7D1F55);
		levelView.setTextColor(0xFFFFFFFF); answerLayout.setBackgroundColor(0xFFB17899); questionView.setBackgroundColor(0xFFB17899); questionView.setTextColor(0xFFFFFFFF);
		feedbackView.setBackgroundColor(0xFF7D1F55); backLayout.setBackgroundColor(0xFFB17899); footerLayout.setBackgroundColor(0xFF7D1F55); feedbackColor = 0xFF7D1F55;
		break;
		case 19: levelView.setBackgroundColor(0xFF025002);
		levelView.setTextColor(0xFFFFFFFF); answerLayout.setBackgroundColor(0xFF4E6702); questionView.setBackgroundColor(0xFF4E6702); questionView.setTextColor(0xFFFFFFFF);
		feedbackView.setBackgroundColor(0xFF025002); backLayout.setBackgroundColor(0xFF4E6702); footerLayout.setBackgroundColor(0xFF025002); feedbackColor = 0xFF025002;
		break;
		case 20: levelView.setBackgroundColor(0xFF8C6C95);
		levelView.setTextColor(0xFFFFFFFF); answerLayout.setBackgroundColor(0xFF9F9FA8); questionView.setBackgroundColor(0xFF9F9FA8); questionView.setTextColor(0xFFFFFFFF);
		feedbackView.setBackgroundColor(0xFF8C6C95); backLayout.setBackgroundColor(0xFF9F9FA8); footerLayout.setBackgroundColor(0xFF8C6C95); feedbackColor = 0xFF8C6C95;
		break;
}
// THEME IMPLEMENTATION ENGINE (the custom themes from 16 on have painted their views above)
//
	if (skin < 16) {
	if (skin < 8){
     backLayout.setBackgroundColor(backColor);
	   } else {
	   backLayout.setBackgroundResource(backColor);
	   }
		levelView.setBackgroundColor(levelBackColor);
		levelView.setTextColor(levelTextColor);
		feedbackView.setBackgroundColor(feedbackColor);
		
		questionView.setBackgroundColor(questionBackColor);
		questionView.setTextColor(questionTextColor);
		answerLayout.setBackgroundColor(answerBackColor);
		footerLayout.setBackgroundColor(footerBackColor);
		companyNameView.setBackgroundColor(companyBackColor);
		companyNameView.setTextColor(companyTextColor);
	}
		//
		// END OF THEMES ENGINE
		
//Main Menu Button
		menuButton.setOnClickListener(new PuzzleMainMenuListener(this));
       		// this is the status restart button
		restartButton.setOnClickListener(new PuzzleRetryListener(this));
		// a new round starts at question 1, however the last one was left
		questionNumber = 0;
		// Runs last because the first question resets the feedback bar to feedbackColor, which the
		// theme above must already have set. Challenge 1 plays sums; any other value plays
		// products.
		if (challenge == 1) {
			// begins sums game -- level
			startSumGame(level);			
		} else {
			//
			// begins products game -- level
			startProductGame(level);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the sound pool and its loaded sounds on every way out.
		soundPool.release();
	}
}
