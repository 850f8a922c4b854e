package com.quatalor.DesafioMatematico_lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatalor.DesafioMatematico_Free.R;

/**
 * Main menu screen. It applies the skin colors read from preferences, counts games played to
 * decide when to show the rate or buy prompts, and swaps in layouts between game screens. Fields
 * without a modifier are package-visible so the static helpers below can read and change them.
 */
public class MenuActivity extends Activity {
	
	// used to hold reference to the text views 
	private TextView companyNameText,
	        titleText,
			simpleGamesText,
			complexGamesText,
			highscoresText;
	View backgroundBetweenScreens;

	private Button playButton,
		       trainButton,
		       desaparecidosButton,
		       dueloButton,
		       desafioTotalButton;
	protected Button game1Button, game2Button, game3Button;
	Button freeTrainingButton, tablesButton;
	TextView betweenScreensText0, betweenScreensText1, betweenScreensText2, betweenScreensText3;


	private View rootLayout;

// used to hold shared preferences used to manage some memory within the app
	SharedPreferences prefs;

// Skin selection
	int skinId;

	// int used for the skinId switch case below
	int backgroundColor,
	    textColor;
	private int titleTextColor,
		simpleGamesBgColor;
	int simpleGamesTextColor;
	private int complexGamesBgColor,
		complexGamesTextColor,
		companyBgColor,
		companyTextColor;

// check to see if the game has been finished
	boolean gameFinished = false;

// whether the between screens text should show the desaparecido game message
	boolean desaparecidoGame;

	/**
	 * Every branch is tested on its own. The method returns true for any item, so the event is
	 * always consumed, even for ids not listed here.
	 */
	@Override
	public boolean onOptionsItemSelected (final MenuItem menuItem)
	{
		int menu_id = menuItem.getItemId(); //get the selected menu item
    
// when the menu button "settings" is selected
		if ( menu_id == R.id.menu_settings ){
			//launch the intent aimed at the settings ui
			Intent myIntent = new Intent(this, UserSettingActivity.class);
			// Request code 1 is the value onActivityResult matches. Changing it here means
			// changing the case there too.
			startActivityForResult(myIntent, 1);
		}
		
// when the menu button "about us" is selected
		if ( menu_id == R.id.menu_aboutUs ){
			SpannableString s = new SpannableString(getString ( R.string.web_address_aboutUs ));
			// Linkify.ALL turns web, email, phone and map patterns in the text into clickable
			// spans.
			Linkify.addLinks(s, Linkify.ALL);

			//Adds a view in the alert box

			final View view = View.inflate(this, R.layout.dialog_about_us, null);//inflating the view to be inserted in the alert box
			TextView tv1 = (TextView) view.findViewById(R.id.textView30);//finding the text view of interest inside of the alert box
			// Without a LinkMovementMethod the link spans are drawn but taps on them do nothing.
			tv1.setMovementMethod(LinkMovementMethod.getInstance());//setting the method of movement
			tv1.setText( s );

			AlertDialog.Builder aboutUsAlertBuilder = new AlertDialog.Builder( this );
			aboutUsAlertBuilder
				.setTitle(R.string.menu_aboutUs)
				.setView(view)
				.setPositiveButton(android.R.string.ok, null)
				.setIcon(R.drawable.turtle_labs_logo);

			aboutUsAlertBuilder.show();

			tv1.setMovementMethod(LinkMovementMethod.getInstance());//setting the method of movement
		}

// when the menu button "Rate" is selected
		if ( menu_id == R.id.menu_rate )
		{
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.quatalor.DesafioMatematico_Free")));
		}

		// when the menu button "Contactus" is selected
		if ( menu_id == R.id.menu_contactUs )
		{
			Intent email = new Intent(Intent.ACTION_SEND);
			// The plain-text type lets the system offer every app that handles a plain-text send.
			email.setType("text/plain");
			String to = "info@mathgames.example";
			// EXTRA_EMAIL expects a String array, even for a single recipient.
			email.putExtra(Intent.EXTRA_EMAIL, new String []{to});
			startActivity(email);
		}

		return true;
	}

