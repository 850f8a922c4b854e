/*
 * Runs a timed arithmetic quiz on four quadrants, one each for addition, subtraction,
 * multiplication and division, each with four answer buttons. onCreate loads the sounds, reads the
 * level and the skin preference, colors the views, blanks the board and starts a
 * FreezeCycleRunnable worker thread. Each nextQuestion call starts another worker, draws a random
 * operation, generates a problem through ProblemGenerator, enables that quadrant and updates
 * either the countdown or, in level 3, the lives. Button clicks reach checkAnswer, which scores
 * the choice and leaves flags that the next nextQuestion call reads. The shared finishing flag
 * decides whether endGame opens the score screen or only closes the activity.
 */
package com.quatalor.DesafioMatematico_lite;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.quatalor.DesafioMatematico_Free.R;

import java.util.Random;

public class DesaparecerActivity extends Activity  implements OnClickListener  {

	/**
	 * Parsed from the "prefSkinUse" preference, which defaults to "7"; values 1 to 7 choose a
	 * color set in onCreate, and any other value leaves every color field at 0.
	 */
	private int skinId;
	
	/**
	 * One label per quadrant: 1 shows addition, 2 subtraction, 3 multiplication and 4 division,
	 * matching questionType.
	 */
	private TextView questionText1, questionText2, questionText3, questionText4;
	private TextView timeLeftText;
	private TextView questionTextViewCnd;
	
	/**
	 * In each name the first digit is the quadrant and the second is the choice; onClick maps
	 * choices 1 to 4 to question array indexes 3 to 6.
	 */
	private Button answerButton23, answerButton22, answerButton21, answerButton24, answerButton11, answerButton12, answerButton13,answerButton14,
	answerButton33, answerButton32, answerButton31, answerButton34, answerButton41, answerButton42, answerButton43, answerButton44;
	
	private Button menuButton;
	private Button restartButton;
	
	/**
	 * Package-visible Handler bound to this activity; onPause (when the activity is finishing) and
	 * the restart and menu clicks send it an empty message before leaving.
	 */
	Handler timerHandler = new TickHandler(this);
	private TextView levelText;
	
	/**
	 * Filled by the skin switch in onCreate and applied to the views there.
	 */
	private int rootBackgroundColor;
	private int headerBackgroundColor;
	private int headerTextColor;
	private int quadrantBackgroundColor;
	private int questionBackgroundColor;
	private int questionTextColor;
	private int questionLabelBackgroundColor;
	private int questionLabelTextColor;
	/**
	 * Copy of questionBackgroundColor that nextQuestion puts back on a quadrant label to clear the
	 * green or red mark left by checkAnswer.
	 */
	private int defaultQuestionBackground;
    private View rootLayout;
    private View layoutQuadranteTop;
    private View layoutQuadranteBot;    
    private View quadrant1;
    private View quadrant2;
    private View quadrant3;
    private View quadrant4;
		
	/**
	 * Layout used by showQuestion and checkAnswer: [0] and [1] are the operands, [2] is the
	 * correct result and [3] to [6] are the four choices; each array is replaced whole when its
	 * type is drawn.
	 */
	private int [] subtractionQuestion = new int [7];
	private int [] additionQuestion = new int [7];
	private int [] multiplicationQuestion = new int [7];
	private int [] divisionQuestion = new int [7];
	/**
	 * Read by nextQuestion: outside level 3, questions keep coming while it is at most 25 and the
	 * header shows 26 minus it; level 3 shows it as is.
	 */
	int elapsed = 0;
	private int questionType;
	private ProblemGenerator generator = new ProblemGenerator();
	/**
	 * Both counts feed the score in endGame.
	 */
	private int correctCount = 0;
	private int wrongCount = 0;
	
	/**
	 * Despite its name, checkAnswer sets it on a wrong answer and every nextQuestion call clears
	 * it at the end, so in level 3 it means a wrong answer came after the last question was shown.
	 */
	private boolean firstQuestion = true;
	
