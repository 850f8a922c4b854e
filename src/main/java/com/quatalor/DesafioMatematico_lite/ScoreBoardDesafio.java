/*
 * Shows the result of a timed round. onCreate reads the round's counts and elapsed milliseconds
 * from the launching intent and turns them into a penalised total. It paints the views in the
 * colors of the saved skin and fills the info panel. When the HighscoreStore's hasHigherScore
 * accepts the total, it reveals a name field and a NEXT button, wired to a save listener that
 * shares the same store. The END text and MENU button get their own listeners in every case. An
 * interstitial ad is also loaded, and both ad callbacks show it.
 */
package com.quatalor.DesafioMatematico_lite;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.quatalor.DesafioMatematico_Free.R;

public class ScoreBoardDesafio extends Activity implements AdListener{
	 /**
	  * Set to false once the total qualifies for the highscore list. The listeners created in
	  * onCreate receive this activity.
	  */
	 protected boolean canExit=true;
     TextView resultTextViewtitulo;
     private TextView levelTextView;
	 private TextView finalTextView;
	 TextView infoTextView;
	 Button NEXTbutton;
	 private Button MENUbutton;
	 EditText nameEditText;
	 /**
	  * Penalised total in milliseconds, computed in onCreate and used both for display and for the
	  * rank check.
	  */
	 long finalScore;
	 /**
	  * Raw elapsed time in seconds, used only for display.
	  */
	 float score;
	 /**
	  * Elapsed time in milliseconds from the intent; the display divides it by 1000.
	  */
	 private long TempoTotal;
	 private int AcertouQuadrados;
	 private int Penalizar;
	 private int PontosJogada;
	 int complexo;
     /**
      * Starts false and is set only on the high-score path, so a normal result needs no reset.
      */
     boolean isHighScore=false;
     String playerName="";
     private View mRootLayout,scoreEditlayout;
     private int skinUse;
     /**
      * Filled by the skin switch in onCreate and applied right after it. Each cor* is a background
      * color and each txtCor* a text color. The exception is corDefundo, which holds a drawable id
      * for skins 8 and above.
      */
     private int corDefundo,corEND,txtCorEND,corLevel,txtCorLevel,corResult,txtCorResult,corINFO,txtCorINFO,corbuttonMENU,txtcorbuttonMENU;
     private int corbackgroundEDIT;
     /**
      * Created and loaded in onCreate; both ad callbacks compare the incoming ad against this
      * instance.
      */
     private com.google.ads.InterstitialAd interstitial;

 	
     /**
      * Shows the interstitial only when the callback is for the ad this activity created; the
      * identity check ignores any other Ad instance.
      */
     @Override
     public final void a(Ad ad) {
 		  if (ad == interstitial) {

 			  interstitial.show();

 		  }
 	}
	


