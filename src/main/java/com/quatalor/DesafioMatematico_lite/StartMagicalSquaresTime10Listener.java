/*
 * Launches DesafioTimeActivitySeconds in mode 3 with NumeroSegundoDC3 set to 10, after counting
 * the game, then finishes the menu.
 */
package com.quatalor.DesafioMatematico_lite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class StartMagicalSquaresTime10Listener implements View.OnClickListener
{
    private MagicalSquaresModeListener parent;

    StartMagicalSquaresTime10Listener(final MagicalSquaresModeListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(final View view) {
        this.parent.activity.incrementGameCount();
        final Intent intent = new Intent(this.parent.activity, DesafioTimeActivitySeconds.class);
        final Bundle extras = new Bundle();
        extras.putInt("DesafioComplexo", 3);
        // Only this value differs among the time listeners, which all share DesafioComplexo 3.
        extras.putInt("NumeroSegundoDC3", 10);
        intent.putExtras(extras);
        this.parent.activity.startActivity(intent);
        this.parent.activity.finish();
    }
}
