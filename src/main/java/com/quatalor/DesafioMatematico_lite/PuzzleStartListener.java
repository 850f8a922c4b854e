/*
 * On click, records a played game through the holder's activity, then starts PuzzleActivity with
 * "Nivel" and "Desafio" both set to 1. It finishes the current activity, so Back does not return
 * to it.
 */
package com.quatalor.DesafioMatematico_lite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

final class PuzzleStartListener implements OnClickListener {

	private StartButtonListener holder;
	
	PuzzleStartListener(StartButtonListener holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		this.holder.activity.recordGamePlayed();
		
		Intent newGame = new Intent(holder.activity, PuzzleActivity.class);
    	Bundle bundle = new Bundle();
    	bundle.putInt("Nivel", 1);
    	bundle.putInt("Desafio", 1);
    	newGame.putExtras(bundle); 					
		holder.activity.startActivity(newGame);
		holder.activity.finish();
		
	}
}
