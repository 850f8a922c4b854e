/*
 * Runs the duel menu screen. onCreate reads the default shared preferences to decide on a rating
 * or purchase prompt and a one-time welcome dialog, wires each game button to a listener that
 * receives this activity, and paints the layout from a numbered skin. The skin fills color fields
 * that showBetweenScreens reuses later, so that helper depends on onCreate having run first.
 * Static helpers start the two-player activities with their options as extras and then close the
 * menu. checkCooldown enforces a two-hour gap between allowed plays. Returning from settings
 * recreates this screen so that a new skin takes effect.
 */
package com.quatalor.DesafioMatematico_lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatalor.DesafioMatematico_Free.R;

public class Menu_duel_Activity extends Activity {
	

	private TextView companyNameText;
	private TextView titleText;
	private TextView simpleGamesText; 
	private TextView complexGamesText;
	private TextView highscoresText;
	
	private Button trainingButton; //Treino de Aritmetica
	private Button totalChallengeButton; //Desafio Total
	private Button duelTwoGunsButton;
	private Button desaparecidosButton;
	private Button chaosTwoButton;
	private Button chaosOneButton;
	protected Button game1Button;
	protected Button game2Button;
	/**
	 * Reassigned from the default preferences in onCreate and incrementGamesPlayed, so it is set
	 * before any of this class's methods read it.
	 */
	SharedPreferences sharedPrefs;
	/**
	 * For skins 1 to 7 backgroundColor holds a color value. For skins 8 to 14 it holds a drawable
	 * resource ID, so code that uses it must branch on skin.
	 */
	int backgroundColor, titleBackgroundColor, simpleTextColor, skin;
	private int titleTextColor, simpleBackgroundColor, complexBackgroundColor, complexTextColor,
			companyBackgroundColor, companyTextColor;
	private View rootLayout;
	private Button duelOneGunButton;
	protected Button game3Button;
	/**
	 * Read only by showBetweenScreens, which adds the duel explanation text when this is true.
	 */
	protected boolean explainDuel;
	/**
	 * Set by checkCooldown and cleared by the next showBuyDialog, so only that one dialog shows
	 * the timed message.
	 */
	private boolean showWaitTime;
	 /**
	  * These between-screen views stay null until showBetweenScreens runs. The menu views are not
	  * reachable while that layout is shown.
	  */
	 TextView betweenText2;
	 TextView betweenText0;
	 TextView betweenText3;
	 TextView betweenText1;
	 View betweenBackground;
	/**
	 * Minutes still left in the two-hour cooldown, read by showBuyDialog only while showWaitTime
	 * is true.
	 */
	private int minutesToWait;
	
	