	/** Restarts the menu when returning from the settings screen (request code 1),
	 * so that the changed settings are applied */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	  // The menu restarts for request 1 whatever the resultCode, so backing out of settings
	  // without changes also restarts it. Other request codes are ignored.
	  super.onActivityResult(requestCode, resultCode, data);
	  switch(requestCode) { 
	    case (1) :
	    { 
	      // The new instance is started before this one finishes, so the task is never left
	      // without an activity. The new instance runs onCreate again and re-reads the skin.
	      startActivity(new Intent(this, MenuActivity.class)); //-> reopen the menu activity
	      this.finish(); //-> then close the current one
	      break; 
	    } 
	  } 
	}
		
	
	@Override
	public boolean onCreateOptionsMenu (final Menu menu )
	{
		getMenuInflater().inflate(R.menu.settings, menu);  
		return true;		
	}
	
	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);

// Skins-get the root layout and info text view for the menu
		/* skins */
		//get the text box view from the layout
		companyNameText = (TextView) findViewById(R.id.textview_menu_company_name);
		titleText = (TextView) findViewById(R.id.textview_menu_title);
		rootLayout = findViewById(R.id.Layout_root_menu);
			
		// load the shared preferences for the number of games played
		prefs = PreferenceManager.getDefaultSharedPreferences(this); 
		SharedPreferences.Editor prefEditor = prefs.edit();
		// These key strings are the stored preference names. Renaming one makes the existing saved
		// value unreachable, and reads then fall back to the defaults.
		int numberOfGamesPlayed = prefs.getInt("Numero_de_partidas", 0);	
		boolean askRateMore = prefs.getBoolean("AskRateMore", true);
		boolean wasNotShownInviteToBuyOrRate = prefs.getBoolean("nao_MostrouConvite", true);	
		// if the number of games played was more than 6, show a convite to rate the app
		if (numberOfGamesPlayed > 6 && askRateMore && wasNotShownInviteToBuyOrRate)
		{
			// The flag is committed before the dialog opens, so leaving the app with the dialog
			// still up still counts as shown.
			prefEditor.putBoolean("nao_MostrouConvite", false); // this invite is only shown once
			prefEditor.commit();
			showRateDialog();
			// This writes the stored count plus one, but the local numberOfGamesPlayed keeps its
			// old value. A stored 7 becomes 8, while the check below still compares 7.
			incrementGamesPlayed();
		}
		// From 26 games on (> 25), every creation of the menu shows one prompt and resets the
		// count to 0, so the cycle starts again. This later commit of 0 replaces any increment
		// made just above.
		if (numberOfGamesPlayed > 25) // we need to reset it
		{
			// if AskRateMore, then show rate dialog, else show buy dialog
			if (askRateMore)
				showRateDialog();
			else
				showBuyDialog();
			// if the prefEditor is ready for usage
			if ( prefEditor != null )
			{
				// reset the numberOfGamesPlayed to zero
				prefEditor.putInt("Numero_de_partidas", 0); 
				prefEditor.commit();
			}
		}
		
		// show the welcome text dialog
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
        //load the boolean for whether or not the welcome screen has been shown
        Boolean welcomeScreenShown = prefs.getBoolean("welcomeScreenShown", false);
        //if the welcome screen has not been shown yet
        if (!welcomeScreenShown)
        {
			String welcome = getResources().getString(R.string.welcome);
			String noName = getResources().getString(R.string.welcome_NO_Name);

            // show() does not block, so the flag below is saved as soon as the dialog appears, not
            // when OK is pressed. It is shown only on the first launch, because the default is
            // false.
            new AlertDialog.Builder(this)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setTitle(welcome)
            .setMessage( noName )
            .setPositiveButton(R.string.ok, new DismissDialogClickListener(this))
            .show(); 
            //set this to true, so it wont show the warning again in the future
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("welcomeScreenShown", true);
            editor.commit();
        }