	/**
	 * -1 means no sound is loaded; every play call checks for it.
	 */
	private int errorSoundId = -1;
	private int successSoundId = -1;
	
	
	int crunchSoundId = -1;
	private int cheerSoundId = -1;
	private int newLifeSoundId = -1;
	int questionSoundId = -1;
	
	boolean started = false;
	boolean soundOff;
	boolean running;
	int level;
	Random random;
	
	/**
	 * Stays -1 outside level 3, which makes the lives half of the nextQuestion condition false
	 * there; level 3 sets it to 1.
	 */
	private int lives = -1;
	
	/**
	 * Holds only the latest worker; nextQuestion starts a new one for each question, and interrupt
	 * calls reach only this one.
	 */
	Thread squaresThread;
	/**
	 * While true, startSquaresThread starts no worker and endGame skips the score screen; onPause
	 * sets it, and onResume turns it into an endGame call.
	 */
	boolean finishing = false;

	/**
	 * Built with 50 + level as its second argument, so level 3 passes 53.
	 */
	private HighscoreStore scoreChecker;
	
	//Incio Level 3
	private int correctStreak;
    /**
     * Set by checkAnswer on a right answer and consumed by the next level-3 nextQuestion call.
     */
    private boolean answeredCorrectly;
	/**
	 * Level-3 count of consecutive questions that passed with no answer; five in a row cost a
	 * life.
	 */
	private int idleTicks;
	//FimLevel3
	
