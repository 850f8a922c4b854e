/*
 * Shows a game menu screen and paints it in a color skin picked in the user preferences. On
 * creation it first reads a stored play counter and flags to decide whether to show a rate dialog
 * or a buy dialog. It then wires the menu buttons to listener objects, each of which is given this
 * activity. The skin's colors stay in fields so that showBetweenScreens, which swaps in another
 * layout, can repaint that screen with the same palette. setHighScoreReached must be called before
 * showBetweenScreens for the high-score line to be filled in, and incrementGameCount adds one to
 * the same counter that onCreate checks.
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

/**
 * Implements AdListener, so the ad library's callbacks a and b are delivered to this activity.
 */
public class DesafioMenuActivity extends Activity implements AdListener{
	/**
	 * Read from the preference in onCreate. Only values 1 to 14 match a skin case; any other value
	 * leaves every color field at its default 0, which is fully transparent.
	 */
	int skinIndex; 
	Button game1Button;
	Button game2Button;
	Button game3Button;
	/**
	 * Holds an opaque ARGB color for skins 1 to 7 but a drawable resource id for skins 8 to 14, so
	 * every use must branch on skinIndex to pick setBackgroundColor or setBackgroundResource.
	 */
	int backgroundColor;
	/**
	 * onCreate uses this as the title's background color, while showBetweenScreens uses it as a
	 * text color.
	 */
	int textColor; 
	/**
	 * Used for the title text on the menu and, in skins 8, 9, 12 and 14, for the text on the
	 * between-screens layout.
	 */
	int accentTextColor; 
	private int textView20QBackgroundColor; 
	private int textView20QTextColor; 
	private int textView60SBackgroundColor;
	private int textView60STextColor; 
	private int quadradosTitleBackgroundColor; 
	private int quadradosTitleTextColor; 
	private int companyNameBackgroundColor; 
	private int companyNameTextColor; 
	/**
	 * Stays null until showBetweenScreens has loaded a layout that contains it.
	 */
	protected Button betweenScreensButton; 
	protected TextView betweenScreensSubtitleText; 
	SharedPreferences preferences;
	private View rootLayout; 
	private TextView titleText;
	private View buttons20Q60sLayout;
	private View textViews20Q60sLayout; 
	private TextView text20Q; 
	private TextView text60S; 
	private Button button20Q; 
	private Button button60S; 
	private TextView quadradosTitleText; 
	private View quadradosButtonsLayout; 
	private View highscoreButtonsLayout; 
	private Button backButton; 
	private Button highscoresButton; 
	private TextView companyNameText; 
	private Button ultimateGameButton; 
	private Button secondsGameButton; 


	/**
	 * Looked up by showBetweenScreens, but nothing here gives them listeners or colors; any id
	 * absent from the loaded layout leaves the field null.
	 */
	Button quadradosN3Button; 
	Button quadradosN4Button; 
	Button quadradosN5Button; 
	Button quadradosN6Button; 
	Button quadradosN7Button; 
	Button quadradosN8Button; 
	Button quadradosN10Button; 
	Button quadradosN12Button; 
	View betweenScreensBackground; 
	TextView betweenScreensText1; 
	TextView betweenScreensTitleText; 
	TextView betweenScreensHighScoreText;
	/**
	 * Set only by setHighScoreReached, to its argument. While set, the between-screens views show
	 * the high-score line.
	 */
	boolean highScoreReached  = false;
	
	  @Override
	  protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
			
	        setContentView(R.layout.activity_desafio_menu);
	        // Kept in a field that incrementGameCount also assigns; both read the same default
	        // preferences file.
	        preferences = PreferenceManager.getDefaultSharedPreferences(this);
    
