/*
 * Runs a practice screen for one multiplication or division table at a time, answered by picking
 * one of four options. onCreate loads two sounds and the sound preference, binds the views and
 * paints them from the skin preference. It then registers this activity as the click listener for
 * every cell and button and shows a first question. onClick changes the shared state mode,
 * tableNumber and operand, then calls newQuestion, which builds operands, answer and options into
 * questionData and hands them to showQuestion. Answer taps compare the chosen option against the
 * stored answer and colour the question view green or red.
 */
package com.quatalor.DesafioMatematico_lite;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quatalor.DesafioMatematico_Free.R;

public class MultDivTreinoTable extends Activity implements View.OnClickListener 
{
    /**
     * 1 is multiplication and 2 is division; onClick only ever sets these two, and newQuestion
     * does nothing for any other value.
     */
    private int mode = 1;

    private View rootLayout, levelDownLayout, operatorsLayout, answersLayout, bottomLayout;
    private TextView levelTextView, downTextView, upTextView, tableView1, tableView2,
    tableView3, tableView4, tableView5, tableView6, tableView7, tableView8, tableView9, tableView10,
    questionView, companyNameView;
  
    private Button answerButton1, answerButton2, answerButton3, answerButton4;

    /**
     * The table being practised, 1 to 10, set by the table cells; it is the first factor in
     * multiplication and the divisor in division.
     */
    private int tableNumber = 1;
    /**
     * In multiplication the second factor, cycling 1 to 10; in division the dividend, kept as a
     * multiple of tableNumber from tableNumber up to ten times it.
     */
    private int operand = 1;
    /**
     * Set by newQuestion before showQuestion runs, since both the question text and the revealed
     * answer read it.
     */
    private String operatorSymbol = "+";
    /**
     * Read from the "prefSkinUse" preference; 1 to 7 set plain colours, and from 8 on
     * backgroundColor holds a drawable resource id instead of a colour.
     */
    private int skin;
    /**
     * ARGB values in 0xAARRGGBB form, filled by the skin switch in onCreate; an unlisted skin
     * leaves them all 0, which is fully transparent.
     */
    private int backgroundColor, levelBackgroundColor, levelTextColor, operatorsBackgroundColor, cellBackgroundColor, cellTextColor,
     questionBackgroundColor, questionTextColor, questionHighlightColor, answersBackgroundColor, bottomLayoutColor, companyBackgroundColor,
     companyTextColor;


    /**
     * Starts as its own array, but after the first showQuestion it points at questionData. Index 0
     * and 1 hold the operands, 2 the correct answer, and 3 to 6 the options on buttons 1 to 4.
     */
    private int[] question = new int[7];
    /**
     * Reused for every question, so its contents are overwritten in place by newQuestion.
     */
    private int[] questionData = new int[7];

    /**
     * buildOptions is given the correct answer, and newQuestion reads indexes 0 to 3 of its result
     * as the four options.
     */
    private ProblemGenerator calculator = new ProblemGenerator();


    
    /**
     * The ten table cells plus the up and down views that switch mode; onCreate makes this
     * activity the click listener of each, and onClick tells them apart by id.
     */
    private static int[] tableIds = new int[] 
    {
        R.id.Mul_T_1,
        R.id.Mul_T_2,
        R.id.Mul_T_3,
        R.id.Mul_T_4,
        R.id.Mul_T_5,
        R.id.Mul_T_6,
        R.id.Mul_T_7,
        R.id.Mul_T_8,
        R.id.Mul_T_9,
        R.id.Mul_T_10,
        R.id.textview_up_treino,
        R.id.textview_down_treino,
    };

    /**
     * The four answer buttons plus the menu and next buttons, registered the same way in onCreate.
     */
    private static int[] answerIds = new int[] 
    {
        R.id.resp1_t,
        R.id.resp2_t,
        R.id.resp3_t,
        R.id.resp4_t,
        R.id.voltamenu_Treino,
        R.id.Next_Treino
    };