    SoundPool soundPool;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_desafio);
		
		
		// Makes the hardware volume keys change the same music stream that the SoundPool plays on.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// At most five sounds play at the same time.
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		this.errorSoundId = soundPool.load(this, R.raw.computer_error_alert, 1);
		this.successSoundId = soundPool.load(this, R.raw.certo, 1);
		this.crunchSoundId =
				soundPool.load(this, R.raw.crunch, 1);
		this.cheerSoundId =
				soundPool.load(this, R.raw.five_sec_crowd_cheer, 1);
		this.newLifeSoundId =
				soundPool.load(this, R.raw.newlife, 1);
		this.questionSoundId =
				soundPool.load(this, R.raw.perguntanovasorte, 1);
		
		
		// The launching intent must carry extras, or b is null; a missing "Nivel" key reads as 0.
		Bundle b = this.getIntent().getExtras();
		level = b.getInt("Nivel");
		SharedPreferences spf = PreferenceManager.getDefaultSharedPreferences(this);
		// Sounds play unless this preference is set to true.
		soundOff = spf.getBoolean("prefSoundOnOff", false);
		this.random = new Random();
		
		this.scoreChecker = new HighscoreStore(this, 50 + level);
		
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
		levelText.setText(getString(R.string.desaparecido_game_N1));
		timeLeftText = (TextView) findViewById(R.id.time_left_D);
		// Level 3 shows elapsed counting up from 0; other levels start from 25 remaining.
		if (level==3){
			timeLeftText.setText("0");
		} else {
			timeLeftText.setText("25");
		}
		questionText1 = (TextView) findViewById(R.id.pergunta1);
		this.questionText2 = (TextView) findViewById(R.id.pergunta2);
		this.questionText3 = (TextView) findViewById(R.id.pergunta3);
		this.questionText4 = (TextView) findViewById(R.id.pergunta4);
		questionTextViewCnd = (TextView) findViewById(R.id.question_text_view_CND);

        rootLayout = findViewById(R.id.LayoutRootDesafio);
        layoutQuadranteTop = findViewById(R.id.layout_QuadranteTop);
        layoutQuadranteBot = findViewById(R.id.layout_QuadranteBot);
        quadrant1 = findViewById(R.id.Quadrante1);
        quadrant2 = findViewById(R.id.Quadrante2);
        quadrant3 = findViewById(R.id.Quadrante3);
        quadrant4 = findViewById(R.id.Quadrante4);
		
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		String selectedSkin = prefs.getString("prefSkinUse", "7");


		// A stored value that is not a number throws NumberFormatException here.
		skinId = Integer.parseInt(selectedSkin);

		switch (skinId)
		{
		 case 1:
			 rootBackgroundColor = 0xFF7F7F7F; //Background
			 headerBackgroundColor = 0xFF5B5B5B; //TextBar background
			 headerTextColor = 0xFFFFFFFF; //TextBar
			 quadrantBackgroundColor = 0xFF727272;
			 questionBackgroundColor = 0xFF5B5B5B;
			 questionTextColor = 0xFFFFFFFF;
			 questionLabelBackgroundColor = 0xFF5B5B5B;
			 questionLabelTextColor = 0xFFFFFFFF;
		 break;
		 case 2:
			 rootBackgroundColor = 0xFF00394C; //Background
			 headerBackgroundColor = 0xFF005F7F; //TextBar background
			 headerTextColor = 0xFFFFFFFF; //TextBar
			 quadrantBackgroundColor = 0xFF4C8FA5;
			 questionBackgroundColor = 0xFF00394C;
			 questionTextColor = 0xFFFFFFFF;
			 questionLabelBackgroundColor = 0xFF005F7F;
			 questionLabelTextColor = 0xFFFFFFFF;
		 break;
		 case 3:
			 rootBackgroundColor = 0xFFFA8072; //Background
			 headerBackgroundColor = 0xFF532D22; //TextBar background
			 headerTextColor = 0xFFFFFFFF; //TextBar
			 quadrantBackgroundColor = 0xFF8B4C39;
			 questionBackgroundColor = 0xFFFA8072;
			 questionTextColor = 0xFFFFFFFF;
			 questionLabelBackgroundColor = 0xFF532D22;
			 questionLabelTextColor = 0xFFFFFFFF;
		 break;
		 case 4:
			 rootBackgroundColor = 0xFF66E6D9; //Background
			 headerBackgroundColor = 0xFF207068; //TextBar background
			 headerTextColor = 0xFFFFFFFF; //TextBar
			 quadrantBackgroundColor = 0xFF2C9C91;
			 questionBackgroundColor = 0xFF66E6D9;
			 questionTextColor = 0xFFFFFFFF;
			 questionLabelBackgroundColor = 0xFF207068;
			 questionLabelTextColor = 0xFFFFFFFF;
		 break;	
		 case 5:
			 rootBackgroundColor = 0xFFDD855C; //Background
			 headerBackgroundColor = 0xFF745151; //TextBar background
			 headerTextColor = 0xFFFFFFFF; //TextBar
			 quadrantBackgroundColor = 0xFFF1E8CA;
			 questionBackgroundColor = 0xFFDD855C;
			 questionTextColor = 0xFFFFFFFF;
			 questionLabelBackgroundColor = 0xFF745151;
			 questionLabelTextColor = 0xFFFFFFFF;
		 break;
		 case 6:
			 rootBackgroundColor = 0xFFFFFFFF; //Background
			 headerBackgroundColor = 0xFF66CCFF; //TextBar background
			 headerTextColor = 0xFFFFFFFF; //TextBar
			 quadrantBackgroundColor = 0xFFFF66CC;
			 questionBackgroundColor = 0xFFFFFFFF;
			 questionTextColor = 0xFF66CCFF;
			 questionLabelBackgroundColor = 0xFF66CCFF;
			 questionLabelTextColor = 0xFFFFFFFF;
		 break;
		 case 7:
			 rootBackgroundColor = 0xFF9E2283; //Background
			 headerBackgroundColor = 0xFFBAC22F; //TextBar background
			 headerTextColor = 0xFF9E2283; //TextBar
			 quadrantBackgroundColor = 0xFFE08E66;
			 questionBackgroundColor = 0xFF9E2283;
			 questionTextColor = 0xFFFFFFFF;
			 questionLabelBackgroundColor = 0xFFBAC22F;
			 questionLabelTextColor = 0xFF9E2283;
		 break;	
		}
		
		

		// Below 8 the value is used as an ARGB color; from 8 on it is passed as a drawable
		// resource id.
		if (skinId<8)
		{
			rootLayout.setBackgroundColor(rootBackgroundColor); //Background
		} else
		{
			rootLayout.setBackgroundResource(rootBackgroundColor); //Background
		}
		
		// Top Layout
		levelText.setBackgroundColor(headerBackgroundColor); //TextBar background
		levelText.setTextColor(headerTextColor); //TextBar
		timeLeftText.setBackgroundColor(headerBackgroundColor); //TextBar background
		timeLeftText.setTextColor(headerTextColor); //TextBar
	
		//Quadrants
		
		//Top Left Quadrant
		quadrant1.setBackgroundColor(quadrantBackgroundColor);
		questionText1.setBackgroundColor(questionBackgroundColor);
		questionText1.setTextColor(questionTextColor); //Text
		
		//Top Right Quadrant
		quadrant2.setBackgroundColor(quadrantBackgroundColor);
		questionText2.setBackgroundColor(questionBackgroundColor);
		questionText2.setTextColor(questionTextColor); //Text
		
		//Bot Left Quadrant
		quadrant3.setBackgroundColor(quadrantBackgroundColor);
		questionText3.setBackgroundColor(questionBackgroundColor);
		questionText3.setTextColor(questionTextColor); //Text
		
		//Bot Right Quadrant
		quadrant4.setBackgroundColor(quadrantBackgroundColor);
		questionText4.setBackgroundColor(questionBackgroundColor);
		questionText4.setTextColor(questionTextColor); //Text
		
		// Clears the row containers so the root color shows around the quadrants.
		layoutQuadranteTop.setBackgroundColor(Color.TRANSPARENT);
		layoutQuadranteBot.setBackgroundColor(Color.TRANSPARENT);
		
		// Must follow the skin switch so that the saved value is the skin's color.
		this.defaultQuestionBackground = questionBackgroundColor; //Save Default question background
	
		// Question Text View
		questionTextViewCnd.setBackgroundColor(questionLabelBackgroundColor); //Question Text View
		questionTextViewCnd.setTextColor(questionLabelTextColor); // Text
	 	    
	    
		
		// Every button shares this one listener; onClick tells them apart by view id.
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
		
    	System.currentTimeMillis();
    	// firstQuestion starts false so that the first level-3 question costs no life.
    	firstQuestion = false;
    	finishing = false;
    	started = true;
    	running = true;
    	
		// With one life the game survives the first loss at 0 lives and ends on the second, when
		// nextQuestion drops lives to -1.
		if (level == 3){
			lives = 1;
			levelText.setText((getString(R.string.vidas))+": " + String.valueOf(lives));
		}
		
		// All 16 answer buttons start disabled, so nothing can be clicked until nextQuestion
		// enables a quadrant.
		resetBoard();
		startSquaresThread();
	}
	
	
	
	/**
	 * Runs a FreezeCycleRunnable for this activity on a new thread named "quadrados" plus elapsed,
	 * for example "quadrados0" at launch; no thread starts once finishing is set.
	 */
	final void startSquaresThread(){
		Runnable quadrados = new FreezeCycleRunnable(this);
		if (!finishing){
		squaresThread = new Thread(quadrados);
		squaresThread.setName("quadrados" + elapsed);
		squaresThread.start();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Set before the interrupt so that no new worker starts, and so that onResume ends the
		// game if the activity comes back.
		finishing = true;
		squaresThread.interrupt();
		Log.d("DM", "on pause");
		if (isFinishing()) {
			if (finishing) {
				squaresThread.interrupt();
				// obtainMessage with no arguments gives an empty message whose what is 0.
				Message msg = timerHandler.obtainMessage();
				timerHandler.sendMessage(msg);
				finishing = true;
					Log.d("DM", "is dying");
				finish();
			} else {
				squaresThread.interrupt();
				Log.d("DM", "is dying but creating a menu");
				finishing = true;
			}
		} 
	}
	
	
	/**
	 * Blanks all four quadrants: buttons disabled, "??" choices, " ??? " labels and pressed state
	 * cleared.
	 */
	final void resetBoard(){


		answerButton11.setEnabled(false);
		answerButton12.setEnabled(false);
		answerButton13.setEnabled(false);
		answerButton14.setEnabled(false);
		answerButton11.setText("??");
		answerButton12.setText("??");
		answerButton13.setText("??");
		answerButton14.setText("??");
		questionText1.setText(" ??? ");
		
		answerButton21.setEnabled(false);
		answerButton22.setEnabled(false);
		answerButton23.setEnabled(false);
		answerButton24.setEnabled(false);
		answerButton21.setText("??");
		answerButton22.setText("??");
		answerButton23.setText("??");
		answerButton24.setText("??");
		questionText2.setText(" ??? ");
		
		
		answerButton31.setEnabled(false);
		answerButton32.setEnabled(false);
		answerButton33.setEnabled(false);
		answerButton34.setEnabled(false);
		answerButton31.setText("??");
		answerButton32.setText("??");
		answerButton33.setText("??");
		answerButton34.setText("??");
		questionText3.setText(" ??? ");
		
		answerButton41.setEnabled(false);
		answerButton41.setText("??");
		answerButton42.setEnabled(false);
		answerButton42.setText("??");
		answerButton43.setEnabled(false);
		answerButton43.setText("??");
		answerButton44.setEnabled(false);
		answerButton44.setText("??");
		questionText4.setText(" ??? ");
		
			answerButton11.setPressed(false);
			answerButton12.setPressed(false);
			answerButton13.setPressed(false);
			answerButton14.setPressed(false);
			answerButton21.setPressed(false);
			answerButton22.setPressed(false);
			answerButton23.setPressed(false);
			answerButton24.setPressed(false);
			answerButton31.setPressed(false);
			answerButton32.setPressed(false);
			answerButton33.setPressed(false);
			answerButton34.setPressed(false);
			answerButton41.setPressed(false);
			answerButton42.setPressed(false);
			answerButton43.setPressed(false);
			answerButton44.setPressed(false);

			}
	
	/**
	 * opt is the array index (3 to 6) of the pressed choice and questionType is the quadrant; the
	 * quadrant is disabled first so that only one answer counts per question. A right answer marks
	 * the label green, plays the success sound and sets answeredCorrectly; a wrong one marks it
	 * red and sets firstQuestion.
	 */
	private void checkAnswer(int opt, int questionType) {
		switch (questionType) {
		case 1:
			answerButton11.setEnabled(false);
			answerButton12.setEnabled(false);
			answerButton13.setEnabled(false);
			answerButton14.setEnabled(false);
			// Compares values, not positions: for addition [4, 5, 9, 7, 9, 10, 8], b12 gives opt
			// 4, and 9 equals [2], so the answer counts as right.
			if (additionQuestion[opt] == additionQuestion[2]) {
				correctCount++;
				questionText1.setBackgroundColor(0xFF66CD00);
				playSuccessSound();
				answeredCorrectly = true;
			} else {
				wrongCount++;
				firstQuestion = true;
				questionText1.setBackgroundColor(0xFFFF4040);
				playErrorSound();
			}
			break;
		case 2:
			answerButton21.setEnabled(false);
			answerButton22.setEnabled(false);
			answerButton23.setEnabled(false);
			answerButton24.setEnabled(false);
			if (subtractionQuestion[opt] == subtractionQuestion[2]) {
				correctCount++;
				questionText2.setBackgroundColor(0xFF66CD00);
				playSuccessSound();
				answeredCorrectly = true;
				} else {
				wrongCount++;
				firstQuestion = true;
				questionText2.setBackgroundColor(0xFFFF4040);
				playErrorSound();
			}
			break;
		case 3:
			answerButton31.setEnabled(false);
			answerButton32.setEnabled(false);
			answerButton33.setEnabled(false);
			answerButton34.setEnabled(false);
			if (multiplicationQuestion[opt] == multiplicationQuestion[2]) {
				correctCount++;
				questionText3.setBackgroundColor(0xFF66CD00);
				playSuccessSound();
				answeredCorrectly = true;
			} else {
				wrongCount++;
				firstQuestion = true;
				questionText3.setBackgroundColor(0xFFFF4040);
				playErrorSound();
			}
			break;
		case 4:
			answerButton41.setEnabled(false);
			answerButton42.setEnabled(false);
			answerButton43.setEnabled(false);
			answerButton44.setEnabled(false);
			if (divisionQuestion[opt] == divisionQuestion[2]) {
				correctCount++;
				questionText4.setBackgroundColor(0xFF66CD00);
				playSuccessSound();
				answeredCorrectly = true;
			} else {
				wrongCount++;
				firstQuestion = true;
				questionText4.setBackgroundColor(0xFFFF4040);
				playErrorSound();
			}
			break;
			default:
		}
	}

	
	/**
	 * Writes choices [3] to [6] onto the quadrant's buttons and "a op b = ?" from [0] and [1] onto
	 * its label; [2] is never shown.
	 */
	private void showQuestion(int[] question,int questionType){
		switch (questionType){
		case 1:
			answerButton11.setText(" " + question[3] + " ");
			answerButton12.setText(" " + question[4] + " ");
			answerButton13.setText(" " + question[5] + " ");
			answerButton14.setText(" " + question[6] + " ");
			questionText1.setText(" " + question[0] + " + "
					+ question[1] + " = ?");
			break;
		case 2:
			answerButton21.setText(" " + question[3] + " ");
			answerButton22.setText(" " + question[4] + " ");
			answerButton23.setText(" " + question[5] + " ");
			answerButton24.setText(" " + question[6] + " ");
			questionText2.setText(" " + question[0] + " - "
					+ question[1] + " = ?");
			break;
		case 3:
			answerButton31.setText(" " + question[3] + " ");
			answerButton32.setText(" " + question[4] + " ");
			answerButton33.setText(" " + question[5] + " ");
			answerButton34.setText(" " + question[6] + " ");
			questionText3.setText(" " + question[0] + " x "
					+ question[1] + " = ?");
			break;
		case 4:
			answerButton41.setText(" " + question[3] + " ");
			answerButton42.setText(" " + question[4] + " ");
			answerButton43.setText(" " + question[5] + " ");
			answerButton44.setText(" " + question[6] + " ");
			questionText4.setText(" " + question[0] + " : " + question[1]
					+ " = ?");
			break;
			default: 
	}
}
	


	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.breiniciar_D:
			
			// Releases the sounds, stops the worker and sets finishing, so endGame below only
			// closes this instance, with no score screen, while a new one starts at the same
			// level.
			soundPool.release();
    		
			squaresThread.interrupt();
			Message msg = timerHandler.obtainMessage();
			timerHandler.sendMessage(msg);
			finishing = true;
			
			Intent i = new Intent(this, DesaparecerActivity.class);
			Bundle b = new Bundle();
			b.putInt("Nivel", level);
			i.putExtras(b);
			startActivity(i);
			endGame();

			break;
		
		case R.id.bmenu_D:
			// Same teardown as restart; with finishing set, endGame closes the activity without
			// the score screen.
			squaresThread.interrupt();
			soundPool.release();
			msg = timerHandler.obtainMessage();
			timerHandler.sendMessage(msg);
			finishing = true;
			endGame();
			break;
		// Choices 1 to 4 in each quadrant map to array indexes 3 to 6.
		case R.id.b11:
			checkAnswer(3,1);
			break;
		case R.id.b12:
			checkAnswer(4,1);
			break;
		case R.id.b13:
			checkAnswer(5,1);
			break;
		case R.id.b14:
			checkAnswer(6,1);
			break;
		case R.id.b21:
			checkAnswer(3,2);
			break;
		case R.id.b22:
			checkAnswer(4,2);
			break;
		case R.id.b23:
			checkAnswer(5,2);
			break;
		case R.id.b24:
			checkAnswer(6,2);
			break;
		case R.id.b31:
			checkAnswer(3,3);
			break;
		case R.id.b32:
			checkAnswer(4,3);
			break;
		case R.id.b33:
			checkAnswer(5,3);
			break;
		case R.id.b34:
			checkAnswer(6,3);
			break;
		case R.id.b41:
			checkAnswer(3,4);
			break;
		case R.id.b42:
			checkAnswer(4,4);
			break;
		case R.id.b43:
			checkAnswer(5,4);
			break;
		case R.id.b44:
			checkAnswer(6,4);
			break;
		default:
		}
	}
	
	/**
	 * The play arguments are full left and right volume, priority 1, no loop and normal rate.
	 */
	private void playErrorSound() {
		if (this.errorSoundId != -1 && !this.soundOff)
			soundPool.play(this.errorSoundId, 1, 1, 1, 0, 1.0f);
	}
	
	private void playSuccessSound() {
		if (this.successSoundId != -1 && !this.soundOff)
			soundPool.play(this.successSoundId, 1, 1, 1, 0, 1.0f);
	}

	final void setRunning(boolean running) {
		this.running = running;
	}

	/** Start of the hidden phase; runs on the worker thread, so it only plays the crunch sound. */
	final void showChargingViews() {
		if (this.crunchSoundId != -1 && !this.soundOff)
			soundPool.play(this.crunchSoundId, 1, 1, 1, 0, 1.0f);
	}

	/** Start of the shown phase; runs on the worker thread, so it only plays the question sound. */
	final void showBoard() {
		if (this.questionSoundId != -1 && !this.soundOff)
			soundPool.play(this.questionSoundId, 1, 1, 1, 0, 1.0f);
	}

	
	/**
	 * Touches views and shows a Toast, so it must run on the main thread. It starts the next
	 * worker, draws a type, generates the problem, enables that quadrant, applies the level-3 life
	 * rules and then shows the question.
	 */
	public final void nextQuestion() {
		// Example: level 1 with elapsed 26 fails the first half, and lives is -1, so the game
		// ends.
		if ((elapsed <= 25 && level != 3) || lives >= 0) {
				startSquaresThread();
				
				//Random Question Type
				questionType = random.nextInt(4)+1;
				//Generate Question
				switch (questionType){
				case 1:
					additionQuestion = generator.generateAddition(12);
					break;
				case 2:
					subtractionQuestion = generator.generateSubtraction(12);
					break;
				case 3:
					multiplicationQuestion = generator
							.generateMultiplication(10);
					break;
				case 4:
					divisionQuestion = generator.generateDivision(10);
					break;
					default:
				}
				//Enable Choices
				switch (questionType)
				{
				case 1:
					answerButton11.setEnabled(true);
					answerButton12.setEnabled(true);
					answerButton13.setEnabled(true);
					answerButton14.setEnabled(true);
					// Clears the green or red mark left by the last question in this quadrant.
					questionText1.setBackgroundColor(defaultQuestionBackground);
				break;
				case 2:
					answerButton21.setEnabled(true);
					answerButton22.setEnabled(true);
					answerButton23.setEnabled(true);
					answerButton24.setEnabled(true);
					questionText2.setBackgroundColor(defaultQuestionBackground);
				break;
				case 3:
					answerButton31.setEnabled(true);
					answerButton32.setEnabled(true);
					answerButton33.setEnabled(true);
					answerButton34.setEnabled(true);
					questionText3.setBackgroundColor(defaultQuestionBackground);
				break;
				case 4:
					answerButton41.setEnabled(true);
					answerButton42.setEnabled(true);
					answerButton43.setEnabled(true);
					answerButton44.setEnabled(true);
					questionText4.setBackgroundColor(defaultQuestionBackground);
				break;
				default:
				}
			// A wrong answer is checked first, then a right one; when neither happened since the
			// last call, the question counts as idle.
			if (level == 3) {
				timeLeftText.setText(" " + (elapsed));
				if (firstQuestion) {
					// Resetting idleTicks means a wrong answer also breaks an idle run.
					lives--;
        			idleTicks = 0;
					if (lives < 0) {
        				endGame();
        			}
					if(lives >= 0){
						levelText.setText((getString(R.string.vidas))
	        					+ ": " + String.valueOf(lives));	
					}
				} else if (answeredCorrectly) {
        			this.answeredCorrectly = false;
        			this.correctStreak++;
        			idleTicks = 0;
        			// At 0 lives, the tenth counted right answer gives a life back (0 becomes 1);
        			// with a life still left, the count just resets with no bonus.
        			if (correctStreak >= 10) {
        				if (lives <= 0) {
        					if (!finishing ){
								Toast t = Toast.makeText(this.getApplicationContext(), "New Life! ", Toast.LENGTH_SHORT);
	  	          	  	        t.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
								t.show();
							if (!this.soundOff && cheerSoundId != -1 && !this.soundOff)
		        			soundPool.play(this.newLifeSoundId, 1, 1, 1, 0, 1.0f);
        					}
        					lives++;
        				}
        				levelText.setText((getString(R.string.vidas))
	        					+ ": " + String.valueOf(lives));
        				this.correctStreak = 0;
					}

				} else {
        			// Example: five questions in a row with no answer bring idleTicks to 5, which
        			// costs a life and restarts the count.
        			idleTicks++;
        			if (idleTicks > 4) {
        				lives--;
        				idleTicks = 0;
        				if (lives < 0) {
        					endGame();
        				}
        				levelText.setText((getString(R.string.vidas))
	        					+ ": " + String.valueOf(lives));
        			}
				}

			} else {
				// Example: elapsed 1 shows " 25" and elapsed 25 shows " 1", the last question
				// before the game ends.
				timeLeftText.setText(" " + (26-elapsed));
			}
			//showQuestion
			switch (questionType){
			case 1:
				showQuestion(additionQuestion,1);
				break;
			case 2:
				showQuestion(subtractionQuestion,2);
				break;
			case 3:
				showQuestion(multiplicationQuestion,3);
				break;
			case 4:
				showQuestion(divisionQuestion,4);
				break;
				default:
			}
		} else {
			endGame();
		}
		// Cleared on every call so that each wrong answer is charged at most once.
		this.firstQuestion = false;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		}

	
