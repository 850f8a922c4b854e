/*
 * Saves the player's time for the current operation and level when save is clicked. If the result
 * is a high score, it replaces the result text with the 100-row board for that operation and
 * level. The new entry's rank is looked up after saving, and that row is drawn underlined, bold
 * and italic. resultPending is set on every click, even with an empty name, which lets the menu
 * and scoreboard buttons act.
 */
package com.quatalor.DesafioMatematico_lite;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

final class ResultSaveScoreListener implements View.OnClickListener {

    private ResultActivity activity;
    private final HighscoreStore scoreStorage;

    ResultSaveScoreListener(ResultActivity activity, HighscoreStore scoreStorage) {
        this.activity = activity;
        this.scoreStorage = scoreStorage;
    }

    @Override
    public final void onClick(View v) {
        String playerName = activity.nameInput.getText().toString();
        activity.resultPending = true;
        // An empty name skips both the save and the board.
        if (!playerName.equals("")) {
            this.scoreStorage.saveScore(playerName, activity.timeMillis,
                    activity.operationType, activity.level);
            activity.nameInput.setText("");
            activity.titleText.setText("");
            // findRankIndex gets the same timeMillis that was just saved; an index outside 0 to 99
            // matches no row, so nothing is highlighted.
            int insertIndex = this.scoreStorage.findRankIndex(activity.timeMillis);
            if (activity.isHighScore) {
                // The field and the button stay hidden but keep their layout space.
                activity.nameInput.setVisibility(View.INVISIBLE);
                activity.nextButton.setVisibility(View.INVISIBLE);
                activity.resultText.setText("");
                activity.titleText.setText("*** High Scores ***");
                for (int i = 0; i < 100; i++) {
                    String hsName;
                    long hsScore;
                    // Operation type 1 reads keys with the _s prefix and every other type reads
                    // _m. Each key joins the prefix, operation type, level and row, so type 1,
                    // level 3, row 12 gives name_s312. Unset rows read as Walking_Dead and 500000.
                    if (activity.operationType == 1) {
                        hsName = this.scoreStorage.prefs.getString(
                                "name_s" + activity.operationType + activity.level + i, "Walking_Dead");
                        hsScore = this.scoreStorage.prefs.getLong(
                                "score_s" + activity.operationType + activity.level + i, 500000L);
                    } else {
                        hsName = this.scoreStorage.prefs.getString(
                                "name_m" + activity.operationType + activity.level + i, "Walking_Dead");
                        hsScore = this.scoreStorage.prefs.getLong(
                                "score_m" + activity.operationType + activity.level + i, 500000L);
                    }
                    // Stored times are in milliseconds and shown in seconds, so 500000 displays as
                    // 500.0.
                    activity.seconds = hsScore / 1000.0f;
                    if (insertIndex == i) {
                        String line = " " + (i + 1) + "º  " + hsName + "   Score : " + activity.seconds
                                + "\n";
                        SpannableString hsLine = new SpannableString(line);
                        // The new entry's row is underlined, bold and italic.
                        hsLine.setSpan(new UnderlineSpan(), 0, hsLine.length(), 0);
                        hsLine.setSpan(new StyleSpan(Typeface.BOLD), 0, hsLine.length(), 0);
                        hsLine.setSpan(new StyleSpan(Typeface.ITALIC), 0, hsLine.length(), 0);
                        activity.resultText.append(hsLine);
                    } else {
                        String line = " " + (i + 1) + "º  " + hsName + "   Score : " + activity.seconds
                                + "\n";
                        activity.resultText.append(line);
                    }
                }
            }
        }
    }
}
