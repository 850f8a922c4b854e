/*
 * Runs the main menu. On start it reads the stored play count and two rating flags to decide
 * whether to show the rate or buy dialog. It then binds each menu button to its listener and
 * paints the menu in the colours of the chosen skin. The skin values are kept in fields so that
 * showInfoDialog, which listeners call when a sum level is picked, can swap in the between-levels
 * layout with the same colours and bind nextButton for the caller to arm. recordGamePlayed raises
 * the play count that the next onCreate checks.
 */
package com.quatalor.DesafioMatematico_lite;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.quatalor.DesafioMatematico_Free.R;

public class MainActivity extends Activity implements AdListener {
	TextView betweenText1;
	TextView betweenText2;
	/* Textview para mostrar o nome do nivel between levels */
	TextView betweenAnswerText;
	TextView betweenHighScoreText;

	/**
	 * Rebound by showInfoDialog each time the between-levels layout is inflated; listeners set its
	 * click handler only after that call.
	 */
	protected Button nextButton;
	/**
	 * Default shared preferences, set in onCreate and again in recordGamePlayed.
	 */
	SharedPreferences prefs;
	private Button sumLevel1Button;
	private Button sumLevel2Button;
	private Button sumLevel3Button;
	private Button multLevel1Button;
	private Button multLevel2Button;
	private Button multLevel3Button;

	private View rootLayout;

	private Button highScoresButton;
	private TextView questionText11;
	private Button menuButton;
	private TextView questionText10;
	private TextView questionText1;
	private TextView questionText2;

	private int questionBackgroundColor1;
	private int questionTextColor1;
	private int questionBackgroundColor2;
	private int questionTextColor2;
	private int questionBackgroundColor11;
	private int questionTextColor11;

	/* Bakground for the between screens */
	View betweenBackground;
	/*
	 * Variaveis que guardam a skin em uso e as cores para betweens e buttons
	 * etc
	 */
	int skinId; /* armazena a skin selecionada nos options */
	/**
	 * For skins 1 to 7 this holds an ARGB colour, for 8 to 14 a drawable resource id; skinId tells
	 * which, so every use has to branch on it.
	 */
	int betweenBackgroundColor; /* cor de fundo do between level screen */
	int primaryTextColor; /* cor da letra primaria */
	int secondaryTextColor; /* cor da letra segundaria para contraste */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The menu layout must be set before the findViewById calls below, since they look views
		// up in it.
		setContentView(R.layout.activity_main);

		/* Obtain preferences */
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		// Three stored values drive the dialogs: the play count, which reads 0 if absent, and two
		// flags that both default to true.
		int nPlays = prefs.getInt("Numero_de_partidas", 0);
		boolean shouldAskRateMore = prefs.getBoolean("AskRateMore", true);
		boolean askedInitialAlert = prefs.getBoolean("nao_MostrouConvite", true);

		/* If the user hasn't been asked the initial rate question, ask now */
		if (nPlays > 6 && shouldAskRateMore && askedInitialAlert) {
			// Clearing the flag keeps this branch from running on later starts while it stays
			// false. Example: a count of 7 with both flags true shows the rate dialog and raises
			// the stored count to 8.
			prefsEditor.putBoolean("nao_MostrouConvite", false);
			prefsEditor.commit();
			showRateDialog();
			recordGamePlayed();
		}

		// nPlays is the value read above, not the one recordGamePlayed may just have raised. Past
		// 25 plays one dialog is shown and the count is reset to 0, so the cycle starts over; e.g.
		// 26 with AskRateMore false shows the buy dialog and stores 0. At 26 with both flags true
		// both branches run: the rate dialog is shown from each, and the count, first raised to
		// 27, ends at 0.
		if (nPlays > 25) {

			/* if the user shouldn't be asked to rate the app anymore, show now the dialog to buy the ful version */
			if (shouldAskRateMore) showRateDialog();
			else showBuyDialog();

			if (prefsEditor != null) {
				prefsEditor.putInt("Numero_de_partidas", 0);
				prefsEditor.commit();
			}
		}

		rootLayout = (View) findViewById(R.id.layout_root_AritMental);

		questionText1 = (TextView) findViewById(R.id.question_text_view);
		questionText2 = (TextView) findViewById(R.id.question_text_view2);
		questionText10 = (TextView) findViewById(R.id.question_text_view10);
		questionText11 = (TextView) findViewById(R.id.question_text_view11);

		/*
		 * Inicializar os botoes e ligar cada um ao seu listener correspondente
		 */
		sumLevel1Button = (Button) findViewById(R.id.snivel1);
		sumLevel1Button.setOnClickListener(new StartButtonListener(this));
		