// set up the click listeners for the buttons in the menu
		/* get the necessary resources*/
		// the Duel button
		dueloButton = (Button) findViewById(R.id.button_duelo_menu);
		//listener
		dueloButton.setOnClickListener(new MenuDuelOpenListener(this));

		/* get the necessary resources*/
		// the train button
		trainButton = (Button) findViewById( R.id.button_Treinar_AritMental_Menu );
		//set listener
		trainButton.setOnClickListener(new MenuTrainingSetupListener(this));

		/* get the necessary resources*/
		// The Play button
		playButton = (Button) findViewById(R.id.button_JOGAR_AritMental_Menu);
		//set listener
		playButton.setOnClickListener(new MenuMainOpenListener(this));

		// the desaparecidos game button
		desaparecidosButton = (Button) findViewById(R.id.button_desaparecidos_MenuPrincipal);
		//set listener
		desaparecidosButton.setOnClickListener(new MenuDesaparecidoSetupListener(this));

		// the challenge button
		desafioTotalButton = (Button) findViewById(R.id.button_desafioTotal_MenuPrincipal);
		//listener
		desafioTotalButton.setOnClickListener(new MenuDesafioOpenListener(this));

		// the text views to identify different sections in the menu
		simpleGamesText = (TextView) findViewById(R.id.textview_menu_simple_games);
		complexGamesText = (TextView) findViewById(R.id.textview_menu_complex_games);
		// the high scores button
		highscoresText = (TextView) findViewById(R.id.textview_menu_highscores);
		//listener
		highscoresText.setOnClickListener(new MenuScoreBoardOpenListener(this));

