/*
 * Robolectric tests that start at the main menu, pass through the Desafio menu's between-screens
 * panel into each game activity, answer its squares by working out each question's text, and
 * follow the result intent to the score boards. Along the way they check the started intents,
 * their extras, the skin backgrounds, and two stores: the default preferences, which hold the game
 * count and the rate flag, and the "Highscores" file, which holds the tables. Every helper reads
 * live views or preferences and keeps no state of its own. Timed games advance only when timeUp
 * hands a tick to the game's handler.
 */
package com.quatalor.DesafioMatematico_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.quatalor.DesafioMatematico_Free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Desafio menu, its four games and their score screens, then the rules they
 * rest on. The timed games wait on worker threads in real time: the tests wait only until a
 * square's worker has entered its wait, then hand its tick to the game's own handler.
 */
@RunWith(RobolectricTestRunner.class)
public class DesafioTest {

	/**
	 * The sixteen choice buttons, indexed by row; row i holds the four answers to QUESTIONS[i],
	 * and answer() uses one row number for both arrays, so the two orders must stay aligned.
	 */
	private static final int[][] ROWS = { { R.id.b11, R.id.b12, R.id.b13, R.id.b14 },
			{ R.id.b21, R.id.b22, R.id.b23, R.id.b24 }, { R.id.b31, R.id.b32, R.id.b33, R.id.b34 },
			{ R.id.b41, R.id.b42, R.id.b43, R.id.b44 } };
	private static final int[] QUESTIONS = { R.id.pergunta1, R.id.pergunta2, R.id.pergunta3, R.id.pergunta4 };
	/**
	 * The backgrounds a question takes after a right or a wrong choice, as checked in the
	 * twenty-squares test.
	 */
	private static final int GREEN = 0xFF66CD00, RED = 0xFFFF4040;

	// ---- games ----

	@Test
	public void menuFromMainMenuInSkinColoursWithRatePromptBackAndHighScores() {
		MenuActivity main = Robolectric.buildActivity(MenuActivity.class).setup().get();
		// Written after the main menu exists but before the Desafio menu is built, so that menu's
		// setup reads them; a count of 7 is one that makes it show a rate dialog.
		prefs().edit().putString("prefSkinUse", "2").putInt("Numero_de_partidas", 7).commit();
		click(main, R.id.button_desafioTotal_MenuPrincipal);
		Intent open = next(main);
		assertEquals(DesafioMenuActivity.class.getName(), open.getComponent().getClassName());

		DesafioMenuActivity menu = Robolectric.buildActivity(DesafioMenuActivity.class, open).setup().get();
		assertEquals(0xFF00394C, bg(menu, R.id.layout_root_desafioMenu));
		assertEquals(0xFF005F7F, bg(menu, R.id.textview_title_desafioMenu));
		assertEquals(0xFFFFFFFF, ((TextView) menu.findViewById(R.id.textview_title_desafioMenu)).getCurrentTextColor());

		// The dialog raised during the menu's setup; choosing Rate_yes starts a view intent and
		// stores AskRateMore as false, so the invite is not shown again.
		Dialog rate = ShadowDialog.getLatestDialog();
		clickDialogButton(rate, R.string.Rate_yes);
		Intent store = next(menu);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().contains("DesafioMatematico"));
		assertFalse(prefs().getBoolean("AskRateMore", true));
		assertFalse(rate.isShowing());

