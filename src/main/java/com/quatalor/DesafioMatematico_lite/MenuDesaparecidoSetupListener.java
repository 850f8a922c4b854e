package com.quatalor.DesafioMatematico_lite;

import android.view.View;
import android.widget.Button;

import com.quatalor.DesafioMatematico_Free.R;

/**
 * Builds the between-screen for the Desaparecido game and wires its three buttons.
 */
final class MenuDesaparecidoSetupListener
        implements View.OnClickListener {
    final MenuActivity activity;

    MenuDesaparecidoSetupListener(MenuActivity menuActivity) {
        this.activity = menuActivity;
    }

    @Override
    public final void onClick(View view) {
        // Menu and level buttons are hidden before the between-screen is shown. The findViewById
        // lookups below follow it.
        MenuActivity.hideMenuButtons(activity, true);
        MenuActivity.hideLevelButtons(activity, true);
        MenuActivity.showBetweenScreen(activity, R.layout.between_screens_game, activity.getString(R.string.desaparecido_game_BtwScreens), "string2");

        activity.game1Button = (Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game1);
        // Only the level 1 button opens the game; buttons 2 and 3 show the buy dialog.
        activity.game1Button.setOnClickListener(new DesaparecidoLevel1Listener(this));

        activity.game2Button = (Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game2);
        activity.game2Button.setOnClickListener(new DesaparecidoButton2Listener(this));

        activity.game3Button = (Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game3);
        // Only the third button's label is replaced here; the first two keep their layout text.
        activity.game3Button.setText(activity.getString(R.string.caos));
        activity.game3Button.setOnClickListener(new DesaparecidoButton3Listener(this));
    }
}