		sumLevel2Button = (Button) findViewById(R.id.snivel2);
		// This listener and the next one call showInfoDialog with the level's stored score before
		// arming nextButton.
		sumLevel2Button.setOnClickListener(new LevelTwoClickListener(this));
		
		sumLevel3Button = (Button) findViewById(R.id.snivel3);
		sumLevel3Button.setOnClickListener(new LevelThreeClickListener(this));
		
		multLevel1Button = (Button) findViewById(R.id.mnivel1);
		multLevel1Button.setOnClickListener(new Level1InfoListener(this));
		
		multLevel2Button = (Button) findViewById(R.id.mnivel2);
		multLevel2Button.setOnClickListener(new Level2InfoListener(this));
		
		multLevel3Button = (Button) findViewById(R.id.mnivel3);
		multLevel3Button.setOnClickListener(new Level3InfoListener(this));
		
		highScoresButton = (Button) findViewById(R.id.button_aritmeticamental_highscores);
		highScoresButton.setOnClickListener(new ScoreBoardAllClickListener(this));
		
		menuButton = (Button) findViewById(R.id.button_aritmeticamental_menu);
		menuButton.setOnClickListener(new FinishOnClickListener(this));

		/* Obter dados da Skin */
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(MainActivity.this);
		// The skin is stored as a string; parseInt throws NumberFormatException if it is not a
		// whole number, and an absent key gives skin 7.
		skinId = Integer.parseInt(pref.getString("prefSkinUse", "7"));

