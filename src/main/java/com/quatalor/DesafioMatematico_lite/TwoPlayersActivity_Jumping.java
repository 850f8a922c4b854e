/*
 * Runs a timed math duel for two or four players on one Android screen, where each question is
 * shown in matching quadrants for the top and bottom players and the first correct tap scores.
 * nextQuestion picks an operation, fills one seven-number set from ProblemGenerator, enables all
 * answer buttons and lets showQuestion show the problem in quadrants 1 and 3 or 2 and 4. onClick
 * turns each button into an answer index and a quadrant for checkAnswer, which tests the choice
 * through isCorrectAnswer and changes myScore for the top or yourScore for the bottom. A
 * background thread started by startSquares, and exitHandler messages sent from onPause and
 * onResume, drive the round timing outside this class. When either score reaches 10, nextQuestion
 * replaces the layout with a play-again screen that names the winner and loads an interstitial ad.
 */
package com.quatalor.DesafioMatematico_lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.quatalor.DesafioMatematico_Free.R;

import java.util.Random;

public class TwoPlayersActivity_Jumping extends Activity implements View.OnClickListener, AdListener
{
	/**
	 * Created in onCreate and used both to pick the operation and to pick which quadrant pair
	 * shows it, so no question can be drawn before onCreate runs.
	 */
	Random random;

	/**
	 * Each set holds seven numbers, as read by showQuestion and isCorrectAnswer: slots 0 and 1 are
	 * the operands, slot 2 is the right result and slots 3 to 6 are the four choices on the
	 * buttons. Only the set for the current questionType is refilled.
	 */
	private int[] additionSet = new int [7];
	private int[] subtractionSet = new int [7];
	private int[] multiplicationSet = new int [7];
	private int[] divisionSet = new int [7];
	
	/**
	 * Reset to 1 by the restart button and used in the timer thread's name.
	 */
	int roundNumber = 1;
	/**
	 * Right and wrong tallies are kept across both players and set back to 0 on restart.
	 */
	private int correctCount = 0;
	private int wrongCount = 0;
	
	private ProblemGenerator questionGenerator = new ProblemGenerator();
	
	/**
	 * In each button name the first digit is the quadrant (1 to 4) and the second is the choice
	 * slot, which onClick maps to set index 3 to 6.
	 */
	private Button answerButton11;
	private Button answerButton12;
	private Button answerButton13;
	private Button answerButton14;
	private Button answerButton21;
	private Button answerButton22;
	private Button answerButton23;
	private Button answerButton24;
	private Button answerButton31;
	private Button answerButton32;
	private Button answerButton33;
	private Button answerButton34;
	private Button answerButton41;
	private Button answerButton42;
	private Button answerButton43;
	private Button answerButton44;
	
	private View rootLayout;
	
	private View layoutQuadranteTop;
	private View layoutQuadranteBot;
	/**
	 * Quadrants 1 and 2 belong to the player whose score is myScore, and quadrants 3 and 4 to the
	 * player whose score is yourScore.
	 */
	private View quadrant1;
	private View quadrant2;
	private View quadrant3;
	private View quadrant4;
	private TextView questionText1;
	private TextView questionText2;
	private TextView questionText3;
	private TextView questionText4;
	
	private Button menuButton;	
	private Button restartButton;	
	/**
	 * Both top panels show myScore and both bottom panels show yourScore, each pair under the
	 * "you" and "me" labels.
	 */
	private TextView scoreYouTop;
	private TextView scoreMeBottom;
	private TextView scoreMeTop;
	private TextView scoreYouBottom;
	private TextView questionCndText;
	
	/**
	 * A sound id of -1 means the sample was never loaded, and every play helper checks for it
	 * before calling play.
	 */
	SoundPool soundPool;
	/**
	 * True when the "prefSoundOnOff" preference is true, and then every sound helper stays silent.
	 */
	boolean soundDisabled;
	private int wrongSoundId = -1;
	private int correctSoundId = -1;
	int crunchSoundId = -1; 
	private int cheerSoundId = -1;
	int newQuestionSoundId = -1; 
	
	/**
	 * Skin ids 1 to 7 pick a colour set in applySkin, and any other id leaves the colour fields as
	 * they were.
	 */
	private int skinId;
	private int rootColor;
	private int questionBgColor;
	private int answerTextColor;
	private int panelColor;
	private int panelTextColor;
	private int quadrantColor;
	/**
	 * Copied from questionBgColor by applySkin so that nextQuestion can undo the right or wrong
	 * colour left on a question bar.
	 */
	private int questionResetColor;
	private int questionTextColor;
	/**
	 * 1 to 4 for addition, subtraction, multiplication and division. It stays 0 until the first
	 * nextQuestion, so isCorrectAnswer returns false before any question exists.
	 */
	private int questionType;
	/**
	 * Read from the "NumJogadores" extra with 4 as default. Any value other than 4 loads the
	 * two-player layout and keeps quadrants 2 and 4 unfilled.
	 */
	private int numPlayers;
	/**
	 * Gets an empty message when the activity resumes after a pause and when it pauses while
	 * finishing.
	 */
	Handler exitHandler = new TwoPlayersJumpingHandler(this);
	private int myScore = 0;
	private int yourScore = 0;