	        SharedPreferences.Editor editor = preferences.edit();
        // Check if we need to display our dialog...
    	int numeroPartidas = preferences.getInt ("Numero_de_partidas", 0); 
    	// Both flags default to true when they were never written, so on a fresh install the first
    	// branch fires once the counter passes 6.
    	boolean askRateMore = preferences.getBoolean("AskRateMore", true);
		boolean nao_MostrouConvite = preferences.getBoolean("nao_MostrouConvite",true);
		// Example: with a counter of 7 and both flags still true, the invite flag is cleared, the
		// rate dialog opens and the stored counter becomes 8.
		if((numeroPartidas > 6) && (askRateMore) && (nao_MostrouConvite)){
			// The flag is committed before the dialog opens, so whatever the user taps, this
			// branch will not fire again while the flag stays false.
			editor.putBoolean("nao_MostrouConvite", false);
			editor.commit();
			showRateDialog();
			// Only the stored value changes; the local numeroPartidas keeps the value read on
			// entry, and that is what the next check uses.
			incrementGameCount();
		}
		// Checked on its own, not as an else of the branch above. Past 25 the counter is reset to
		// 0, so this dialog comes back only after the counter passes 25 again. Once askRateMore is
		// false, the buy dialog takes the place of the rate dialog.
		if(numeroPartidas > 25){
			if(askRateMore){
				showRateDialog();
			}else{
				showBuyDialog();
			} 
			if (editor != null) {
				editor.putInt("Numero_de_partidas", 0);
				editor.commit();
				}
		}
		
        // Each id must exist in activity_desafio_menu; a lookup that finds nothing returns null,
        // and the setter calls further down would then throw.
        rootLayout =  findViewById(R.id.layout_root_desafioMenu);
        
        titleText = (TextView)findViewById(R.id.textview_title_desafioMenu);

        textViews20Q60sLayout = findViewById(R.id.layout_textviews_20Q_60s_desafioMenu);
        text20Q = (TextView)findViewById(R.id.textview_20Q_desafioMenu);
        text60S = (TextView)findViewById(R.id.textview_60S_desafioMenu);
        
        buttons20Q60sLayout = findViewById(R.id.layout_buttons_20Q_60s_desafioMenu);
        button20Q = (Button)findViewById(R.id.button_20Q_desafioMenu);
        button60S = (Button)findViewById(R.id.button_60S_desafioMenu);
        
        quadradosTitleText = (TextView)findViewById(R.id.textview_quadradosIrrequietos_desafioMenu);
        
        quadradosButtonsLayout = findViewById(R.id.layout_buttons_quadradosIrrequietos_desafioMenu);
        
        highscoreButtonsLayout = findViewById(R.id.layout_buttons_menu_highscore_desafioMenu);
        backButton = (Button)findViewById(R.id.button_menu_voltar_desafioMenu);
        highscoresButton = (Button)findViewById(R.id.button_highscores_desafioMenu);
        
        companyNameText = (TextView)findViewById(R.id.textview_companyName_desafioMenu);

        ultimateGameButton = (Button)findViewById(R.id.Buttom_quadradosIrrequitos_Ultimate_Game);
        secondsGameButton = (Button)findViewById(R.id.Buttom_quadradosIrrequitos_secondsGame_desafioMenu);
        
        button20Q.setOnClickListener(new DesafioStartClickListener(this));
        button60S.setOnClickListener(new Seconds60ModeListener(this));
        secondsGameButton.setOnClickListener(new MagicalSquaresModeListener(this));
        ultimateGameButton.setOnClickListener(new GameModeListener(this));
        backButton.setOnClickListener(new FinishActivityListener(this));
		highscoresButton.setOnClickListener(new OpenScoreBoardListener(this));
		

        //Lê o índice das preferências de usuário. 
		
