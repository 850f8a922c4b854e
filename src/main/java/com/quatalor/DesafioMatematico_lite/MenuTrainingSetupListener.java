package com.quatalor.DesafioMatematico_lite;

import android.view.View;
import android.widget.Button;

import com.quatalor.DesafioMatematico_Free.R;

/**
 * Shows the training between-screen, then wires its free-training and tables
 * buttons.
 */
final class MenuTrainingSetupListener implements View.OnClickListener {
    final MenuActivity activity;

    MenuTrainingSetupListener(MenuActivity menuActivity) {
        this.activity = menuActivity;
    }

    @Override
    public final void onClick(View view) {
        // Back is set to rebuild the menu first. The lookups below run only after the
        // between-screen is shown.
        MenuActivity.setGameFinished(activity, true);
        MenuActivity.showBetweenScreens(activity, R.layout.between_screens_treino, activity.getString(R.string.Treino), "string2");
        activity.freeTrainingButton = (Button) activity.findViewById(R.id.Free_treino);
        activity.freeTrainingButton.setOnClickListener(new TrainingFreeOpenListener(this));

        activity.tablesButton = (Button) activity.findViewById(R.id.Tabuada);
        activity.tablesButton.setOnClickListener(new TablesOpenListener(this));
    }
}