	/**
	 * userAnswerIndex is the set index 3 to 6 of the tapped choice, and buttonId is the quadrant 1
	 * to 4. A right answer ends the round for everyone. A wrong answer costs a point but leaves
	 * the buttons enabled, so the same player may try again.
	 */
	private void checkAnswer(int userAnswerIndex, int buttonId)
	{		
		switch(buttonId)
		{
		case 1:
			// For example, in an addition round with additionSet[2] equal to 9 and the tap on b12,
			// index 4 is checked. If additionSet[4] is 9, the top player's myScore goes from 3 to
			// 4.
			if (isCorrectAnswer(userAnswerIndex))
			{
				correctCount++;
				questionText1.setBackgroundColor(-0x993300);
				playCorrectSound();
				
				// All sixteen buttons are disabled before hideQuestions masks the text, so neither
				// player can score twice on the same question.
				disableAllAnswers();
				myScore ++;
				scoreYouTop.setText(getString(R.string.you) + ": " + myScore);
				scoreMeTop.setText(getString(R.string.me) + ": " + myScore);
				hideQuestions();
			}
			else
			{
				wrongCount++;
				questionText1.setBackgroundColor(-0xBFC0);
				playWrongSound();
				
				// The score never goes below zero. A wrong tap at 0 keeps it at 0 and still counts
				// toward wrongCount.
				if (myScore > 0)
				{
					myScore--;
				}
				scoreYouTop.setText(getString(R.string.you) + ": " + myScore);
				scoreMeTop.setText(getString(R.string.me) + ": " + myScore);
			}
			break;
		// Same rules as quadrant 1, so quadrant 2 also scores for myScore and the top panels.
		case 2:
			if (isCorrectAnswer(userAnswerIndex))
			{
				correctCount++;
				questionText2.setBackgroundColor(-0x993300);
				
				playCorrectSound();
				
				disableAllAnswers();
				myScore ++;
				scoreYouTop.setText(getString(R.string.you) + ": " + myScore);
				scoreMeTop.setText(getString(R.string.me) + ": " + myScore);
				hideQuestions();
			}
			else
			{
				wrongCount++;
				questionText2.setBackgroundColor(-0xBFC0);
				
				playWrongSound();
				if (myScore > 0)
				{
					myScore--;
				}
				scoreYouTop.setText(getString(R.string.you) + ": " + myScore);
				scoreMeTop.setText(getString(R.string.me) + ": " + myScore);
			}
			break;
		// Quadrants 3 and 4 score for yourScore and refresh the bottom panels, with the same floor
		// at zero.
		case 3:
			if (isCorrectAnswer(userAnswerIndex))
			{
				correctCount++;				
				questionText3.setBackgroundColor(-0x993300);
				
				playCorrectSound();

				disableAllAnswers();
				yourScore ++;
				scoreYouBottom.setText(getString(R.string.you) + ": " + yourScore);
				scoreMeBottom.setText(getString(R.string.me) + ": " + yourScore);
				hideQuestions();
			}
			else
			{
				wrongCount++;
				
				if (yourScore > 0)
				{
					yourScore--;
				}
				
				questionText3.setBackgroundColor(-0xBFC0);				
				playWrongSound();
				scoreYouBottom.setText(getString(R.string.you) + ": " + yourScore);
				scoreMeBottom.setText(getString(R.string.me) +  ": " + yourScore);
			}
			break;
		case 4:
			if (isCorrectAnswer(userAnswerIndex))
			{
				correctCount++;
				questionText4.setBackgroundColor(-0x993300);
				
				playCorrectSound();
				
				disableAllAnswers();
				yourScore ++;
				scoreYouBottom.setText(getString(R.string.you) + ": " + yourScore);
				scoreMeBottom.setText(getString(R.string.me) + ": " + yourScore);				
				hideQuestions();
			}
			else
			{
				wrongCount++;
				questionText4.setBackgroundColor(-0xBFC0);
				
				playWrongSound();
				
				if (yourScore > 0)
				{
					yourScore--;
				}
				scoreYouBottom.setText(getString(R.string.you) + ": " + yourScore);
				scoreMeBottom.setText(getString(R.string.me) + ": " + yourScore);
			}
			break;
		}		
	}
	
