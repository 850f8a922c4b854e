/*
 * Runs a practice screen of arithmetic problems. onCreate loads two sounds, reads the mute and
 * skin preferences, paints every panel in the chosen skin, wires listeners to the level, operator,
 * answer and navigation views, and shows a first problem. generateProblem picks an operation from
 * operationType, or at random, and asks ProblemGenerator for a seven-int problem whose size comes
 * from maxOperand. showProblem then puts the operands and four options on screen. Package-visible
 * fields hold the state, and every listener is built with this activity. The sound pool lives from
 * onCreate until onDestroy releases it.
 */
package com.quatalor.DesafioMatematico_lite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quatalor.DesafioMatematico_Free.R;

public class TreinoActivity extends Activity {

    /**
     * operationType picks the branch in generateProblem: 1 addition, 2 subtraction, 3
     * multiplication, 4 division. maxOperand is the level shown on screen and is doubled before
     * reaching the generator, so the starting 5 passes 10.
     */
    int operationType = 1, maxOperand = 5;
    /**
     * Placed between the two operands in the question text; each branch of generateProblem sets
     * it.
     */
    String operatorSymbol = "+";
    /**
     * Each operation keeps its last generated problem. generateProblem replaces these initial
     * arrays with the generator's results.
     */
    private int[] additionProblem = new int[7];
    private int[] subtractionProblem = new int[7];
    private int[] multiplicationProblem = new int[7];
    private int[] divisionProblem = new int[7];
    TextView questionLabel;
    Button answer1Button;
    Button answer2Button;
    Button answer3Button;
    Button answer4Button;
    /**
     * Indexes 0 and 1 are shown as the operands, and indexes 3 to 6 as the labels of answer
     * buttons 1 to 4.
     */
    int[] currentProblem = new int[7];
    private ProblemGenerator problemGenerator = new ProblemGenerator();
    /**
     * Both ids start at -1, so the play helpers stay silent until soundPool.load replaces them in
     * onCreate.
     */
    int errorSoundId = -1, correctSoundId = -1;
    SoundPool soundPool;
    /**
     * When randomMode is true, generateProblem draws a new operationType for every problem.
     */
    boolean soundMuted, randomMode;
            
    /**
     * Looked up once in onCreate and only recoloured after that.
     */
    private View rootLayout;
    private View downLayout;
    private TextView downLabel;
    private TextView levelLabel;
    private TextView upLabel;
    private View feedbackLayout;
    private TextView plusLabel;
    private TextView minusLabel;
    private TextView multiplyLabel;
    private TextView divideLabel;
    private TextView randomLabel;
    
    private View answersLayout;
    private View bottomLayout;
    private Button backButton;
    private Button nextButton;
    private TextView companyNameView;
    
    /**
     * Filled by the skin switch in onCreate and applied once there. highlightColor is the only one
     * read again, by showProblem for every problem.
     */
    private int backgroundColor;
    private int panelColor;
    private int panelTextColor;
    private int feedbackColor;
    private int operatorColor;
    private int operatorTextColor;        
    private int questionColor;
    private int questionTextColor;
    private int answersColor;
    private int bottomColor;
    private int companyColor;
    private int companyTextColor;
    /**
     * Parsed from the prefSkinUse string preference; it chooses the branch of the colour switch.
     */
    private int skinId;
    private int highlightColor;

    // Plays the "correct answer" sound if it loaded and sound is not muted
    static void playCorrectSound(TreinoActivity activity) {
        if (activity.correctSoundId != -1 && !activity.soundMuted) {
            // Plays at full volume on both channels, with priority 1, no loop (0) and normal rate
            // 1.0.
            activity.soundPool.play(activity.correctSoundId, 1.0F, 1.0F, 1, 0, 1.0F);
        }
    }

    // Plays the "wrong answer" sound if it loaded and sound is not muted
    static void playErrorSound(TreinoActivity activity) {
        if (activity.errorSoundId != -1 && !activity.soundMuted) {
            // Uses the same playback arguments as playCorrectSound.
            activity.soundPool.play(activity.errorSoundId, 1.0F, 1.0F, 1, 0, 1.0F);
        }
    }
            
