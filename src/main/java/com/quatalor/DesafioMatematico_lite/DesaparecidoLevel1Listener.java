/*
 * Starts level 1 of DesaparecerActivity from the menu, after first counting the game with
 * incrementGamesPlayed on the setup's activity.
 */
package com.quatalor.DesafioMatematico_lite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class DesaparecidoLevel1Listener
        implements View.OnClickListener {
    private MenuDesaparecidoSetupListener setup;

    DesaparecidoLevel1Listener(MenuDesaparecidoSetupListener setup) {
        this.setup = setup;
    }

    @Override
    public final void onClick(View view) {
        setup.activity.incrementGamesPlayed();
        Intent postPushIntent = new Intent(setup.activity, DesaparecerActivity.class);
        Bundle b = new Bundle();
        // The level goes to the new activity in a Bundle under the key "Nivel", fixed at 1. The
        // menu's other two buttons start no game.
        b.putInt("Nivel", 1);
        postPushIntent.putExtras(b);
        setup.activity.startActivity(postPushIntent);
    }
}