	/**
	 * array must follow the seven-slot layout, and operator is the sign placed between slots 0 and
	 * 1. A coin flip of 1 or 2 picks the pair of quadrants, one per player, that gets the
	 * question, and the other pair's buttons are disabled. nextQuestion enables all buttons before
	 * calling this, so the disabling here is what decides which pair stays active.
	 */
	private void showQuestion (int array[], String operator)
	{
		int x;
		// nextInt(2) gives 0 or 1, so x is 1 or 2 and each pair is chosen about half the time.
		x = random.nextInt(2)+1;
		
		switch(x)
		{
		case 1:
			answerButton11.setText(" "+array [3]+" ");
			answerButton12.setText(" "+array [4]+" ");
			answerButton13.setText(" "+array [5]+" ");
			answerButton14.setText(" "+array [6]+" ");
			questionText1.setText(" "+array [0] + operator + array [1] + " = ?");	
			answerButton31.setText(" "+array [3]+" ");
			answerButton32.setText(" "+array [4]+" ");
			answerButton33.setText(" "+array [5]+" ");
			answerButton34.setText(" "+array [6]+" ");
			questionText3.setText(" "+array [0] + operator + array [1] + " = ?");	
			answerButton21.setEnabled(false);
			answerButton22.setEnabled(false);
			answerButton23.setEnabled(false);
			answerButton24.setEnabled(false);
			answerButton41.setEnabled(false);
			answerButton42.setEnabled(false);
			answerButton43.setEnabled(false);
			answerButton44.setEnabled(false);
			break;
		case 2:
			// com dois jogadores as perguntas 2 e 4 não são mostradas, e 1 e 3 ficam desabilitadas
			if (numPlayers != 2)
			{
				answerButton21.setText(" "+array [3]+" ");
				answerButton22.setText(" "+array [4]+" ");
				answerButton23.setText(" "+array [5]+" ");
				answerButton24.setText(" "+array [6]+" ");
				questionText2.setText(" "+array [0] + operator + array [1] + " = ?");
				answerButton41.setText(" "+array [3]+" ");
				answerButton42.setText(" "+array [4]+" ");
				answerButton43.setText(" "+array [5]+" ");
				answerButton44.setText(" "+array [6]+" ");
				questionText4.setText(" "+array [0] + operator + array [1] + " = ?");
			}
				// These run whatever numPlayers is, so in two-player mode case 2 only turns off
				// quadrants 1 and 3.
				answerButton11.setEnabled(false);
				answerButton12.setEnabled(false);
				answerButton13.setEnabled(false);
				answerButton14.setEnabled(false);
				answerButton31.setEnabled(false);
				answerButton32.setEnabled(false);
				answerButton33.setEnabled(false);
				answerButton34.setEnabled(false);
			break;
		}		
	}

	/**
	 * Compares the chosen slot with slot 2 of the set for the current questionType. Any type
	 * outside 1 to 4 gives false.
	 */
	private boolean isCorrectAnswer(int userAnswerIndex /* position of clicked button*/)
	{
		boolean isCorrect;
		
		switch (questionType) {
		case 1:
			if (additionSet[userAnswerIndex] != additionSet[2])
			{
				isCorrect = false;
			}
			else
				isCorrect = true;
			break;		
		case 2:
			if (subtractionSet[userAnswerIndex] != subtractionSet[2])
			{
				isCorrect = false;
			}
			else
				isCorrect = true;
			break;
		case 3:
			if (multiplicationSet[userAnswerIndex] != multiplicationSet[2])
			{
				isCorrect = false;
			}
			else
				isCorrect = true;
			break;
		case 4:
			if (divisionSet[userAnswerIndex] != divisionSet[2])
			{
				isCorrect = false;
			}
			else
				isCorrect = true;
			break;
		default:
			isCorrect = false;
			break;
		}
		return isCorrect;
	}

	/**
	 * Looks up the menu, restart, score, prompt and layout views in the current content view. It
	 * runs again after the play-again layout replaces the board, because the old references would
	 * point at views that are no longer shown.
	 */
	private void bindViews()
	{
		menuButton = (Button) findViewById(R.id.bmenu_D);
		restartButton = (Button) findViewById(R.id.breiniciar_D);		
		
		scoreMeTop = (TextView) findViewById(R.id.nivel_D);
		scoreYouBottom = (TextView) findViewById(R.id.time_left_D);
		
		scoreMeBottom = (TextView) findViewById(R.id.playerPontos1);
		scoreYouTop = (TextView) findViewById(R.id.playerPontos2);
		
		questionCndText = (TextView) findViewById(R.id.question_text_view_CND);
		
		rootLayout = findViewById(R.id.LayoutRootDesafio);
		
		layoutQuadranteTop = findViewById(R.id.layout_QuadranteTop);
		layoutQuadranteBot = findViewById(R.id.layout_QuadranteBot);
		
		quadrant1 = findViewById(R.id.Quadrante1);
		quadrant2 = findViewById(R.id.Quadrante2);
		quadrant3 = findViewById(R.id.Quadrante3);
		quadrant4 = findViewById(R.id.Quadrante4);
	}