    /**
     * Created in onCreate and released in onDestroy, so sounds can only play between those two
     * calls.
     */
    private SoundPool soundPool;
    private boolean soundOff;
    /**
     * -1 until onCreate stores the ids from load; the play methods skip any sound still at -1.
     */
    private int errorSoundId = -1;
    private int correctSoundId = -1;

    /**
     * Re-enables all four answer buttons first, because a correct answer disables every one of
     * them and a wrong answer disables the one chosen.
     */
    private void newQuestion()
    {
        answerButton1.setEnabled(true);
        answerButton2.setEnabled(true);
        answerButton3.setEnabled(true);
        answerButton4.setEnabled(true);

        switch (mode) 
        {
        case 1:
        {
            // With tableNumber 7 and operand 3 this gives {7, 3, 21}, shown as " 7x3 = ?".
            int[] question = generateMultiplicationQuestion(tableNumber, operand);
            // The options come from the answer alone, so they change only when the answer changes.
            int[] options = calculator.buildOptions(question[2]);
            questionData[0] = question[0];
            questionData[1] = question[1];
            questionData[2] = question[2];
            questionData[3] = options[0];
            questionData[4] = options[1];
            questionData[5] = options[2];
            questionData[6] = options[3];
            operatorSymbol = "x";
            showQuestion(questionData);

            break;
        }
        case 2:
        {
            // operand is the dividend and tableNumber the divisor: operand 21 with table 7 gives
            // {21, 7, 3}, shown as " 21:7 = ?".
            int[] question = generateDivisionQuestion(operand, tableNumber);
            int[] options = calculator.buildOptions(question[2]);
            questionData[0] = question[0];
            questionData[1] = question[1];
            questionData[2] = question[2];
            questionData[3] = options[0];
            questionData[4] = options[1];
            questionData[5] = options[2];
            questionData[6] = options[3];
            operatorSymbol = ":";
            showQuestion(questionData);
            break;
        }
        }
    }

    /**
     * Integer division truncates; onClick keeps the dividend a multiple of the divisor, so the
     * quotient is exact, and the divisor is never 0 because tableNumber stays between 1 and 10.
     */
    private int[] generateDivisionQuestion(int dividend, int divisor) 
    {
        int quotient = dividend / divisor;
        return new int[] { dividend, divisor, quotient };
    }

    /**
     * Returns the factors in the order given and their product as the answer at index 2.
     */
    private int[] generateMultiplicationQuestion(int factor1, int factor2)
    {
        int product = factor2 * factor1;
        return new int[] { factor1, factor2, product };
    }

    /**
     * Stores the array as question so the answer taps in onClick check against it, then writes the
     * options, the question with "?" in place of the answer, and the mode with the table number.
     */
    private void showQuestion(int[] questionData)
    {
        question = questionData;
        answerButton1.setText(" "+question[3]+" ");
        answerButton2.setText(" "+question[4]+" ");
        answerButton3.setText(" "+question[5]+" ");
        answerButton4.setText(" "+question[6]+" ");
        questionView.setText(" "+question[0] + operatorSymbol + question[1]+ " = " + "?");
        if (mode == 1)
        {
            levelTextView.setText(getString(R.string.mult) + " "
                    + tableNumber);
        }
        else
        {
         levelTextView.setText(getString(R.string.Div) + " "
         + tableNumber);
        }

        // Resets the colour an earlier answer left; in every listed skin questionHighlightColor
        // equals questionBackgroundColor, so this restores the starting look.
        questionView.setBackgroundColor(questionHighlightColor);

    }

