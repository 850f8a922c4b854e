/*
 * Saves the named player's challenge score under the current complexo value. For a high score, it
 * then hides the entry controls and lists the 100 stored rows for that complexo, with the new
 * entry's row highlighted. canExit is set on every click, even when the name is empty, which
 * unlocks the back and menu buttons.
 */
package com.quatalor.DesafioMatematico_lite;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

final class ScoreBoardDesafioSaveListener implements View.OnClickListener {

    private ScoreBoardDesafio activity;
    private final HighscoreStore scoreStorage;

    ScoreBoardDesafioSaveListener(ScoreBoardDesafio desafio, HighscoreStore scoreStorage) {
        this.activity = desafio;
        this.scoreStorage = scoreStorage;
    }

    @Override
    public final void onClick(View v) {
        activity.canExit = true;
        activity.playerName = "";
        activity.playerName = activity.nameEditText.getText().toString();
        // An empty name saves nothing and leaves the board as it was.
        if (!activity.playerName.equals("")) {
            this.scoreStorage.saveTwentySquaresScore(activity.playerName,
                    activity.finalScore, activity.complexo);
            activity.nameEditText.setText("");
            activity.resultTextViewtitulo.setText("");
            // The rank is looked up with the same finalScore that was just saved; an index outside
            // 0 to 99 highlights no row.
            int insertIndex = this.scoreStorage.findRankIndex(activity.finalScore);
            if (activity.isHighScore) {
                // The input and button stay hidden but keep their layout space.
                activity.nameEditText.setVisibility(View.INVISIBLE);
                activity.NEXTbutton.setVisibility(View.INVISIBLE);
                activity.infoTextView.setText("");
                activity.resultTextViewtitulo.setText("*** High Scores ***");
                for (int i = 0; i < 100; i++) {
                    // Each key joins the prefix, complexo and row, so complexo 1 and row 5 give
                    // name20q15. Unset rows read as Walking_Dead with 500000.
                    String hsName = this.scoreStorage.prefs.getString(
                            "name20q" + activity.complexo + i, "Walking_Dead");
                    long hsScore = this.scoreStorage.prefs.getLong(
                            "score20q" + activity.complexo + i, 500000L);
                    // Stored values are milliseconds shown as seconds, so 500000 displays as
                    // 500.0. The activity's score field is overwritten on each row.
                    activity.score = hsScore / 1000.0f;
                    if (insertIndex == i) {
                        String line = " " + (i + 1) + "º  " + hsName + "   Score : " + activity.score + "\n";
                        SpannableString hsLine = new SpannableString(line);
                        hsLine.setSpan(new UnderlineSpan(), 0, hsLine.length(), 0);
                        // The new entry's row is underlined, bold and italic.
                        hsLine.setSpan(new StyleSpan(Typeface.BOLD), 0, hsLine.length(), 0);
                        hsLine.setSpan(new StyleSpan(Typeface.ITALIC), 0, hsLine.length(), 0);
                        activity.infoTextView.append(hsLine);
                    } else {
                        String line = " " + (i + 1) + "º  " + hsName + "   Score : " + activity.score + "\n";
                        activity.infoTextView.append(line);
                    }
                }
            }
        }
    }
}