	/**
	 * Builds a plain Dialog in code with a message and two buttons stacked vertically. The first
	 * button, labelled Buy, gets BuyListener and the second, labelled no thanks, gets
	 * TwoPlayersJumpingDismissListener, and both listeners receive the dialog itself.
	 */
	private void showBuyDialog()
	{
		Dialog dialog = new Dialog(this);
		
		dialog.setTitle(getString(R.string.Buy) + " " + getString(R.string.desafio_matematico) + "?");
		LinearLayout buttonsLinearLayout = new LinearLayout(this);
		buttonsLinearLayout.setOrientation(LinearLayout.VERTICAL);
		buttonsLinearLayout.setBackgroundColor(-0x1000000);
			
			//Adiciona o texto...
			TextView mensagemSoundText = new TextView(this);
			mensagemSoundText.setTextColor(-0x1);
			mensagemSoundText.setTextSize(20);
			mensagemSoundText.setText(R.string.Indisponivel);
			mensagemSoundText.setWidth(240);
			mensagemSoundText.setPadding(4, 0, 4, 10);
			buttonsLinearLayout.addView(mensagemSoundText);		
			
			Button noThanksButton = new Button (this);
			noThanksButton.setText(getString(R.string.Buy));
			noThanksButton.setOnClickListener(new BuyListener(this, dialog));
			buttonsLinearLayout.addView(noThanksButton);
							
			Button backToGameButton = new Button(this);
			backToGameButton.setText(R.string.nothanks);
			backToGameButton.setOnClickListener(new TwoPlayersJumpingDismissListener(this, dialog));
			buttonsLinearLayout.addView(backToGameButton);
			
			dialog.setContentView(buttonsLinearLayout);
			dialog.show();
	}
	
	/**
	 * setContentView must run before any findViewById, and bindViews must run before applySkin,
	 * which colours the views it binds. The board then starts masked by hideQuestions, and
	 * startSquares launches the timer thread, since paused is still false at creation.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		//metodo para chamar o duelo com dois ou mais jogadores...
		Bundle extras = getIntent().getExtras();
   		// getExtras() is used directly, so the starting Intent is expected to carry the extras
   		// bundle.
   		numPlayers = extras.getInt("NumJogadores", 4);
   		
   		// Read from the "Nivel" extra, with 1 as default.
   		level = extras.getInt("Nivel", 1);
		
		if (numPlayers == 4)
		{
			setContentView(R.layout.activity_four_players);
		}
		else
		{
			setContentView(R.layout.activity_two_players);
		}		
		
		// Makes the hardware volume keys control the music stream, which is the stream the
		// SoundPool plays on.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		// At most five sounds can play at the same time. Each load returns an id that replaces the
		// -1 placeholder.
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0); //passa o objeto do som
		wrongSoundId = soundPool.load(this,R.raw.computer_error_alert,1);
		correctSoundId = soundPool.load(this,R.raw.certo,1);
		crunchSoundId = soundPool.load(this,R.raw.crunch,1);
		cheerSoundId = soundPool.load(this,R.raw.five_sec_crowd_cheer,1);
		newQuestionSoundId = soundPool.load(this,R.raw.perguntanovasorte,1);
		
		// se for disabilitado...
		SharedPreferences appPrefs = PreferenceManager.getDefaultSharedPreferences(TwoPlayersActivity_Jumping.this);

		
		soundDisabled = appPrefs.getBoolean("prefSoundOnOff", false);		
		
		random = new Random();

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
		
		questionText1 = (TextView) findViewById(R.id.pergunta1);
		questionText2 = (TextView) findViewById(R.id.pergunta2);
		questionText3 = (TextView) findViewById(R.id.pergunta3);
		questionText4 = (TextView) findViewById(R.id.pergunta4);
		
		bindViews();
		
		applySkin();
		scoreYouTop.setText(getString(R.string.you) + ": " + myScore);
		scoreMeTop.setText(getString(R.string.me) + ": " + myScore);
		
		scoreMeBottom.setText(getString(R.string.me) + ": " + yourScore);
		scoreYouBottom.setText(getString(R.string.you) + ": " + yourScore);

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
		
		long now = System.currentTimeMillis();

		created = true;
		
		firstPause = true;
		//cria quadrados
		hideQuestions();
		startSquares();
		
	}// fim do oncreate
		
	/**
	 * Plays once, with no loop, at full volume on both channels and normal rate.
	 */
	private void playWrongSound()
	{
		if (wrongSoundId != -1 && !soundDisabled)
		{
			soundPool.play(wrongSoundId, 1, 1, 1, 0, 1f);
		}
	}