    private void playErrorSound() 
    {
        // Plays at full left and right volume, priority 1, no loop and normal rate, and only when
        // the sound was loaded and the sound preference is not on.
        if (errorSoundId != -1 && !soundOff) 
        {
            soundPool.play(errorSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    private void playCorrectSound() 
    {
        if (correctSoundId != -1 && !soundOff) 
        {
            soundPool.play(correctSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }
   
    
    @Override
    public void onBackPressed() 
    {
        // super finishes this activity, and the next lines then open MenuActivity, so Back leads
        // to the menu.
        super.onBackPressed();
        Intent myIntent = new Intent(MultDivTreinoTable.this, MenuActivity.class);
        startActivity(myIntent);
        finish();
    };
    

    @Override
    public void onClick(View view) 
    {
        // Every registered view comes through here; each case updates the state and then either
        // calls newQuestion or checks an answer.
        switch (view.getId()) 
        {
        // Switches to multiplication and keeps the current table, restarting from the factor 1, so
        // table 4 asks " 4x1 = ?".
        case R.id.textview_down_treino: 
        {
            mode = 1; // Switch to multiplication
            operand = 1; // Reset to default
            newQuestion();
            break;
        }
   
        // Switches to division and starts the dividend at the table itself, so table 4 first asks
        // " 4:4 = ?" with answer 1.
        case R.id.textview_up_treino: 
        {
            mode = 2;// Switch to division
            operand = tableNumber;
            newQuestion();
            break;
        }
        case R.id.resp1_t: 
        {
            // Button 1 shows the option at index 3, checked against the answer at index 2.
            if (question[3] == question[2]) 
            {
                questionView.setBackgroundColor(0xff66cd00); // Color her green when the answer is correct
                playCorrectSound();
                questionView.setText(" "+question[0] + operatorSymbol + question[1]+ "="+ question[2]);
                // All four buttons are disabled, so after a correct answer only Next, a table cell
                // or a mode view leads to another question.
                answerButton1.setEnabled(false);
                answerButton2.setEnabled(false);
                answerButton3.setEnabled(false);
                answerButton4.setEnabled(false);
            } 
            else
            {
                // Only the wrong button is disabled, so the remaining options can still be tried
                // on the same question.
                answerButton1.setEnabled(false);
                questionView.setBackgroundColor(0xffff4040); // Color her red when the answer is wrong
                playErrorSound();
            }
        break;
        }
        case R.id.resp2_t: 
        {
            // Button 2 shows the option at index 4; the handling matches button 1.
            if (question[4] == question[2]) 
            {
                questionView.setBackgroundColor(0xff66cd00);// Color her green when the answer is correct
                playCorrectSound();
                questionView.setText(" "+question[0] + operatorSymbol + question[1]+ "="+ question[2]);
                answerButton1.setEnabled(false);
                answerButton2.setEnabled(false);
                answerButton3.setEnabled(false);
                answerButton4.setEnabled(false);
            } 
            else 
            {
                answerButton2.setEnabled(false);
                questionView.setBackgroundColor(0xffff4040);// Color her red when the answer is wrong
                playErrorSound();
            }
            break;
        }
        case R.id.resp3_t: 
        {
            // Button 3 shows the option at index 5; the handling matches button 1.
            if (question[5] == question[2]) 
            {
                questionView.setBackgroundColor(0xff66cd00);// Color her green when the answer is correct
                playCorrectSound();
                questionView.setText(" "+question[0] + operatorSymbol + question[1]+ "="+ question[2]);
                answerButton1.setEnabled(false);
                answerButton2.setEnabled(false);
                answerButton3.setEnabled(false);
                answerButton4.setEnabled(false);
            } 
            else 
            {
                answerButton3.setEnabled(false);
                questionView.setBackgroundColor(0xffff4040);// Color her red when the answer is wrong
                playErrorSound();
            }
            break;
        }
        case R.id.resp4_t: 
        {
            // Button 4 shows the option at index 6; the handling matches button 1.
            if (question[6] == question[2]) 
            {
                questionView.setBackgroundColor(0xff66cd00);// Color her green when the answer is correct
                playCorrectSound();
                questionView.setText(" "+question[0] + operatorSymbol + question[1]+ "="+ question[2]);
                answerButton1.setEnabled(false);
                answerButton2.setEnabled(false);
                answerButton3.setEnabled(false);
                answerButton4.setEnabled(false);
            } 
            else 
            {
                answerButton4.setEnabled(false);
                questionView.setBackgroundColor(0xffff4040);// Color her red when the answer is wrong
                playErrorSound();
            }
            break;
        }
        case R.id.voltamenu_Treino: 
        {
            // Returns to the menu and finishes this screen, as the Back key does.
            Intent myIntent = new Intent(MultDivTreinoTable.this,MenuActivity.class);
            startActivity(myIntent);
            finish();
            break;
        }
        case R.id.Next_Treino: 
        {
            // In multiplication operand 3 becomes 4 and 10 wraps to 1. In division with table 3,
            // operand 27 becomes 27 % 30 + 3 = 30, then 30 % 30 + 3 = 3, so it cycles through 3, 6
            // and so on up to 30.
            if (mode == 1) 
            {
                //MULTIPLICATION
                operand = operand % 10 + 1;
            } 
            else 
            {
                //DIVISION
                operand = (operand % (tableNumber * 10) + tableNumber);
            }
            // Both branches leave operand in range for the mode, so the new question is built from
            // it directly.
            newQuestion();
            break;
        }

        case R.id.Mul_T_1: 
        {
                // For table 1 both modes start operand at 1, which is also the table itself, so
                // division starts at 1:1.
                tableNumber = 1;
            if (mode == 1) 
            {
                operand = 1;
            } 
            else 
            {
                operand = 1;
            }
            newQuestion();
            break;
        }
        // Each table cell sets the table and restarts the cycle: multiplication at the factor 1,
        // division at the table itself, the smallest dividend that divides exactly.
        case R.id.Mul_T_2: 
        {
            if (mode == 1) 
            {
                tableNumber = 2;
                operand = 1;
            } 
            else 
            {
                tableNumber = 2;
                operand = 2;
            }
            newQuestion();
            break;
        }
        case R.id.Mul_T_3: 
        {
            if (mode == 1) 
            {
                tableNumber = 3;
                operand = 1;
            } 
            else 
            {
                tableNumber = 3;
                operand = 3;
            }
            newQuestion();
            break;
        }
        case R.id.Mul_T_4: 
        {
            if (mode == 1) 
            {
                tableNumber = 4;
                operand = 1;
            } 
            else 
            {
                tableNumber = 4;
                operand = 4;
            }
            newQuestion();
            break;
        }
        case R.id.Mul_T_5: 
        {
            if (mode == 1) 
            {
                tableNumber = 5;
                operand = 1;
            } 
            else 
            {
                tableNumber = 5;
                operand = 5;
            }
            newQuestion();
            break;
        }
        case R.id.Mul_T_6: 
        {
            if (mode == 1) 
            {
                tableNumber = 6;
                operand = 1;
            } 
            else 
            {
                tableNumber = 6;
                operand = 6;
            }
            newQuestion();
            break;
        }
        case R.id.Mul_T_7: 
        {
            if (mode == 1) 
            {
                tableNumber = 7;
                operand = 1;
            } 
            else 
            {
                tableNumber = 7;
                operand = 7;
            }
            newQuestion();
            break;
        }
        case R.id.Mul_T_8: 
        {
            if (mode == 1) 
            {
                tableNumber = 8;
                operand = 1;
            } 
            else 
            {
                tableNumber = 8;
                operand = 8;
            }
            newQuestion();
            break;
        }
        case R.id.Mul_T_9: 
        {
            if (mode == 1) 
            {
                tableNumber = 9;
                operand = 1;
            } 
            else 
            {
                tableNumber = 9;
                operand = 9;
            }
            newQuestion();
            break;
        }
        // In division table 10 then cycles its dividend through 10, 20 and so on up to 100 on each
        // Next.
        case R.id.Mul_T_10: 
        {
            if (mode == 1) 
            {
                tableNumber = 10;
                operand = 1;
            } 
            else 
            {
                tableNumber = 10;
                operand = 10;
            }
            newQuestion();
            break;
        }
        }
    }
    

  @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        // The steps must run in this order: the layout before any findViewById, views and colours
        // before the listeners, and newQuestion last, since it writes into the answer buttons and
        // question view.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_treino_tables);
        // The volume keys then control the music stream, the same stream the SoundPool plays on.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Allows up to 5 sounds at once on the music stream; 0 is the quality argument.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        // load returns the sound ids at once, and the play methods later pass them back to the
        // pool.
        errorSoundId = soundPool.load(this, R.raw.computer_error_alert, 1);
        correctSoundId = soundPool.load(this, R.raw.certo, 1);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // With the default false, sound plays unless the preference has been switched on.
        soundOff = prefs.getBoolean("prefSoundOnOff", false);
        rootLayout = findViewById(R.id.layout_Background_Root_Treino);
        levelDownLayout = findViewById(R.id.layout_Down_Level_Down_Treino);
        downTextView = (TextView) findViewById(R.id.textview_down_treino);
        levelTextView = (TextView) findViewById(R.id.textview_level_treino);
        upTextView = (TextView) findViewById(R.id.textview_up_treino);
        operatorsLayout = findViewById(R.id.layout_CertoErrado_AND_Operadores);
        tableView1 = (TextView) findViewById(R.id.Mul_T_1);
        tableView2 = (TextView) findViewById(R.id.Mul_T_2);
        tableView3 = (TextView) findViewById(R.id.Mul_T_3);
        tableView4 = (TextView) findViewById(R.id.Mul_T_4);
        tableView5 = (TextView) findViewById(R.id.Mul_T_5);
        tableView6 = (TextView) findViewById(R.id.Mul_T_6);
        tableView7 = (TextView) findViewById(R.id.Mul_T_7);
        tableView8 = (TextView) findViewById(R.id.Mul_T_8);
        tableView9 = (TextView) findViewById(R.id.Mul_T_9);
        tableView10 = (TextView) findViewById(R.id.Mul_T_10);
        questionView = (TextView) findViewById(R.id.Pergunta_treino);
        answersLayout = findViewById(R.id.layout_respostas_treino);
        answerButton1 = (Button) findViewById(R.id.resp1_t);
        answerButton2 = (Button) findViewById(R.id.resp2_t);
        answerButton3 = (Button) findViewById(R.id.resp3_t);
        answerButton4 = (Button) findViewById(R.id.resp4_t);
        bottomLayout = findViewById(R.id.layoutb);
         findViewById(R.id.voltamenu_Treino);
        findViewById(R.id.Next_Treino);
        companyNameView = (TextView)findViewById(R.id.CompanyName_treino);

     // Setup the colors
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The preference is stored as a string and parsed here, defaulting to "7"; a stored value
        // that is not a number makes parseInt throw NumberFormatException.
        skin = Integer.parseInt(prefs.getString("prefSkinUse", "7"));
        // Only the values 1 to 14 have a case; any other skin leaves every colour at 0.
        switch (skin) 
        {
        case 1:

        {
            // The leading ff alpha makes the colours of skins 1 to 7 fully opaque.
            backgroundColor = 0xff7f7f7f; // Theme1 Colors
            levelBackgroundColor = 0xff727272;
            levelTextColor = 0xffffffff;
            operatorsBackgroundColor = 0xff727272;
            cellBackgroundColor = 0xff727272;
            cellTextColor = 0xffffffff;
            questionBackgroundColor = 0xff7f7f7f;
            questionTextColor = 0xffffffff;
            questionHighlightColor = 0xff7f7f7f;
            answersBackgroundColor = 0xff7f7f7f;
            bottomLayoutColor = 0xff727272;
            companyBackgroundColor = 0xff727272;
            companyTextColor = 0xffffffff;
            break;
        }
        case 2: 
        {
            backgroundColor = 0xff00394c; // Theme2 Colors
            levelBackgroundColor = 0xff005f7f;
            levelTextColor = 0xffffffff;
            operatorsBackgroundColor = 0xff005f7f;
            cellBackgroundColor = 0xff005f7f;
            cellTextColor = 0xffffffff;
            questionBackgroundColor = 0xff00394c;
            questionTextColor = 0xffffffff;
            questionHighlightColor = 0xff00394c;
            answersBackgroundColor = 0xff00394c;
            bottomLayoutColor = 0xff005f7f;
            companyBackgroundColor = 0xff005f7f;
            companyTextColor = 0xffffffff;

            break;
        }
        case 3: {

            backgroundColor = 0xfffa8072; // Theme3 Colors
            levelBackgroundColor = 0xff8b4c39;
            levelTextColor = 0xfffa8072;
            operatorsBackgroundColor = 0xff8b4c39;
            cellBackgroundColor = 0xff8b4c39;
            cellTextColor = 0xfffa8072;
            questionBackgroundColor = 0xfffa8072;
            questionTextColor = 0xff8b4c39;
            questionHighlightColor = 0xfffa8072;
            answersBackgroundColor = 0xfffa8072;
            bottomLayoutColor = 0xfffa8072;
            companyBackgroundColor = 0xff8b4c39;
            companyTextColor = 0xffffffff;

            break;
        }
        case 4: {
            backgroundColor = 0xff66e6d9; // Theme 4 Colors
            levelBackgroundColor = 0xff207068;
            levelTextColor = 0xffffffff;
            operatorsBackgroundColor = 0xff207068;
            cellBackgroundColor = 0xff207068;
            cellTextColor = 0xffffffff;
            questionBackgroundColor = 0xff66e6d9;
            questionTextColor = 0xff207068;
            questionHighlightColor = 0xff66e6d9;
            answersBackgroundColor = 0xff66e6d9;
            bottomLayoutColor = 0xff66e6d9;
            companyBackgroundColor = 0xff207068;
            companyTextColor = 0xffffffff;
            
            break;
        }
        case 5: {
            backgroundColor = 0xffdd855c; // Theme5 Colors
            levelBackgroundColor = 0xfff1e8ca;
            levelTextColor = 0xffdd855c;
            operatorsBackgroundColor = 0xfff1e8ca;
            cellBackgroundColor = 0xfff1e8ca;
            cellTextColor = 0xffdd855c;
            questionBackgroundColor = 0xffdd855c;
            questionTextColor = 0xfff1e8ca;
            questionHighlightColor = 0xffdd855c;
            answersBackgroundColor = 0xffdd855c;
            bottomLayoutColor = 0xffdd855c;
            companyBackgroundColor = 0xfff1e8ca;
            companyTextColor = 0xffdd855c;

            break;
        }
        case 6: {
            backgroundColor = 0xffff66cc; // Theme6 Colors
            levelBackgroundColor = 0xff66ccff;
            levelTextColor = 0xffffffff;
            operatorsBackgroundColor = 0xff66ccff;
            cellBackgroundColor = 0xff66ccff;
            cellTextColor = 0xffffffff;
            questionBackgroundColor = 0xffff66cc;
            questionTextColor = 0xffffffff;
            questionHighlightColor = 0xffff66cc;
            answersBackgroundColor = 0xffff66cc;
            bottomLayoutColor = 0xffff66cc;
            companyBackgroundColor = 0xff66ccff;
            companyTextColor = 0xffffffff;

            break;
        }
        
        case 7: 
        {
            backgroundColor = 0xff9e2283; // Theme7 Colors
            levelBackgroundColor = 0xffbac22f;
            levelTextColor = 0xff9e2283;
            operatorsBackgroundColor = 0xffbac22f;
            cellBackgroundColor = 0xffbac22f;
            cellTextColor = 0xff9e2283;
            questionBackgroundColor = 0xff9e2283;
            questionTextColor = 0xffffffff;
            questionHighlightColor = 0xff9e2283;
            answersBackgroundColor = 0xff9e2283;
            bottomLayoutColor = 0xff9e2283;
            companyBackgroundColor = 0xffbac22f;
            companyTextColor = 0xff9e2283;
            
            break;
            
        }
        
        case 8: 
        {
         // From skin 8 on, the background is a drawable id, and the panels use partial alpha so it
         // shows through: 0x70 is 112 of 255, about 44 percent opacity.
         backgroundColor = R.drawable.skin8;
         levelBackgroundColor = 0x70b2a190; // Theme8 Colors
         levelTextColor = 0xff322110;
         operatorsBackgroundColor = 0x70b2a190;
         cellBackgroundColor = Color.TRANSPARENT;
         cellTextColor = 0xff322110;
         questionBackgroundColor = Color.TRANSPARENT;
         questionTextColor = 0xff322110;
         questionHighlightColor = Color.TRANSPARENT;
         answersBackgroundColor = Color.TRANSPARENT;
         bottomLayoutColor = 0x70b2a190;
         companyBackgroundColor = 0x70b2a190;
         companyTextColor = 0xff322110;
         break;
        }
        
        case 9: 
        {
         backgroundColor = R.drawable.skin9;
         // Alpha 0x60 is 96 of 255, about 38 percent, so skin 9's panels are more see-through than
         // skin 8's.
         levelBackgroundColor = 0x60b2a190; // Theme9 Colors
         levelTextColor = 0xff322110;
         operatorsBackgroundColor = 0x60b2a190;
         cellBackgroundColor = Color.TRANSPARENT;
         cellTextColor = 0xff322110;
         questionBackgroundColor = Color.TRANSPARENT;
         questionTextColor = 0xff322110;
         questionHighlightColor = Color.TRANSPARENT;
         answersBackgroundColor = Color.TRANSPARENT;
         bottomLayoutColor = 0x60b2a190;
         companyBackgroundColor = 0x60b2a190;
         companyTextColor = 0xff322110;
         break;
        }
        
        case 10: 
        {
            backgroundColor = R.drawable.skin10;
            levelBackgroundColor = 0x70005f7f; // Theme10 Colors
            levelTextColor = 0xff000000;
            operatorsBackgroundColor = 0x70005f7f;
            cellBackgroundColor = Color.TRANSPARENT;
            cellTextColor = 0xffffffff;
            questionBackgroundColor = Color.TRANSPARENT;
            questionTextColor = 0xff000000;
            questionHighlightColor = Color.TRANSPARENT;
            answersBackgroundColor = Color.TRANSPARENT;
            bottomLayoutColor = 0x70005f7f;
            companyBackgroundColor = 0x70005f7f;
            companyTextColor = 0xffffffff;
            break;
        }
        
        
        case 11: 
        {
            backgroundColor = R.drawable.skin11;
            levelBackgroundColor = 0x70005f7f; // Theme11 Colors
            levelTextColor = 0xffffffff;
            operatorsBackgroundColor = 0x70005f7f;
            cellBackgroundColor = Color.TRANSPARENT;
            cellTextColor = 0xffffffff;
            questionBackgroundColor = Color.TRANSPARENT;
            questionTextColor = 0x70005f7f;
            questionHighlightColor = Color.TRANSPARENT;
            answersBackgroundColor = Color.TRANSPARENT;
            bottomLayoutColor = 0x70005f7f;
            companyBackgroundColor = 0x70005f7f;
            companyTextColor = 0xffffffff;
            break;
        }
        
        case 12: 
        {
            backgroundColor = R.drawable.skin12;
            levelBackgroundColor = 0x70207068; // Theme12 Colors
            levelTextColor = 0xffffffff;
            operatorsBackgroundColor = 0x70207068;
            cellBackgroundColor = Color.TRANSPARENT;
            cellTextColor = 0xffffffff;
            questionBackgroundColor = Color.TRANSPARENT;
            questionTextColor = 0xffffffff;
            questionHighlightColor = Color.TRANSPARENT;
            answersBackgroundColor = Color.TRANSPARENT;
            bottomLayoutColor = 0x70207068;
            companyBackgroundColor = 0x70207068;
            companyTextColor = 0xffffffff;
            break;
        }
        case 13: 
        {
            backgroundColor = R.drawable.skin13;
            levelBackgroundColor = 0x70207068; // Theme13 Colors
            levelTextColor = 0xffffffff;
            operatorsBackgroundColor = 0x70207068;
            cellBackgroundColor = Color.TRANSPARENT;
            cellTextColor = 0xffffffff;
            questionBackgroundColor = Color.TRANSPARENT;
            questionTextColor = 0xff207068;
            questionHighlightColor = Color.TRANSPARENT;
            answersBackgroundColor = Color.TRANSPARENT;
            bottomLayoutColor = 0x70207068;
            companyBackgroundColor = 0x70207068;
            companyTextColor = 0xffffffff;
            break;
        }
        
        case 14: 
        {
            backgroundColor = R.drawable.skin14;
            levelBackgroundColor = 0x708b4c39; // Theme14 Colors
            levelTextColor = 0xffffffff;
            operatorsBackgroundColor = 0x708b4c39;
            cellBackgroundColor = 0x708b4c39;
            cellTextColor = 0xffffffff;
            questionBackgroundColor = Color.TRANSPARENT;
            questionTextColor = 0xffffffff;
            questionHighlightColor = Color.TRANSPARENT;
            answersBackgroundColor = Color.TRANSPARENT;
            bottomLayoutColor = 0x708b4c39;
            companyBackgroundColor = 0x708b4c39;
            companyTextColor = 0xffffffff;
            break;
        }
        }

        // Skins from 8 on treat backgroundColor as a resource id
        if (skin < 8) 
        {
            rootLayout.setBackgroundColor(backgroundColor);
        } 
        else 
        {
            // For a skin above 14 the value here is 0, and setBackgroundResource(0) removes the
            // background.
            rootLayout.setBackgroundResource(backgroundColor);
        }

        // The level row and both mode views share one background and one text colour.
        levelDownLayout.setBackgroundColor(levelBackgroundColor);
        downTextView.setBackgroundColor(levelBackgroundColor);
        downTextView.setTextColor(levelTextColor);
        levelTextView.setBackgroundColor(levelBackgroundColor);
        levelTextView.setTextColor(levelTextColor);
        upTextView.setBackgroundColor(levelBackgroundColor);
        upTextView.setTextColor(levelTextColor);
        operatorsLayout.setBackgroundColor(operatorsBackgroundColor);
        // All ten table cells get the same cell colours.
        tableView1.setBackgroundColor(cellBackgroundColor);
        tableView1.setTextColor(cellTextColor);
        tableView2.setBackgroundColor(cellBackgroundColor);
        tableView2.setTextColor(cellTextColor);
        tableView3.setBackgroundColor(cellBackgroundColor);
        tableView3.setTextColor(cellTextColor);
        tableView4.setBackgroundColor(cellBackgroundColor);
        tableView4.setTextColor(cellTextColor);
        tableView5.setBackgroundColor(cellBackgroundColor);
        tableView5.setTextColor(cellTextColor);
        tableView6.setBackgroundColor(cellBackgroundColor);
        tableView6.setTextColor(cellTextColor);
        tableView7.setBackgroundColor(cellBackgroundColor);
        tableView7.setTextColor(cellTextColor);
        tableView8.setBackgroundColor(cellBackgroundColor);
        tableView8.setTextColor(cellTextColor);
        tableView9.setBackgroundColor(cellBackgroundColor);
        tableView9.setTextColor(cellTextColor);
        tableView10.setBackgroundColor(cellBackgroundColor);
        tableView10.setTextColor(cellTextColor);
        // This base colour is also what showQuestion restores, since every listed skin uses the
        // same value for questionHighlightColor.
        questionView.setBackgroundColor(questionBackgroundColor);
        questionView.setTextColor(questionTextColor);
        answersLayout.setBackgroundColor(answersBackgroundColor);
        bottomLayout.setBackgroundColor(bottomLayoutColor);
        companyNameView.setBackgroundColor(companyBackgroundColor);
        companyNameView.setTextColor(companyTextColor);
        
        // Set up the text buttons
        for (int id : answerIds) 
        {
            ((Button) findViewById(id)).setOnClickListener(this);
        }
        // The table cells and the two mode views are all TextViews, so the cast holds for each id
        // in tableIds.
        for (int id : tableIds) 
        {
            ((TextView) findViewById(id)).setOnClickListener(this);
        }

        // Starts in multiplication with table 1 and operand 1, so the first question is " 1x1 =
        // ?".
        this.newQuestion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the pool's sounds; it is not used again after this point.
        soundPool.release();
    }

}