	static void startTwoPlayersGame(Menu_duel_Activity activity, int numPlayers, int bestOf) {
		// Puts the player count and match length into extras under "NumJogadores" and "Best_of_n",
		// the keys this class writes for the receiving activity. Finishing the menu afterwards
		// removes it from the back stack.
		Intent intent = new Intent(activity, TwoPlayersActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("NumJogadores", numPlayers);
		bundle.putInt("Best_of_n", bestOf);
		intent.putExtras(bundle);
		activity.startActivity(intent);
		activity.finish();
	}

	static void startJumpingGame(Menu_duel_Activity activity, int level, int numPlayers, int bestOf) {
		// Same as startTwoPlayersGame, plus a "Nivel" level extra and a different target activity.
		Intent intent = new Intent(activity, TwoPlayersActivity_Jumping.class);
		Bundle bundle = new Bundle();
		bundle.putInt("Nivel", level);
		bundle.putInt("NumJogadores", numPlayers);
		bundle.putInt("Best_of_n", bestOf);
		intent.putExtras(bundle);
		activity.startActivity(intent);
		activity.finish();
	}

	// Shows the screen between games, colored with the current skin
	static void showBetweenScreens(Menu_duel_Activity activity, int gameMode, String title, String subtitle) {
		// Replaces the menu layout on the same activity. The menu's buttons and texts therefore
		// disappear until a new menu instance is created.
		activity.setContentView(R.layout.between_screens_game);
		activity.betweenBackground = activity.findViewById(R.id.backGround_Between_Screens);
		// For skins 8 and up this passes a resource ID as a color. The switch below then calls
		// setBackgroundResource for most of those skins, so the drawable replaces it there.
		activity.betweenBackground.setBackgroundColor(activity.backgroundColor);
		activity.betweenText1 = (TextView) activity.findViewById(R.id.textView_betweenScreens1);
		activity.betweenText2 = (TextView) activity.findViewById(R.id.textView_betweenScreens2);
		activity.betweenText1.setTextColor(activity.titleBackgroundColor);
		activity.betweenText2.setTextColor(activity.titleBackgroundColor);
		activity.betweenText0 = (TextView) activity.findViewById(R.id.textView_betweenScreens0);
		activity.betweenText0.setTextColor(activity.titleBackgroundColor);
		activity.betweenText0.setText(title);
		activity.betweenText3 = (TextView) activity.findViewById(R.id.textView_betweenScreens3);
		activity.betweenText3.setTextColor(activity.titleBackgroundColor);
		// Without explainDuel, the second text keeps whatever the layout defines. The
		// pre-Honeycomb string is picked for API levels below 11.
		if (activity.explainDuel) {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				activity.betweenText2.setText(activity.getString(R.string.dueloExplicarAPIMenos11));
			} else {
				activity.betweenText2.setText(activity.getString(R.string.dueloExplicar));
			}
		}
		// Skins 3, 4, 5 and 7 fall to default and keep the title-background color on all four
		// texts. For example, skin 7 writes titleBackgroundColor to each text and sets no
		// drawable.
		switch (activity.skin) {
		case 1:
		case 2:
		case 6:
			activity.betweenText1.setTextColor(Color.WHITE);
			activity.betweenText2.setTextColor(Color.WHITE);
			activity.betweenText0.setTextColor(Color.WHITE);
			activity.betweenText3.setTextColor(Color.WHITE);
			break;
		case 8:
		case 9:
		case 12:
		case 14:
			activity.betweenBackground.setBackgroundResource(activity.backgroundColor);
			activity.betweenText1.setTextColor(activity.simpleTextColor);
			activity.betweenText2.setTextColor(activity.simpleTextColor);
			activity.betweenText0.setTextColor(activity.simpleTextColor);
			activity.betweenText3.setTextColor(activity.simpleTextColor);
			break;
		case 10:
		case 11:
		case 13:
			activity.betweenBackground.setBackgroundResource(activity.backgroundColor);
			activity.betweenText1.setTextColor(Color.BLACK);
			activity.betweenText2.setTextColor(Color.BLACK);
			activity.betweenText0.setTextColor(Color.BLACK);
			activity.betweenText3.setTextColor(Color.BLACK);
			break;
		default:
			break;
		}
	}

	static void updateExplanation(Menu_duel_Activity activity, boolean enabled) {
	}

	@Override
	public void onBackPressed() {
		finish();
	}
	
	private void showRateDialog() {
		// Builds the rating prompt in code, with white text on black and three stacked buttons.
		// Each listener gets the dialog so that it can dismiss it.
		final Dialog dialog = new Dialog(this);		
		dialog.setTitle(getString(R.string.Rate_Title));
		final LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.BLACK);
		final TextView messageView = new TextView(this);
		messageView.setTextColor(Color.WHITE);
		messageView.setTextSize(20);
		messageView.setText(R.string.Rate_Message);
		messageView.setWidth(240);
		messageView.setPadding(4, 0, 4, 10);
		layout.addView(messageView);
		