	private void playCorrectSound()
	{
		if (correctSoundId != -1 && !soundDisabled)
		{
			soundPool.play(correctSoundId, 1, 1, 1, 0, 1f);
		}
	}
	
	// o valor passado não é usado; sempre desliga a primeira pausa
	static void clearFirstPause(TwoPlayersActivity_Jumping activity, boolean value)
	{
		activity.firstPause = false;
	}
	
	/**
	 * Static counterparts of the instance sound helpers. They read package-visible fields of the
	 * given activity and check the same two conditions.
	 */
	static void playCrunchSound(TwoPlayersActivity_Jumping activity)
	{
		if (activity.crunchSoundId != -1 && !activity.soundDisabled)
		{
			activity.soundPool.play(activity.crunchSoundId, 1, 1, 1, 0, 1f);
		}
	}
	
	static void playNewQuestionSound(TwoPlayersActivity_Jumping activity)
	{
		if (activity.newQuestionSoundId != -1 && !activity.soundDisabled)
		{
			activity.soundPool.play(activity.newQuestionSoundId, 1, 1, 1, 0, 1f);
		}
	}
	
	//interface de Ad
	private com.google.ads.InterstitialAd interstitialAd;

	/**
	 * Reads "prefSkinUse" as a string that defaults to "7" and parses it with Integer.parseInt. A
	 * value that is not numeric throws NumberFormatException. After choosing a colour set, it
	 * paints the root, the quadrants, the score panels, the question bars and the prompt text.
	 */
	private void applySkin()
	{	
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
	
		String skinPref = preferences.getString("prefSkinUse", "7");		
		
		skinId = Integer.parseInt(skinPref);
		
		switch(skinId)
		{
		case 1:
			rootColor = -8421505;
			panelColor = -10790053;
			panelTextColor = -1;
			quadrantColor = -9276814;
			questionBgColor = -10790053;
			questionTextColor = -1;
			answerTextColor = -1;
			break;
		case 2:
			rootColor = -16762548;
			panelColor = -16752769;
			panelTextColor = -1;
			quadrantColor = -11759707;
			questionBgColor = -16762548;
			questionTextColor = -1;
			answerTextColor = -1;
			break;
		case 3:
			rootColor = -360334;
			panelColor = -11326174;
			panelTextColor = -1;
			quadrantColor = -7648199;
			questionBgColor = -360334;
			questionTextColor = -1;
			answerTextColor = -1;
			break;		
		case 4:
			rootColor= -10033447;
			panelColor= -14651288;
			panelTextColor= -1;
			quadrantColor= -13853551;
			questionBgColor= -10033447;
			questionTextColor= -1;
			answerTextColor = -1;
			break;
		case 5:
			rootColor= -2259620;
			panelColor= -9154223; 
			panelTextColor= -1;
			quadrantColor= -923446; 
			questionBgColor= -2259620; 
			questionTextColor= -1;
			answerTextColor = -1;
			break;
		case 6:
			rootColor = -1;
			panelColor = -10040065;
			panelTextColor = -1;
			quadrantColor = -39220;
			questionBgColor = -1;
			questionTextColor = -10040065;
			answerTextColor = -1;
			break;
		case 7:
			rootColor = -6413693;
			panelColor = -4537809;
			panelTextColor = -6413693;
			quadrantColor = -2060698;
			questionBgColor = -6413693;
			questionTextColor = -1;
			answerTextColor = -6413693;
			break;
		}
				
		// For ids below 8 rootColor is used as a colour value. Otherwise it is passed to
		// setBackgroundResource as a resource id.
		if (skinId < 8)			
			rootLayout.setBackgroundColor(rootColor);			
		else			
			rootLayout.setBackgroundResource(rootColor);		
			
		quadrant1.setBackgroundColor(quadrantColor);		
		quadrant2.setBackgroundColor(quadrantColor);
		quadrant3.setBackgroundColor(quadrantColor);
		quadrant4.setBackgroundColor(quadrantColor);
		
		//respectivamente os paineis de pontos
		scoreMeTop.setBackgroundColor(panelColor);
		scoreMeTop.setTextColor(panelTextColor);		
		scoreYouBottom.setBackgroundColor(panelColor);
		scoreYouBottom.setTextColor(panelTextColor);
		
		//respectivamente os barrinhas nas cores dos quadrantes.
		questionText1.setBackgroundColor(questionBgColor);
		questionText1.setTextColor(questionTextColor);
		questionText2.setBackgroundColor(questionBgColor);
		questionText2.setTextColor(questionTextColor);
		questionText3.setBackgroundColor(questionBgColor);
		questionText3.setTextColor(questionTextColor);
		questionText4.setBackgroundColor(questionBgColor);
		questionText4.setTextColor(questionTextColor);
		
		// 0 is a fully transparent colour, so the quadrant rows show the root background.
		layoutQuadranteTop.setBackgroundColor(0);
		layoutQuadranteBot.setBackgroundColor(0);
						
		// Saved only after questionBgColor is final for this skin, so the reset colour always
		// matches the bars just painted.
		questionResetColor = questionBgColor;			
		
		//respectivamente pontos
		scoreMeBottom.setTextColor(panelTextColor);
		scoreYouTop.setBackgroundColor(panelColor);
		scoreYouTop.setTextColor(panelTextColor);
		scoreMeBottom.setBackgroundColor(panelColor);	
		
		//cor da questionCdn
		
		questionCndText.setBackgroundColor(quadrantColor);
		questionCndText.setTextColor(answerTextColor);		
	}

