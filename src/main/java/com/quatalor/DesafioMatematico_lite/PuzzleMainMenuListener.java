package com.quatalor.DesafioMatematico_lite;

import android.content.Intent;
import android.view.View;

final class PuzzleMainMenuListener
        implements View.OnClickListener {
    private PuzzleActivity activity;

    PuzzleMainMenuListener(PuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, MainActivity.class);
        // Both the question count and the score are zeroed before going to the main screen and
        // finishing.
        PuzzleActivity.resetQuestionNumber(0);
        activity.score = 0;
        activity.startActivity(intent);
        activity.finish();
    }
}