// COMPANY INFORMATION AND SKIN SETTINGS
		// read the selected skin from the preferences
		skinId = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this).getString("prefSkinUse", "7"));
		// Change background color
		switch (skinId)
		{
		// Colors are ARGB ints. A leading 0xFF is the alpha, so skins 1 to 7 are fully opaque.
		case 1:
			backgroundColor = 0xFF7F7F7F;
			textColor = 0xFF3E3E3E;
			titleTextColor = 0xFFFFFFFF; //white
			simpleGamesBgColor = 0xFF5B5B5B;
			simpleGamesTextColor = 0xFFFFFFFF; //white
			complexGamesBgColor = 0xFF5B5B5B;
			complexGamesTextColor = 0xFFFFFFFF; //white
			companyBgColor = 0xFF3E3E3E;
			companyTextColor = 0xFFFFFFFF; //white
		break;
		case 2:
			backgroundColor = 0xFF00394C;
			textColor = 0xFF005F7F;
			titleTextColor = 0xFFFFFFFF; //white
			simpleGamesBgColor = 0xFF4C8FA5;
			simpleGamesTextColor = 0xFFFFFFFF; //white
			complexGamesBgColor = 0xFF4C8FA5;
			complexGamesTextColor = 0xFFFFFFFF; //white
			companyBgColor = 0xFF005F7F;
			companyTextColor = 0xFFFFFFFF; //white
		break;
		case 3:
			backgroundColor = 0xFFFA8072;
			textColor = 0xFF532D22;
			titleTextColor = 0xFFFFFFFF; //white
			simpleGamesBgColor = 0xFF8B4C39;
			simpleGamesTextColor = 0xFFFFFFFF; //white
			complexGamesBgColor = 0xFF8B4C39;
			complexGamesTextColor = 0xFFFFFFFF; //white
			companyBgColor = 0xFF532D22;
			companyTextColor = 0xFFFFFFFF; //white
		break;
		case 4:
			backgroundColor = 0xFF66E6D9;
			textColor = 0xFF207068;
			titleTextColor = 0xFFFFFFFF; //white
			simpleGamesBgColor = 0xFF2C9C91;
			simpleGamesTextColor = 0xFFFFFFFF; //white
			complexGamesBgColor = 0xFF2C9C91;
			complexGamesTextColor = 0xFFFFFFFF; //white
			companyBgColor = 0xFF207068;
			companyTextColor = 0xFFFFFFFF; //white
		break;
		case 5:
			backgroundColor = 0xFFF1E8CA;
			textColor = 0xFF745151;
			titleTextColor = 0xFFFFFFFF; //white
			simpleGamesBgColor = 0xFFDD855C;
			simpleGamesTextColor = 0xFFFFFFFF; //white
			complexGamesBgColor = 0xFFDD855C;
			complexGamesTextColor = 0xFFFFFFFF; //white
			companyBgColor = 0xFF745151;
			companyTextColor = 0xFFFFFFFF; //white
		break;
		case 6:
			backgroundColor = 0xFFFF66CC;
			textColor = 0xFF66CCFF;
			titleTextColor = 0xFFFF66CC;
			simpleGamesBgColor = 0xFFFFFFFF; //white
			simpleGamesTextColor = 0xFF66CCFF;
			complexGamesBgColor = 0xFFFFFFFF; //white
			complexGamesTextColor = 0xFF66CCFF;
			companyBgColor = 0xFF66CCFF;
			companyTextColor = 0xFFFF66CC;
		break;
		case 7:
			backgroundColor = 0xFF9E2283;
			textColor = 0xFFBAC22F;
			titleTextColor = 0xFF9E2283;
			simpleGamesBgColor = 0xFFE08E66;
			simpleGamesTextColor = 0xFF9E2283;
			complexGamesBgColor = 0xFFE08E66;
			complexGamesTextColor = 0xFF9E2283;
			companyBgColor = 0xFFBAC22F;
			companyTextColor = 0xFF9E2283;
		break;
		// Skins 8 and up set backgroundColor to a drawable and use partly transparent colors. 0x70 is
		// 112/255, about 44% opacity; 0x60 in case 9 is 96/255, about 38%.
		case 8:
			backgroundColor = R.drawable.skin8;
			textColor = 0x70B2A190;
			titleTextColor = 0xFF322110;
			simpleGamesBgColor = 0x70C9BDB1;
			simpleGamesTextColor = 0xFF322110;
			complexGamesBgColor = 0x70C9BDB1;
			complexGamesTextColor = 0xFF322110;
			companyBgColor = 0x70B2A190;
			companyTextColor = 0xFF322110;
			break;
		case 9:
			backgroundColor = R.drawable.skin9;
			textColor = 0x60B2A190;
			titleTextColor = 0xFF322110;
			simpleGamesBgColor = 0x60C9BDB1;
			simpleGamesTextColor = 0xFF322110;
			complexGamesBgColor = 0x60C9BDB1;
			complexGamesTextColor = 0xFF322110;
			companyBgColor = 0x60B2A190;
			companyTextColor = 0xFF322110;
			break;
		case 10:
			backgroundColor = R.drawable.skin10;
			textColor = 0x70005F7F;
			titleTextColor = 0xFFFFFFFF; //white
			simpleGamesBgColor = 0x704C8FA5;
			simpleGamesTextColor = 0xFFFFFFFF; //White
			complexGamesBgColor = 0x704C8FA5;
			complexGamesTextColor = 0xFFFFFFFF; //White
			companyBgColor = 0x70005F7F;
			companyTextColor = 0xFFFFFFFF; //white
			break;
		case 11:
			backgroundColor = R.drawable.skin11;
			textColor = 0x70005F7F;
			titleTextColor = 0xFFFFFFFF; //white
			simpleGamesBgColor = 0x704C8FA5;
			simpleGamesTextColor = 0xFFFFFFFF; //White
			complexGamesBgColor = 0x704C8FA5;
			complexGamesTextColor = 0xFFFFFFFF; //White
			companyBgColor = 0x70005F7F;
			companyTextColor = 0xFFFFFFFF; //white
			break;
		case 12:
			backgroundColor = R.drawable.skin12;
			textColor = 0x70207068;
			titleTextColor = 0xFFFFFFFF; //white
			simpleGamesBgColor = 0x702C9C91;
			simpleGamesTextColor = 0xFFFFFFFF; //White
			complexGamesBgColor = 0x702C9C91;
			complexGamesTextColor = 0xFFFFFFFF; //White
			companyBgColor = 0x70207068;
			companyTextColor = 0xFFFFFFFF; //white
			break;
		case 13:
			backgroundColor = R.drawable.skin13;
			textColor = 0x70207068;
			titleTextColor = 0xFFFFFFFF; //white
			simpleGamesBgColor = 0x702C9C91;
			simpleGamesTextColor = 0xFFFFFFFF; //White
			complexGamesBgColor = 0x702C9C91;
			complexGamesTextColor = 0xFFFFFFFF; //White
			companyBgColor = 0x70207068;
			companyTextColor = 0xFFFFFFFF; //white
			break;
		case 14:
			backgroundColor = R.drawable.skin14;
			textColor = 0x70532D22;
			titleTextColor = 0xFFFFFFFF; //white
			simpleGamesBgColor = 0x708B4C39;
			simpleGamesTextColor = 0xFFFFFFFF; //White
			complexGamesBgColor = 0x708B4C39;
			complexGamesTextColor = 0xFFFFFFFF; //White
			companyBgColor = 0x70532D22;
			companyTextColor = 0xFFFFFFFF; //white
			break;
		};
		
		// change the background color for the menu activity
		if (skinId < 8)
			rootLayout.setBackgroundColor( backgroundColor );
		else
			rootLayout.setBackgroundResource( backgroundColor );
		//change the title text box color for the menu activity
		titleText.setBackgroundColor( textColor );
		//change the title text color for the menu activity
		titleText.setTextColor( titleTextColor );
		
		// change the colors for the simple games text box
		simpleGamesText.setBackgroundColor( simpleGamesBgColor );
		simpleGamesText.setTextColor( simpleGamesTextColor );
		
		// change the colors for the complex games text box
		complexGamesText.setBackgroundColor( complexGamesBgColor );
		complexGamesText.setTextColor( complexGamesTextColor );
		
		//change the company name background color for the menu activity
		companyNameText.setBackgroundColor( companyBgColor );
		//change the company name text color for the menu activity
		companyNameText.setTextColor( companyTextColor );
		
			/* skins */
		
	}

