/*
 * Handles the third game level button by opening the menu activity's buy dialog instead of
 * starting a game.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class GameLevelThreeLockedListener implements View.OnClickListener
{
    private GameModeListener parent;

    GameLevelThreeLockedListener(final GameModeListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(final View view) {
        this.parent.activity.showBuyDialog();
    }
}
