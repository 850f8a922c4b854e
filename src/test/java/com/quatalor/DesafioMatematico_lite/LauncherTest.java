/*
 * Checks that the package's launch intent resolves to MenuActivity and that the menu built from it
 * shows six entries: the play, train, duel, desaparecidos and desafio buttons and the high-scores
 * text. Each has non-empty text and a click listener.
 */
package com.quatalor.DesafioMatematico_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.quatalor.DesafioMatematico_Free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	@Test
	public void launcherIntentStartsMenuWithItsGameButtonsAndHighScores() {
		// The launch intent is resolved through the package manager from the application's own
		// package name.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		assertEquals(MenuActivity.class.getName(), launch.getComponent().getClassName());

		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, launch).setup().get();
		int[] shown = { R.id.button_JOGAR_AritMental_Menu, R.id.button_Treinar_AritMental_Menu,
				R.id.button_duelo_menu, R.id.button_desaparecidos_MenuPrincipal,
				R.id.button_desafioTotal_MenuPrincipal, R.id.textview_menu_highscores };
		for (int id : shown) {
			TextView view = (TextView) menu.findViewById(id);
			assertTrue(view.isShown());
			assertTrue(view.getText().length() > 0);
			assertTrue(view.hasOnClickListeners());
		}
	}
}