		SharedPreferences prefs  = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to "7" when the preference is unset. A stored value that is not numeric makes
        // parseInt throw NumberFormatException.
        skinIndex = Integer.parseInt(prefs.getString("prefSkinUse","7"));
        switch(skinIndex)
        {
        case 1:
        	// Skins 1 to 7 use fully opaque colors with alpha 0xFF. In each of them the title sits
        	// on textColor and its text is drawn in accentTextColor.
        	backgroundColor = 0xFF7F7F7F;
        	textColor = 0xFF3E3E3E;
        	accentTextColor = 0xFFFFFFFF; 
        			
        	textView20QBackgroundColor = 0xFF5B5B5B; 
        	textView20QTextColor = 0xFFFFFFFF; 

        	textView60SBackgroundColor = 0xFF5B5B5B; 
        	textView60STextColor = 0xFFFFFFFF; 

        	quadradosTitleBackgroundColor = 0xFF5B5B5B;
        	quadradosTitleTextColor = 0xFFFFFFFF;

        	companyNameBackgroundColor = 0xFF3E3E3E;
        	companyNameTextColor = 0xFFFFFFFF;
            
      break;
        case 2:
        	backgroundColor = 0xFF00394C;
        	textColor = 0xFF005F7F;
        	accentTextColor = 0xFFFFFFFF; 
        			
        	textView20QBackgroundColor = 0xFF4C8FA5; 
        	textView20QTextColor = 0xFFFFFFFF; 

        	textView60SBackgroundColor = 0xFF4C8FA5; 
        	textView60STextColor = 0xFFFFFFFF; 

        	quadradosTitleBackgroundColor = 0xFF4C8FA5;
        	quadradosTitleTextColor = 0xFFFFFFFF;

        	companyNameBackgroundColor = 0xFF005F7F;
        	companyNameTextColor = 0xFFFFFFFF;
      break;
        case 3:
        	backgroundColor = 0xFFFA8072;
        	textColor = 0xFF532D22;
        	accentTextColor = 0xFFFFFFFF; 
        			
        	textView20QBackgroundColor = 0xFF8B4C39; 
        	textView20QTextColor = 0xFFFFFFFF; 

        	textView60SBackgroundColor = 0xFF8B4C39; 
        	textView60STextColor = 0xFFFFFFFF; 

        	quadradosTitleBackgroundColor = 0xFF8B4C39;
        	quadradosTitleTextColor = 0xFFFFFFFF;

        	companyNameBackgroundColor = 0xFF532D22;
        	companyNameTextColor = 0xFFFFFFFF;
      break;
        case 4:
        	backgroundColor = 0xFF66E6D9;
        	textColor = 0xFF207068;
        	accentTextColor = 0xFFFFFFFF; 
        			
        	textView20QBackgroundColor = 0xFF2C9C91; 
        	textView20QTextColor = 0xFFFFFFFF; 

        	textView60SBackgroundColor = 0xFF2C9C91; 
        	textView60STextColor = 0xFFFFFFFF; 

        	quadradosTitleBackgroundColor = 0xFF2C9C91;
        	quadradosTitleTextColor = 0xFFFFFFFF;

        	companyNameBackgroundColor = 0xFF207068;
        	companyNameTextColor = 0xFFFFFFFF;
      break;
        
        case 5:
        	backgroundColor = 0xFFF1E8CA;
        	textColor = 0xFF745151;
        	accentTextColor =  0xFFFFFFFF; 
        			
        	textView20QBackgroundColor = 0xFFDD855C; 
        	textView20QTextColor = 0xFFFFFFFF; 

        	textView60SBackgroundColor = 0xFFDD855C; 
        	textView60STextColor =0xFFFFFFFF; 

        	quadradosTitleBackgroundColor = 0xFFDD855C;
        	quadradosTitleTextColor = 0xFFFFFFFF;

        	companyNameBackgroundColor = 0xFF745151;
        	companyNameTextColor = 0xFFFFFFFF;
      break;
        case 6:
        	backgroundColor = 0xFFFF66CC;
        	textColor = 0xFF66CCFF;
        	accentTextColor =  0xFFFF66CC; 
        			
        	textView20QBackgroundColor = 0xFFFFFFFF; 
        	textView20QTextColor = 0xFF66CCFF; 

        	textView60SBackgroundColor = 0xFFFFFFFF; 
        	textView60STextColor =0xFF66CCFF; 

        	quadradosTitleBackgroundColor = 0xFFFFFFFF;
        	quadradosTitleTextColor = 0xFF66CCFF;

        	companyNameBackgroundColor = 0xFF66CCFF;
        	companyNameTextColor = 0xFFFF66CC;
      break;
         case 7:
    	 	backgroundColor = 0xFF9E2283;
    	 	textColor = 0xFFBAC22F;
    	 	accentTextColor =  0xFF9E2283; 
    			
    	 	textView20QBackgroundColor = 0xFFE08E66; 
    	 	textView20QTextColor = 0xFF9E2283; 

    	 	textView60SBackgroundColor = 0xFFE08E66; 
    	 	textView60STextColor =0xFF9E2283; 

    	 	quadradosTitleBackgroundColor = 0xFFE08E66;
    	 	quadradosTitleTextColor = 0xFF9E2283;

    	 	companyNameBackgroundColor = 0xFFBAC22F;
    	 	companyNameTextColor = 0xFF9E2283;
    	 break;
         // Skins 8 to 14 use partial alpha: 0x70 is 112/255, about 44% opaque, and 0x60 is 96/255,
         // about 38%. Their panels are translucent over the skin's background drawable.
         case 8:
        	 // From here on, backgroundColor receives a drawable id rather than a color; the
        	 // skinIndex branch below passes it to setBackgroundResource.
        	 backgroundColor = R.drawable.skin8;
        	 textColor = 0x70B2A190;
        	 accentTextColor =  0xFF322110; 
        			
        	 textView20QBackgroundColor = 0x70C9BDB1; 
        	 textView20QTextColor = 0xFF322110; 

        	 textView60SBackgroundColor = 0x70C9BDB1; 
        	 textView60STextColor =0xFF322110; 

        	 quadradosTitleBackgroundColor = 0x70C9BDB1;
        	 quadradosTitleTextColor = 0xFF322110;

        	 companyNameBackgroundColor = 0x70B2A190;
        	 companyNameTextColor = 0xFF322110;
    	 break;
         case 9:
        	 backgroundColor = R.drawable.skin9;
        	 textColor = 0x60B2A190;
        	 accentTextColor =  0xFF322110; 
        			
        	 textView20QBackgroundColor = 0x60C9BDB1; 
        	 textView20QTextColor = 0xFF322110; 

        	 textView60SBackgroundColor = 0x60C9BDB1; 
        	 textView60STextColor =0xFF322110; 

        	 quadradosTitleBackgroundColor = 0x60C9BDB1;
        	 quadradosTitleTextColor = 0xFF322110;

        	 companyNameBackgroundColor = 0x60B2A190;
        	 companyNameTextColor = 0xFF322110;
    	 break;
         case 10:
        	 backgroundColor = R.drawable.skin10;
        	 textColor = 0x70005F7F;
        	 accentTextColor =  0xFFFFFFFF; 
        			
        	 textView20QBackgroundColor = 0x704C8FA5; 
        	 textView20QTextColor = 0xFFFFFFFF; 

        	 textView60SBackgroundColor = 0x704C8FA5; 
        	 textView60STextColor =0xFFFFFFFF; 

        	 quadradosTitleBackgroundColor = 0x704C8FA5;
        	 quadradosTitleTextColor = 0xFFFFFFFF;

        	 companyNameBackgroundColor = 0x70005F7F;
        	 companyNameTextColor = 0xFFFFFFFF;
    	 break;
         case 11:
        	 // Same palette as skin 10; only the background drawable differs.
        	 backgroundColor = R.drawable.skin11;
        	 textColor = 0x70005F7F;
        	 accentTextColor =  0xFFFFFFFF; 
        			
        	 textView20QBackgroundColor = 0x704C8FA5; 
        	 textView20QTextColor = 0xFFFFFFFF; 

        	 textView60SBackgroundColor = 0x704C8FA5; 
        	 textView60STextColor =0xFFFFFFFF; 

        	 quadradosTitleBackgroundColor = 0x704C8FA5;
        	 quadradosTitleTextColor = 0xFFFFFFFF;

        	 companyNameBackgroundColor = 0x70005F7F;
        	 companyNameTextColor = 0xFFFFFFFF;
    	 break;
         case 12:
        	 backgroundColor = R.drawable.skin12;
        	 textColor = 0x70207068;
        	 accentTextColor =  0xFFFFFFFF; 
        			
        	 textView20QBackgroundColor = 0x702C9C91; 
        	 textView20QTextColor = 0xFFFFFFFF; 

        	 textView60SBackgroundColor = 0x702C9C91; 
        	 textView60STextColor =0xFFFFFFFF; 

        	 quadradosTitleBackgroundColor = 0x702C9C91;
        	 quadradosTitleTextColor = 0xFFFFFFFF;

        	 companyNameBackgroundColor = 0x70207068;
        	 companyNameTextColor = 0xFFFFFFFF;
    	 break;
         case 13:
        	 // Same palette as skin 12; only the background drawable differs.
        	 backgroundColor = R.drawable.skin13;
        	 textColor = 0x70207068;
        	 accentTextColor =  0xFFFFFFFF; 
        			
        	 textView20QBackgroundColor = 0x702C9C91; 
        	 textView20QTextColor = 0xFFFFFFFF; 

        	 textView60SBackgroundColor = 0x702C9C91; 
        	 textView60STextColor =0xFFFFFFFF; 

        	 quadradosTitleBackgroundColor = 0x702C9C91;
        	 quadradosTitleTextColor = 0xFFFFFFFF;

        	 companyNameBackgroundColor = 0x70207068;
        	 companyNameTextColor = 0xFFFFFFFF;
    	 break;
         case 14:
        	 backgroundColor = R.drawable.skin14;
        	 textColor = 0x70532D22;
        	 accentTextColor =  0xFFFFFFFF; 
        			
        	 textView20QBackgroundColor = 0x708B4C39; 
        	 textView20QTextColor = 0xFFFFFFFF; 

        	 textView60SBackgroundColor = 0x708B4C39; 
        	 textView60STextColor =0xFFFFFFFF; 

        	 quadradosTitleBackgroundColor = 0x708B4C39;
        	 quadradosTitleTextColor = 0xFFFFFFFF;

        	 companyNameBackgroundColor = 0x70532D22;
        	 companyNameTextColor = 0xFFFFFFFF;
    	 break; 
        }
        // Example: skin 3 paints the root in solid 0xFFFA8072, while skin 9 loads the skin9
        // drawable as the root background.
        if(skinIndex < 8){
          rootLayout.setBackgroundColor(backgroundColor);
        }else{
           rootLayout.setBackgroundResource(backgroundColor);
        }
        titleText.setBackgroundColor(textColor);
        titleText.setTextColor(accentTextColor);