		click(menu, R.id.button_menu_voltar_desafioMenu);
		assertTrue(menu.isFinishing());
		// A fresh menu is built because the one above is finishing.
		DesafioMenuActivity again = menu();
		click(again, R.id.button_highscores_desafioMenu);
		assertEquals(ScoreBoardAllActivity.class.getName(), next(again).getComponent().getClassName());
	}

	@Test
	public void twentySquaresScoresTimeAndPenaltiesAndSavesALowerIsBetterHighScore() {
		// Skin "9" gives a drawable background instead of a colour, so drawable() is used here
		// rather than bg(), and the same image reaches the panel and the score board.
		prefs().edit().putString("prefSkinUse", "9").commit();
		DesafioMenuActivity menu = menu();
		assertEquals(R.drawable.skin9, drawable(menu, R.id.layout_root_desafioMenu));
		click(menu, R.id.button_20Q_desafioMenu);
		assertEquals(R.drawable.skin9, drawable(menu, R.id.backGround_Between_Screens));
		assertEquals(menu.getString(R.string.quadrados20), text(menu, R.id.textView_betweenScreens0));
		assertEquals(menu.getString(R.string.InHighScore, "500.0"), text(menu, R.id.textView_betweenScreens3));
		assertEquals(menu.getString(R.string.Explanation20Sq), text(menu, R.id.textView_betweenScreens2));
		// Starting a game raises Numero_de_partidas from 0 to 1 and finishes the menu.
		click(menu, R.id.button_betweenScreens1);
		assertEquals(1, prefs().getInt("Numero_de_partidas", 0));
		Intent play = next(menu);
		assertEquals(DesafioActivity.class.getName(), play.getComponent().getClassName());
		assertTrue(menu.isFinishing());

		DesafioActivity game = Robolectric.buildActivity(DesafioActivity.class, play).setup().get();
		// The counter shows rounds left, with a leading space; one round is one choice per row,
		// right or wrong, so four answers take it to " 19".
		assertEquals(" 20", text(game, R.id.time_left_D));
		answer(game, 0, false);
		answer(game, 1, true);
		assertEquals(RED, bg(game, R.id.pergunta1));
		assertEquals(GREEN, bg(game, R.id.pergunta2));
		answer(game, 2, true);
		answer(game, 3, true);
		assertEquals(" 19", text(game, R.id.time_left_D));
		// Rounds 2 to 20 are 19 more clean rounds, so the game ends with 80 answers, one of them
		// wrong.
		for (int round = 2; round <= 20; round++) {
			for (int row = 0; row < 4; row++) {
				answer(game, row, true);
			}
		}
		// After the last round the game starts the score board at once, with no further input.
		Intent result = next(game);
		assertEquals(ScoreBoardDesafio.class.getName(), result.getComponent().getClassName());
		// one wrong answer: 5 s, and one round of 20 not solved clean: 10 s
		long formula = result.getLongExtra("formula", -1);
		assertEquals(5000 + 10000, formula - result.getLongExtra("tempototal", -1));
		assertEquals(19, result.getIntExtra("quadradoscertos", -1));

		ScoreBoardDesafio board = Robolectric.buildActivity(ScoreBoardDesafio.class, result).setup().get();
		assertEquals(R.drawable.skin9, drawable(board, R.id.ScoreBoard_root_Layout));
		// The time is shown in seconds with three decimals: a formula of 15234 ms reads "15.234".
		assertTrue(text(board, R.id.caixaDeTexto2).contains(board.getString(R.string.NumQuadrados20s, 19)));
		assertTrue(text(board, R.id.caixaDeTexto2).contains(String.format("%.03f", formula / 1000f)));
		assertEquals(View.VISIBLE, board.findViewById(R.id.introduzir_nome).getVisibility());
		assertEquals("Player", text(board, R.id.introduzir_nome));
		// Before the score is saved, neither caixafim nor button1 starts anything.
		click(board, R.id.caixafim);
		click(board, R.id.button1);
		assertNull(next(board));

		((TextView) board.findViewById(R.id.introduzir_nome)).setText("Ana");
		click(board, R.id.next_b);
		// The 20-squares table stores row i under "name20q1"+i and "score20q1"+i, so the first row
		// is key 20q10.
		assertEquals("Ana", scores().getString("name20q10", null));
		assertEquals(formula, scores().getLong("score20q10", 0));
		assertTrue(text(board, R.id.caixaDeTexto2).startsWith(" 1º  Ana"));
		click(board, R.id.button1);
		assertEquals(DesafioMenuActivity.class.getName(), next(board).getComponent().getClassName());
	}

	@Test
	public void sixtySecondsScoresSquaresRightsAndWrongsAndSavesInTable2() {
		scores().edit().putLong("score29", 132).commit(); // the table's 10th row, in points
		DesafioMenuActivity menu = menu();
		click(menu, R.id.button_60S_desafioMenu);
		assertEquals(menu.getString(R.string.segundos60), text(menu, R.id.textView_betweenScreens0));
		assertEquals(menu.getString(R.string.Explanation60S), text(menu, R.id.textView_betweenScreens2));
		// The panel shows that 10th row's value as a double, 132.0.
		assertEquals(menu.getString(R.string.InHighScoreTime, 132.0), text(menu, R.id.textView_betweenScreens3));
		click(menu, R.id.button_betweenScreens1);
		Intent play = next(menu);
		// DesafioComplexo chooses the mode inside the shared timed activity: 2 here, 3 for
		// restless squares, 4 for the ultimate game.
		assertEquals(2, play.getIntExtra("DesafioComplexo", 0));

		DesafioTimeActivitySeconds game = Robolectric.buildActivity(DesafioTimeActivitySeconds.class, play).setup().get();
		assertEquals(game.getString(R.string.Seg60), text(game, R.id.nivel_D));
		for (int row = 0; row < 4; row++) {
			answer(game, row, true);
		}
		// In this mode the counter climbs: one solved square makes it read "2".
		assertEquals("2", text(game, R.id.time_left_D));
		answer(game, 0, false);
		for (int row = 1; row < 4; row++) {
			answer(game, row, true);
		}
		timeUp(game); // the minute is over
		Intent result = next(game);
		assertEquals(ScoreBoardDesafioTIME.class.getName(), result.getComponent().getClassName());
		// 1 square solved, 7 right, 1 wrong
		assertEquals(10 + 2 * 7 - 5, result.getLongExtra("formula", -1));
		// The cheer plays because 19 beats an empty table; the last rules test shows the opposite
		// case.
		assertTrue(shadowOf(game.soundPool).wasResourcePlayed(R.raw.five_sec_crowd_cheer));

		ScoreBoardDesafioTIME board = Robolectric.buildActivity(ScoreBoardDesafioTIME.class, result).setup().get();
		assertEquals(board.getString(R.string.Seg60), text(board, R.id.caixaNivel));
		assertEquals(View.VISIBLE, board.findViewById(R.id.next_b).getVisibility());
		click(board, R.id.next_b);
		assertEquals("Player", scores().getString("name20", null));
		// Table 2 stores row i under "score2"+i, so the first row is score20.
		assertEquals(19, scores().getLong("score20", 0));
		assertTrue(text(board, R.id.caixaDeTexto2).startsWith(" 1º Player Score: 19"));
		// Once the score is saved, caixafim leads to the all-tables screen.
		click(board, R.id.caixafim);
		assertEquals(ScoreBoardAllActivity.class.getName(), next(board).getComponent().getClassName());
	}

	@Test
	public void restlessSquaresGiveEachSquareItsSecondsThenFreezeAndSaveInTheirTable() {
		Intent play = pick(R.id.Buttom_quadradosIrrequitos_secondsGame_desafioMenu,
				R.id.Buttom_quadradosIrrequitos_n12_desafioMenu);
		assertEquals(3, play.getIntExtra("DesafioComplexo", 0));
		assertEquals(12, play.getIntExtra("NumeroSegundoDC3", 0));
		// Each other seconds button is checked on its own fresh menu, pairing its id with the
		// seconds it should put in the intent.
		int[][] others = { { R.id.Buttom_quadradosIrrequitos_n10_desafioMenu, 10 },
				{ R.id.Buttom_quadradosIrrequitos_n8_desafioMenu, 8 }, { R.id.Buttom_quadradosIrrequitos_n7_desafioMenu, 7 },
				{ R.id.Buttom_quadradosIrrequitos_n6_desafioMenu, 6 } };
		for (int[] other : others) {
			Intent i = pick(R.id.Buttom_quadradosIrrequitos_secondsGame_desafioMenu, other[0]);
			assertEquals(3, i.getIntExtra("DesafioComplexo", 0));
			assertEquals(other[1], i.getIntExtra("NumeroSegundoDC3", 0));
		}

		DesafioTimeActivitySeconds game = Robolectric.buildActivity(DesafioTimeActivitySeconds.class, play).setup().get();
		assertEquals(game.getString(R.string.QI) + " 12s !", text(game, R.id.nivel_D));
		// This counter has no leading space and counts squares down from 20.
		assertEquals("20", text(game, R.id.time_left_D));
		answer(game, 0, true);
		answer(game, 1, true);
		// Each square takes two ticks: the first ends its seconds, and the second ends the pause
		// that follows.
		timeUp(game); // the square's 12 s are over: it freezes
		assertEquals("??", text(game, R.id.b11));
		assertFalse(game.findViewById(R.id.b11).isEnabled());
		timeUp(game); // the pause is over: the next square
		assertTrue(shadowOf(game.soundPool).wasResourcePlayed(R.raw.crunch)); // played as the pause began
		assertEquals("19", text(game, R.id.time_left_D));
		assertTrue(game.findViewById(R.id.b11).isEnabled());
		// Squares 2 to 19 and the 20th each run out with no answer, which makes 20 squares in all
		// before the result.
		for (int square = 2; square <= 20; square++) {
			timeUp(game);
			timeUp(game);
		}
		Intent result = next(game);
		assertEquals(ScoreBoardDesafioTIME.class.getName(), result.getComponent().getClassName());
		assertEquals(2 * 2, result.getLongExtra("formula", -1)); // no square solved, 2 right

		ScoreBoardDesafioTIME board = Robolectric.buildActivity(ScoreBoardDesafioTIME.class, result).setup().get();
		click(board, R.id.next_b);
		// The first row of the 12-second restless table is stored under score3120.
		assertEquals(4, scores().getLong("score3120", 0));
	}

	@Test
	public void pauseStopsTheSquareWorkerDropsItsTickAndResumeOpensTheScoreScreen() throws Exception {
		ActivityController<DesafioTimeActivitySeconds> controller = Robolectric.buildActivity(DesafioTimeActivitySeconds.class,
				pick(R.id.Buttom_quadradosIrrequitos_secondsGame_desafioMenu, R.id.Buttom_quadradosIrrequitos_n12_desafioMenu)).setup();
		DesafioTimeActivitySeconds game = controller.get();
		// The worker must already be in its timed wait, so that pausing stops a thread that is
		// really waiting.
		awaitWorker(game);
		// Kept before the pause, so the join below targets the thread that was running.
		Thread worker = game.squareThread;
		controller.pause();
		// Thread.interrupted() checks the test thread's own flag, and clears it: pausing must not
		// interrupt the caller.
		assertFalse(Thread.interrupted());
		// Waits at most one second for the worker to end.
		worker.join(1000);
		assertFalse(worker.isAlive());
		String square = text(game, R.id.b11);
		// A tick arriving after the pause must leave the board as it was.
		game.uiHandler.dispatchMessage(game.uiHandler.obtainMessage());
		assertEquals(square, text(game, R.id.b11));
		controller.resume();
		assertEquals(ScoreBoardDesafioTIME.class.getName(), next(game).getComponent().getClassName());
	}

	@Test
	public void ultimateGameCountsLivesBuysBonusTimeAndEndsBelowZeroLives() {
		// The game2 button sets levelUG 2; level 1 is then reached through the panel below.
		Intent two = pick(R.id.Buttom_quadradosIrrequitos_Ultimate_Game, R.id.buttom_quadradosIrrequitos_game2);
		assertEquals(4, two.getIntExtra("DesafioComplexo", 0));
		assertEquals(2, two.getIntExtra("levelUG", 0));
		DesafioMenuActivity menu = menu();
		click(menu, R.id.Buttom_quadradosIrrequitos_Ultimate_Game);
		assertEquals(menu.getString(R.string.ExplanationMagicalSquaresGame), text(menu, R.id.textView_betweenScreens2));
		click(menu, R.id.buttom_quadradosIrrequitos_game1);
		Intent play = next(menu);
		assertEquals(4, play.getIntExtra("DesafioComplexo", 0));
		assertEquals(1, play.getIntExtra("levelUG", 0));

		DesafioTimeActivitySeconds game = Robolectric.buildActivity(DesafioTimeActivitySeconds.class, play).setup().get();
		String lives = game.getString(R.string.vidas) + ":";
		Button bonus = (Button) game.findViewById(R.id.breiniciar_D);
		// Level 1 starts with 5 lives, and the bonus button stays disabled until a pause.
		assertEquals(lives + 5, text(game, R.id.nivel_D));
		assertFalse(bonus.isEnabled());
		for (int square = 1; square <= 3; square++) {
			for (int row = 0; row < 4; row++) {
				answer(game, row, true);
			}
			timeUp(game); // the pause: the bonus button can be used
			assertTrue(bonus.isEnabled());
			// On the third square the pause is left running, so the bonus can be bought during it.
			if (square < 3) {
				timeUp(game);
			}
		}
		// 12 points since the last bonus, more than 10: 8 s at level 1
		assertEquals("Time: 8", bonus.getText().toString());
		bonus.performClick(); // buy 2 s for the next square
		assertEquals("+ tempo: 6", bonus.getText().toString());
		timeUp(game);
		assertEquals(lives + 6, text(game, R.id.nivel_D)); // a life for three squares in a row
		assertTrue(text(game, R.id.time_left_D).startsWith(game.getString(R.string.Level) + ": 11 s")); // from square 3
		assertFalse(bonus.isEnabled());
		awaitWorker(game);
		assertEquals(0, game.penaltyTime); // the bought seconds went into this square's time

		// Each pass lets one square and its pause run out, and every failed square costs a life;
		// lives go from 6 down to 0.
		for (int left = 5; left >= 0; left--) {
			timeUp(game);
			timeUp(game);
			assertEquals(lives + left, text(game, R.id.nivel_D)); // a failed square costs a life
		}
		// Reaching zero lives does not end the game yet.
		assertNull(next(game));
		// A seventh failed square takes lives below zero, and only then is the result started.
		timeUp(game);
		timeUp(game);
		Intent result = next(game);
		assertEquals(ScoreBoardDesafioTIME.class.getName(), result.getComponent().getClassName());
		// Three solved squares and twelve right answers: 30 plus 24 is 54.
		assertEquals(10 * 3 + 2 * 12, result.getLongExtra("formula", -1));

		ScoreBoardDesafioTIME board = Robolectric.buildActivity(ScoreBoardDesafioTIME.class, result).setup().get();
		// Level 1 is labelled UltimateEasy on the board.
		assertEquals(board.getString(R.string.UltimateEasy), text(board, R.id.caixaNivel));
		click(board, R.id.next_b);
		// The first row of the level-1 ultimate table is stored under score410.
		assertEquals(54, scores().getLong("score410", 0));
	}

	@Test
	public void inAGameMenuLeavesWithoutAScoreAndRestartPlaysTheSameModeAgain() {
		DesafioActivity squares = Robolectric.buildActivity(DesafioActivity.class,
				pick(R.id.button_20Q_desafioMenu, R.id.button_betweenScreens1)).setup().get();
		answer(squares, 0, false);
		answer(squares, 1, true);
		answer(squares, 2, true);
		answer(squares, 3, true);
		// Restart brings the 20-squares counter back to " 20" after a round has been played.
		click(squares, R.id.breiniciar_D);
		assertEquals(" 20", text(squares, R.id.time_left_D));
		click(squares, R.id.bmenu_D);
		assertEquals(DesafioMenuActivity.class.getName(), next(squares).getComponent().getClassName());
		assertTrue(squares.isFinishing());
		// The menu button starts exactly one activity.
		assertNull(next(squares));

		Intent play = pick(R.id.Buttom_quadradosIrrequitos_secondsGame_desafioMenu,
				R.id.Buttom_quadradosIrrequitos_n8_desafioMenu);
		DesafioTimeActivitySeconds game = Robolectric.buildActivity(DesafioTimeActivitySeconds.class, play).setup().get();
		click(game, R.id.breiniciar_D);
		// Idles the main looper so that whatever the click posted has run before the started
		// intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent again = next(game);
		assertEquals(DesafioTimeActivitySeconds.class.getName(), again.getComponent().getClassName());
		// The restart intent carries the same mode and seconds, so the same game is played again.
		assertEquals(3, again.getIntExtra("DesafioComplexo", 0));
		assertEquals(8, again.getIntExtra("NumeroSegundoDC3", 0));
		assertNull(next(game));

		DesafioTimeActivitySeconds second = Robolectric.buildActivity(DesafioTimeActivitySeconds.class, again).setup().get();
		click(second, R.id.bmenu_D);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(DesafioMenuActivity.class.getName(), next(second).getComponent().getClassName());
		assertNull(next(second));
		assertTrue(second.isFinishing());
	}

	// ---- rules ----

	@Test
	public void promptsFollowTheGameCountAndTheRateChoice() {
		// A count of 7 raises the invite.
		prefs().edit().putInt("Numero_de_partidas", 7).commit();
		menu();
		Dialog first = ShadowDialog.getLatestDialog();
		clickDialogButton(first, R.string.Rate_no); // later
		assertFalse(first.isShowing());
		// "Later" leaves AskRateMore unset and still raises the count from 7 to 8.
		assertFalse(prefs().contains("AskRateMore"));
		assertEquals(8, prefs().getInt("Numero_de_partidas", 0));
		menu();
		assertEquals(first, ShadowDialog.getLatestDialog()); // the invite is shown once

		// Count 26 asks again while AskRateMore is unset.
		prefs().edit().putInt("Numero_de_partidas", 26).commit();
		DesafioMenuActivity menu = menu();
		Dialog rate = ShadowDialog.getLatestDialog();
		assertNotSame(first, rate);
		clickDialogButton(rate, R.string.Rate_never);
		assertFalse(prefs().getBoolean("AskRateMore", true));
		// "Never" stores false, resets the count to 0 and starts nothing.
		assertEquals(0, prefs().getInt("Numero_de_partidas", -1));
		assertNull(next(menu));

		// With AskRateMore false, count 26 brings the buy dialog instead.
		prefs().edit().putInt("Numero_de_partidas", 26).commit();
		menu = menu();
		Dialog buy = ShadowDialog.getLatestDialog();
		clickDialogButton(buy, R.string.Buy);
		assertEquals(Intent.ACTION_VIEW, next(menu).getAction());
		assertFalse(buy.isShowing());
		prefs().edit().putInt("Numero_de_partidas", 26).commit();
		menu();
		Dialog noThanks = ShadowDialog.getLatestDialog();
		clickDialogButton(noThanks, R.string.nothanks);
		assertFalse(noThanks.isShowing());
	}

	@Test
	public void lockedButtonsOnlyOpenTheBuyDialog() {
		// Pairs of a mode button and a locked choice inside that mode's panel.
		int[][] locked = { { R.id.Buttom_quadradosIrrequitos_secondsGame_desafioMenu, R.id.Buttom_quadradosIrrequitos_n5_desafioMenu },
				{ R.id.Buttom_quadradosIrrequitos_secondsGame_desafioMenu, R.id.Buttom_quadradosIrrequitos_n4_desafioMenu },
				{ R.id.Buttom_quadradosIrrequitos_secondsGame_desafioMenu, R.id.Buttom_quadradosIrrequitos_n3_desafioMenu },
				{ R.id.Buttom_quadradosIrrequitos_Ultimate_Game, R.id.buttom_quadradosIrrequitos_game3 } };
		for (int[] path : locked) {
			// Each pair uses a fresh menu, so the earlier dialogs and the earlier started intents
			// do not carry over.
			DesafioMenuActivity menu = menu();
			click(menu, path[0]);
			Dialog before = ShadowDialog.getLatestDialog();
			click(menu, path[1]);
			Dialog buy = ShadowDialog.getLatestDialog();
			// A new dialog must appear; opening the panel alone does not raise one.
			assertNotSame(before, buy);
			assertTrue(buy.isShowing());
			assertNull(next(menu));
			assertFalse(menu.isFinishing());
			clickDialogButton(buy, R.string.Buy);
			Intent store = next(menu);
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertNull(next(menu));
		}
	}

	@Test
	public void twentySquaresTableRanksLowerTimesFirstAndMarksTheNewRow() {
		// The stored times are in ms; lower is better.
		scores().edit().putLong("score20q10", 10000).putLong("score20q11", 20000).putLong("score20q12", 30000).commit();
		Intent result = new Intent(RuntimeEnvironment.getApplication(), ScoreBoardDesafio.class)
				.putExtra("quadradoscertos", 20).putExtra("penalizar", 0).putExtra("tempototal", 25000L)
				.putExtra("pontosjogada", 80).putExtra("DesafioComplexo", 1);
		// With no penalty and all 20 squares, the stored value equals tempototal, 25000, which
		// sits between 20000 and 30000 and so takes third place.
		ScoreBoardDesafio board = Robolectric.buildActivity(ScoreBoardDesafio.class, result).setup().get();
		assertTrue(text(board, R.id.caixaDeTexto2).contains(board.getString(R.string.PositionInScoreB, 3)));
		click(board, R.id.next_b);
		assertEquals(25000, scores().getLong("score20q12", 0));
		// Saving shifts the slower row down one place instead of overwriting it.
		assertEquals(30000, scores().getLong("score20q13", 0));
		assertMarkedRow(board, " 3º  Player   Score : 25.0");

		SharedPreferences.Editor table = scores().edit();
		// Fills all 100 rows, "score20q10" to "score20q199", with 1000 ms.
		for (int i = 0; i < 100; i++) {
			table.putLong("score20q1" + i, 1000);
		}
		table.commit();
		board = Robolectric.buildActivity(ScoreBoardDesafio.class, result).setup().get();
		// Nothing to save, yet button1 still leads back to the menu.
		assertEquals(View.GONE, board.findViewById(R.id.next_b).getVisibility()); // slower than all 100
		click(board, R.id.button1);
		assertEquals(DesafioMenuActivity.class.getName(), next(board).getComponent().getClassName());
	}

	@Test
	public void timedTablesRankHigherScoresFirstAndMarkTheNewRow() {
		// Timed tables rank in points, higher first: 35 goes after 50 and 40, and 30 moves down to
		// score23.
		scores().edit().putLong("score20", 50).putLong("score21", 40).putLong("score22", 30).commit();
		Intent result = new Intent(RuntimeEnvironment.getApplication(), ScoreBoardDesafioTIME.class)
				.putExtra("formula", 35L).putExtra("DesafioComplexo", 2);
		ScoreBoardDesafioTIME board = Robolectric.buildActivity(ScoreBoardDesafioTIME.class, result).setup().get();
		assertTrue(text(board, R.id.caixaDeTexto2).contains(board.getString(R.string.PositionInScoreB, 3)));
		click(board, R.id.next_b);
		assertEquals(35, scores().getLong("score22", 0));
		assertEquals(30, scores().getLong("score23", 0));
		assertMarkedRow(board, " 3º Player Score: 35");
	}

	@Test
	public void sixtySecondsCheersOnlyForABestOfItsOwnTable() {
		SharedPreferences.Editor table2 = scores().edit();
		for (int i = 0; i < 100; i++) {
			table2.putLong("score2" + i, 1000);
		}
		table2.commit();
		// The minute ends before any answer, so the score is 0, and 0 ranks below all 100 rows.
		DesafioTimeActivitySeconds game = Robolectric.buildActivity(DesafioTimeActivitySeconds.class,
				pick(R.id.button_60S_desafioMenu, R.id.button_betweenScreens1)).setup().get();
		timeUp(game);
		// A result is started even when no cheer plays.
		assertNotNull(next(game));
		assertFalse(shadowOf(game.soundPool).wasResourcePlayed(R.raw.five_sec_crowd_cheer));
	}

	// ---- helpers ----

	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	private static SharedPreferences scores() {
		// Mode 0 is Context.MODE_PRIVATE.
		return RuntimeEnvironment.getApplication().getSharedPreferences("Highscores", 0);
	}

	private static DesafioMenuActivity menu() {
		return Robolectric.buildActivity(DesafioMenuActivity.class).setup().get();
	}

	/** Clicks through a fresh Desafio menu and returns the intent of the game it starts. */
	private static Intent pick(int... ids) {
		DesafioMenuActivity menu = menu();
		for (int id : ids) {
			click(menu, id);
		}
		// The last intent started by any of the clicks, or null if none was started.
		return next(menu);
	}

	private static Intent next(Activity activity) {
		// Robolectric removes the intent from its queue as it returns it, so a later null means
		// nothing more was started.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static void click(Activity activity, int id) {
		// performClick is true only when a click listener is set, so a view with no handler fails
		// the test here.
		assertTrue(activity.findViewById(id).performClick());
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The drawable resource a skin from 8 up puts behind its translucent panels. */
	private static int drawable(Activity activity, int id) {
		// Reads the resource id that Robolectric records on a drawable inflated from a resource.
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private static int bg(Activity activity, int id) {
		// The cast fails for a skin that draws an image, so this works only for colour skins.
		return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
	}

	/** Clicks the right choice, or a wrong one, of a row, working the answer out of its question. */
	private static void answer(Activity game, int row, boolean right) {
		// A question reads "a op b"; for example "7 x 3" splits into ["7","x","3"] and gives 21,
		// and "-" and integer "/" are handled the same way.
		String[] q = text(game, QUESTIONS[row]).trim().split(" ");
		int a = Integer.parseInt(q[0]), b = Integer.parseInt(q[2]);
		int expected = q[1].equals("+") ? a + b : q[1].equals("-") ? a - b : q[1].equals("x") ? a * b : a / b;
		for (int id : ROWS[row]) {
			// Picks the first button whose number equals the result when right is true, or differs
			// from it when right is false.
			if ((Integer.parseInt(text(game, id).trim()) == expected) == right) {
				click(game, id);
				return;
			}
		}
		fail("no such choice in row " + row);
	}

	/** Waits (no sleep) until the square's worker has set its phase and entered its timed wait. */
	private static void awaitWorker(DesafioTimeActivitySeconds game) {
		Thread worker = game.squareThread;
		// Spins until the worker is in a timed wait or has ended; without the TERMINATED check, a
		// worker that has already finished would make this loop forever.
		while (worker.getState() != Thread.State.TIMED_WAITING && worker.getState() != Thread.State.TERMINATED) {
			Thread.onSpinWait();
		}
	}

	/** Ends the running phase: the worker's tick, handed to the game's handler on the main thread. */
	private static void timeUp(DesafioTimeActivitySeconds game) {
		awaitWorker(game);
		// Runs the handler's handleMessage on the test thread, with an empty message taken from
		// that same handler.
		game.uiHandler.dispatchMessage(game.uiHandler.obtainMessage());
	}

	private static void clickDialogButton(Dialog dialog, int label) {
		// Takes the first child of the dialog's content root as the layout that holds its buttons.
		ViewGroup list = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		String wanted = dialog.getContext().getString(label);
		// Matches each button by its label, read in the dialog's own context.
		for (int i = 0; i < list.getChildCount(); i++) {
			View child = list.getChildAt(i);
			if (child instanceof Button && ((Button) child).getText().toString().equals(wanted)) {
				child.performClick();
				return;
			}
		}
		fail("no button " + wanted);
	}

	private static void assertMarkedRow(Activity board, String row) {
		CharSequence list = ((TextView) board.findViewById(R.id.caixaDeTexto2)).getText();
		Spanned spanned = (Spanned) list;
		UnderlineSpan[] marks = spanned.getSpans(0, list.length(), UnderlineSpan.class);
		// Exactly one row may be underlined; the failure message shows the marked text.
		assertEquals(1, marks.length);
		String marked = list.subSequence(spanned.getSpanStart(marks[0]), spanned.getSpanEnd(marks[0])).toString();
		assertTrue(marked, marked.startsWith(row));
	}
}
