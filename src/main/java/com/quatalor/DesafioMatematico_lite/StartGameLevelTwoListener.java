/*
 * Starts game level 2: counts the game on the menu activity, launches DesafioTimeActivitySeconds
 * with DesafioComplexo 4 and levelUG 2, and finishes the menu.
 */
package com.quatalor.DesafioMatematico_lite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class StartGameLevelTwoListener implements View.OnClickListener
{
    private GameModeListener parent;

    StartGameLevelTwoListener(final GameModeListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(final View view) {
        this.parent.activity.incrementGameCount();
        final Intent intent = new Intent(this.parent.activity, DesafioTimeActivitySeconds.class);
        final Bundle extras = new Bundle();
        extras.putInt("DesafioComplexo", 4);
        // levelUG 2 is the only difference from the level-one launch.
        extras.putInt("levelUG", 2);
        intent.putExtras(extras);
        this.parent.activity.startActivity(intent);
        this.parent.activity.finish();
    }
}
