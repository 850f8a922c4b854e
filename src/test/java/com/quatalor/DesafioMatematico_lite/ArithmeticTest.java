/*
 * Drives the mental arithmetic screens end to end under Robolectric: menu, level picker, puzzle
 * rounds, result screen, the HighscoreStore tables and the all-scores board. Each test writes the
 * default preferences or the "Highscores" file first, then builds an activity with setup(),
 * because the activities read those values while they are created. From then on the tests only
 * click views, and they judge the outcome from what a player could see or from side effects: view
 * text and colours, started intents, the latest dialog, sounds played and stored preferences. The
 * helpers below find views, compute the right answer from the question shown and play whole
 * rounds.
 */
package com.quatalor.DesafioMatematico_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.quatalor.DesafioMatematico_Free.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

/** The mental arithmetic levels, rounds, result screen and all-scores board. */
@RunWith(RobolectricTestRunner.class)
// The rounds time themselves with System.currentTimeMillis: instrumenting the app puts it on
// Robolectric's clock.
@Config(instrumentedPackages = "com.quatalor.DesafioMatematico_lite")
public class ArithmeticTest {

	/**
	 * The four answer buttons, scanned in this order; choice returns the first button in this
	 * order that matches.
	 */
	private static final int[] ANSWERS = { R.id.resp1, R.id.resp2, R.id.resp3, R.id.resp4 };

	private Application app;

	@Before
	public void setUp() {
		// Every preference read and written in these tests goes through this application context.
		app = RuntimeEnvironment.getApplication();
	}

