/*
 * Starts the 60-second game: counts the game, launches DesafioTimeActivitySeconds with
 * DesafioComplexo 2, and finishes the menu.
 */
package com.quatalor.DesafioMatematico_lite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class StartSeconds60GameListener implements View.OnClickListener
{
    private Seconds60ModeListener parent;

    StartSeconds60GameListener(final Seconds60ModeListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(final View view) {
        this.parent.activity.incrementGameCount();
        final Intent intent = new Intent(this.parent.activity, DesafioTimeActivitySeconds.class);
        final Bundle extras = new Bundle();
        // No level or time extra is added here, unlike the launches for DesafioComplexo 3 and 4.
        extras.putInt("DesafioComplexo", 2);
        intent.putExtras(extras);
        this.parent.activity.startActivity(intent);
        this.parent.activity.finish();
    }
}
