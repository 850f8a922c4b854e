/*
 * Displays a stored high-score table for one level, chosen by the level field, which starts at 1.
 * onCreate starts an interstitial ad, themes the views from the skin preference, then calls
 * loadLevel. loadLevel maps levels 1 to 7 to a key suffix and title and appends a hundred entries
 * read from the preferences of one of three HighscoreStore instances. loadExtendedLevel does the
 * same for levels 8 to 22 through showScores, which clears the text first and prints the raw
 * stored numbers. The menu button and end text get listeners that receive this activity.
 */
package com.quatalor.DesafioMatematico_lite;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.quatalor.DesafioMatematico_Free.R;

public class ScoreBoardAllActivity extends Activity implements AdListener {



	

	// ----------------------//
	int level = 1;

	
	/**
	 * Middle part of each preference key, between name or score and the entry index; level 2 reads
	 * name_s120 and score_s120, then name_s121, and so on.
	 */
	private String scoreKeySuffix;
	private String levelTitle;
	/**
	 * Scratch field that appendScores overwrites with each entry's time in seconds.
	 */
	private float seconds;

	private View rootLayout;
	private int skinId;

	// --------------------//
	// Colors Definition
	private int rootBgColor; 
	
	private TextView levelText;
	private int levelBgColor;
	private int levelTextColor;
	
	private TextView titleText;
	private int titleBgColor;
	private int titleTextColor;
	
	TextView scoreText;
	private int scoreBgColor;
	private int scoreTextColor;
	
	private TextView endText;
	private int endBgColor;				
	private int endTextColor;

	private TextView menuButton;
	private int buttonBgColor;			
	private int buttonTextColor;	
	
	private View nameLayout;
	private int nameLayoutBgColor; 	

	// ----------- AD -----------//
	private com.google.ads.InterstitialAd interstitial;
	
	/**
	 * Logs the event and shows the interstitial when it is the ad reported.
	 */
	@Override
	public final void a(Ad ad) {
		Log.d("OK", "Received ad");
		if (ad == interstitial) {
			interstitial.show();
		}
	}
	
	/**
	 * Takes no action for this callback.
	 */
	@Override
	public final void b(Ad ad) {

	}
	
	
	// --------------------//
	private void appendScores(HighscoreStore hs) {
		// Always reads exactly 100 slots and appends them to the existing text without clearing
		// it. A missing slot reads as Walking_Dead with 500000 ms, which prints as 500.0.
		for (int i = 0; i < 100; i++) {
			String name = hs.prefs.getString("name" + scoreKeySuffix + i,
					"Walking_Dead");
			// Stored times are milliseconds, and dividing by 1000f gives seconds, so 45230 prints
			// as " 1º name,  Score: 45.23" for the first slot.
			seconds = hs.prefs.getLong("score" + scoreKeySuffix + i, 500000) / 1000f;
			String sc = " " + (i + 1) + "º " + name
					+ ",  Score: " + seconds
					+ "\n";
			scoreText.append(sc);
		}
	}

	// Scoreboard
	final void loadLevel() { 
	
		// All three stores are built on every call: the sum store serves levels 1 to 3, the
		// product store levels 4 to 6, and the default store level 7.
		HighscoreStore sumStore = new HighscoreStore(this, 1, 1);
		HighscoreStore productStore = new HighscoreStore(this, 1, 2);

		HighscoreStore hs = new HighscoreStore(this);
		// A level outside 1 to 7 matches no case, so the suffix and title keep their earlier
		// values and no scores are appended.
		switch (level) {
		case 1:
			scoreKeySuffix = "_s11"; //nivel sub_sum1
			levelTitle = getString(R.string.AdicSubFac);
			
			break;
		case 2:
			scoreKeySuffix = "_s12"; //nivel sub_sum2
			levelTitle = getString(R.string.AdicSubInt);
			break;
		case 3:
			scoreKeySuffix = "_s13"; //nivel sub_sum3
			levelTitle = getString(R.string.AdicSubDif);
			
			break;
		case 4:
			scoreKeySuffix = "_m21"; //etc
			levelTitle = getString(R.string.MulDivFac);

			break;
		case 5:
			scoreKeySuffix = "_m22";
			levelTitle = getString(R.string.MulDivInt);

			break;
		case 6:
			scoreKeySuffix = "_m23";
			levelTitle = getString(R.string.MulDivDif);

			break;
		case 7:
			scoreKeySuffix = "20q1";
			levelTitle = getString(R.string.Quad20);

			break;

		}

		
		levelText.setText(levelTitle); //set text in the level box
		
		if (level <= 3) {
			appendScores(sumStore);
		} else if (level <= 6) {
			appendScores(productStore);
		}
		else if (level == 7) {
			appendScores(hs);
		}

	}

