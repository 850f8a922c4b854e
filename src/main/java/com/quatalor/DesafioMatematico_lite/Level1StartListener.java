/*
 * Starts PuzzleActivity for level 1 when the next button armed by Level1InfoListener is tapped,
 * passing Nivel 1 and Desafio 2 as extras.
 */
package com.quatalor.DesafioMatematico_lite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class Level1StartListener implements View.OnClickListener
{
    private Level1InfoListener parentListener;

    Level1StartListener(Level1InfoListener parentListener)
    {
        this.parentListener = parentListener;
    }

    @Override
    public final void onClick(View view)
    {
        // Runs before the activity is finished, while it can still record the play.
        parentListener.activity.recordGamePlayed();
        Intent intent = new Intent(parentListener.activity, PuzzleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("Nivel", 1);
        bundle.putInt("Desafio", 2);
        intent.putExtras(bundle);
        parentListener.activity.startActivity(intent);
        // finish removes the calling MainActivity, so Back from the puzzle does not return to this
        // screen.
        parentListener.activity.finish();
    }

}
