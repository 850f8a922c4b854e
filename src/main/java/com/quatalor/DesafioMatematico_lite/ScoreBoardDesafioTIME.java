/*
 * Shows the result screen for the challenge modes that the DesafioComplexo extra selects (2, 3, 4
 * or 5). onCreate reads the round's counts and a ready-made score from the formula extra. It
 * derives a highscore table number from the mode and its level, then builds a HighscoreStore for
 * that table. Next it paints the views with the saved skin and writes the level label and the
 * results through mResultadosDesafio. If the store's isHighScore accepts the score, it reveals
 * name entry with a save listener that shares that store. An interstitial ad is loaded and shown
 * from a(Ad), while b(Ad) does nothing.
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

public class ScoreBoardDesafioTIME extends Activity implements AdListener{
     
     private int AcertouQuadrados;
	 private int Penalizar;
	 private int PontosJogada;
	  /**
	   * The round's final score, taken as given from the formula extra (default 100). It is used
	   * for display, for the high-score check and for the insert index.
	   */
	  long formula;
	 /**
	  * Highscore table number derived in onCreate; it stays 0 when the mode and level match no
	  * branch.
	  */
	 int DificuldadeNumerica;
	 /**
	  * complexo selects the mode; UltimateLevel applies to mode 4 and Nivel to mode 5.
	  */
	 private int complexo,UltimateLevel,Nivel;
	 private  TextView levelTextView;
	 TextView resultTextView;
	 private TextView finalTextView;
	 TextView infoTextView;
	 private Button MENUbutton;
	 Button NEXTbutton;
	 EditText nameEditText;
	 boolean isHighScore=false;
     String playerName="";
     /**
      * Cleared only when the score qualifies for the highscore list.
      */
     boolean canExit=true;
     private int skinUse,corDefundo,corEND,txtCorEND,corLevel,txtCorLevel,corResult,txtCorResult,corINFO,txtCorINFO,corbuttonMENU,txtcorbuttonMENU,corbackgroundEDIT;
     private View mRootLayout,scoreEditlayout;
     private com.google.ads.InterstitialAd interstitial;
     /**
      * Seconds setting for mode 3 (default 7), used both in the table number and in the level
      * label.
      */
     private int segundonum3;

     
     
     /**
      * Writes the results into infoTextView, so it must run after the views are found. It starts
      * with setText, so it must also run before the high-score lines are appended. Modes 2, 3 and
      * 4 show the same three lines. Mode 5 omits the square count and uses a factor of 7 per error
      * instead of 5. Any other mode leaves the info text untouched.
      */
     private void mResultadosDesafio(){
		  if (complexo==3){
			  
			  infoTextView.setText(getString(R.string.Resultado60xs,PontosJogada,AcertouQuadrados));
			  // Example: a Penalizar of 3 passes 3 and 15 to the Erro60xs string.
			  infoTextView.append("\n"+getString(R.string.Erro60xs,Penalizar,Penalizar*5)); 
			    
				infoTextView.append("\n"+getString(R.string.Resultado60xsFINAL,formula));
 		   }else if (complexo==2){
				   
			   infoTextView.setText(getString(R.string.Resultado60xs,PontosJogada,AcertouQuadrados));
			   infoTextView.append("\n"+getString(R.string.Erro60xs,Penalizar,Penalizar*5));
			     
			   infoTextView.append("\n"+getString(R.string.Resultado60xsFINAL,formula));
			    
         }else if (complexo==4){
				   
			   infoTextView.setText(getString(R.string.Resultado60xs,PontosJogada,AcertouQuadrados));
			   infoTextView.append("\n"+getString(R.string.Erro60xs,Penalizar,Penalizar*5));
			    
			   infoTextView.append("\n"+getString(R.string.Resultado60xsFINAL,formula));
			    
        }
		  
		  
		  if (complexo==5){
			  
			  infoTextView.setText(getString(R.string.ResultadoDEsaparecer,PontosJogada));
			  
				 // Same string with a factor of 7, so a Penalizar of 3 passes 3 and 21.
				 infoTextView.append("\n"+getString(R.string.Erro60xs,Penalizar,Penalizar*7));
				 infoTextView.append("\n"+getString(R.string.Resultado60xsFINAL,formula));
				    
		  }
		  
		  
       }


     
     
     
     /**
      * Logs, then shows the interstitial only if the callback is for the ad created in onCreate.
      */
     @Override
     public final void a(Ad ad) {
	    	 Log.d("OK","Received ad");
	 		  if (ad == interstitial) {

	 			  interstitial.show();

	 		  }
	 	}
		



		/**
		 * No action on this callback for this screen.
		 */
		@Override
		public final void b(Ad ad) {
			  
		}

	
	/**
	 * Extras are read first because the table number is derived from them. The store is then built
	 * from that number. Views are found before coloring and text, and the results are written
	 * before the high-score branch appends to them.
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
		     
			// Absent extras use the defaults given, so with none at all the screen acts as mode 2
			// with a score of 100.
			Bundle bundle = getIntent().getExtras();
			
			AcertouQuadrados  = bundle.getInt("quadradoscertos", 0);
			 Penalizar = bundle.getInt("penalizar", 100);
			 PontosJogada = bundle.getInt("pontosjogada", 0);
			 bundle.getLong("tempototal", 100);
			 formula = bundle.getLong("formula", 100);
			 bundle.getInt("HighScoreResquest", 0);
			 // The mode defaults to 2 when the extra is missing.
			 complexo = bundle.getInt("DesafioComplexo",2);
			 segundonum3 = bundle.getInt("NumeroSegundoDC3",7);
			 UltimateLevel = bundle.getInt("levelUG",1);
			 Nivel=bundle.getInt("Nivel",1);
			 
			 // pick the highscore table for this challenge mode and level
			 if (complexo==3){
				 // Mode 3 maps seconds 3 to 8 to 30 plus the seconds (5 gives 35), and 10 or 12 to
				 // 310 or 312. Any other value, such as 9, leaves the table number at 0.
				 if (segundonum3==12){
					 DificuldadeNumerica=312;
				 }else if (segundonum3==10){
					 DificuldadeNumerica=310;
				 }
				 if (segundonum3==8){
					 DificuldadeNumerica=38;
				 }
				 if (segundonum3==7){
        			 DificuldadeNumerica=37;
        		 }
				 if (segundonum3==6){
        			 DificuldadeNumerica=36;
        		 }
				 if (segundonum3==5){
        			 DificuldadeNumerica=35;
        		 }
        		 if (segundonum3==4){
        			 DificuldadeNumerica=34;
        		 }
        		 if (segundonum3==3){
        			 DificuldadeNumerica=33;
        		 }
    		 }else{
    			 if (complexo==4){
    				 // Mode 4 uses 40 plus the level, giving 41 to 43.
    				 if (UltimateLevel==1){
    					 DificuldadeNumerica=41;
    				 }else if (UltimateLevel==2){
    					 DificuldadeNumerica=42;
    				 }else if (UltimateLevel==3){
    					 DificuldadeNumerica=43;
    				 }
    				  
    			 }else if (complexo==2){
    				 // Mode 2 has a single table, 2.
    				 DificuldadeNumerica=2;
    				
    			 }else if (complexo==5){
    				 // Mode 5 uses 50 plus Nivel, giving 51 to 53.
    				 if (Nivel==1){
    					DificuldadeNumerica=51;
    				 }else if (Nivel==2){
    					DificuldadeNumerica=52;
    				 }else if (Nivel==3){
    					DificuldadeNumerica=53;
    				 }
    				
    			 }
    		 }
			
		     // The table number chooses which stored list is read and ranked against.
		     HighscoreStore StoreHist = new HighscoreStore(this,DificuldadeNumerica);

             mRootLayout = findViewById(R.id.ScoreBoard_root_Layout);
             MENUbutton = (Button)findViewById(R.id.button1);
             levelTextView = (TextView) findViewById(R.id.caixaNivel);
             infoTextView = (TextView) findViewById(R.id.caixaDeTexto2);
             resultTextView = (TextView) findViewById(R.id.caixaDeTexto1);
             finalTextView = (TextView) findViewById(R.id.caixafim);
             scoreEditlayout = findViewById(R.id.layout_EditText_score);
             NEXTbutton = (Button) findViewById(R.id.next_b);
     		 nameEditText = (EditText) findViewById(R.id.introduzir_nome);
     		 
     		final SharedPreferences sharedPrefs2 = PreferenceManager.getDefaultSharedPreferences(this);
     		skinUse = Integer.parseInt(sharedPrefs2.getString("prefSkinUse", "7"));
		        // Only skins 1 to 7 have cases here. Any other number, including 8 to 14, matches
		        // none, so every color stays 0 (fully transparent). Numbers of 8 or more also
		        // reach setBackgroundResource(0), which removes the root background. Example: skin
		        // 10 gives transparent boxes with no drawable.
		        switch (skinUse) {
		        case 1:

		          // Backgound
		          corDefundo=0xFF727272;
			        	
		          // END
		          corEND=0xFF3E3E3E;
		          txtCorEND=-1;

		          // Level
		          corLevel=0xFF3E3E3E;
		          txtCorLevel=-1;
			             
		          // Result
		          corResult=0xFF5B5B5B;
		          txtCorResult=-1;
			             
		          // INFO
		          corINFO=0xFF5B5B5B;
		          txtCorINFO=-1;
			             
		          //background EDIT
		          corbackgroundEDIT=0xFF727272;
			             
		          //button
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
			        }
			        if (skinUse<8){
			       mRootLayout.setBackgroundColor(corDefundo);
			        }else{
		       	    mRootLayout.setBackgroundResource(corDefundo);
			        }
		             

	     		levelTextView.setBackgroundColor(corLevel);
	     		levelTextView.setTextColor(txtCorLevel);

	     		resultTextView.setBackgroundColor(corResult);
	     		resultTextView.setTextColor(txtCorResult);

	     	        infoTextView.setBackgroundColor(corINFO);
	     	        infoTextView.setTextColor(txtCorINFO);
	     	        
	     	    
			        scoreEditlayout.setBackgroundColor(corbackgroundEDIT);
			        MENUbutton.setBackgroundColor(corbuttonMENU);
			        MENUbutton.setTextColor(txtcorbuttonMENU);
			         
			        finalTextView.setBackgroundColor(corEND);
			        finalTextView.setTextColor(txtCorEND);
			   	    
			     		
			     		if (complexo==3){
				     		 // Example: a segundonum3 of 5 gives the quadradosirrequietos text
				     		 // followed by ": 5 s".
				     		 levelTextView.setText(getString(R.string.quadradosirrequietos)+": "+String.valueOf(segundonum3)+" s");
				     		 mResultadosDesafio() ;
				     		
				     	}else if (complexo==2){
				     		 levelTextView.setText(getString(R.string.Seg60));
				     		 mResultadosDesafio() ;
				     		
				     	}else if (complexo==4){
				     		// A level outside 1 to 3 leaves the label unchanged, but the results
				     		// are still shown.
				     		switch (UltimateLevel) {

						        case 1: levelTextView.setText(getString(R.string.UltimateEasy));

						        break;

						        case 2:levelTextView.setText(getString(R.string.UltimateMedium));

						        break;

						        case 3:levelTextView.setText(getString(R.string.UltimateHard));

						        break;

						      }
				     		mResultadosDesafio() ;
				     		
				     	}else if (complexo==5){
				     		switch (Nivel) {

						        case 1: levelTextView.setText(getString(R.string.desaparecido_game_BtwScreens_nivel1));

						        break;

						        case 2:levelTextView.setText(getString(R.string.desaparecido_game_BtwScreens_nivel2));

						        break;

						        case 3:levelTextView.setText(getString(R.string.desaparecido_game_BtwScreens_nivel3));

						        break;

						      }
				     		mResultadosDesafio() ;
				     		
				     	}
				     	
								
							// The store's isHighScore method decides here. The activity's
							// isHighScore field is set only on this path.
							if (StoreHist.isHighScore(formula)) {
								// Recorded on the activity, which each listener created below
								// receives.
								canExit=false;
								isHighScore=true;
								resultTextView.setText("");
								resultTextView.setText("** HIGHSCORE!!! **");
								
								// Shown as i+1, so index 0 appears as position 1.
								int i = StoreHist.findInsertIndex(formula);
								 
								infoTextView.append(
										"\n\n" +getString(R.string.Congrats)+"\n"+
										
										getString(R.string.PositionInScoreB,i+1)+
										"\n"+getString(R.string.TypeName));
								 		nameEditText.setVisibility(View.VISIBLE);
								 		NEXTbutton.setVisibility(View.VISIBLE);
								         
							             final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
							             // Shadows the playerName field, which keeps its empty
							             // value. The name field is prefilled from prefUsername,
							             // or Player when it is unset.
							             String playerName = sharedPrefs.getString("prefUsername", "Player");
							             nameEditText.setText(playerName);
							           
							              // NEXT
							             OnClickListener nextListener = new ScoreBoardDesafioTimeSaveListener(this , StoreHist);
						       	         NEXTbutton.setOnClickListener(nextListener);
						       	        
						       	      final Animation animTranslate = AnimationUtils
								       				    .loadAnimation(this, R.anim.animation);
								       			resultTextView.startAnimation(animTranslate);

							
								        }
							
							
						          // END
						       	 OnClickListener ExitListener = new ScoreBoardDesafioTimeBackListener(this);
					        	      // END and MENU are wired whether or not the score qualifies.
					        	      finalTextView.setOnClickListener(ExitListener);
							  
							// MENU
					       	 OnClickListener MenuListener = new ScoreBoardDesafioTimeCloseListener(this);
					       	// A fixed label, not a resource.
					       	MENUbutton.setText("Menu");
				       	      MENUbutton.setOnClickListener(MenuListener);
							 
							
				      		
}
}