		// Skins 1 to 7 set betweenBackgroundColor to a colour, 8 to 14 to a drawable. An id outside
		// 1 to 14 matches no case and leaves every colour field at its default of 0.
		switch (skinId) {
		case 1: {
			betweenBackgroundColor = 0xFF7F7F7F;
			primaryTextColor = 0xFF3E3E3E;
			secondaryTextColor = 0xFFFFFFFF;
			questionBackgroundColor1 = 0xFF5B5B5B;
			questionTextColor1 = 0xFFFFFFFF;
			questionBackgroundColor2 = 0xFF5B5B5B;
			questionTextColor2 = 0xFFFFFFFF;
			questionBackgroundColor11 = 0xFF3E3E3E;
			questionTextColor11 = 0xFFFFFFFF;

			break;
		}
		case 2: {
			betweenBackgroundColor = 0xFF00394C;
			primaryTextColor = 0xFF005F7F;
			secondaryTextColor = 0xFFFFFFFF;
			questionBackgroundColor1 = 0xFF4C8FA5;
			questionTextColor1 = 0xFFFFFFFF;
			questionBackgroundColor2 = 0xFF4C8FA5;
			questionTextColor2 = 0xFFFFFFFF;
			questionBackgroundColor11 = 0xFF005F7F;
			questionTextColor11 = 0xFFFFFFFF;

			break;
		}
		case 3: {
			betweenBackgroundColor = 0xFFFA8072;
			primaryTextColor = 0xFF532D22;
			secondaryTextColor = 0xFFFFFFFF;
			questionBackgroundColor1 = 0xFF8B4C39;
			questionTextColor1 = 0xFFFFFFFF;
			questionBackgroundColor2 = 0xFF8B4C39;
			questionTextColor2 = 0xFFFFFFFF;
			questionBackgroundColor11 = 0xFF532D22;
			questionTextColor11 = 0xFFFFFFFF;

			break;
		}
		case 4: {
			betweenBackgroundColor = 0xFF66E6D9;
			primaryTextColor = 0xFF207068;
			secondaryTextColor = 0xFFFFFFFF;
			questionBackgroundColor1 = 0xFF2C9C91;
			questionTextColor1 = 0xFFFFFFFF;
			questionBackgroundColor2 = 0xFF2C9C91;
			questionTextColor2 = 0xFFFFFFFF;
			questionBackgroundColor11 = 0xFF207068;
			questionTextColor11 = 0xFFFFFFFF;

			break;
		}
		case 5: {
			betweenBackgroundColor = 0xFFF1E8CA;
			primaryTextColor = 0xFF745151;
			secondaryTextColor = 0xFFFFFFFF;
			questionBackgroundColor1 = 0xFFDD855C;
			questionTextColor1 = 0xFFFFFFFF;
			questionBackgroundColor2 = 0xFFDD855C;
			questionTextColor2 = 0xFFFFFFFF;
			questionBackgroundColor11 = 0xFF745151;
			questionTextColor11 = 0xFFFFFFFF;

			break;
		}
		case 6: {
			betweenBackgroundColor = 0xFFFF66CC;
			primaryTextColor = 0xFF66CCFF;
			secondaryTextColor = 0xFFFF66CC;
			questionBackgroundColor1 = 0xFFFFFFFF;
			questionTextColor1 = 0xFF66CCFF;
			questionBackgroundColor2 = 0xFFFFFFFF;
			questionTextColor2 = 0xFF66CCFF;
			questionBackgroundColor11 = 0xFF66CCFF;
			questionTextColor11 = 0xFFFF66CC;
			break;
		}
		case 7: {

			betweenBackgroundColor = 0xFF9E2283;
			primaryTextColor = 0xFFBAC22F;
			secondaryTextColor = 0xFF9E2283;
			questionBackgroundColor1 = 0xFFE08E66;
			questionTextColor1 = 0xFF9E2283;
			questionBackgroundColor2 = 0xFFE08E66;
			questionTextColor2 = 0xFF9E2283;
			questionBackgroundColor11 = 0xFFBAC22F;
			questionTextColor11 = 0xFF9E2283;

			break;
		}
		case 8: {
			// From here on, betweenBackgroundColor holds a drawable id, not a colour. The other
			// values have alpha 0x70 (0x60 for skin 9), so the fills are partly transparent over
			// the image while the text colours stay opaque.
			betweenBackgroundColor = R.drawable.skin8;

			primaryTextColor = 0x70B2A190;
			secondaryTextColor = 0xFF322110;
			questionBackgroundColor1 = 0x70C9BDB1;
			questionTextColor1 = 0xFF322110;
			questionBackgroundColor2 = 0x70C9BDB1;
			questionTextColor2 = 0xFF322110;
			questionBackgroundColor11 = 0x70B2A190;
			questionTextColor11 = 0xFF322110;

			break;
		}
		case 9: {
			betweenBackgroundColor = R.drawable.skin9;
			primaryTextColor = 0x60B2A190;
			secondaryTextColor = 0xFF322110;
			questionBackgroundColor1 = 0x60C9BDB1;
			questionTextColor1 = 0xFF322110;
			questionBackgroundColor2 = 0x60C9BDB1;
			questionTextColor2 = 0xFF322110;
			questionBackgroundColor11 = 0x60B2A190;
			questionTextColor11 = 0xFF322110;

			break;
		}
		case 10: {
			betweenBackgroundColor = R.drawable.skin10;
			primaryTextColor = 0x70005F7F;
			secondaryTextColor = 0xFFFFFFFF;
			questionBackgroundColor1 = 0x704C8FA5;
			questionTextColor1 = 0xFFFFFFFF;
			questionBackgroundColor2 = 0x704C8FA5;
			questionTextColor2 = 0xFFFFFFFF;
			questionBackgroundColor11 = 0x70005F7F;
			questionTextColor11 = 0xFFFFFFFF;

			break;
		}
		case 11: {
			betweenBackgroundColor = R.drawable.skin11;
			primaryTextColor = 0x70005F7F;
			secondaryTextColor = 0xFFFFFFFF;
			questionBackgroundColor1 = 0x704C8FA5;
			questionTextColor1 = 0xFFFFFFFF;
			questionBackgroundColor2 = 0x704C8FA5;
			questionTextColor2 = 0xFFFFFFFF;
			questionBackgroundColor11 = 0x70005F7F;
			questionTextColor11 = 0xFFFFFFFF;

			break;
		}
		case 12: {
			betweenBackgroundColor = R.drawable.skin12;
			primaryTextColor = 0x70207068;
			secondaryTextColor = 0xFFFFFFFF;
			questionBackgroundColor1 = 0x702C9C91;
			questionTextColor1 = 0xFFFFFFFF;
			questionBackgroundColor2 = 0x702C9C91;
			questionTextColor2 = 0xFFFFFFFF;
			questionBackgroundColor11 = 0x70207068;
			questionTextColor11 = 0xFFFFFFFF;
			break;
		}
		case 13: {
			betweenBackgroundColor = R.drawable.skin13;
			primaryTextColor = 0x70207068;
			secondaryTextColor = 0xFFFFFFFF;
			questionBackgroundColor1 = 0x702C9C91;
			questionTextColor1 = 0xFFFFFFFF;
			questionBackgroundColor2 = 0x702C9C91;
			questionTextColor2 = 0xFFFFFFFF;
			questionBackgroundColor11 = 0x70207068;
			questionTextColor11 = 0xFFFFFFFF;
			break;
		}
		case 14: {
			betweenBackgroundColor = R.drawable.skin14;
			primaryTextColor = 0x70532D22;
			secondaryTextColor = 0xFFFFFFFF;
			questionBackgroundColor1 = 0x708B4C39;
			questionTextColor1 = 0xFFFFFFFF;
			questionBackgroundColor2 = 0x708B4C39;
			questionTextColor2 = 0xFFFFFFFF;
			questionBackgroundColor11 = 0x70532D22;
			questionTextColor11 = 0xFFFFFFFF;
			break;
		}
		}