	private SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(app);
	}

	private SharedPreferences scores() {
		// Mode 0 is Context.MODE_PRIVATE. The tests seed stored times here and read back what
		// HighscoreStore saved, so this file must be the one the store uses.
		return app.getSharedPreferences("Highscores", 0);
	}

	/**
	 * Depth-first search that returns the first TextView whose whole text equals the given string.
	 * Buttons are TextViews too, so this finds dialog buttons by their label. It returns null when
	 * nothing matches.
	 */
	private static TextView findText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = findText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static void clickText(Dialog dialog, String text) {
		// If the label is missing, findText returns null and performClick throws
		// NullPointerException, so the test fails at this point.
		findText(dialog.getWindow().getDecorView(), text).performClick();
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static int background(Activity activity, int id) {
		// The cast fails for views whose background is a drawable resource, such as the
		// translucent skins; those are read with drawable instead.
		return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
	}

	private MainActivity main() {
		return Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
	}

	private void assertStorePage(Activity activity) {
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().endsWith("details?id=" + app.getPackageName()));
	}

	/** The answer to the question shown, read from the screen as a player would. */
	private static int answerShown(Activity puzzle) {
		// The question must be three tokens separated by whitespace, operand operator operand. For
		// "7 X 8" this returns 56. Any operator other than "+", "-" or "X" falls to integer
		// division, so 12 and 4 give 3.
		String[] t = text(puzzle, R.id.Pergunta).trim().split("\\s+");
		int a = Integer.parseInt(t[0]);
		int b = Integer.parseInt(t[2]);
		switch (t[1]) {
		case "+": return a + b;
		case "-": return a - b;
		case "X": return a * b;
		default: return a / b;
		}
	}

	private static Button choice(Activity puzzle, boolean right) {
		int answer = answerShown(puzzle);
		for (int id : ANSWERS) {
			Button b = (Button) puzzle.findViewById(id);
			// Matches a button whose number equals the answer when right is true, and one whose
			// number differs when right is false. With answer 56 and right false, it returns the
			// first button not showing 56. The loop throws when no button fits.
			if ((Integer.parseInt(b.getText().toString().trim()) == answer) == right) {
				return b;
			}
		}
		throw new AssertionError("no such choice for " + text(puzzle, R.id.Pergunta));
	}

	/** Clicks every wrong choice: each turns the bar red, plays the error sound and keeps the question. */
	private static void missAll(PuzzleActivity puzzle) {
		// Saved so each miss can be checked to leave the question unchanged.
		String question = text(puzzle, R.id.Pergunta);
		for (int id : ANSWERS) {
			Button b = (Button) puzzle.findViewById(id);
			// The answer is recomputed on every pass; this is only correct because a miss never
			// changes the question.
			if (Integer.parseInt(b.getText().toString().trim()) != answerShown(puzzle)) {
				// Clearing first means wasResourcePlayed reports only the sound from this click.
				shadowOf(puzzle.soundPool).clearPlayed();
				b.performClick();
				assertEquals(Color.RED, background(puzzle, R.id.certoerrado));
				assertTrue(shadowOf(puzzle.soundPool).wasResourcePlayed(R.raw.computer_error_alert));
				assertEquals(question, text(puzzle, R.id.Pergunta));
			}
		}
	}

	private PuzzleActivity puzzle(int level, int challenge) {
		// The same "Nivel" and "Desafio" extras that the level start buttons put on their intent.
		Intent intent = new Intent(app, PuzzleActivity.class).putExtra("Nivel", level).putExtra("Desafio", challenge);
		return Robolectric.buildActivity(PuzzleActivity.class, intent).setup().get();
	}

	/** Answers the rest of a round right, one second each; returns the intent started at the end. */
	private static Intent answerRight(PuzzleActivity puzzle, int questions) {
		for (int q = 1; q <= questions; q++) {
			// getNextStartedActivity removes the intent it returns, so a null here shows that no
			// screen has started yet, meaning the round is still running before this answer.
			assertNull("round ended early", shadowOf(puzzle).getNextStartedActivity());
			// Moves Robolectric's clock on by one second. Because the app package is instrumented,
			// the round's System.currentTimeMillis follows this clock: 20 answers take 20000 ms,
			// as the round tests expect.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			choice(puzzle, true).performClick();
		}
		return shadowOf(puzzle).getNextStartedActivity();
	}

	private static int drawable(Activity activity, int id) {
		// The resource id the background drawable was loaded from, compared against a skin
		// drawable id.
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private static Object field(Object owner, String name) {
		try {
			// Looks only at fields declared on the runtime class itself, not on its superclasses.
			// A missing or inaccessible field fails the test as an AssertionError.
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private ResultActivity result(int correct, long millis, int level, int challenge) {
		// key1 is the number of correct answers, key2 the elapsed ms, key3 the level and key4 the
		// challenge; these are the same extras the rounds are asserted to send.
		Intent intent = new Intent(app, ResultActivity.class).putExtra("key1", correct)
				.putExtra("key2", millis).putExtra("key3", level).putExtra("key4", challenge);
		return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
	}

	@Test
	public void playButtonOpensLevelsInSkinColoursWithRatePromptToStorePage() {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		click(menu, R.id.button_JOGAR_AritMental_Menu);
		Intent open = shadowOf(menu).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

		// Written after the menu click but before MainActivity is built, so the level screen
		// starts with play count 7 and skin "2". The assertions below expect the count to become
		// 8.
		prefs().edit().putInt("Numero_de_partidas", 7).putString("prefSkinUse", "2").commit();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
		for (int id : new int[] { R.id.snivel1, R.id.snivel2, R.id.snivel3, R.id.mnivel1, R.id.mnivel2, R.id.mnivel3 }) {
			assertTrue(main.findViewById(id).isShown());
			assertTrue(main.findViewById(id).hasOnClickListeners());
		}
		assertEquals(0xFF00394C, background(main, R.id.layout_root_AritMental));
		assertEquals(0xFF005F7F, background(main, R.id.question_text_view10));

		// At these settings the latest dialog must be the rate prompt. Answering yes opens the
		// store page, closes the prompt and clears both flags.
		Dialog rate = ShadowDialog.getLatestDialog();
		assertEquals(main.getString(R.string.Rate_Title), shadowOf(rate).getTitle().toString());
		clickText(rate, main.getString(R.string.Rate_yes));
		assertStorePage(main);
		assertFalse(rate.isShowing());
		assertFalse(prefs().getBoolean("AskRateMore", true));
		assertFalse(prefs().getBoolean("nao_MostrouConvite", true));
		assertEquals(8, prefs().getInt("Numero_de_partidas", 0));
	}

	// Rate later / never and buy / no thanks after 25 plays
	@Test
	public void after25PlaysRateLaterAndNeverThenBuyPrompt() {
		// 26 plays with the invite flag cleared. Rate_no opens nothing, keeps AskRateMore true and
		// resets the play count to 0.
		prefs().edit().putBoolean("nao_MostrouConvite", false).putInt("Numero_de_partidas", 26).commit();
		MainActivity main = main();
		clickText(ShadowDialog.getLatestDialog(), main.getString(R.string.Rate_no));
		assertNull(shadowOf(main).getNextStartedActivity());
		assertTrue(prefs().getBoolean("AskRateMore", true));
		assertEquals(0, prefs().getInt("Numero_de_partidas", -1));

		prefs().edit().putInt("Numero_de_partidas", 26).commit();
		main = main();
		clickText(ShadowDialog.getLatestDialog(), main.getString(R.string.Rate_never));
		assertFalse(prefs().getBoolean("AskRateMore", true));

		// Once AskRateMore is false, the same count of 26 brings up the buy prompt instead of the
		// rate prompt. Buy opens the store page and nothing else.
		prefs().edit().putInt("Numero_de_partidas", 26).commit();
		main = main();
		Dialog buy = ShadowDialog.getLatestDialog();
		assertTrue(shadowOf(buy).getTitle().toString().startsWith(main.getString(R.string.Buy)));
		clickText(buy, main.getString(R.string.Buy));
		assertStorePage(main);

		prefs().edit().putInt("Numero_de_partidas", 26).commit();
		main = main();
		buy = ShadowDialog.getLatestDialog();
		clickText(buy, main.getString(R.string.nothanks));
		assertFalse(buy.isShowing());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void levelsOneAndTwoShowTheirEntryScoreAndStartTheirRound() {
		prefs().edit().putString("prefSkinUse", "2").commit();
		// Stored times are in ms and are shown as seconds: 42000 becomes "42.0" and 61500 becomes
		// "61.5". Levels with no stored time show "500.0".
		scores().edit().putLong("score_s1199", 42000L).putLong("score_m2299", 61500L).commit();
		Object[][] levels = {
				{ R.id.snivel1, R.string.soma, 1, 1, "42.0" },
				{ R.id.snivel2, R.string.soma, 2, 1, "500.0" },
				{ R.id.mnivel1, R.string.multiplicar, 1, 2, "500.0" },
				{ R.id.mnivel2, R.string.multiplicar, 2, 2, "61.5" } };
		for (Object[] l : levels) {
			MainActivity main = main();
			click(main, (Integer) l[0]);
			assertEquals(main.getString((Integer) l[1]) + "\n" + main.getString(R.string.Level) + "  " + l[2],
					text(main, R.id.textView_betweenScreens0));
			assertEquals(main.getString(R.string.InHighScore, l[4]), text(main, R.id.textView_betweenScreens3));
			assertEquals(Color.WHITE, ((TextView) main.findViewById(R.id.textView_betweenScreens3)).getCurrentTextColor());

			click(main, R.id.button_betweenScreens1);
			Intent start = shadowOf(main).getNextStartedActivity();
			assertEquals(PuzzleActivity.class.getName(), start.getComponent().getClassName());
			assertEquals(l[2], start.getIntExtra("Nivel", 0));
			assertEquals(l[3], start.getIntExtra("Desafio", 0));
			// Starting a level also finishes the level screen.
			assertTrue(main.isFinishing());
		}
	}

	// Level 3 of sums and of products stays locked
	@Test
	public void levelThreeButtonsOnlyOpenTheBuyDialog() {
		for (int id : new int[] { R.id.snivel3, R.id.mnivel3 }) {
			MainActivity main = main();
			click(main, id);
			assertTrue(text(main, R.id.textView_betweenScreens0).endsWith("  3"));
			assertEquals(main.getString(R.string.InHighScore, "500.0"), text(main, R.id.textView_betweenScreens3));
			// Clearing the dialog record first ensures getLatestDialog can only return a dialog
			// opened by the next click.
			ShadowDialog.reset();
			click(main, R.id.button_betweenScreens1);
			Dialog buy = ShadowDialog.getLatestDialog();
			assertTrue(buy.isShowing());
			assertTrue(shadowOf(buy).getTitle().toString().startsWith(main.getString(R.string.Buy)));
			assertNull(shadowOf(main).getNextStartedActivity());
			assertFalse(main.isFinishing());
		}
	}

	// Sums: a miss turns the bar red and stays, restart starts over, the 20th opens the result
	@Test
	public void sumRoundOfTwentyWithMissAndRestartOpensResult() {
		PuzzleActivity puzzle = puzzle(1, 1);
		assertEquals(puzzle.getString(R.string.Nivel) + " 1", text(puzzle, R.id.nivelsoma));
		// The misses clear ready, so the right pick that follows advances the question but scores
		// no point.
		missAll(puzzle);
		choice(puzzle, true).performClick();
		assertTrue(shadowOf(puzzle.soundPool).wasResourcePlayed(R.raw.certo));
		assertEquals(0xFFBAC22F, background(puzzle, R.id.certoerrado));

		// After a restart, one miss and then 20 right answers end the round with 19 correct and
		// 20000 ms. This shows that the restart resets the score, the clock and the question
		// count.
		click(puzzle, R.id.reiniciar);
		choice(puzzle, false).performClick();
		Intent done = answerRight(puzzle, 20);
		assertEquals(ResultActivity.class.getName(), done.getComponent().getClassName());
		assertEquals(19, done.getIntExtra("key1", -1));
		assertEquals(20000L, done.getLongExtra("key2", -1));
		assertEquals(1, done.getIntExtra("key3", -1));
		assertEquals(1, done.getIntExtra("key4", -1));
		assertTrue(puzzle.isFinishing());
		// 25 s beats the empty table's 500 s
		assertTrue(shadowOf(puzzle.soundPool).wasResourcePlayed(R.raw.five_sec_crowd_cheer));
	}

	// Products use their own four listeners; the menu button leaves the round
	@Test
	public void productRoundEndsInResultAndMenuButtonLeaves() {
		PuzzleActivity puzzle = puzzle(2, 2);
		// Same shape as the sum round: a miss on the first question costs that point, so 20 right
		// picks give 19.
		missAll(puzzle);
		Intent done = answerRight(puzzle, 20);
		assertEquals(ResultActivity.class.getName(), done.getComponent().getClassName());
		assertEquals(19, done.getIntExtra("key1", -1));
		assertEquals(2, done.getIntExtra("key3", -1));
		assertEquals(2, done.getIntExtra("key4", -1));
		assertTrue(shadowOf(puzzle.soundPool).wasResourcePlayed(R.raw.five_sec_crowd_cheer));

		puzzle = puzzle(2, 2);
		choice(puzzle, true).performClick();
		// The menu button returns to the level screen and ends the round.
		click(puzzle, R.id.voltamenu);
		assertEquals(MainActivity.class.getName(), shadowOf(puzzle).getNextStartedActivity().getComponent().getClassName());
		assertTrue(puzzle.isFinishing());
		// the next round starts again at question 1
		assertNotNull(answerRight(puzzle(1, 1), 20));
		// also after the Back key leaves a round after 4 questions
		puzzle = puzzle(1, 1);
		// A null result means the round is still open after 4 answers; the next round must still
		// need a full 20.
		assertNull(answerRight(puzzle, 4));
		puzzle.onBackPressed();
		assertNotNull(answerRight(puzzle(1, 1), 20));
	}

	// Skins from 8 paint their panels over the skin's drawable; themes from 16 keep what they paint
	@Test
	public void translucentSkinsShowTheirDrawableAndCustomThemesKeepTheirColours() {
		// Skin "12" is expected to put the skin12 drawable on the root of each of the three
		// screens.
		prefs().edit().putString("prefSkinUse", "12").commit();
		assertEquals(R.drawable.skin12, drawable(main(), R.id.layout_root_AritMental));
		assertEquals(R.drawable.skin12, drawable(puzzle(1, 1), R.id.layoutBack));
		assertEquals(R.drawable.skin12, drawable(result(20, 20000L, 1, 1), R.id.ScoreBoard_root_Layout));

		prefs().edit().putString("prefSkinUse", "16").commit();
		// Skin "16" is expected to paint the exact colours asserted below onto the puzzle panels.
		PuzzleActivity custom = puzzle(1, 1);
		assertEquals(0xFF906CD7, background(custom, R.id.nivelsoma));
		assertEquals(0xFF4711AE, background(custom, R.id.layoutBack));
		assertEquals(Color.WHITE, ((TextView) custom.findViewById(R.id.Pergunta)).getCurrentTextColor());
	}

	@Test
	public void resultAddsPenaltyOffersNameAndSaveListsMarkedRowThenUnlocks() {
		prefs().edit().putString("prefUsername", "Ana").commit();
		// 18 of 20 correct in 30 s means 2 misses at 5 s each, a 10 s penalty, for a final 40 s.
		// In an empty table that ranks first and offers the stored username for the new entry.
		ResultActivity result = result(18, 30000L, 1, 1);
		// the cheer waits until its sound is decoded: a play before that is silent
		ShadowSoundPool cheer = shadowOf((SoundPool) field(result, "soundPool"));
		assertFalse(cheer.wasResourcePlayed(R.raw.five_sec_crowd_cheer));
		cheer.notifyResourceLoaded(R.raw.five_sec_crowd_cheer, true);
		assertTrue(cheer.wasResourcePlayed(R.raw.five_sec_crowd_cheer));
		String shown = text(result, R.id.caixaDeTexto2);
		assertTrue(shown.contains(String.format("%.03f", 30.0f) + " s"));
		assertTrue(shown.contains(result.getString(R.string.ErroPenalizacao, 2, 10)));
		assertTrue(shown.contains(result.getString(R.string.ResultadoSomMulFINAL) + " ***  "
				+ String.format("%.03f", 40.0f) + " s  ***"));
		assertEquals("** HIGHSCORE!!! **", text(result, R.id.caixaDeTexto1));
		assertTrue(shown.contains(result.getString(R.string.PositionInScoreB, 1)));
		assertEquals(View.VISIBLE, result.findViewById(R.id.introduzir_nome).getVisibility());
		assertEquals("Ana", text(result, R.id.introduzir_nome));

		// Until the name is saved, neither button1 nor caixafim starts another screen.
		click(result, R.id.button1);
		click(result, R.id.caixafim);
		assertNull(shadowOf(result).getNextStartedActivity());

		// Saving writes the entry at index 0 of this table, lists all 100 rows with only the new
		// row underlined, and hides the save button.
		click(result, R.id.next_b);
		assertEquals("Ana", scores().getString("name_s110", null));
		assertEquals(40000L, scores().getLong("score_s110", 0));
		Spanned list = (Spanned) ((TextView) result.findViewById(R.id.caixaDeTexto2)).getText();
		assertEquals(100, list.toString().split("\n").length);
		UnderlineSpan[] marked = list.getSpans(0, list.length(), UnderlineSpan.class);
		assertEquals(1, marked.length);
		assertTrue(list.subSequence(list.getSpanStart(marked[0]), list.length()).toString().startsWith(" 1º  Ana"));
		assertFalse(result.findViewById(R.id.next_b).isShown());

		// After the save, button1 returns to the level screen.
		click(result, R.id.button1);
		assertEquals(MainActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
	}

	// Lower time ranks higher, judged after the 5 s per miss penalty
	@Test
	public void resultRanksPenalisedTimeAmongStoredTimes() {
		scores().edit().putString("name_s120", "A").putLong("score_s120", 10000L)
				.putString("name_s121", "B").putLong("score_s121", 20000L).commit();
		// 20 correct in 15 s carries no penalty. That falls between the stored 10 s and 20 s, so
		// it ranks second. No username is set, so it is saved as "Player", and B moves down to
		// third.
		ResultActivity result = result(20, 15000L, 2, 1);
		assertTrue(text(result, R.id.caixaDeTexto2).contains(result.getString(R.string.ResultadoSomMulFINAL) + " ***  "
				+ String.format("%.03f", 15.0f) + " s  ***"));
		assertTrue(text(result, R.id.caixaDeTexto2).contains(result.getString(R.string.PositionInScoreB, 2)));
		click(result, R.id.next_b);
		String list = text(result, R.id.caixaDeTexto2);
		Spanned marked = (Spanned) ((TextView) result.findViewById(R.id.caixaDeTexto2)).getText();
		UnderlineSpan span = marked.getSpans(0, marked.length(), UnderlineSpan.class)[0];
		assertTrue(list.substring(marked.getSpanStart(span)).startsWith(" 2º  Player"));
		assertTrue(list.contains(" 3º  B"));

		// A full table of 40 s: 30 s with 3 misses is 45 s and makes no entry.
		SharedPreferences.Editor full = scores().edit();
		// 100 entries of 40 s fill the table. 17 correct means 3 misses, a 15 s penalty, so the
		// final time is 45 s: slower than every entry, so no name box and no HIGHSCORE banner
		// appear.
		for (int i = 0; i < 100; i++) {
			full.putLong("score_m21" + i, 40000L);
		}
		full.commit();
		result = result(17, 30000L, 1, 2);
		assertTrue(text(result, R.id.caixaDeTexto2).contains(result.getString(R.string.ErroPenalizacao, 3, 15)));
		assertFalse(result.findViewById(R.id.introduzir_nome).isShown());
		assertFalse(text(result, R.id.caixaDeTexto1).contains("HIGHSCORE"));
		click(result, R.id.caixafim);
		assertEquals(ScoreBoardAllActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
	}

	// HighscoreStore: times keep the lowest first, points the highest first; a new score goes ahead of equals
	@Test
	public void highscoreStoreRanksTimesAscendingAndPointsDescending() {
		// Times rank ascending. "a" and "c" tie at 20000, and "c", saved later, takes index 0.
		// 25000 would be placed at index 2, after both 20000 entries.
		HighscoreStore times = new HighscoreStore(app, 3, 2);
		assertTrue(times.saveScore("b", 30000L, 2, 3));
		assertTrue(times.saveScore("a", 20000L, 2, 3));
		assertTrue(times.saveScore("c", 20000L, 2, 3));
		// A new store built on the same file must read back what the earlier one saved.
		times = new HighscoreStore(app, 3, 2);
		assertEquals(20000.0, times.getScore(0), 0);
		assertEquals(30000.0, times.getScore(2), 0);
		assertEquals("c", scores().getString("name_m230", null));
		assertEquals(2, times.findRankIndex(25000L));
		assertFalse(times.hasHigherScore(500001L));

		// Points rank descending: 9 goes ahead of 5, and 7 would be inserted at index 1 between
		// them.
		HighscoreStore points = new HighscoreStore(app, 51);
		assertTrue(points.saveScore("x", 5L, 51));
		assertTrue(points.saveScore("y", 9L, 51));
		points = new HighscoreStore(app, 51);
		assertEquals(9.0, points.getScore(0), 0);
		assertEquals(5.0, points.getScore(1), 0);
		assertEquals(1, points.findInsertIndex(7L));
		assertEquals("y", scores().getString("name510", null));
	}

	@Test
	public void allScoresShowsStoredNamesCyclesEveryBoardAndCloses() {
		scores().edit().putString("name_s110", "Ana").putLong("score_s110", 40000L).commit();
		ScoreBoardAllActivity board = Robolectric.buildActivity(ScoreBoardAllActivity.class,
				new Intent(app, ScoreBoardAllActivity.class)).setup().get();
		assertEquals(board.getString(R.string.AdicSubFac), text(board, R.id.caixaNivel));
		// The first board lists the seeded entry first, with 40000 ms shown as 40.0.
		assertTrue(text(board, R.id.caixaDeTexto2).startsWith(" 1º Ana,  Score: 40.0\n"));
		assertEquals(100, text(board, R.id.caixaDeTexto2).split("\n").length);

		Set<String> titles = new HashSet<>();
		// 22 clicks step through 22 distinct board titles and come back to the first board. Each
		// page always lists 100 rows.
		for (int page = 0; page < 22; page++) {
			titles.add(text(board, R.id.caixaNivel));
			click(board, R.id.button1);
			assertEquals(100, text(board, R.id.caixaDeTexto2).split("\n").length);
		}
		assertEquals(22, titles.size());
		assertTrue(titles.contains("Quadrados irrequietos: 12 s"));
		assertEquals(board.getString(R.string.AdicSubFac), text(board, R.id.caixaNivel));
		assertTrue(text(board, R.id.caixaDeTexto2).startsWith(" 1º Ana"));

		// The close button finishes the board.
		click(board, R.id.caixafim);
		assertTrue(board.isFinishing());
	}

	@Test
	public void menuButtonReturnsToMenuAndHighScoresButtonOpensBoard() {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		click(menu, R.id.button_JOGAR_AritMental_Menu);
		Intent open = shadowOf(menu).getNextStartedActivity();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
		// The menu button finishes only the level screen; the menu stays open underneath.
		click(main, R.id.button_aritmeticamental_menu);
		assertTrue(main.isFinishing());
		assertFalse(menu.isFinishing());

		main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
		click(main, R.id.button_aritmeticamental_highscores);
		assertEquals(ScoreBoardAllActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