    /**
     * Keeps the default back handling, then explicitly starts MenuActivity and finishes this
     * screen.
     */
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent (TreinoActivity.this, MenuActivity.class));
        finish();
    }
    
    /**
     * Every new problem passes through here, from onCreate and from the listeners that hold this
     * activity.
     */
    protected final void generateProblem() {
        // Re-enables all four answer buttons before the new problem appears, so each problem
        // starts with every option clickable.
        answer1Button.setEnabled(true);
        answer2Button.setEnabled(true);
        answer3Button.setEnabled(true);
        answer4Button.setEnabled(true);
        
        if (randomMode) {
        	// For example, Math.random() = 0.73 gives 2.92, which truncates to 2; adding 1 gives
        	// 3, so multiplication.
        	operationType = ( (int) (Math.random() * 4) + 1); // Multiplies the output by 4 to get numbers from 0 to 3.999
        }
                
        // There is no default case: a value outside 1 to 4 leaves the buttons enabled but the
        // previous problem on screen.
        switch (operationType ) {
            // The left shift doubles the level: maxOperand 5 gives 10, and 7 gives 14.
            case 1: additionProblem = problemGenerator.generateAddition(maxOperand << 1);
            	operatorSymbol = "+";
                showProblem(additionProblem);
                break;
            case 2: subtractionProblem = problemGenerator.generateSubtraction(maxOperand << 1);
            	operatorSymbol = "-";
                showProblem(subtractionProblem);
                break;
            case 3: multiplicationProblem = problemGenerator.generateMultiplication(maxOperand << 1);
            	operatorSymbol = "x";
                showProblem(multiplicationProblem);
                break;    
            case 4: divisionProblem = problemGenerator.generateDivision(maxOperand << 1);
            	operatorSymbol = ":" ;
                showProblem(divisionProblem);
                break;
        }        
    }
    
    /**
     * Writes one generated problem into the question label, the level label and the four answer
     * buttons.
     */
    private void showProblem(int[] p) {
        
        // Stores the reference, not a copy, so currentProblem and the per-operation array are the
        // same object.
        currentProblem = p;        
        answer1Button.setText(" " + currentProblem[3] + " ");
        answer2Button.setText(" " + currentProblem[4] + " ");
        answer3Button.setText(" " + currentProblem[5] + " ");
        answer4Button.setText(" " + currentProblem[6] + " ");
        // Operands 3 and 4 with "+" produce " 3+4 = ?".
        questionLabel.setText(" " + currentProblem[0] + operatorSymbol + currentProblem[1] + " = ?");
        // Shows the localized Nivel string followed by the current maxOperand, such as "<Nivel>
        // 5".
        levelLabel.setText(getString(R.string.Nivel) + " " + maxOperand);
        // Repaints the question background for every problem. For skins 1 to 7 highlightColor
        // equals backgroundColor; for 8 to 14 it is transparent.
        questionLabel.setBackgroundColor(highlightColor);
    }
    
    /**
     * The order matters: the layout is set, sounds and views are obtained, the skin colours are
     * chosen and applied, listeners are attached, and only then is the first problem generated.
     */
    protected void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, or the lookups would find no views.
        setContentView(R.layout.activity_treino);        
        // Makes the hardware volume keys control the music stream, the same stream the sound pool
        // plays on.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Allows up to five simultaneous streams on the music stream; the last argument is the
        // sample-rate quality, 0.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        errorSoundId = soundPool.load(this, R.raw.computer_error_alert, 1);
        correctSoundId = soundPool.load(this, R.raw.certo, 1);
        // A stored true mutes both sounds; with no stored value the default false leaves sound on.
        soundMuted = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prefSoundOnOff", false);
        rootLayout = findViewById(R.id.layout_Background_Root_Treino);
        downLayout = findViewById(R.id.layout_Down_Level_Down_Treino);
        downLabel = (TextView) findViewById(R.id.textview_down_treino);
        levelLabel = (TextView) findViewById(R.id.textview_level_treino);
        upLabel = (TextView) findViewById(R.id.textview_up_treino);
        feedbackLayout = findViewById(R.id.layout_CertoErrado_AND_Operadores);
        plusLabel = (TextView) findViewById(R.id.textview_plus);
        minusLabel = (TextView) findViewById(R.id.textview_minus);
        multiplyLabel = (TextView) findViewById(R.id.textview_mult);
        divideLabel = (TextView) findViewById(R.id.textview_division);
        randomLabel = (TextView) findViewById(R.id.textview_random);
        questionLabel = (TextView) findViewById(R.id.Pergunta_treino);
        answersLayout = findViewById(R.id.layout_respostas_treino);
        answer1Button = (Button) findViewById(R.id.resp1_t);
        answer2Button = (Button) findViewById(R.id.resp2_t);
        answer3Button = (Button) findViewById(R.id.resp3_t);
        answer4Button = (Button) findViewById(R.id.resp4_t);
        bottomLayout = findViewById(R.id.layoutb);
        backButton = (Button) findViewById(R.id.voltamenu_Treino);        
        nextButton = (Button) findViewById(R.id.Next_Treino);        
        companyNameView = (TextView) findViewById(R.id.CompanyName_treino);
        // The skin is stored as a string and defaults to "7" when absent. Non-numeric text throws
        // NumberFormatException. A number outside 1 to 14 matches no case below, so every colour
        // field keeps its initial 0.
        skinId = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this).getString ( "prefSkinUse", "7"));
        
        // Skins 1 to 7 use opaque colours only. Skins 8 to 14 store a drawable id in
        // backgroundColor and use Color.TRANSPARENT or lower-alpha colours for most panels.
        switch (skinId) {
    		case 1 : 
    			backgroundColor = 0xff7f7f7f;	
    			panelColor = 0xff727272; 
    			panelTextColor = 0xffffffff; 
    			feedbackColor = 0xff727272;
    			operatorColor = 0xff727272;
    			operatorTextColor = 0xffffffff;    			
    			questionColor = 0xff7f7f7f;
    			questionTextColor = 0xffffffff;
    			highlightColor = backgroundColor;
    			answersColor = 0xff7f7f7f;
    			bottomColor = panelColor;
    			companyColor = 0xff727272;
    			companyTextColor = panelTextColor;
    			break;
    		case 2 :
    			backgroundColor = 0xff00394c;	
    			panelColor = 0xff005f7f; 
    			panelTextColor = 0xffffffff; 
    			feedbackColor = 0xff005f7f;
    			operatorColor = 0xff005f7f;
    			operatorTextColor = 0xffffffff;
    			questionColor = 0xff00394c;
    			questionTextColor = 0xffffffff;
    			highlightColor = backgroundColor;
    			answersColor = 0xff00394c;
    			bottomColor = panelColor;
    			companyColor = 0xff005f7f;
    			companyTextColor = panelTextColor;
    			break;
    		case 3 :
    			backgroundColor = 0xfffa8072;	
    			panelColor = 0xff8b4c39; 
    			panelTextColor = backgroundColor; 
    			feedbackColor = 0xff8b4c39;
    			operatorColor = 0xff8b4c39;  		
    			operatorTextColor = backgroundColor;
    			questionColor = 0xfffa8072;
    			questionTextColor = 0xff8b4c39;
    			highlightColor = backgroundColor;
    			answersColor = 0xfffa8072;
    			bottomColor = backgroundColor;
    			companyColor = 0xff8b4c39;
    			companyTextColor = 0xffffffff;
    			break;
    		case 4 :
    			backgroundColor = 0xff66e6d9;	
    			panelColor = 0xff207068; 
    			panelTextColor = 0xffffffff; 
    			feedbackColor = 0xff207068;
    			operatorColor = 0xff207068;
    			operatorTextColor = 0xffffffff;
    			questionColor = 0xff66e6d9;
    			questionTextColor = 0xff207068;
    			highlightColor = backgroundColor;
    			answersColor = 0xff66e6d9;
    			bottomColor = backgroundColor;
    			companyColor = 0xff207068;
    			companyTextColor = panelTextColor;
    			break;
    		case 5 :
    			backgroundColor = 0xffdd855c;	
    			panelColor = 0xfff1e8ca; 
    			panelTextColor = backgroundColor; 
    			feedbackColor = 0xfff1e8ca;
    			operatorColor = 0xfff1e8ca;
    			operatorTextColor = backgroundColor;
    			questionColor = 0xffdd855c;
    			questionTextColor = 0xfff1e8ca;
    			highlightColor = backgroundColor;
    			answersColor = 0xffdd855c;
    			bottomColor = backgroundColor;
    			companyColor = 0xfff1e8ca;
    			companyTextColor = backgroundColor;
    			break;
    		case 6 :
    			backgroundColor = 0xffff66cc;	
    			panelColor = 0xff66ccff; 
    			panelTextColor = 0xffffffff; 
    			feedbackColor = 0xff66ccff;
    			operatorColor = 0xff66ccff;
    			operatorTextColor = 0xffffffff;
    			questionColor = 0xffff66cc;
    			questionTextColor = 0xffffffff;
    			highlightColor = backgroundColor;
    			answersColor = 0xffff66cc;
    			bottomColor = backgroundColor;
    			companyColor = 0xff66ccff;
    			companyTextColor = panelTextColor;
    			break;
    		case 7 :
    			backgroundColor = 0xff9e2283;	
    			panelColor = 0xffbac22f; 
    			panelTextColor = backgroundColor; 
    			feedbackColor = 0xffbac22f;
    			operatorColor = 0xffbac22f;
    			operatorTextColor = backgroundColor;
    			questionColor = 0xff9e2283;
    			questionTextColor = 0xffffffff;
    			highlightColor = backgroundColor;
    			answersColor = 0xff9e2283;
    			bottomColor = backgroundColor;
    			companyColor = 0xffbac22f;
    			companyTextColor = backgroundColor;
    			break;
    		case 8 :
    			backgroundColor = R.drawable.skin8;
    			panelColor = 0x70b2a190; 
    			panelTextColor = 0xff322110; 
    			feedbackColor = 0x70b2a190;
    			operatorColor = Color.TRANSPARENT;
    			operatorTextColor = 0xff322110;
    			questionColor = Color.TRANSPARENT;
    			questionTextColor = 0xff322110;
    			highlightColor = Color.TRANSPARENT;
    			answersColor = Color.TRANSPARENT;
    			bottomColor = 0x70b2a190;
    			companyColor = 0x70b2a190;
    			companyTextColor = 0xff322110;
    			break;
    		case 9 :
    			backgroundColor = R.drawable.skin9;
    			panelColor = 0x60b2a190; 
    			panelTextColor = 0xff322110; 
    			feedbackColor = 0x60b2a190;
    			operatorColor = Color.TRANSPARENT;
    			operatorTextColor = 0xff322110;
    			questionColor = Color.TRANSPARENT;
    			questionTextColor = 0xff322110;
    			highlightColor = Color.TRANSPARENT;
    			answersColor = Color.TRANSPARENT;
    			bottomColor = 0x60b2a190;
    			companyColor = 0x60b2a190;
    			companyTextColor = 0xff322110;
    			break;
    		case 10 :
    			backgroundColor = R.drawable.skin10;
    			panelColor = 0x70005f7f;
    			panelTextColor = 0xff000000;
    			feedbackColor = 0x70005f7f;
    			operatorColor = Color.TRANSPARENT;
    			operatorTextColor = 0xffffffff;
    			questionColor = Color.TRANSPARENT;
    			questionTextColor = 0xff000000;
    			highlightColor = Color.TRANSPARENT;
    			answersColor = Color.TRANSPARENT;
    			bottomColor = 0x70005f7f;
    			companyColor = 0x70005f7f;
    			companyTextColor = 0xffffffff;
    			break;
    		case 11 :
    			backgroundColor = R.drawable.skin11;
    			panelColor = 0x70005f7f; 
    			panelTextColor = 0xffffffff; 
    			feedbackColor = 0x70005f7f;
    			operatorColor = Color.TRANSPARENT;
    			operatorTextColor = 0xffffffff;
    			questionColor = Color.TRANSPARENT;
    			questionTextColor = 0x70005f7f;
    			highlightColor = Color.TRANSPARENT;
    			answersColor = Color.TRANSPARENT;
    			bottomColor = 0x70005f7f;
    			companyColor = 0x70005f7f;
    			companyTextColor = 0xffffffff;
    			break;
    		case 12 :
    			backgroundColor = R.drawable.skin12;
    			panelColor = 0x70207068;
    			panelTextColor = 0xffffffff;
    			feedbackColor = 0x70207068;
    			operatorColor = Color.TRANSPARENT;
    			operatorTextColor = 0xffffffff;
    			questionColor = Color.TRANSPARENT;
    			questionTextColor = 0xffffffff;
    			highlightColor = Color.TRANSPARENT;
    			answersColor = Color.TRANSPARENT;
    			bottomColor = 0x70207068;
    			companyColor = 0x70207068;
    			companyTextColor = 0xffffffff;
    			break;
    		case 13 :
    			backgroundColor = R.drawable.skin13;
    			panelColor = 0x70207068;
    			panelTextColor = 0xffffffff;
    			feedbackColor = 0x70207068;
    			operatorColor = Color.TRANSPARENT;
    			operatorTextColor = 0xffffffff;
    			questionColor = Color.TRANSPARENT;
    			questionTextColor = 0xff207068;
    			highlightColor = Color.TRANSPARENT;
    			answersColor = Color.TRANSPARENT;
    			bottomColor = 0x70207068;
    			companyColor = 0x70207068;
    			companyTextColor = 0xffffffff;
    			break;
    		case 14 :
    			backgroundColor = R.drawable.skin14;
    			panelColor = 0x708b4c39;
    			panelTextColor = 0xffffffff;
    			feedbackColor = 0x708b4c39;
    			operatorColor = 0x708b4c39;
    			operatorTextColor = 0xffffffff;
    			questionColor = Color.TRANSPARENT;
    			questionTextColor = 0xffffffff;
    			highlightColor = Color.TRANSPARENT;
    			answersColor = Color.TRANSPARENT;
    			bottomColor = 0x708b4c39;
    			companyColor = 0x708b4c39;
    			companyTextColor = 0xffffffff;
    			break;
        }
        
        // Skins 1 to 7 assign backgroundColor a colour, 8 to 14 a drawable.
        if (skinId < 8) {
        	rootLayout.setBackgroundColor(backgroundColor);
        } else {
        	rootLayout.setBackgroundResource(backgroundColor);
        }
        
        // The level bar (down, level and up labels) shares panelColor and panelTextColor, and the
        // five operator labels share operatorColor and operatorTextColor.
        downLayout.setBackgroundColor(panelColor);
        downLabel.setBackgroundColor(panelColor);
        downLabel.setTextColor(panelTextColor);
        levelLabel.setBackgroundColor(panelColor);
        levelLabel.setTextColor(panelTextColor);
        upLabel.setBackgroundColor(panelColor);
        upLabel.setTextColor(panelTextColor);
        feedbackLayout.setBackgroundColor(feedbackColor);
        plusLabel.setBackgroundColor(operatorColor);
        plusLabel.setTextColor(operatorTextColor);
        minusLabel.setBackgroundColor(operatorColor);
        minusLabel.setTextColor(operatorTextColor);
        multiplyLabel.setBackgroundColor(operatorColor);
        multiplyLabel.setTextColor(operatorTextColor);
        divideLabel.setBackgroundColor(operatorColor);
        divideLabel.setTextColor(operatorTextColor);
        randomLabel.setBackgroundColor(operatorColor);
        randomLabel.setTextColor(operatorTextColor);
        // This background lasts only until generateProblem at the end of onCreate, when
        // showProblem paints highlightColor over it.
        questionLabel.setBackgroundColor(questionColor);
        questionLabel.setTextColor(questionTextColor);
        answersLayout.setBackgroundColor(answersColor);
        bottomLayout.setBackgroundColor(bottomColor);
        companyNameView.setBackgroundColor(companyColor);
        companyNameView.setTextColor(companyTextColor);
        
        // Every listener receives this activity, and this is how they reach its shared fields.
        downLabel.setOnClickListener(new TreinoDecreaseListener(this));
        upLabel.setOnClickListener(new TreinoIncreaseListener(this));
        plusLabel.setOnClickListener(new TreinoAdditionListener(this));
        minusLabel.setOnClickListener(new TreinoSubtractionListener(this));
        multiplyLabel.setOnClickListener(new TreinoMultiplicationListener(this));
        divideLabel.setOnClickListener(new TreinoDivisionListener(this));
        randomLabel.setOnClickListener(new TreinoRandomListener(this));
        // The buttons are wired in index order: answer buttons 1 to 4 show currentProblem[3] to
        // [6], and their listeners follow the same order.
        answer1Button.setOnClickListener(new TreinoOption3Listener(this));
        answer2Button.setOnClickListener(new TreinoOption4Listener(this));
        answer3Button.setOnClickListener(new CheckOptionFiveListener(this));
        answer4Button.setOnClickListener(new CheckOptionSixListener(this));
        backButton.setOnClickListener(new BackToMenuListener(this));
        nextButton.setOnClickListener(new NextRoundListener(this));
        // Must stay last, because it uses the answer buttons, labels and highlightColor set above;
        // called earlier, it would dereference null views.
        generateProblem();        
    }
    
    protected void onDestroy() {
        super.onDestroy();
        // Frees the sound pool created in onCreate; no sound can be played through it after this.
        soundPool.release();
    }
}