	/**
	 * Logs, then shows the interstitial under the same identity check as a(Ad).
	 */
	@Override
	public final void b(Ad ad) {
		  Log.d("OK","Received ad");
		  if (ad == interstitial) {

			    interstitial.show();

			  }
	}

	
	/**
	 * The order of steps matters here. Views are found before colors and texts are applied, and
	 * the info text is started before the high-score branch appends to it.
	 */
	@Override
      protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_scoreboarddesafio);
         
         interstitial =new com.google.ads.InterstitialAd(this,
         "YOUR_AD_UNIT_ID");
         
         AdRequest request = new AdRequest();

         request.addTestDevice("TEST_EMULATOR,YOUR_TEST_DEVICE_ID");

         interstitial.loadAd(request);

         interstitial.setAdListener(this);

         

			// Missing extras fall back to the defaults given. With none at all, finalScore is 100
			// + 100*5000 + 20*10000 = 600100, shown as 600.100 s.
			Bundle bundle = getIntent().getExtras();
			
			 AcertouQuadrados  = bundle.getInt("quadradoscertos", 0);
			 Penalizar = bundle.getInt("penalizar", 100);
			 PontosJogada = bundle.getInt("pontosjogada", 0);
			 TempoTotal = bundle.getLong("tempototal", 100);
			 
			 bundle.getInt("HighScoreResquest", 0);
			 complexo = bundle.getInt("DesafioComplexo");
			 
		     // Built without a table argument, unlike the timed-mode screen, which passes a table
		     // number derived from mode and level.
		     HighscoreStore StoreHist = new HighscoreStore(this);
		     
			 // Each penalty adds 5 s and each of the 20 squares not hit adds 10 s to the elapsed
			 // time. Example: 45000 ms, 2 penalties and 18 squares give 45000 + 10000 + 20000 =
			 // 75000.
			 finalScore =TempoTotal+(Penalizar*5000)+((20-AcertouQuadrados)*10000);
			 
			           
             // These lookups depend on setContentView having run above; before it they return
             // null.
             mRootLayout = findViewById(R.id.ScoreBoard_root_Layout);
             MENUbutton = (Button)findViewById(R.id.button1);
             levelTextView = (TextView) findViewById(R.id.caixaNivel);
             infoTextView = (TextView) findViewById(R.id.caixaDeTexto2);
             resultTextViewtitulo = (TextView) findViewById(R.id.caixaDeTexto1);
             finalTextView = (TextView) findViewById(R.id.caixafim);
             scoreEditlayout = findViewById(R.id.layout_EditText_score);
             NEXTbutton = (Button) findViewById(R.id.next_b);
     		 nameEditText = (EditText) findViewById(R.id.introduzir_nome);
     		 
     		 
     		final SharedPreferences sharedPrefs2 = PreferenceManager.getDefaultSharedPreferences(this);
     		// The skin preference is stored as a string and parsed, so a non-numeric value throws
     		// NumberFormatException. With no preference set, skin 7 is used.
     		skinUse = Integer.parseInt(sharedPrefs2.getString("prefSkinUse", "7"));
		        // Skins 1–7 use opaque colors and a solid root color. Skins 8–14 use translucent
		        // colors with alpha 0x70 (about 44%) or 0x60 (about 38%) over the drawable in
		        // corDefundo. Any other number matches no case and leaves every color at 0, which
		        // is fully transparent.
		        switch (skinUse) {
		        case 1:

		          // Backgound
		          corDefundo=0xFF727272;
		        
		          // END
		          corEND=0xFF3E3E3E;
		          // -1 is 0xFFFFFFFF, opaque white, the text color used by most skins.
		          txtCorEND=-1;

		          // Level
		          corLevel=0xFF3E3E3E;
		          txtCorLevel=-1;

		          // Result
		          corResult=0xFF5B5B5B;
		          txtCorResult=-1;

		          // info 
		          corINFO=0xFF5B5B5B;
		          txtCorINFO=-1;
		          // background EDIT
		          corbackgroundEDIT=0xFF727272;
		          
		          // button
		          corbuttonMENU=0xFF5B5B5B;
		          txtcorbuttonMENU=-1;

		          break;

		        case 2:

		          // background
		          corDefundo=0xFF4C8FA5; 
		        	 
		          // END
		          corEND=0xFF005F7F;
		          txtCorEND=-1;
			           
		          //LEVEL
		          corLevel=0xFF005F7F;
		          txtCorLevel=-1;
		            
		          //RESULT 
		          corResult=0xFF4C8FA5;
		          txtCorResult=-1;
		            
		          //INFO
		          corINFO=0xFF4C8FA5;
		          txtCorINFO=-1;
		              
		          //backgroundEDIT
		          corbackgroundEDIT=0xFF4C8FA5;
		              
		          //button
		          corbuttonMENU=0xFF005F7F;
		          txtcorbuttonMENU=-1;

		          break;

		        case 3:

		          // backgound
		          corDefundo=0xFFFA8072;
		        	 
		          // END
		          corEND=0xFF532D22;
		          txtCorEND=-1;

		          //LEVEL
		          corLevel=0xFF532D22;
		          txtCorLevel=-1;
		                
		          //RESULT
		          corResult=0xFF8B4C39;
		          txtCorResult=-1;
		                
		          //INFO
		          corINFO=0xFF8B4C39;
		          txtCorINFO=-1;
		                
		          //backgroundEDIT
		          corbackgroundEDIT=0xFFFA8072;
		                
		          //button
		          corbuttonMENU=0xFF8B4C39;
		          txtcorbuttonMENU=-1;
		              
		          break;

		        case 4:

		          // background
		          corDefundo=0xFF66E6D9; 
		        	 
		          // END
		          corEND=0xFF207068;
		          txtCorEND=-1;

		          //LEVEL
		          corLevel=0xFF207068;
		          txtCorLevel=-1;
		                
		          //RESULT
		          corResult=0xFF2C9C91;
		          txtCorResult=-1;
		                
		          //INFO
		          corINFO=0xFF2C9C91;
		          txtCorINFO=-1;
		            
		          //background EDIT
		          corbackgroundEDIT=0xFF66E6D9;
		              
		          //button
		          corbuttonMENU=0xFF2C9C91;
		          txtcorbuttonMENU=-1;

		          break;
		          
		        case 5:
		          //background
		          corDefundo=0xFFDD855C;      
		          // END
		          corEND=0xFF745151;
		          txtCorEND=-1;

		          //LEVEL
		          corLevel=0xFF745151;
		          txtCorLevel=-1;
	                
		          //RESULT
		          corResult=0xFFF1E8CA; 
		          // Skin 5 inverts the result and info boxes: a light fill with text in the root
		          // color.
		          txtCorResult=0xFFDD855C;
	                 
		          //INFO
		          corINFO=0xFFF1E8CA; 
		          txtCorINFO=0xFFDD855C;
	               
		          //backgroundEDIT
		          corbackgroundEDIT=0xFFDD855C;
	                 
		          //button       
		          corbuttonMENU=0xFFF1E8CA;
		          txtcorbuttonMENU=0xFFDD855C;
                   
		          break;
	          
		        case 6:
		          //Background
		          corDefundo=0xFFFF66CC;
	        	  
		          // END
		          corEND=0xFF66CCFF;
		          txtCorEND=-1;

		          //LEVEL
		          corLevel=0xFF66CCFF;
		          txtCorLevel=-1;
		               
		          //RESULT
		          corResult=0xFF66CCFF;
		          txtCorResult=-1;
		               
		          //INFO
		          corINFO=-1;
		          txtCorINFO=0xFFFF66CC;
		               
		          //background EDIT
		          corbackgroundEDIT=0xFFFF66CC;
		               
		          //button
		          corbuttonMENU=-1;
		          txtcorbuttonMENU=0xFFFF66CC;
		            
		          break;
		          
		        case 7:
		          //Backgound
		          corDefundo=0xFF9E2283;
        	
		          // END
		          corEND=0xFFBAC22F;
		          txtCorEND=-1;

		          // Level
		          corLevel=0xFFBAC22F;
		          txtCorLevel=-1;
             
		          // Result
		          corResult=0xFFBAC22F;
		          txtCorResult=-1;
             
		          // INFO
		          corINFO=0xFFE08E66;
		          txtCorINFO=-1;
             
		          //background EDIT
		          corbackgroundEDIT=0xFF9E2283;
             
		          //button
		          corbuttonMENU=0xFFE08E66;
		          txtcorbuttonMENU=-1;

		          break;

		        case 8:
		          // From this case on, corDefundo holds a drawable resource id rather than a
		          // color.
		          corDefundo = R.drawable.skin8;
		          // END
		          corEND=0x70B2A190;
		          txtCorEND=0xFF322110;

		          //LEVEL
		          corLevel=0x70B2A190;
		          txtCorLevel=0xFF322110;
			                
		          //RESULT
		          corResult=0x70B2A190;
		          txtCorResult=0xFF322110;
			                
		          //INFO
		          corINFO=0x70C9BDB1;
		          txtCorINFO=0xFF322110;
			                 
		          //background EDIT
		          corbackgroundEDIT=0;
			                
		          //button
		          corbuttonMENU=0x70B2A190;
		          txtcorbuttonMENU=0xFF322110;
			              
		          break;
		        case 9:
		          corDefundo = R.drawable.skin9;
		          // END
		          corEND=0x60B2A190;
		          txtCorEND=0xFF322110;

		          //LEVEL
		          corLevel=0x60B2A190;
		          txtCorLevel=0xFF322110;
			                
		          //RESULT
		          corResult=0x60B2A190;
		          txtCorResult=0xFF322110;
			                
		          //INFO
		          corINFO=0x60C9BDB1;
		          txtCorINFO=0xFF322110;
			                 
		          //background EDIT
		          corbackgroundEDIT=0;
			                
		          //button
		          corbuttonMENU=0x60B2A190;
		          txtcorbuttonMENU=0xFF322110;
			              
		          break;
		        case 10:
		          corDefundo = R.drawable.skin10;
		          // END
		          corEND=0x70005F7F;
		          txtCorEND=-1;

		          //LEVEL
		          corLevel=0x70005F7F;
		          txtCorLevel=-1;
	                
		          //RESULT
		          corResult=0x704C8FA5;
		          txtCorResult=-1;
	               
		          //INFO
		          corINFO=0x704C8FA5;
		          txtCorINFO=-1;
		                 
		          //background EDIT
		          corbackgroundEDIT=0;
	                
		          //button
		          corbuttonMENU=0x70005F7F;
		          txtcorbuttonMENU=-1;

		          break;
		          
		        case 11:
		          corDefundo = R.drawable.skin11;
		          // END
		          corEND=0x70005F7F;
		          txtCorEND=-1;

		          //LEVEL
		          corLevel=0x70005F7F;
		          txtCorLevel=-1;
	                
		          //RESULT
		          corResult=0x704C8FA5;
		          txtCorResult=-1;
	               
		          //INFO
		          corINFO=0x704C8FA5;
		          txtCorINFO=-1;
		                 
		          //background EDIT
		          corbackgroundEDIT=0;
	                
		          //button
		          corbuttonMENU=0x70005F7F;
		          txtcorbuttonMENU=-1;

		          break;
		          
		        case 12:
		          corDefundo = R.drawable.skin12;
		          // END
		          corEND=0x70207068;
		          txtCorEND=-1;

		          //LEVEL
		          corLevel=0x70207068;
		          txtCorLevel=-1;
	                
		          //RESULT
		          corResult=0x702C9C91;
		          txtCorResult=-1;
	               
		          //INFO
		          corINFO=0x702C9C91;
		          txtCorINFO=-1;
		                 
		          //background EDIT
		          corbackgroundEDIT=0;
	                
		          //button
		          corbuttonMENU=0x702C9C91;
		          txtcorbuttonMENU=-1;

		          break;
		          
		        case 13:
		          corDefundo = R.drawable.skin13;
		          // END
		          corEND=0x70207068;
		          txtCorEND=-1;

		          //LEVEL
		          corLevel=0x70207068;
		          txtCorLevel=-1;
	                
		          //RESULT
		          corResult=0x702C9C91;
		          txtCorResult=-1;
	               
		          //INFO
		          corINFO=0x702C9C91;
		          txtCorINFO=-1;
		                 
		          //background EDIT
		          corbackgroundEDIT=0;
	                
		          //button
		          corbuttonMENU=0x702C9C91;
		          txtcorbuttonMENU=-1;

		          break;
                 
		        case 14:
		          corDefundo = R.drawable.skin14;
		          // END
		          corEND=0x70532D22;
		          txtCorEND=-1;

		          //LEVEL
		          corLevel=0x70532D22;
		          txtCorLevel=-1;
	                
		          //RESULT
		          corResult=0x708B4C39;
		          txtCorResult=-1;
	               
		          //INFO
		          corINFO=0x708B4C39;
		          txtCorINFO=-1;
		                 
		          //background EDIT
		          corbackgroundEDIT=0;
	                
		          //button
		          corbuttonMENU=0x70532D22;
		          txtcorbuttonMENU=-1;

		          break;
		        }
		        // Below 8, corDefundo is used as an ARGB color. From 8 on it is passed as a
		        // drawable resource id.
		        if (skinUse<8){
		       mRootLayout.setBackgroundColor(corDefundo);
		        }else{
	       	    // For a skin number of 8 or more that has no case, corDefundo is 0, which
	       	    // setBackgroundResource treats as removing the background.
	       	    mRootLayout.setBackgroundResource(corDefundo);
		        }
             

     		levelTextView.setBackgroundColor(corLevel);
     		levelTextView.setTextColor(txtCorLevel);

     		resultTextViewtitulo.setBackgroundColor(corResult);
     		resultTextViewtitulo.setTextColor(txtCorResult);

     	        infoTextView.setBackgroundColor(corINFO);
     	        infoTextView.setTextColor(txtCorINFO);
     	        
     	    
		        scoreEditlayout.setBackgroundColor(corbackgroundEDIT);
		        MENUbutton.setBackgroundColor(corbuttonMENU);
		        MENUbutton.setTextColor(txtcorbuttonMENU);
		         
		        finalTextView.setBackgroundColor(corEND);
		        finalTextView.setTextColor(txtCorEND);
				
					     		
					     		// Example: 45230 ms becomes 45.23, printed by the format below as
					     		// 45.230.
					     		score=((float)TempoTotal/1000);
					     		
									
									levelTextView.setText(getString(R.string.level20s));
									// setText starts the info text, and every later line is
									// appended, including the high-score lines below. This call
									// therefore has to come first.
									infoTextView.setText(getString(R.string.Resultado20s, PontosJogada) + " ");
									// String.format uses the default locale, so the decimal
									// separator may print as a comma.
									infoTextView.append(String.format("%.03f",score) + " s");
									infoTextView.append("\n"+getString(R.string.NumQuadrados20s, AcertouQuadrados));
									// The miss counts are 80 minus PontosJogada and 20 minus
									// AcertouQuadrados; 74 points and 18 squares give 6 and 2.
									infoTextView.append("\n"+getString(R.string.Erro20s,80-PontosJogada,20-AcertouQuadrados));
									// The same counts in seconds, 5 per missed point and 10 per
									// missed square; 6 and 2 give 30 and 20.
									infoTextView.append("\n"+getString(R.string.ErroPenalizacao20s,(80 - PontosJogada) * 5,(20-AcertouQuadrados) * 10)); 
									infoTextView.append("\n"+getString(R.string.Resultado20sFINAL));
									// Shows finalScore in seconds; for example, 75000 prints as
									// 75.000.
									infoTextView.append(" ***  " + String.format("%.03f",(float)finalScore / 1000) + " s  ***");
									 
									
									// Only when the store accepts the penalised total does the
									// screen switch to name entry; otherwise only the result and
									// the two exit paths below remain.
									if (StoreHist.hasHigherScore(finalScore)) {
										// Recorded on the activity, which the save, back and menu
										// listeners created below all receive.
										canExit =false;
										isHighScore=true;
										resultTextViewtitulo.setText("");
										resultTextViewtitulo.setText("** HIGHSCORE!!! **");
										
										// The index is shown as i+1, so index 0 reads as position
										// 1.
										int i = StoreHist.findRankIndex(finalScore);
										 
										infoTextView.append(
												"\n\n" +getString(R.string.Congrats)+"\n"+
												
												getString(R.string.PositionInScoreB,i+1)+
												"\n"+getString(R.string.TypeName));
										 		// The name field and NEXT button are made visible
										 		// only on this path.
										 		nameEditText.setVisibility(View.VISIBLE);
										 		NEXTbutton.setVisibility(View.VISIBLE);
										         
									             final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
									             // This local shadows the playerName field, which
									             // stays empty. The name field is prefilled from the
									             // prefUsername preference, or Player when it is
									             // unset.
									             String playerName = sharedPrefs.getString("prefUsername", "Player");
									             nameEditText.setText(playerName);
									           
									              // NEXT
									             OnClickListener nextListener = new ScoreBoardDesafioSaveListener(this , StoreHist);
								       	         NEXTbutton.setOnClickListener(nextListener);
								       	         
								       	         
								       			final Animation animTranslate = AnimationUtils
								       				    .loadAnimation(this, R.anim.animation);
								       			// Animates the HIGHSCORE title after its text is
								       			// set.
								       			resultTextViewtitulo.startAnimation(animTranslate);
								       			

										        }
									
									
								          // END
								       	 OnClickListener ExitListener = new ScoreBoardDesafioBackListener(this);
							        	      // The END text and the MENU button are wired on
							        	      // every path, high score or not.
							        	      finalTextView.setOnClickListener(ExitListener);
									  
									// MENU
							       	 OnClickListener MenuListener = new ScoreBoardDesafioMenuListener(this);
							       	 // The label is a fixed string, not a resource.
							       	 MENUbutton.setText("Menu");
						       	      MENUbutton.setOnClickListener(MenuListener);
									 
									
					      		
         }

}
