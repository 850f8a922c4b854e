/*
 * Shows the desaparecido between-screen on MenuActivity and wires its three game buttons. Their
 * listeners hold this setup in order to reach the activity.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;
import android.widget.Button;

import com.quatalor.DesafioMatematico_Free.R;

final class MenuDesaparecidoSetupListener
        implements View.OnClickListener {
    /**
     * Package-visible so the button listeners can read the menu activity through this setup.
     */
    final MenuActivity activity;

    MenuDesaparecidoSetupListener(MenuActivity menuActivity) {
        this.activity = menuActivity;
    }

    @Override
    public final void onClick(View view) {
        // Back is set to rebuild the menu and the between-screen to show the desaparecido text
        // before it is shown. The findViewById lookups below follow it.
        MenuActivity.setGameFinished(activity, true);
        MenuActivity.setDesaparecidoGame(activity, true);
        MenuActivity.showBetweenScreens(activity, R.layout.between_screens_game, activity.getString(R.string.desaparecido_game_BtwScreens), "string2");

        // Only the first button starts a game, at level 1. The second and third call
        // showBuyDialog.
        activity.game1Button = (Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game1);
        activity.game1Button.setOnClickListener(new DesaparecidoLevel1Listener(this));

        activity.game2Button = (Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game2);
        activity.game2Button.setOnClickListener(new DesaparecidoButton2Listener(this));

        activity.game3Button = (Button) activity.findViewById(R.id.buttom_quadradosIrrequitos_game3);
        // Only the third button gets its label set here; the first two keep whatever text they
        // already have.
        activity.game3Button.setText(activity.getString(R.string.caos));
        activity.game3Button.setOnClickListener(new DesaparecidoButton3Listener(this));
    }
}
