package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class MagicalSquaresTime5LockedListener implements View.OnClickListener
{
    private MagicalSquaresModeListener parent;

    MagicalSquaresTime5LockedListener(final MagicalSquaresModeListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(final View view) {
        // Opens the buy dialog; the time 4 and time 3 listeners do exactly the same.
        this.parent.activity.showBuyDialog();
    }
}
