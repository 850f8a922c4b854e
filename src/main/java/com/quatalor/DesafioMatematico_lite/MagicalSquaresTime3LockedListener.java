package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class MagicalSquaresTime3LockedListener implements View.OnClickListener
{
    private MagicalSquaresModeListener parent;

    MagicalSquaresTime3LockedListener(final MagicalSquaresModeListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(final View view) {
        // Opens the buy dialog; the time 5 and time 4 listeners do exactly the same.
        this.parent.activity.showBuyDialog();
    }
}