	/**
	 * Sets paused first, so startSquares will not launch a thread until onResume clears the flag.
	 * It then interrupts the current timer thread. This method expects squaresThread to be
	 * non-null, which holds once onCreate has run startSquares.
	 */
	@Override
	protected void onPause()
	{
		super.onPause();

		paused = true;

		Thread thread = squaresThread;	thread.interrupt();
		
		Log.d("DM", "on pause");
		
		// Only while finishing does the pause also message exitHandler, after interrupting the
		// thread again.
		if (isFinishing())
		{
			if (paused)
			{			
				thread = squaresThread;	thread.interrupt();	
				
		        // obtem a mensagem do handler				
		        Message m = exitHandler.obtainMessage();			     
		        // envia a mensagem para o handler
		        exitHandler.sendMessage(m);
	        
		        paused = true;
		        
		        Log.d("DM", "is dying");
			}
			else
			{
				thread = squaresThread;
				thread.interrupt();	
							
				Log.d("DM", "is dying but creating a menu");
			}
		}
	}
	
	/**
	 * The message is sent only when coming back from a pause, so the first resume after onCreate
	 * sends nothing.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		Log.d("DM", "onResume");
		
		if (paused)
		{
			paused = false;
			Message m = exitHandler.obtainMessage();
			exitHandler.sendMessage(m);
		}
	}
	
	boolean paused;

	/**
	 * Used when a question is answered correctly. Unlike hideQuestions, it leaves the question
	 * texts and choice labels as they are.
	 */
	private void disableAllAnswers()
	{
		//desabilita todos os botões respostas.
		answerButton11.setEnabled(false);
		answerButton12.setEnabled(false);
		answerButton13.setEnabled(false);
		answerButton14.setEnabled(false);
		answerButton21.setEnabled(false);
		answerButton22.setEnabled(false);
		answerButton23.setEnabled(false);
		answerButton24.setEnabled(false);
		answerButton31.setEnabled(false);
		answerButton32.setEnabled(false);
		answerButton33.setEnabled(false);
		answerButton34.setEnabled(false);
		answerButton41.setEnabled(false);
		answerButton42.setEnabled(false);
		answerButton43.setEnabled(false);
		answerButton44.setEnabled(false);	
		
		//botoes ficam sem textura ao desabiltar;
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
	
	boolean created;
	
	boolean firstPause;
	/**
	 * Starts the duel menu and finishes this activity, so Back from the menu does not return to
	 * the finished game.
	 */
	private void openDuelMenu()
	{
		Intent intent = new Intent(TwoPlayersActivity_Jumping.this, Menu_duel_Activity.class);	
		startActivity(intent);
		finish();		
	}
		
	/**
	 * Each answer button passes its choice slot and its quadrant to checkAnswer. For example, b23
	 * calls checkAnswer(5, 2), which checks set index 5 for the top player.
	 */
	@Override
	public void onClick(View clickedButton)
	{
		switch (clickedButton.getId())
		{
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
			// onDestroy releases the pool again after finish, and both paths call release.
			soundPool.release();
			finish();
			break;
		case R.id.breiniciar_D:
			// Restart clears the round number and the tallies but keeps myScore and yourScore. If
			// either score is already 10, nextQuestion goes straight to the play-again screen.
			roundNumber = 1;
			
			correctCount = 0;
			wrongCount = 0;
					
			long now = System.currentTimeMillis();		
						
			nextQuestion();		
			break;
		// These ids exist only in the play-again layout, whose buttons get this listener in
		// nextQuestion.
		case R.id.yesDuelo2:
			showBuyDialog();
			break;
		case R.id.noDuelo2:
			openDuelMenu();
			break;
		case R.id.yesDuelo1:
			showBuyDialog();
			break;
		case R.id.noDuelo1:
			openDuelMenu();
			break;
		}
	}
	
	/**
	 * Masks every question and choice with placeholder text and disables and unpresses all sixteen
	 * buttons. It does not reset the bar colours, so a right or wrong colour stays until
	 * nextQuestion resets it.
	 */
	final void hideQuestions()
	{	
		answerButton11.setEnabled(false);
		answerButton12.setEnabled( false);
		answerButton13.setEnabled( false);
		answerButton14.setEnabled( false);
		answerButton11.setText("??");
		answerButton12.setText("??");
		answerButton13.setText("??");
		answerButton14.setText("??");
		questionText1.setText(" ??? ");
	
		answerButton21.setEnabled( false);
		answerButton22.setEnabled( false);
		answerButton23.setEnabled( false);
		answerButton24.setEnabled( false);
		answerButton21.setText("??");
		answerButton22.setText("??");
		answerButton23.setText("??");
		answerButton24.setText("??");
		questionText2.setText(" ??? ");

		answerButton31.setEnabled( false);
		answerButton32.setEnabled( false);
		answerButton33.setEnabled( false);
		answerButton34.setEnabled( false);	
		answerButton31.setText("??");
		answerButton32.setText("??");
		answerButton33.setText("??");
		answerButton34.setText("??");
		questionText3.setText(" ??? ");

		answerButton41.setEnabled( false);
		answerButton41.setText("??");
		answerButton42.setEnabled( false);
		answerButton42.setText("??");
		answerButton43.setEnabled( false);
		answerButton43.setText("??");
		answerButton44.setEnabled( false);
		answerButton44.setText("??");	
		questionText4.setText(" ??? ");
		
		//botoes ficam sem textura ao desabiltar;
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
	
	Thread squaresThread;
	
	/**
	 * Each call makes a new timer runnable, but a thread is started and stored in squaresThread
	 * only when the activity is not paused. Each started thread replaces the previous reference,
	 * so onPause interrupts only the newest one.
	 */
	final void startSquares()
	{
		TwoPlayersJumpingTimerRunnable r = new TwoPlayersJumpingTimerRunnable(this);
		
		if (!paused)
		{
			squaresThread = new Thread(r);
			squaresThread.setName("quadrados" + roundNumber);
			squaresThread.start();
		}
	}

	/**
	 * While both scores are under 10, it starts a new timer thread, draws a question type and
	 * refills that set. It enables all buttons and resets the bar colours before showQuestion,
	 * which turns off one pair again. Once a score reaches 10, it builds the end screen instead.
	 */
	public final void nextQuestion()
	{
		if (myScore < 10 && yourScore < 10)
		{
		startSquares();
			// nextInt(4) gives 0 to 3, so the type is 1 to 4. Addition and subtraction use 12 as
			// the generator argument, and multiplication and division use 10.
			questionType = random.nextInt(4) + 1;
			
			switch (questionType)
			{
			case 1:
				additionSet = questionGenerator.generateAddition(12);		
				break;
			case 2:
				subtractionSet = questionGenerator.generateSubtraction(12);		
				break;
			case 3:
				multiplicationSet = questionGenerator.generateMultiplication(10);	
				break;
			case 4:
				divisionSet = questionGenerator.generateDivision(10);		
				break;
			}
			answerButton11.setEnabled(true);
			answerButton12.setEnabled(true);
			answerButton13.setEnabled(true);
			answerButton14.setEnabled(true);
		
			questionText1.setBackgroundColor(questionResetColor);
			answerButton21.setEnabled(true);
			answerButton22.setEnabled(true);
			answerButton23.setEnabled(true);
			answerButton24.setEnabled(true);
			questionText2.setBackgroundColor(questionResetColor);
			answerButton31.setEnabled(true);
			answerButton32.setEnabled(true);
			answerButton33.setEnabled(true);
			answerButton34.setEnabled(true);
			questionText3.setBackgroundColor(questionResetColor);
			answerButton41.setEnabled(true);
			answerButton42.setEnabled(true);
			answerButton43.setEnabled(true);
			answerButton44.setEnabled(true);
			questionText4.setBackgroundColor(questionResetColor);
			
			switch (questionType)
			{
			case 1:
				showQuestion(additionSet, "+");
				break;
			case 2:
				showQuestion(subtractionSet, "-");
				break;
			case 3:
				showQuestion(multiplicationSet, "x");
				break;
			case 4:
				showQuestion(divisionSet, ":");
				break;
					
			}			
		}//fim do if
		else
		{
		// Replacing the layout drops the game board. bindViews and applySkin then find and colour
		// the views of the new layout by the same ids.
		setContentView(R.layout.activity_duel_play_again);
		bindViews();
				
		final Button yes1Button = (Button) findViewById(R.id.yesDuelo1);
		final Button no1Button = (Button) findViewById(R.id.noDuelo1);		
		final Button yes2Button = (Button) findViewById(R.id.yesDuelo2);
		final Button no2Button = (Button) findViewById(R.id.noDuelo2);
		final TextView winner1 = (TextView) findViewById(R.id.winner1);
		final TextView winner2 = (TextView) findViewById(R.id.winner2);
		
		final TextView jogaroutrojogo1 = (TextView) findViewById(R.id.jogaroutrojogo1);
		final TextView jogaroutrojogo2 = (TextView) findViewById(R.id.jogaroutrojogo2);
	
		// actions
		yes1Button.setOnClickListener(this);
		yes2Button.setOnClickListener(this);
		no1Button.setOnClickListener(this);
		no2Button.setOnClickListener(this);
			
		yes1Button.setText(getString(R.string.exit_yes));
		yes2Button.setText(getString(R.string.exit_yes));
		no1Button.setText(getString(R.string.exit_no));
		no2Button.setText(getString(R.string.exit_no));
	
		if (cheerSoundId != -1 && !soundDisabled)
		soundPool.play(cheerSoundId, 1, 1, 1, 0, 1f);
		
		//aplica as cores do skin
		applySkin();
		
		winner1.setBackgroundColor(panelColor);
		winner1.setTextColor(panelTextColor);
		
		winner2.setBackgroundColor(panelColor);
		winner2.setTextColor(panelTextColor);
		
		jogaroutrojogo1.setBackgroundColor(panelColor);
		jogaroutrojogo1.setTextColor(panelTextColor);
		
		jogaroutrojogo2.setBackgroundColor(panelColor);
		jogaroutrojogo2.setTextColor(panelTextColor);
		
		scoreMeTop.setText(getString(R.string.me) + ": " + myScore);
		scoreYouTop.setText(getString(R.string.you) + ": " + myScore);
		
		scoreYouBottom.setText(getString(R.string.you) + ": " + yourScore);
		scoreMeBottom.setText(getString(R.string.me) + ": " + yourScore);
		// The ad is loaded with the placeholder unit id and the emulator test device. The listener
		// set here receives the load callback in a(Ad).
		interstitialAd = new com.google.ads.InterstitialAd(this, "YOUR_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest();
		adRequest.addTestDevice("TEST_EMULATOR");
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(this);
				
		jogaroutrojogo2.setText(getString(R.string.playagain));
		jogaroutrojogo1.setText(getString(R.string.playagain));
		
		// Equal scores show a tie on both sides. Otherwise myScore at 10 or more marks winner2 as
		// the winner and winner1 as the loser, so with 10 to 7 winner2 shows Winner, and any other
		// result makes winner1 the winner.
		if (myScore == yourScore)
		{
			winner2.setText(getString(R.string.empate));
			winner1.setText(getString(R.string.empate));	
			
			Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.animation2);
			winner2.startAnimation(animation1);
			
			winner1.startAnimation(animation1);
		}
		else if (myScore >= 10)
		{
			winner2.setText(getString(R.string.Winner));
			winner1.setText(getString(R.string.Loser));
			
			Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.animation2);
			winner2.startAnimation(animation1);
		}
		else
		{
			winner1.setText(getString(R.string.Winner));
			winner2.setText(getString(R.string.Loser));
			Animation animation3 = AnimationUtils.loadAnimation(this, R.anim.animation2);
			winner1.startAnimation(animation3);
		}
		}	//fim do else
	}
	
	@Override
	public final void a(Ad ad)
	{
		Log.d("OK", "Received ad");
		// Only the callback from this activity's own interstitialAd is acted on.
		if (ad == interstitialAd)
			interstitialAd.show();
	}	
	
	/**
	 * Leaves this callback without any action.
	 */
	@Override
	public final void b(Ad ad)
	{
	}

	/**
	 * Replaces the default Back action with a confirmation that cannot be dismissed with Back. Yes
	 * passes control to TwoPlayersJumpingExitDialogListener, and No only closes the dialog.
	 */
	@Override
	public void onBackPressed()
	{
		new AlertDialog.Builder(this)
		.setCancelable(false)
		.setIcon(android.R.drawable.ic_dialog_alert)
		.setTitle(R.string.exit_duel_title)
		.setMessage(R.string.exit_duel_are_your_sure)
		.setPositiveButton(R.string.exit_yes,
				new TwoPlayersJumpingExitDialogListener(this))
		.setNegativeButton(R.string.exit_no, null)
		.show();
	}	
	
	int level;
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the sound pool and its loaded sounds on every way out.
		soundPool.release();
	}
}
