/*
 * Shows the outcome of a finished round. onCreate reads the correct-answer count, elapsed
 * milliseconds, level and operation type from the launching intent, paints every view with the
 * palette of the skin stored in preferences, and prints the raw time, any error penalty and the
 * final time. The penalized time is checked against a HighscoreStore built for the same level and
 * operation. On a new record the screen animates the title, queues a cheer sound, shows the rank,
 * and reveals a pre-filled name field and a save button wired to ResultSaveScoreListener. An
 * interstitial ad starts loading in onCreate and is shown from the ad callbacks, and the sound
 * pool lives from onCreate until onDestroy.
 */
package com.quatalor.DesafioMatematico_lite;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.quatalor.DesafioMatematico_Free.R;

/**
 * Implements AdListener so the interstitial created in onCreate can report back through a and b.
 */
public class ResultActivity extends Activity implements AdListener {
	
	/**
	 * Id returned by SoundPool.load for the cheer clip; it is played only on a high score.
	 */
	private int cheerSoundId;
	/**
	 * Created in onCreate with up to five streams on the music stream, and released in onDestroy.
	 */
	private SoundPool soundPool;
	
	private View rootLayout;
	/**
	 * Holds a packed color for skins 1 to 7 but a drawable resource id for skins 8 to 14; the
	 * skinId check after the switch picks the matching setter.
	 */
	private int rootBgColor; 

	private TextView levelText;
	private int levelBgColor;
	private int levelTextColor;
	
	TextView titleText;
	private int titleBgColor;
	private int titleTextColor;
	
	TextView resultText;
	private int resultBgColor;
	private int resultTextColor;
	
	private TextView endText;
	private int endBgColor;
	private int endTextColor;


	private View nameLayout;
	private int layoutBgColor; 
	
	EditText nameInput;
	Button nextButton;
	private Button menuButton;
	private int buttonBgColor;
	private int buttonTextColor;
	
	

	private int skinId;

	private int correctCount;
	/**
	 * Boxed round time in milliseconds. The error penalty is added to it in place, so after
	 * onCreate it holds the penalized time that was checked against the store.
	 */
	Long timeMillis;
	int operationType;
	int level;

	/**
	 * timeMillis converted to seconds, recomputed after any penalty so the final line shows the
	 * penalized value.
	 */
	float seconds;
	
	/**
	 * Set true only when the penalized time beats the store; resultPending is cleared at the same
	 * moment.
	 */
	boolean isHighScore = false;
	boolean resultPending = true;


	// ----------- AD -----------//
		private com.google.ads.InterstitialAd interstitial;
		
		/**
		 * Shows the interstitial only if the reported ad is that interstitial; any other ad is
		 * ignored.
		 */
		@Override
		public final void a(Ad ad) {
			if (ad == interstitial) {
				interstitial.show();
			}
		}
		