        if(skinIndex < 8){
        textViews20Q60sLayout.setBackgroundColor(backgroundColor);
        }else{
            // For skins 8 to 14 this layout is made transparent so the drawable on the root shows
            // through; for solid skins it repeats the root color.
            textViews20Q60sLayout.setBackgroundColor(0x00000000);
         } 


        text20Q.setBackgroundColor(textView20QBackgroundColor); 
        text20Q.setTextColor(textView20QTextColor);
        
        text60S.setBackgroundColor(textView60SBackgroundColor); 
        text60S.setTextColor(textView60STextColor);

        // These three container layouts are cleared to transparent for every skin, so the root
        // background shows behind their buttons.
        buttons20Q60sLayout.setBackgroundColor(0x00000000);

        quadradosTitleText.setBackgroundColor(quadradosTitleBackgroundColor); 
        quadradosTitleText.setTextColor(quadradosTitleTextColor);
        
        quadradosButtonsLayout.setBackgroundColor(0x00000000);
        
        highscoreButtonsLayout.setBackgroundColor(0x00000000);
        
        companyNameText.setBackgroundColor(companyNameBackgroundColor);
        companyNameText.setTextColor(companyNameTextColor);

	  }
	  
	/**
	 *  Mostra o layout entre telas e aplica as cores do skin atual.
	 */
	void showBetweenScreens(int layoutId, String title, String highScore){
		// Replaces the whole view hierarchy. The view fields set in onCreate then refer to views
		// that are no longer on screen.
		setContentView(layoutId);
		betweenScreensButton = (Button)findViewById(R.id.button_betweenScreens1);
		// A lookup returns null for any id missing from layoutId. Only the background view and the
		// four text views are dereferenced here, so every layout passed in must contain those.
		quadradosN12Button = (Button)findViewById(R.id.Buttom_quadradosIrrequitos_n12_desafioMenu);
		quadradosN10Button = (Button)findViewById(R.id.Buttom_quadradosIrrequitos_n10_desafioMenu);
		quadradosN8Button = (Button)findViewById(R.id.Buttom_quadradosIrrequitos_n8_desafioMenu);
		quadradosN7Button = (Button)findViewById(R.id.Buttom_quadradosIrrequitos_n7_desafioMenu);
		quadradosN6Button = (Button)findViewById(R.id.Buttom_quadradosIrrequitos_n6_desafioMenu);
		quadradosN5Button = (Button)findViewById(R.id.Buttom_quadradosIrrequitos_n5_desafioMenu);
		quadradosN4Button = (Button)findViewById(R.id.Buttom_quadradosIrrequitos_n4_desafioMenu);
		quadradosN3Button = (Button)findViewById(R.id.Buttom_quadradosIrrequitos_n3_desafioMenu);
		game1Button = (Button)findViewById(R.id.buttom_quadradosIrrequitos_game1);
		game2Button = (Button)findViewById(R.id.buttom_quadradosIrrequitos_game2);
		game3Button = (Button)findViewById(R.id.buttom_quadradosIrrequitos_game3);
		betweenScreensBackground = findViewById(R.id.backGround_Between_Screens);
		// For skins 8 to 14 this value is a resource id read as a color, and every one of those
		// skins has a case below that replaces it through setBackgroundResource.
		betweenScreensBackground.setBackgroundColor(backgroundColor);
		betweenScreensText1 = (TextView)findViewById(R.id.textView_betweenScreens1);
		betweenScreensSubtitleText = (TextView)findViewById(R.id.textView_betweenScreens2);
		betweenScreensText1.setTextColor(textColor);
		betweenScreensSubtitleText.setTextColor(textColor);
		betweenScreensTitleText = (TextView)findViewById(R.id.textView_betweenScreens0);
		betweenScreensTitleText.setTextColor(textColor);
		betweenScreensTitleText.setText(title);
		betweenScreensHighScoreText = (TextView)findViewById(R.id.textView_betweenScreens3);
		betweenScreensHighScoreText.setTextColor(textColor);
		// When the flag is false the high-score view keeps whatever text the layout gives it. When
		// it is true, highScore is formatted into the InHighScore string.
		if(highScoreReached){
			betweenScreensHighScoreText.setText(getString(R.string.InHighScore, highScore));
		}
		// Skins 3, 4, 5 and 7 keep textColor, set above. Example: skin 8's textColor 0x70B2A190
		// has alpha 0x70, about 44% opaque, so it is replaced with the opaque accent 0xFF322110.
		switch(skinIndex)
		{
		case 1:
		case 2:
		case 6:
			betweenScreensText1.setTextColor(Color.WHITE);
			betweenScreensSubtitleText.setTextColor(Color.WHITE);
			betweenScreensTitleText.setTextColor(Color.WHITE);
			// The high-score view is recolored only when its text was filled in above.
			if(highScoreReached){
				betweenScreensHighScoreText.setTextColor(Color.WHITE);
			}
			break;
		case 8:
		case 9:
		case 12:
		case 14:
			betweenScreensBackground.setBackgroundResource(backgroundColor);
			betweenScreensText1.setTextColor(accentTextColor);
			betweenScreensSubtitleText.setTextColor(accentTextColor);
			betweenScreensTitleText.setTextColor(accentTextColor);
			if(highScoreReached){
				betweenScreensHighScoreText.setTextColor(accentTextColor);
			}
			break;
		case 10:
		case 11:
		case 13:
			betweenScreensBackground.setBackgroundResource(backgroundColor);
			betweenScreensText1.setTextColor(Color.BLACK);
			betweenScreensSubtitleText.setTextColor(Color.BLACK);
			betweenScreensTitleText.setTextColor(Color.BLACK);
			if(highScoreReached){
				betweenScreensHighScoreText.setTextColor(Color.BLACK);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Only affects calls to showBetweenScreens made after it; the views already shown are not
	 * updated.
	 */
	void setHighScoreReached(boolean reached){
		highScoreReached = reached;
	}
	  
	private void showRateDialog(){
		// Built entirely in code, with no layout resource. It is a vertical black panel holding a
		// message and three buttons.
		final Dialog dialog = new Dialog(this);
		dialog.setTitle(getString(R.string.Rate_Title));
		
		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setBackgroundColor(Color.BLACK);
		
		TextView tv = new TextView(this);
		tv.setTextColor(Color.WHITE); 
		tv.setTextSize(20); 
		tv.setText(R.string.Rate_Message); 
		// setWidth takes pixels, while the single-argument setTextSize above takes scaled pixels.
		tv.setWidth(240);
		tv.setPadding(4, 0, 4, 10);
		ll.addView(tv);
		
		Button positive  = new Button(this);
		positive.setText(getString(R.string.Rate_yes)); 
		// Each button's listener receives both the activity and the dialog.
		positive.setOnClickListener(new RateAppListener(this, dialog));
		ll.addView(positive);
		
		Button neutral = new Button(this);
		neutral.setText(R.string.Rate_no); 
		neutral.setOnClickListener(new DismissRateDialogListener(this, dialog)); 
		ll.addView(neutral);
		
		Button negative = new Button(this);
		negative.setText(R.string.Rate_never); 
		negative.setOnClickListener(new NeverAskRateListener(this, dialog)); 
		ll.addView(negative);
		
		dialog.setContentView(ll);
		// show returns at once, so onCreate carries on laying out the menu while the dialog is
		// open.
		dialog.show();
	}    
	  
	final void showBuyDialog(){
		final Dialog dialog = new Dialog(this);
		// The title joins two string resources with a space and ends it with a question mark.
		dialog.setTitle(getString(R.string.Buy)+ " "+getString(R.string.desafio_matematico) + "?");
		
		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setBackgroundColor(Color.BLACK);
		
		TextView tv = new TextView(this);
		tv.setTextSize(20); 
		tv.setTextColor(Color.WHITE); 
		tv.setText(R.string.Indisponivel); 
		tv.setWidth(240);
		tv.setPadding(4, 0, 4, 10);
		ll.addView(tv);
		
		Button positive  = new Button(this);
		positive.setText(getString(R.string.Buy)); 
		positive.setOnClickListener(new BuyListener(this, dialog));
		ll.addView(positive);
		
		Button neutral = new Button(this);
		neutral.setText(R.string.nothanks); 
		neutral.setOnClickListener(new DismissDialogListener(this, dialog)); 
		ll.addView(neutral);
		
		dialog.setContentView(ll);
		dialog.show();
	}    
	  
	/**
	 * A read-modify-write on the stored counter. commit writes synchronously, and its boolean
	 * result is ignored.
	 */
	final void incrementGameCount(){
		preferences = PreferenceManager.getDefaultSharedPreferences(this);

    	SharedPreferences.Editor editor = preferences.edit();
    	int numeroPartidas = preferences.getInt ("Numero_de_partidas", 0); 
        // No upper bound is applied here; the reset to 0 happens in onCreate once the value passes
        // 25.
        editor.putInt("Numero_de_partidas", numeroPartidas+1);
        editor.commit();
        
        	}
	@Override
	/** 
	 *  Esse método é executado uma vez que o Google AdMob tenha retornado com sucesso um banner ou anúncio. 
	 */
	public final void a(Ad ad) {
		// Logs each ad that is received, under the tag "OK".
		Log.d("OK", "Received ad");
		if(ad == null)
			((com.google.ads.InterstitialAd) null).show();
	}
	/**
	 * Left with an empty body; it exists because AdListener requires the method.
	 */
	@Override
    public final void b(Ad arg0) {
    	// Do nothing
	}
}