		Button b = new Button(this);
		b.setText(getString(R.string.Rate_yes));
		b.setOnClickListener(new DuelRateDialogListener(this, dialog));
		layout.addView(b);
		Button b2 = new Button(this);
		b2.setText(R.string.Rate_no);
		b2.setOnClickListener(new DuelDismissListener(this,dialog));
		layout.addView(b2);
		Button c = new Button(this);
		c.setText(R.string.Rate_never);
		c.setOnClickListener(new DuelPrefsDialogListener(this, dialog));
		layout.addView(c);
		
		
		
		
	
	
		dialog.setContentView(layout);
		dialog.show();
	
	}


	

	

	final void showBuyDialog() {
		// The title is the "Buy" string, a space, the app name string and a question mark.
		final Dialog dialog = new Dialog(this);
		dialog.setTitle(getString(R.string.Buy) + " "
				+ getString(R.string.desafio_matematico) + "?");
		final LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.BLACK);
		final TextView messageView = new TextView(this);
		messageView.setTextColor(Color.WHITE);
		messageView.setTextSize(20);
		// When checkCooldown triggered this dialog, the message is formatted with the remaining
		// minutes. Resetting the flag here means later calls, such as the one from onCreate, show
		// the plain unavailable text.
		if (showWaitTime) {
			
			messageView.setText(getString(R.string.Indisponivel_time, minutesToWait));
			showWaitTime=false;
		} else {	
		messageView.setText(R.string.Indisponivel);
		}
		messageView.setWidth(240);
		messageView.setPadding(4, 0, 4, 10);
		layout.addView(messageView);
      
		Button buyButton = new Button(this);
		buyButton.setText(getString(R.string.Buy));
		buyButton.setOnClickListener(new BuyListener(this, dialog));
		layout.addView(buyButton);
		Button noThanksButton = new Button(this);
		noThanksButton.setText(R.string.nothanks);
		noThanksButton.setOnClickListener(new DuelCloseDialogListener(this, dialog));
		layout.addView(noThanksButton);
		dialog.setContentView(layout);
		dialog.show();

	}

	/**
	 * Reads, increments and commits the counter in one pass. onCreate compares that counter
	 * against 6 and 25.
	 */
	final void incrementGamesPlayed() {// Add to the number of games played, to
										// know when to show the rate dialog
		sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		final SharedPreferences.Editor editor = sharedPrefs.edit();
		int gamePlayed1 = sharedPrefs.getInt("Numero_de_partidas", 0);
		gamePlayed1 = gamePlayed1 + 1;
		editor.putInt("Numero_de_partidas", gamePlayed1);
		editor.commit();

	}

	/**
	 * Uses the activity's own preferences file, not the default one, so the timestamp is separate
	 * from the game counter. The first call ever only records the current time and allows play.
	 */
	final boolean checkCooldown() {
		boolean canPlay = true;
		SharedPreferences prefs = getPreferences(MODE_PRIVATE);
		Long lastT = prefs.getLong("LastTimePlayed", 0);

		if (lastT == 0) {

			SharedPreferences.Editor editor = prefs.edit();
			editor.putLong("LastTimePlayed", System.currentTimeMillis());
			editor.commit();
		} else {

			long timenow = System.currentTimeMillis();

			long diff = timenow - lastT;
			Log.d("diff", "diff = " + diff);
			Log.d("diff", "now= " + timenow);
			Log.d("diff", "diff = " + lastT);

			// Integer division truncates. A gap of 119 minutes 59 seconds gives dmin 119, so play
			// is still blocked with minutesToWait 1.
			int dmin = ((int) (diff / 1000 / 60));
			Log.d("diff", "dmin = " + dmin);
			// At 120 minutes or more the timestamp moves to now, which starts the next two-hour
			// window.
			if (dmin >= 120) {//2 horas = 120 min
				
				SharedPreferences.Editor editor = prefs.edit();
				editor.putLong("LastTimePlayed", timenow);
				editor.commit();
			} else {
				showWaitTime=true;
				// Example: last play 45 minutes ago gives dmin 45 and a wait of 75 minutes. That
				// value is shown in the buy dialog before false is returned.
				minutesToWait= 120-dmin;
				
				showBuyDialog();
				canPlay = false;
			}

		}

		return canPlay;

	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) {

		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

		// Request code 1 is the settings screen started from onOptionsItemSelected. Restarting
		// this activity runs onCreate again, which rereads the skin preference. Other request
		// codes are ignored.
		switch (requestCode) {

		case 1:

			Intent intent = new Intent(Menu_duel_Activity.this,
					Menu_duel_Activity.class);
			startActivity(intent);
			finish();

			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById below, including those inside dialogs
		// that rely on this activity.
		setContentView(R.layout.activity_menu_duel);

		companyNameText = (TextView) findViewById(R.id.textview_menu_company_name);	

		titleText = (TextView) findViewById(R.id.textview_menu_title);

		rootLayout = (View) findViewById(R.id.Layout_root_menu);
		sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		
		SharedPreferences.Editor editor = sharedPrefs.edit();
		// gamePlayed is read once. The increments and resets below do not change this local, so
		// both threshold checks use the stored value from before this screen opened.
		int gamePlayed = sharedPrefs.getInt("Numero_de_partidas", 0);
		boolean askRate;
		askRate = sharedPrefs.getBoolean("AskRateMore", true);
		boolean inviteNotShown = sharedPrefs.getBoolean("nao_MostrouConvite", true);

		
		// Shown at most once, because nao_MostrouConvite is committed as false before the dialog
		// appears. It needs more than 6 counted games and AskRateMore still true.
		if (gamePlayed > 6 && askRate == true && inviteNotShown == true) {
			editor.putBoolean("nao_MostrouConvite", false);
			editor.commit();
			showRateDialog();
			
			// Update counter
			incrementGamesPlayed();
		}
		
		// Past 25 games the user sees the rating dialog if AskRateMore is still true, otherwise
		// the purchase dialog. The counter then returns to 0, so this repeats after another 26
		// increments.
		if (gamePlayed > 25) {
			if (askRate == true) {
				showRateDialog();
			} else {
				showBuyDialog();
			}
			// Reset number of games played to 0.
			
			if (editor != null) {
				editor.putInt("Numero_de_partidas", 0);
				editor.commit();
			}
		}

		sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		boolean welcomeScreenShown = sharedPrefs.getBoolean(
				"welcomeScreenShown", false);
												
		// The flag is committed right after the dialog is shown, so the welcome text appears on
		// the first launch only, even if the user leaves without pressing OK.
		if (!welcomeScreenShown) {
			String whatsNewTitle = getResources().getString(R.string.welcome); 
			String whatsNewText = getResources().getString(R.string.welcome_NO_Name);
			new AlertDialog.Builder(this)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setTitle(whatsNewTitle)
					.setMessage(whatsNewText)
					.setPositiveButton(R.string.ok,
							new DuelDismissDialogListener(this)).show();
			SharedPreferences.Editor editor1 = sharedPrefs.edit();
			editor1.putBoolean("welcomeScreenShown", true);
			editor1.commit();
		}

		
		duelOneGunButton = (Button) findViewById(R.id.button_duelo_one_gun);
		// Each listener receives this activity, so it can reach the package-visible fields and
		// static helpers of this class.
		duelOneGunButton.setOnClickListener(new DuelSetupListener(this));

		duelTwoGunsButton = (Button) findViewById(R.id.button_duelo_two_guns);
		duelTwoGunsButton.setOnClickListener(new DuelBestOfSetupBListener(this));

		trainingButton = (Button) findViewById(R.id.button_Treinar_AritMental_Menu);
		trainingButton.setOnClickListener( new DuelFinishClickListener(this));

		desaparecidosButton = (Button) findViewById(R.id.button_desaparecidos_MenuPrincipal);
		desaparecidosButton.setOnClickListener( new DuelStartClickListener(this));

		totalChallengeButton = (Button) findViewById(R.id.button_desafioTotal_MenuPrincipal);
		totalChallengeButton.setOnClickListener( new DuelModeTwoStartClickListener(this));
		
		chaosOneButton = (Button) findViewById(R.id.button_Duel_caos1);
		chaosOneButton.setOnClickListener( new DuelModeThreeStartClickListener(this));
		
		chaosTwoButton = (Button) findViewById(R.id.button_Duel_caos2);
		chaosTwoButton.setOnClickListener(new DuelBestOfSetupListener(this));



		simpleGamesText = (TextView) findViewById(R.id.textview_menu_simple_games);

		complexGamesText = (TextView) findViewById(R.id.textview_menu_complex_games);

		highscoresText = (TextView) findViewById(R.id.textview_menu_highscores);

		highscoresText.setOnClickListener(new ScoreBoardOpenListener(this));

		// load values
		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		// The skin is stored as a string preference and parsed here. Without a stored value the
		// result is 7.
		skin = Integer.parseInt(prefs.getString("prefSkinUse", "7"));

		// A skin number outside 1 to 14 matches no case, so every color field keeps its previous
		// value.
		switch (skin) {
		default:

			break;
		case 1:
			backgroundColor = -8421505;
			titleBackgroundColor = -12698050;
			titleTextColor = -1;
			simpleBackgroundColor = -10790053;
			simpleTextColor = -1;
			complexBackgroundColor = -10790053;
			complexTextColor = -1;
			companyBackgroundColor = -12698050;
			companyTextColor = -1;
			break;

		case 2:
			backgroundColor = -16762548;
			titleBackgroundColor = -16752769;
			titleTextColor = -1;
			simpleBackgroundColor = -11759707;
			simpleTextColor = -1;
			complexBackgroundColor = -11759707;
			complexTextColor = -1;
			companyBackgroundColor = -16752769;
			companyTextColor = -1;
			break;

		case 3:
			backgroundColor = -360334;
			titleBackgroundColor = -11326174;
			titleTextColor = -1;
			simpleBackgroundColor = -7648199;
			simpleTextColor = -1;
			complexBackgroundColor = -7648199;;
			complexTextColor = -1;
			companyBackgroundColor = -11326174;
			companyTextColor = -1;
			break;

		case 4:
			backgroundColor = -10033447;
			titleBackgroundColor = -14651288;
			titleTextColor = -1;
			simpleBackgroundColor = -13853551;
			simpleTextColor = -1;
			complexBackgroundColor = -13853551;
			complexTextColor = -1;
			companyBackgroundColor = -14651288;
			companyTextColor = -1;
			break;

		case 5:
			backgroundColor = -923446;
			titleBackgroundColor = -9154223;
			titleTextColor = -1;
			simpleBackgroundColor = -2259620;
			simpleTextColor = -1;
			complexBackgroundColor = -2259620;
			complexTextColor = -1;
			companyBackgroundColor = -9154223;
			companyTextColor = -1;
			break;

		case 6:
			backgroundColor = -39220;
			titleBackgroundColor = -10040065;
			titleTextColor = -39220;
			simpleBackgroundColor = -1;
			simpleTextColor = -10040065;
			complexBackgroundColor = -1;
			complexTextColor = -10040065;
			companyBackgroundColor = -10040065;
			companyTextColor = -39220;
			break;

		case 7:
			backgroundColor = -6413693;
			titleBackgroundColor = -4537809;
			titleTextColor = -6413693;
			simpleBackgroundColor = -2060698;
			simpleTextColor = -6413693;
			complexBackgroundColor = -2060698;
			complexTextColor = -6413693;
			companyBackgroundColor = -4537809;
			companyTextColor = -6413693;
			break;

		case 8:
			backgroundColor = R.drawable.skin8;

			titleBackgroundColor = 1890754960;
			titleTextColor = -13491952;
			simpleBackgroundColor = 1892269489;
			simpleTextColor = -13491952;
			complexBackgroundColor = 1892269489;
			complexTextColor = -13491952;
			companyBackgroundColor = 1890754960;
			companyTextColor = -13491952;
			break;

		case 9:
			backgroundColor = R.drawable.skin9;

			titleBackgroundColor = 1622319504;
			titleTextColor = -13491952;
			simpleBackgroundColor = 1623834033;
			simpleTextColor = -13491952;
			complexBackgroundColor = 1623834033;
			complexTextColor = -13491952;
			companyBackgroundColor = 1622319504;
			companyTextColor = -13491952;
			break;
		case 10:
			backgroundColor = R.drawable.skin10;

			titleBackgroundColor = 1879072639;
			titleTextColor = -1;
			simpleBackgroundColor = 1884065701;
			simpleTextColor = -1;
			complexBackgroundColor = 1884065701;
			complexTextColor = -1;
			companyBackgroundColor = 1879072639;
			companyTextColor = -1;
			break;

		case 11:
			backgroundColor = R.drawable.skin11;
			titleBackgroundColor = 1879072639;
			titleTextColor = -1;
			simpleBackgroundColor = 1884065701;
			simpleTextColor = -1;
			complexBackgroundColor = 1884065701;
			complexTextColor = -1;
			companyBackgroundColor = 1879072639;
			companyTextColor = -1;

			break;

		case 12:
			backgroundColor = R.drawable.skin12;
			titleBackgroundColor = 1881174120;
			titleTextColor = -1;
			simpleBackgroundColor = 1881971857;
			simpleTextColor = -1;
			complexBackgroundColor = 1881971857;
			complexTextColor = -1;
			companyBackgroundColor = 1881174120;
			companyTextColor = -1;

			break;

		case 13:
			backgroundColor = R.drawable.skin13;
			titleBackgroundColor = 1881174120;
			titleTextColor = -1;
			simpleBackgroundColor = 1881971857;
			simpleTextColor = -1;
			complexBackgroundColor = 1881971857;
			complexTextColor = -1;
			companyBackgroundColor = 1881174120;
			companyTextColor = -1;
			break;

		case 14:
			backgroundColor = R.drawable.skin14;
			titleBackgroundColor = 1884499234;
			titleTextColor = -1;
			simpleBackgroundColor = 1888177209;
			simpleTextColor = -1;
			complexBackgroundColor = 1888177209;
			complexTextColor = -1;
			companyBackgroundColor = 1884499234;
			companyTextColor = -1;
			break;

		}

		// This comparison relies on skins 1 to 7 storing colors and higher skins storing drawable
		// IDs in backgroundColor.
		if (skin < 8) {
			rootLayout.setBackgroundColor(backgroundColor);
		} else {
			rootLayout.setBackgroundResource(backgroundColor);
		}

		// Only the root background differs between the two kinds of skin. The text fields always
		// hold plain color values, so they are applied the same way for every skin.
		titleText.setBackgroundColor(titleBackgroundColor);
		titleText.setTextColor(titleTextColor);

		simpleGamesText.setBackgroundColor(simpleBackgroundColor);
		simpleGamesText.setTextColor(simpleTextColor);

		complexGamesText.setBackgroundColor(complexBackgroundColor);
		complexGamesText.setTextColor(complexTextColor);

		companyNameText.setBackgroundColor(companyBackgroundColor);
		companyNameText.setTextColor(companyTextColor);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.settings, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final int id = item.getItemId();
		// Request code 1 must match the case in onActivityResult, or returning from settings will
		// not rebuild the screen.
		if (id == R.id.menu_settings) {

			startActivityForResult(new Intent(Menu_duel_Activity.this,
					UserSettingActivity.class), 1);
		}// Sends to the settings page and waits for it to finish
		// The checks are separate ifs, not else-ifs. Only one can match a given item ID, and the
		// method returns true for every item, handled or not.
		if (id == R.id.menu_aboutUs) {
			final String webAddress = getString(R.string.web_address_aboutUs);
			final SpannableString s = new SpannableString(webAddress);
			// Linkify turns recognized addresses in the string into spans. The movement method
			// makes those spans respond to taps inside the dialog.
			Linkify.addLinks(s, Linkify.ALL);
			final View messageView = View.inflate(this, R.layout.dialog_about_us, null);
			final TextView tv = (TextView) messageView.findViewById(R.id.textView30);
			tv.setMovementMethod(LinkMovementMethod.getInstance());
			tv.setText(s);
			new AlertDialog.Builder(this)
            .setTitle(R.string.menu_aboutUs)
            .setView(messageView)
            .setPositiveButton(android.R.string.ok, null)
            .setIcon(R.drawable.turtle_labs_logo)
            .show();
			
			tv.setMovementMethod(LinkMovementMethod.getInstance());
		}
		if (id == R.id.menu_rate) {
			// Opens the app's store page through a view intent with no chooser.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.quatalor.DesafioMatematico_Free")));
		}
		if (id == R.id.menu_contactUs) {
			// Sends a plain-text intent with the recipient preset in the email extra. Which app
			// handles it is left to the system.
			final Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.setType("text/plain");
			emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@mathchallenge.example"});
			startActivity(emailIntent);
		}

		return true;
	}

}