		/**
		 * Logs the event and, like a, shows the interstitial when it is the ad reported.
		 */
		@Override
		public final void b(Ad ad) {
			Log.d("OK", "Received ad");
			if (ad == interstitial) {
				interstitial.show();
			}
		}
	///--------------------------///

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scoreboarddesafio);
		
		// Hardware volume keys then adjust the music stream, the same stream the sound pool plays
		// on.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		soundPool= new SoundPool(5, AudioManager.STREAM_MUSIC,0);
		
		// Loading is asynchronous, so the clip may not be ready when onCreate finishes; the
		// high-score branch therefore plays it from a load-complete listener.
		cheerSoundId=soundPool.load(this, R.raw.five_sec_crowd_cheer, 1);
		
		// ----------- AD -----------//

				// Create the interstitial.
				interstitial = new com.google.ads.InterstitialAd(this, "YOUR_AD_UNIT_ID");

				// Create ad request.
				AdRequest adRequest = new AdRequest();

				adRequest.addTestDevice("TEST_EMULATOR,YOUR_TEST_DEVICE_ID");
				

				// Begin loading your interstitial.
				interstitial.loadAd(adRequest);

				// Set the AdListener.
				interstitial.setAdListener(this);

		// ----------------------------//
		
		
		// Get Data.
		Bundle extras = getIntent().getExtras();
		// key1 and key2 have no default, so a missing extra reads as 0 correct answers and 0 ms;
		// level and operation type fall back to 1.
		correctCount = extras.getInt("key1");
		timeMillis = extras.getLong("key2");
		level = extras.getInt("key3", 1);
		operationType = extras.getInt("key4", 1);

		
		// Store scoped to this level and operation; it is queried for the record and also handed
		// to the save listener.
		HighscoreStore store = new HighscoreStore(this, level, operationType);

		
		@SuppressWarnings("unused")
		int scoreRequest = extras.getInt("HighScoreResquest", 0); //default=0
		

		// References.
		//Layout
		rootLayout = findViewById(R.id.ScoreBoard_root_Layout); 	
		nameLayout = findViewById(R.id.layout_EditText_score);
		
		//external buttons
		menuButton = (Button) findViewById(R.id.button1);
		
		//internal views
		levelText = (TextView) findViewById(R.id.caixaNivel);
		resultText = (TextView) findViewById(R.id.caixaDeTexto2);
		titleText = (TextView) findViewById(R.id.caixaDeTexto1);
		endText = (TextView) findViewById(R.id.caixafim);
		
		nextButton = (Button) findViewById(R.id.next_b); //for internal saving button score
		nameInput = (EditText) findViewById(R.id.introduzir_nome);

		
		
		//skins		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ResultActivity.this);
		// The skin preference is stored as a string with default "7"; a non-numeric value makes
		// parseInt throw NumberFormatException.
		skinId=Integer.parseInt(prefs.getString("prefSkinUse", "7"));
		
		// Each case fills the color fields for one skin. A skin outside 1 to 14 matches no case,
		// and every color stays at its default 0.
		switch (skinId){
		case 1:
			rootBgColor=0xFF727272;			
			
			levelBgColor=0xFF3E3E3E; 
			levelTextColor=0xFFFFFFFF;			
			
			titleBgColor=0xFF5B5B5B;
			titleTextColor=0xFFFFFFFF;
			
			resultBgColor=0xFF5B5B5B;
			resultTextColor=0xFFFFFFFF;
			
			layoutBgColor=0xFF727272;
			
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
			
			resultBgColor=0xFF4C8FA5;
			resultTextColor=0xFFFFFFFF;
			
			layoutBgColor=0xFF4C8FA5;
			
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
			
			resultBgColor=0xFF8B4C39; 
			resultTextColor=0xFFFFFFFF;
			
			layoutBgColor=0xFFFA8072;
			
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
			
			resultBgColor=0xFF2C9C91;
			resultTextColor=0xFFFFFFFF;
			
			layoutBgColor=0xFF66E6D9;
			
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
			
			resultBgColor=0xFFF1E8CA;
			resultTextColor=0xFFDD855C;
			
			layoutBgColor=0xFFDD855C;
			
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
			
			resultBgColor=0xFFFFFFFF;
			resultTextColor=0xFFFF66CC;
			
			layoutBgColor=0xFFFF66CC;
			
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
			
			resultBgColor=0xFFE08E66;
			resultTextColor=0xFFFFFFFF;
			
			layoutBgColor=0xFF9E2283;
			
			buttonBgColor=0xFFE08E66;
			buttonTextColor=0xFFFFFFFF;
			
			endBgColor=0xFFBAC22F;
			endTextColor=0xFFFFFFFF;
			
			break;
			
		case 8:
			// From skin 8 on, the root gets a drawable resource id instead of a color. The other
			// backgrounds use ARGB colors with an alpha byte below FF, and the name layout is
			// fully transparent.
			rootBgColor = R.drawable.skin8;
			levelBgColor=0x70B2A190;
			levelTextColor=0xFF322110;
			
			titleBgColor=0x70B2A190;
			titleTextColor=0xFF322110;
			
			resultBgColor=0x70C9BDB1;
			resultTextColor=0xFF322110;
			
			layoutBgColor=0x00000000;
			
			buttonBgColor=0x70B2A190;
			buttonTextColor=0xFF322110;
			
			endBgColor=0x70B2A190;
			endTextColor=0xFF322110;
			break;
			
		case 9:
			rootBgColor = R.drawable.skin9;
			levelBgColor=0x60B2A190;
			levelTextColor=0xFF322110;
			
			titleBgColor=0x60B2A190;
			titleTextColor=0xFF322110;
			
			resultBgColor=0x60C9BDB1;
			resultTextColor=0xFF322110;
			
			layoutBgColor=0x00000000;
			
			buttonBgColor=0x60B2A190;
			buttonTextColor=0xFF322110;
			
			endBgColor=0x60B2A190;
			endTextColor=0xFF322110;
			
			break;
			
		case 10:
			rootBgColor = R.drawable.skin10;
			levelBgColor=0x70005F7F;
			levelTextColor=0xFFFFFFFF;
			
			titleBgColor=0x704C8FA5;
			titleTextColor=0xFFFFFFFF;
			
			resultBgColor=0x704C8FA5;
			resultTextColor=0xFFFFFFFF;
			
			layoutBgColor=0x00000000;
			
			buttonBgColor=0x70005F7F;
			buttonTextColor=0xFFFFFFFF;
			
			endBgColor=0x70005F7F;
			endTextColor=0xFFFFFFFF;
			

			
			break;
			
		case 11:
			rootBgColor = R.drawable.skin11;
			levelBgColor=0x70005F7F;
			levelTextColor=0xFFFFFFFF;
			
			titleBgColor=0x704C8FA5;
			titleTextColor=0xFFFFFFFF;
			
			resultBgColor=0x704C8FA5;
			resultTextColor=0xFFFFFFFF;
			
			layoutBgColor=0x00000000;
			
			buttonBgColor=0x70005F7F;
			buttonTextColor=0xFFFFFFFF;
			
			endBgColor=0x70005F7F;
			endTextColor=0xFFFFFFFF;
			
			break;
			
		case 12:
			rootBgColor = R.drawable.skin12;
			levelBgColor=0x70207068;
			levelTextColor=0xFFFFFFFF;
			
			titleBgColor=0x702C9C91;
			titleTextColor=0xFFFFFFFF;
			
			resultBgColor=0x702C9C91;
			resultTextColor=0xFFFFFFFF;
			
			layoutBgColor=0x00000000;
			
			buttonBgColor=0x702C9C91;
			buttonTextColor=0xFFFFFFFF;
			
			endBgColor=0x70207068;
			endTextColor=0xFFFFFFFF;
			

			break;
			
		case 13:
			rootBgColor = R.drawable.skin13;
			levelBgColor=0x70207068;
			levelTextColor=0xFFFFFFFF;
			
			titleBgColor=0x702C9C91;
			titleTextColor=0xFFFFFFFF;
			
			resultBgColor=0x702C9C91;
			resultTextColor=0xFFFFFFFF;
			
			layoutBgColor=0x00000000;
			
			buttonBgColor=0x702C9C91;
			buttonTextColor=0xFFFFFFFF;
			
			endBgColor=0x70207068;
			endTextColor=0xFFFFFFFF;
			
			break;	
			
		case 14:
			rootBgColor = R.drawable.skin14;
			levelBgColor=0x70532D22;
			levelTextColor=0xFFFFFFFF;
			
			titleBgColor=0x708B4C39;
			titleTextColor=0xFFFFFFFF;
			
			resultBgColor=0x708B4C39;
			resultTextColor=0xFFFFFFFF;
			
			layoutBgColor=0x00000000;
			
			buttonBgColor=0x70532D22;
			buttonTextColor=0xFFFFFFFF;
			
			endBgColor=0x70532D22;
			endTextColor=0xFFFFFFFF;
			
			break;
			
		}
		
		
			// Below 8, rootBgColor is an ARGB color; otherwise it is a resource id, so the setter
			// has to match or the value is misread.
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
		
		resultText.setBackgroundColor(resultBgColor);
		resultText.setTextColor(resultTextColor);
		
		nameLayout.setBackgroundColor(layoutBgColor);
		menuButton.setBackgroundColor(buttonBgColor);
		menuButton.setTextColor(buttonTextColor);
		
		endText.setBackgroundColor(endBgColor);
		endText.setTextColor(endTextColor);
		// The end text gets its click listener on every result, high score or not.
		endText.setOnClickListener(new ResultScoreBoardListener(this)); //on Click Event

		
		
		
		

		
		// Level conversion time in sec.
		seconds = timeMillis.longValue() / 1000f;

		
		// Indicate Level
		
		levelText.setText(getString(R.string.Level)+" "+level+" : "
				+ ((operationType == 1) ? getString(R.string.som) : getString(R.string.mul)));//add or mul
		// Shows the correct count and the unpenalized time with three decimals in the default
		// locale, so 42300 ms prints as 42.300 s.
		resultText.setText(getString(R.string.ResultadoSomMul, correctCount)+" ");
		resultText.append(String.format("%.03f", seconds) + " s");

	
		// Each answer short of 20 adds 5000 ms. With 17 correct, 3 errors add 15000 ms, so 42300
		// ms becomes 57300 ms and the final line reads 57.300 s. A count of 20 or more adds
		// nothing.
		if (correctCount < 20) {
			int numberOfErrors = (20-correctCount); 
			// Time penalty: +5s for each errors
			resultText.append("\n"+getString(R.string.ErroPenalizacao, numberOfErrors, (numberOfErrors*5)));
			// Changes timeMillis itself, so the high-score check and the store passed to the save
			// listener both work with the penalized time.
			timeMillis += (5000*numberOfErrors);
			seconds = timeMillis.longValue() / 1000f;
		}
		
	
		resultText.append("\n"+getString(R.string.ResultadoSomMulFINAL));
		resultText.append(" ***  " + String.format("%.03f", seconds) + " s  ***");
		

		// Compares the penalized time with the stored scores; everything in this block runs only
		// for a new record.
		if (store.hasHigherScore(timeMillis)) {
			
			resultPending = false;

			
			isHighScore = true;
			
			titleText.setText("");
			titleText.setText("** HIGHSCORE!!! **");
			
			//Audio sound effect (HighScore)
			if (cheerSoundId!=-1) {				
				// Plays once the sample is decoded, as a play before that is silent: full volume on
				// both channels, priority 1, no loop, normal rate.
				soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
					public void onLoadComplete(SoundPool pool, int sampleId, int status) {
						pool.play(sampleId, 1, 1, 1,0, 1f);
					}
				});
			}
			
			//Animation
			Animation animation = (Animation) AnimationUtils.loadAnimation(this, R.anim.animation);
			// The animation from R.anim.animation runs on the title only in the high-score case.
			titleText.startAnimation(animation);

			
			// findRankIndex is zero-based and the message adds one, so index 0 shows as position
			// 1.
			int position = store.findRankIndex(timeMillis);
			resultText.append("\n\n"+getString(R.string.Congrats)+"\n"+getString(R.string.PositionInScoreB, position + 1)+"\n"+getString(R.string.TypeName));
			
			
			// The name field and save button are made visible only here. The field is pre-filled
			// from the prefUsername preference, or Player when that is unset.
			nameInput.setVisibility(View.VISIBLE);
			
			String name= PreferenceManager.getDefaultSharedPreferences (this).getString("prefUsername", "Player");
			
			nameInput.setText(name);
			
			nextButton.setVisibility(View.VISIBLE);
			
			// Saving is left to the listener, which gets this activity and the same store that was
			// just queried.
			nextButton.setOnClickListener(new ResultSaveScoreListener(this, store ));

			
		}

		
		
		menuButton.setText("Menu");
		// The menu button is wired on every path, whatever the result.
		menuButton.setOnClickListener(new ResultMainMenuListener (this));
		

	}

			

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the sound pool and its loaded sounds on every way out.
		soundPool.release();
	}
}
