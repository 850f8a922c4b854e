package com.quatalor.DesafioMatematico_lite;

import android.view.View;

final class ShowMagicalSquaresRulesListener implements View.OnClickListener
{
    private MagicalSquaresModeListener parent;

    ShowMagicalSquaresRulesListener(final MagicalSquaresModeListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(final View view) {
        // Opens the buy dialog; the info and score listeners do exactly the same.
        this.parent.activity.showBuyDialog();
    }
}