//Game Over
	private void endGame() {
		// Example: 8 right and 2 wrong give 40 - 14 = 26; the score can go below zero.
		long score = 5 * correctCount - 7 * wrongCount;
		Intent newGame = new Intent(this, ScoreBoardDesafioTIME.class);
		Bundle bundle = new Bundle();
		// Passes both counts, the score and the level to ScoreBoardDesafioTIME under these keys.
		bundle.putInt("penalizar", wrongCount);
		bundle.putInt("pontosjogada", correctCount);
		bundle.putLong("formula", score);
		bundle.putInt("DesafioComplexo", 5);
		bundle.putInt("Nivel", level);
		newGame.putExtras(bundle);
		// Only a call made while finishing is false checks the high score and opens the score
		// screen; it then sets finishing, so later calls only finish.
		if (!finishing) {
			// The cheer plays only when isHighScore reports true and sound is on.
			if (this.scoreChecker.isHighScore(score)) {
        		Log.d("DM", "Cheers?");
      	 	if (cheerSoundId != -1 && !this.soundOff) {
        		soundPool.play(this.cheerSoundId, 1, 1, 1, 0, 1.0f);
        	}
      	 
			}
			finishing = !finishing;
			startActivity(newGame);
			finish();
		}
		finish();
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		Log.d("DM", "onResume");
		// onPause sets finishing, so a game that is paused and then resumed clears the flag and
		// goes straight to the score screen through endGame.
		if (finishing) {
			finishing = false;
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