	// Single Scoreboard
	private void showScores(HighscoreStore hs) {
		// Unlike appendScores, this clears the text first and prints the stored long unconverted,
		// with 0 as the default, so 45230 shows as 45230.
		scoreText.setText("");

		titleText.setText("");
		titleText.setText("*** High Scores ***");
		levelText.setText(levelTitle);

		for (int i = 0; i < 100; i++) {
			String name = hs.prefs
					.getString("name" + scoreKeySuffix + i, "Walking_Dead");
			long score = hs.prefs.getLong("score" + scoreKeySuffix + i, 0);

			String as = " " + (i + 1) + "º " + name
					+ ",  Score: " + score

					+ "\n";
			scoreText.append(as);
		}

	}

	/**
	 * Each case sets a suffix and title for one extended level, and then the level range picks
	 * which store is read.
	 */
	public final void loadExtendedLevel() {

		HighscoreStore hs = new HighscoreStore(this,1);
		
		
		switch (level) {
	
		case 8:
			scoreKeySuffix = "2";
			levelTitle = getString(R.string.Quad60);
			
			break;
			

		case 9:
			scoreKeySuffix = "51";
			levelTitle = getString(R.string.desaparecido_game_BtwScreens_nivel1);
			
			break;
		case 10:
			scoreKeySuffix = "52";
			levelTitle = getString(R.string.desaparecido_game_BtwScreens_nivel2);
			
			break;
		case 11:
			scoreKeySuffix = "53";
			levelTitle = getString(R.string.desaparecido_game_BtwScreens_nivel3);
			
			break;
			
		case 12:
			scoreKeySuffix = "312";
			// The title is the shared Quadirr text followed by the seconds value, here 12 s.
			levelTitle = (getString(R.string.Quadirr)+"12 s");
	
			break;
		
		case 13:
			scoreKeySuffix = "310";
			levelTitle = (getString(R.string.Quadirr)+"10 s");
			

			break;		
			
		case 14:
			scoreKeySuffix = "38";
			levelTitle = (getString(R.string.Quadirr)+"8 s");

						
			break;
		
		case 15:
			scoreKeySuffix = "37";
			levelTitle = (getString(R.string.Quadirr)+"7 s");		

			break;
			
		case 16:
			scoreKeySuffix = "36";
			levelTitle = (getString(R.string.Quadirr)+"6 s");
				
			break;
			
		case 17:
			scoreKeySuffix = "35";
			levelTitle = (getString(R.string.Quadirr)+"5 s");

			break;		
			
		case 18:
			scoreKeySuffix = "34";
			levelTitle = (getString(R.string.Quadirr)+"4 s");

			break;
			
		case 19:
			scoreKeySuffix = "33";
			levelTitle = (getString(R.string.Quadirr)+"3 s");
	

			break;
			
		case 20:
			scoreKeySuffix = "41";
			levelTitle = getString(R.string.UltimateEasy);
			
			break;
			
		case 21:
			scoreKeySuffix = "42";
			levelTitle = getString(R.string.UltimateMedium);
			
			break;
			
		case 22:
			scoreKeySuffix = "43";
			levelTitle = getString(R.string.UltimateHard);
			
			break;
		

		}


		// Levels 8 to 11 read store 5, levels 12 to 19 read store 3, and levels 20 and above read
		// store 4.
		HighscoreStore store3 = new HighscoreStore(this, 3);
		HighscoreStore store4 = new HighscoreStore(this, 4);
		HighscoreStore store5 = new HighscoreStore(this, 5);

		
		//redirection to the correct file
		if (level < 12) {
			showScores(store5);
		}
		else if (level < 20) {
			showScores(store3);
		}
		else 
		{
			showScores(store4);
		}

	}

	
	// Intersticial AD...
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the same layout as the result screen, so the same view ids are looked up here.
		setContentView(R.layout.activity_scoreboarddesafio);

