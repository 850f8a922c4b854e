/*
 * On click, records a played game on the activity held by the parent listener, starts
 * PuzzleActivity with "Nivel" and "Desafio" both set to 2, then finishes that activity.
 */
package com.quatalor.DesafioMatematico_lite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class Level2StartListener implements View.OnClickListener {

private Level2InfoListener parentListener;

	Level2StartListener( Level2InfoListener parentListener) {
		this.parentListener = parentListener;
		
	}
	@Override
	public final void onClick(View v) {
		// The game is recorded before the launch, so it stays counted even if starting the puzzle
		// fails.
		parentListener.activity.recordGamePlayed();
		// listener
		final Intent intent = new Intent(parentListener.activity,PuzzleActivity.class);
		// move level data to new activity
		Bundle bundle = new Bundle();
		bundle.putInt("Nivel", 2);
		bundle.putInt("Desafio", 2);
		intent.putExtras(bundle);
					// puzzle activity launch
		parentListener.activity.startActivity(intent);
					// current activity finished
		parentListener.activity.finish();
	}

}