/** For the Rate Invite dialog */
	private void showRateDialog() {
		// Builds the rate invite in code. Each button listener receives the dialog so it can
		// dismiss it. setTextSize(20) is in sp, and setWidth(240) is in pixels.
		Dialog d = new Dialog(this); // our base context is this
		d.setTitle(getString(R.string.Rate_Title)); // load the string for the title of the dialog
		//we will use a linear layout for this dialog
		LinearLayout l = new LinearLayout( this );
		l.setOrientation(LinearLayout.VERTICAL); // the orientation within this l is vertical - useful to add the buttons and textviews
		l.setBackgroundColor(Color.BLACK);
		// add the message
		TextView tv1 = new TextView( this );
		tv1.setTextColor(Color.WHITE);
		tv1.setTextSize(20);
		tv1.setText(R.string.Rate_Message);
		tv1.setWidth(240);
		tv1.setPadding(4, 0, 4, 10);
		l.addView(tv1); //add the message to the top of the l
		// add the first button to the dialog
		Button b1 = new Button(this);
		b1.setText( getString(R.string.Rate_yes) );
		b1.setOnClickListener(new MenuRateDialogListener( this, d ));
		l.addView(b1); // add the first button to the dialog
		// add the second button to the dialog/l
		Button b2 = new Button(this);
		b2.setText(R.string.Rate_no);
		b2.setOnClickListener(new MenuDismissDialogListener( this, d ));
		l.addView(b2); // add the second button to the dialog
		// add the third button to the dialog/l
		Button b3 = new Button(this);
		b3.setText(R.string.Rate_never);
		b3.setOnClickListener(new MenuRateNeverClickListener( this, d ));
		l.addView(b3); // add the third button to the dialog
		d.setContentView(l);
		d.show();
	}

	/** For the Buy Invite dialog */
	final void showBuyDialog() {
		Dialog d = new Dialog(this); // our base context is this
		// The title is built as the Buy string, a space, the app name string and "?".
		d.setTitle( getString(R.string.Buy) + " " + getString(R.string.desafio_matematico) + "?" ); // load the string for the title of the dialog
		//we will use a linear layout for this dialog
		LinearLayout l = new LinearLayout( this );
		l.setOrientation(LinearLayout.VERTICAL); // the orientation within this l is vertical - useful to add the buttons and textviews
		l.setBackgroundColor(Color.BLACK);
		// add the message
		TextView tv1 = new TextView( this );
		tv1.setTextColor(Color.WHITE);
		tv1.setTextSize(20);
		tv1.setText(R.string.Indisponivel);
		tv1.setWidth(240);
		tv1.setPadding(4, 0, 4, 10);
		l.addView(tv1); //add the message to the top of the l
		// add the first button to the dialog
		Button b1 = new Button(this);
		b1.setText( getString(R.string.Buy) );
		b1.setOnClickListener(new BuyListener( this, d ));
		l.addView(b1); // add the buy button to the dialog
		// add the second button to the dialog/l
		Button b2 = new Button(this);
		b2.setText(R.string.nothanks);
		b2.setOnClickListener(new MenuDismissClickListener( this, d ));
		l.addView(b2); // add the no thanks button to the dialog
		d.setContentView(l);
		d.show();
	}
	/** Increments the stored number of games played */
	final void incrementGamesPlayed () {
		// Reads the count fresh from storage, so earlier writes in the same onCreate are included.
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor prefEditorsEditor = prefs.edit();
		int gamesPlayed = prefs.getInt("Numero_de_partidas", 0);
		gamesPlayed++;
		prefEditorsEditor.putInt("Numero_de_partidas", gamesPlayed);
        prefEditorsEditor.commit();
	}
