/*
 * Handler for the level 2 next button: counts one game played, starts PuzzleActivity with the
 * extras Nivel 2 and Desafio 1, then finishes MainActivity, reaching it through the
 * LevelTwoClickListener it was built with.
 */
package com.quatalor.DesafioMatematico_lite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class LevelTwoStartListener implements View.OnClickListener {
	
	private LevelTwoClickListener levelTwoListener;
	
	LevelTwoStartListener(LevelTwoClickListener levelTwoClickListener) {
		this.levelTwoListener = levelTwoClickListener;
	}
	
	@Override
	public final void onClick(View v) {
		levelTwoListener.activity.recordGamePlayed();
		
		Intent i = new Intent(levelTwoListener.activity, PuzzleActivity.class);
		Bundle b = new Bundle();
		b.putInt("Nivel", 2);
		b.putInt("Desafio", 1);
		i.putExtras(b);
		levelTwoListener.activity.startActivity(i);
		levelTwoListener.activity.finish();
	}
}
