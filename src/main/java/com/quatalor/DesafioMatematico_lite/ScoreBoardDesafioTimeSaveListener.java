/*
 * Saves the named player's formula value under the DificuldadeNumerica level. For a high score, it
 * then hides the entry controls and fills the info text with the 100 stored rows for that level,
 * highlighting the new entry's rank. canExit is set on every click, which lets the back button
 * act; the close button also needs a name or a result that is not a high score.
 */
package com.quatalor.DesafioMatematico_lite;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

final class ScoreBoardDesafioTimeSaveListener implements View.OnClickListener {

    private ScoreBoardDesafioTIME activity;
    private final HighscoreStore scoreStorage;

    ScoreBoardDesafioTimeSaveListener(ScoreBoardDesafioTIME time, HighscoreStore scoreStorage) {
        this.activity = time;
        this.scoreStorage = scoreStorage;
    }

    @Override
    public final void onClick(View v) {
        activity.canExit = true;
        activity.playerName = "";
        activity.playerName = activity.nameEditText.getText().toString();
        // An empty name skips the save and the board.
        if (!activity.playerName.equals("")) {
            this.scoreStorage.saveScore(activity.playerName, activity.formula, activity.DificuldadeNumerica);
            activity.nameEditText.setText("");
            activity.resultTextView.setText("");
            // Looked up after saving, using the same formula value.
            int insertIndex = this.scoreStorage.findInsertIndex(activity.formula);
            // A result that is not a high score is still saved, but the screen stays as it was
            // apart from the cleared input and title.
            if (activity.isHighScore) {
                // The input and button stay hidden but keep their layout space.
                activity.nameEditText.setVisibility(View.INVISIBLE);
                activity.NEXTbutton.setVisibility(View.INVISIBLE);
                activity.infoTextView.setText("");
                activity.resultTextView.setText("*** High Scores ***");
                for (int i = 0; i < 100; i++) {
                    // Each key joins the prefix, level and row, so level 2 and row 10 give
                    // name210. Missing rows show Walking_Dead and 0.
                    String hsName = this.scoreStorage.prefs.getString(
                            "name" + activity.DificuldadeNumerica + i, "Walking_Dead");
                    // Unlike the other boards, this stored value is shown as it is, not divided by
                    // 1000.
                    long hsFormula = this.scoreStorage.prefs.getLong(
                            "score" + activity.DificuldadeNumerica + i, 0L);
                    if (insertIndex == i) {
                        String line = " " + (i + 1) + "º " + hsName + " Score: " + hsFormula + "\n";
                        SpannableString hsLine = new SpannableString(line);
                        // The new entry's row is underlined, bold and italic.
                        hsLine.setSpan(new UnderlineSpan(), 0, hsLine.length(), 0);
                        hsLine.setSpan(new StyleSpan(Typeface.BOLD), 0, hsLine.length(), 0);
                        hsLine.setSpan(new StyleSpan(Typeface.ITALIC), 0, hsLine.length(), 0);
                        activity.infoTextView.append(hsLine);
                    } else {
                        String line = " " + (i + 1) + "º " + hsName + " Score : " + hsFormula + "\n";
                        activity.infoTextView.append(line);
                    }
                }
            }
        }
    }
}