		// ----------- AD -----------//

				// Create the interstitial.
				interstitial = new com.google.ads.InterstitialAd(this, "YOUR_AD_UNIT_ID");

				// Create ad request.
				AdRequest adRequest = new AdRequest();

				adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
				

				// Begin loading your interstitial.
				interstitial.loadAd(adRequest);

				// Set the AdListener.
				interstitial.setAdListener(this);

		// ----------------------//
				
		// References
		rootLayout = findViewById(R.id.ScoreBoard_root_Layout);
		
		levelText = (TextView) findViewById(R.id.caixaNivel);
		titleText = (TextView) findViewById(R.id.caixaDeTexto1);
		scoreText = (TextView) findViewById(R.id.caixaDeTexto2);

		nameLayout= findViewById(R.id.layout_EditText_score);

		 
		menuButton = (TextView) findViewById(R.id.button1);
		endText = (TextView) findViewById(R.id.caixafim);

		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ScoreBoardAllActivity.this);
		// String preference with default "7"; a non-numeric value makes parseInt throw.
		skinId=Integer.parseInt(prefs.getString("prefSkinUse", "7"));


		// Only skins 1 to 7 have palettes here; any other skin leaves every color field at its
		// default 0.
		switch (skinId){
		
		case 1:
			rootBgColor=0xFF727272;			
			
			levelBgColor=0xFF3E3E3E; 
			levelTextColor=0xFFFFFFFF;			
			
			titleBgColor=0xFF5B5B5B;
			titleTextColor=0xFFFFFFFF;
			
			scoreBgColor=0xFF5B5B5B;
			scoreTextColor=0xFFFFFFFF;
			
			nameLayoutBgColor=0xFF727272;
			
			buttonBgColor=0xFF5B5B5B;
			buttonTextColor=0xFFFFFFFF;
			
			endBgColor=0xFF3E3E3E;
			endTextColor=0xFFFFFFFF;
			
			break;
		
		case 2:
			rootBgColor=0xFF4C8FA5;
			
			levelBgColor=0xFF005F7F;
			levelTextColor=0xFFFFFFFF;
			
			titleBgColor=0xFF4C8FA5;
			titleTextColor=0xFFFFFFFF;
			
			scoreBgColor=0xFF4C8FA5;
			scoreTextColor=0xFFFFFFFF;
			
			nameLayoutBgColor=0xFF4C8FA5;
			
			buttonBgColor=0xFF005F7F;
			buttonTextColor=0xFFFFFFFF;
			
			endBgColor=0xFF005F7F;
			endTextColor=0xFFFFFFFF;
						
			break;
			
		case 3:
			rootBgColor=0xFFFA8072; 
			
			levelBgColor=0xFF532D22; 
			levelTextColor=0xFFFFFFFF;
			
			titleBgColor=0xFF8B4C39;
			titleTextColor=0xFFFFFFFF;
			
			scoreBgColor=0xFF8B4C39; 
			scoreTextColor=0xFFFFFFFF;
			
			nameLayoutBgColor=0xFFFA8072;
			
			buttonBgColor=0xFF8B4C39;
			buttonTextColor=0xFFFFFFFF;
			
			endBgColor=0xFF532D22; 
			endTextColor=0xFFFFFFFF;
			break;
			
		case 4:
			rootBgColor=0xFF66E6D9;
			
			levelBgColor=0xFF207068;
			levelTextColor=0xFFFFFFFF;
			
			titleBgColor=0xFF2C9C91;
			titleTextColor=0xFFFFFFFF;
			
			scoreBgColor=0xFF2C9C91;
			scoreTextColor=0xFFFFFFFF;
			
			nameLayoutBgColor=0xFF66E6D9;
			
			buttonBgColor=0xFF2C9C91;
			buttonTextColor=0xFFFFFFFF;
			
			endBgColor=0xFF207068;
			endTextColor=0xFFFFFFFF;
			
			break;
			
		case 5:
			rootBgColor=0xFFDD855C;
			
			levelBgColor=0xFF745151;
			levelTextColor=0xFFFFFFFF;
			
			titleBgColor=0xFFF1E8CA;
			titleTextColor=0xFFDD855C;
			
			scoreBgColor=0xFFF1E8CA;
			scoreTextColor=0xFFDD855C;
			
			nameLayoutBgColor=0xFFDD855C;
			
			buttonBgColor=0xFFF1E8CA;
			buttonTextColor=0xFFDD855C;
			
			endBgColor=0xFF745151;
			endTextColor=0xFFFFFFFF;
			
			
			break;			
			
		case 6:
			rootBgColor=0xFFFF66CC;


			levelBgColor=0xFF66CCFF;
			levelTextColor=0xFFFFFFFF;
			
			titleBgColor=0xFF66CCFF;
			titleTextColor=0xFFFFFFFF;
			
			scoreBgColor=0xFFFFFFFF;
			scoreTextColor=0xFFFF66CC;
			
			nameLayoutBgColor=0xFFFF66CC;
			
			buttonBgColor=0xFFFFFFFF;
			buttonTextColor=0xFFFF66CC;
			
			endBgColor=0xFF66CCFF;
			endTextColor=0xFFFFFFFF;


			break;	
			
		case 7:
			rootBgColor=0xFF9E2283;
			
			levelBgColor=0xFFBAC22F;
			levelTextColor=0xFFFFFFFF;
			
			titleBgColor=0xFFBAC22F;
			titleTextColor=0xFFFFFFFF;
			
			scoreBgColor=0xFFE08E66;
			scoreTextColor=0xFFFFFFFF;
			
			nameLayoutBgColor=0xFF9E2283;
			
			buttonBgColor=0xFFE08E66;
			buttonTextColor=0xFFFFFFFF;
			
			endBgColor=0xFFBAC22F;
			endTextColor=0xFFFFFFFF;
			

			break;			
}
		
		if (skinId<8) {
			rootLayout.setBackgroundColor(rootBgColor);
		}
		else
		{
			rootLayout.setBackgroundResource(rootBgColor);
		}
		
		levelText.setBackgroundColor(levelBgColor);
		levelText.setTextColor(levelTextColor);
		
		titleText.setBackgroundColor(titleBgColor);
		titleText.setTextColor(titleTextColor);
		
		scoreText.setBackgroundColor(scoreBgColor);
		scoreText.setTextColor(scoreTextColor);
		
		nameLayout.setBackgroundColor(nameLayoutBgColor);
		menuButton.setBackgroundColor(buttonBgColor);
		menuButton.setTextColor(buttonTextColor);
		
		endText.setBackgroundColor(endBgColor);
		endText.setTextColor(endTextColor);

		
		// Nothing earlier in onCreate changes level from its initial 1, so this appends the level
		// 1 sum table.
		loadLevel();
		// Set after loadLevel, which only writes the level box and the score text.
		titleText.setText("*** High Scores ***");
		
		menuButton.setText("Menu");
		// Both listeners receive this activity.
		menuButton.setOnClickListener(new ScoreBoardAllPageListener (this));

			endText.setOnClickListener(new ScoreBoardAllCloseListener(this));


	}

}
