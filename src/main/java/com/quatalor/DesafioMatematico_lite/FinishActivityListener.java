/*
 * Finishes the menu activity on click without starting any other screen, so the task falls back to
 * whatever lies below it.
 */
package com.quatalor.DesafioMatematico_lite;

import android.view.View;

/**
 * Handle finish
 *
 */
final class FinishActivityListener implements View.OnClickListener
{
    private DesafioMenuActivity activity;

    FinishActivityListener(final DesafioMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.finish();
    }
}