// END Invite to buy/rate dialogs

	/** Shows the given layout used between game screens, colored with the current skin */
	static void showBetweenScreens(MenuActivity activity, int layoutId, String title, String extraText) {
		activity.setContentView(layoutId);
		activity.backgroundBetweenScreens = activity.findViewById(R.id.backGround_Between_Screens);
		activity.backgroundBetweenScreens.setBackgroundColor(activity.backgroundColor);
		activity.betweenScreensText1 = (TextView) activity.findViewById(R.id.textView_betweenScreens1);
		activity.betweenScreensText2 = (TextView) activity.findViewById(R.id.textView_betweenScreens2);
		activity.betweenScreensText1.setTextColor(activity.textColor);
		activity.betweenScreensText2.setTextColor(activity.textColor);
		activity.betweenScreensText0 = (TextView) activity.findViewById(R.id.textView_betweenScreens0);
		activity.betweenScreensText0.setTextColor(activity.textColor);
		activity.betweenScreensText0.setText(title);
		activity.betweenScreensText3 = (TextView) activity.findViewById(R.id.textView_betweenScreens3);
		activity.betweenScreensText3.setTextColor(activity.textColor);
		if (activity.desaparecidoGame) {
			activity.betweenScreensText2.setText(activity.getString(R.string.desaparecido_game));
		}
		// adjust the text colors (and background image) to the skin
		switch (activity.skinId) {
		case 1:
		case 2:
		case 6:
			activity.betweenScreensText1.setTextColor(Color.WHITE);
			activity.betweenScreensText2.setTextColor(Color.WHITE);
			activity.betweenScreensText0.setTextColor(Color.WHITE);
			activity.betweenScreensText3.setTextColor(Color.WHITE);
			break;
		case 8:
		case 9:
		case 12:
		case 14:
			// This replaces the background color set at the top of the method.
			activity.backgroundBetweenScreens.setBackgroundResource(activity.backgroundColor);
			activity.betweenScreensText1.setTextColor(activity.simpleGamesTextColor);
			activity.betweenScreensText2.setTextColor(activity.simpleGamesTextColor);
			activity.betweenScreensText0.setTextColor(activity.simpleGamesTextColor);
			activity.betweenScreensText3.setTextColor(activity.simpleGamesTextColor);
			break;
		case 10:
		case 11:
		case 13:
			activity.backgroundBetweenScreens.setBackgroundResource(activity.backgroundColor);
			activity.betweenScreensText1.setTextColor(Color.BLACK);
			activity.betweenScreensText2.setTextColor(Color.BLACK);
			activity.betweenScreensText0.setTextColor(Color.BLACK);
			activity.betweenScreensText3.setTextColor(Color.BLACK);
			break;
		default:
			break;
		}
	}

	/** Marks the game as finished (always sets true) */
	static void setGameFinished(MenuActivity activity, boolean finished) {
		activity.gameFinished = true;
	}

	/** Marks the desaparecido game as selected (always sets true) */
	static void setDesaparecidoGame(MenuActivity activity, boolean value) {
		activity.desaparecidoGame = true;
	}

	/**
	 * After a game has finished, back reopens a fresh menu instead of leaving. The new instance
	 * starts with gameFinished false and the menu layout restored.
	 */
	@Override
	public void onBackPressed ()
	{
		if( gameFinished )
		{
			//create intent to launch new MenuActivity
			Intent myIntent = new Intent(this, MenuActivity.class);
			this.startActivity(myIntent); //relaunch the menu activity
			this.finish(); //finish the current menu activity 
		}
  	else
  	{
  		new AlertDialog.Builder(this)
  		.setCancelable(false)
  		.setIcon(android.R.drawable.ic_dialog_alert)
  		.setTitle( R.string.exit_title )
  		.setMessage( R.string.exit_are_your_sure )
  		.setPositiveButton( R.string.exit_yes, new MenuExitListener( this ))
  		.setNegativeButton( R.string.exit_no, null )
  		.show(); 
  	}
  }
	

}
