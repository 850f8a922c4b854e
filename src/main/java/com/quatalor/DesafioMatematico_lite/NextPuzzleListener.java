package com.quatalor.DesafioMatematico_lite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class NextPuzzleListener implements View.OnClickListener {

private Level2InfoListener l2il;

	NextPuzzleListener( Level2InfoListener l2il) {
		this.l2il = l2il;
		
	}
	@Override
	public final void onClick(View v) {
		l2il.activity.recordGamePlayed();
		// listener
		final Intent it = new Intent(l2il.activity,PuzzleActivity.class);
		// move level data to new activity
		Bundle bd = new Bundle();
		// Level 2 of challenge 2, which PuzzleActivity plays as products since only challenge 1
		// plays sums.
		bd.putInt("Nivel", 2);
		bd.putInt("Desafio", 2);
		it.putExtras(bd);
					// puzzle activity launch
		l2il.activity.startActivity(it);
					// current activity finished
		l2il.activity.finish();
	}

}