		// Skins below 8 hold an ARGB colour and 8 and up a drawable id, so each needs its own
		// setter. An id outside 1 to 14 leaves the field at 0: below 8 that is a fully transparent
		// colour, and above 14 it is a resource id of 0, which setBackgroundResource takes as
		// removing the background.
		if (skinId < 8) {
			rootLayout.setBackgroundColor(betweenBackgroundColor);
		} else {
			rootLayout.setBackgroundResource(betweenBackgroundColor);
		}

		// questionText10 uses primaryTextColor as its fill and secondaryTextColor as its text, the
		// reverse of the between screen, which uses primaryTextColor for text.
		questionText10.setBackgroundColor(primaryTextColor);
		questionText10.setTextColor(secondaryTextColor);
		questionText1.setBackgroundColor(questionBackgroundColor1);
		questionText1.setTextColor(questionTextColor1);
		questionText2.setBackgroundColor(questionBackgroundColor2);
		questionText2.setTextColor(questionTextColor2);
		questionText11.setBackgroundColor(questionBackgroundColor11);
		questionText11.setTextColor(questionTextColor11);

	}

	/**
	 * Swaps the menu for the between-levels screen: the level's title, its entry score in the
	 * InHighScore line and the skin's colours. It binds nextButton, which the caller then arms.
	 */
	static void showInfoDialog(MainActivity activity, String title, String score) {
		// Replacing the content view discards the menu views, so each view used below is looked up
		// afresh in the new layout.
		activity.setContentView(R.layout.between_screens);

		activity.nextButton = (Button) activity.findViewById(R.id.button_betweenScreens1);
		activity.betweenBackground = activity.findViewById(R.id.backGround_Between_Screens);

		// For skins 8 to 14 this value is a drawable id; the switch below replaces this colour
		// with the drawable for those skins.
		activity.betweenBackground.setBackgroundColor(activity.betweenBackgroundColor);
		activity.betweenText1 = (TextView) activity.findViewById(R.id.textView_betweenScreens1);
		activity.betweenText2 = (TextView) activity.findViewById(R.id.textView_betweenScreens2);
		activity.betweenText1.setTextColor(activity.primaryTextColor);
		activity.betweenText2.setTextColor(activity.primaryTextColor);

		activity.betweenAnswerText = (TextView) activity.findViewById(R.id.textView_betweenScreens0);
		activity.betweenAnswerText.setTextColor(activity.primaryTextColor);
		activity.betweenAnswerText.setText(title);

		activity.betweenHighScoreText = (TextView) activity.findViewById(R.id.textView_betweenScreens3);
		activity.betweenHighScoreText.setTextColor(activity.primaryTextColor);
		// InHighScore is a format string, and score is passed as its argument.
		activity.betweenHighScoreText.setText(activity.getString(R.string.InHighScore, score));

		// The text colours set above are overridden by skin: 8, 9, 12 and 14 take
		// secondaryTextColor, 10, 11 and 13 take black, 1, 2 and 6 take white, and 3, 4, 5, 7 or
		// an unknown id keep primaryTextColor.
		switch (activity.skinId) {
		case 8: 
		case 9: 
		case 12: 
		case 14: 
			// Skins 8 to 14 all fall into this group or the next, so none of them keeps the colour
			// background set above.
			activity.betweenBackground.setBackgroundResource(activity.betweenBackgroundColor);
			activity.betweenText1.setTextColor(activity.secondaryTextColor);
			activity.betweenText2.setTextColor(activity.secondaryTextColor);
			activity.betweenAnswerText.setTextColor(activity.secondaryTextColor);
			activity.betweenHighScoreText.setTextColor(activity.secondaryTextColor);
			break;
		case 10: 
		case 11: 
		case 13: 
			activity.betweenBackground.setBackgroundResource(activity.betweenBackgroundColor);
			activity.betweenText1.setTextColor(android.graphics.Color.BLACK);
			activity.betweenText2.setTextColor(android.graphics.Color.BLACK);
			activity.betweenAnswerText.setTextColor(android.graphics.Color.BLACK);
			activity.betweenHighScoreText.setTextColor(android.graphics.Color.BLACK);
			break;
		case 1: 
		case 2: 
		case 6: 
			activity.betweenText1.setTextColor(android.graphics.Color.WHITE);
			activity.betweenText2.setTextColor(android.graphics.Color.WHITE);
			activity.betweenAnswerText.setTextColor(android.graphics.Color.WHITE);
			activity.betweenHighScoreText.setTextColor(android.graphics.Color.WHITE);
			break;
		default:
			break;
		}
	}

	/**
	 * Displays an alert message suggesting the user to rate the application
	 */
	private void showRateDialog() {
		// A plain Dialog filled with a vertical LinearLayout built in code; each button's listener
		// receives the dialog so it can act on it when pressed.
		Dialog rateDialog = new Dialog(this);
		rateDialog.setTitle(getString(R.string.Rate_Title));

		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setBackgroundColor(Color.BLACK);

		TextView tv = new TextView(this);
		tv.setTextColor(Color.WHITE);
		// setTextSize takes scaled pixels and setWidth plain pixels, so the 240 width does not
		// scale with screen density.
		tv.setTextSize(20);
		tv.setText(R.string.Rate_Message);
		tv.setWidth(240);
		tv.setPadding(4, 0, 4, 10);
		ll.addView(tv);

		Button b1 = new Button(this);
		b1.setText(getString(R.string.Rate_yes));
		b1.setOnClickListener(new RateAppClickListener(this, rateDialog));
		ll.addView(b1);

		Button b3 = new Button(this);
		b3.setText(R.string.Rate_no);
		b3.setOnClickListener(new DialogDismissListener(this, rateDialog));
		ll.addView(b3);

		Button b4 = new Button(this);
		b4.setText(R.string.Rate_never);
		b4.setOnClickListener(new RateDismissListener(this, rateDialog));
		ll.addView(b4);

		rateDialog.setContentView(ll);
		// show() returns at once, so onCreate goes on building the menu while the dialog is open.
		rateDialog.show();

	}

	/**
	 * Offers the full version in a dialog built in code; onCreate calls it after 25 plays and
	 * LevelThreeLockedListener on each press, and the Buy and No thanks listeners each receive the
	 * dialog.
	 */
	final void showBuyDialog() {

		Dialog buyDialog = new Dialog(this);
		buyDialog.setTitle(getString(R.string.Buy) + " "
				+ getString(R.string.desafio_matematico) + "?");

		LinearLayout ll = new LinearLayout(MainActivity.this);
		ll.setOrientation(LinearLayout.VERTICAL);
		// 0xFF000000 is the same opaque black as the Color.BLACK used by the rate dialog.
		ll.setBackgroundColor(0xFF000000);
		TextView tv = new TextView(MainActivity.this);
		tv.setTextSize(20);
		tv.setTextColor(Color.WHITE);
		tv.setText(R.string.Indisponivel);
		tv.setWidth(240);
		tv.setPadding(4, 0, 4, 10);
		ll.addView(tv);

		Button b1 = new Button(MainActivity.this);
		b1.setText(getString(R.string.Buy));
		b1.setOnClickListener(new BuyListener(this, buyDialog));
		ll.addView(b1);

		Button b2 = new Button(MainActivity.this);
		b2.setText(R.string.nothanks);
		b2.setOnClickListener(new DialogCloseListener(this, buyDialog));
		ll.addView(b2);

		buyDialog.setContentView(ll);
		buyDialog.show();
	}

	/**
	 * Adds one to the stored play count, reading 0 if it is absent; onCreate's rate branch and
	 * LevelTwoStartListener call it.
	 */
	final void recordGamePlayed() {
		// Conta o n.º de partidas - rate
		prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		int nPlays = prefs.getInt("Numero_de_partidas", 0);

		prefsEditor.putInt("Numero_de_partidas", (nPlays + 1));
		// commit writes synchronously, so the new count is stored before LevelTwoStartListener
		// starts PuzzleActivity; its boolean result is ignored.
		prefsEditor.commit();
	}

	/**
	 * Empty body: this AdListener callback does nothing.
	 */
	@Override
	public final void b(Ad ad) {
	}

	@Override
	public final void a(Ad ad) {
		// Logs under the tag OK on every call, before the null check below.
		Log.d("OK", "Received ad");
		if (ad == null) {
			// a null ad ends in a NullPointerException
			com.google.ads.InterstitialAd iad = null;
			iad.show();
		}
	}
}
