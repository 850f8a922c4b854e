/*
 * Robolectric tests that drive the duel menu, the two- and four-player duel and the jumping duel
 * by clicking views and checking texts, dialogs, preferences and the intents each screen starts.
 * Games are reached as the app reaches them: duelMenu builds the menu, best1 clicks a menu button
 * and then BEST1, and the started intent is used to build the game, so its extras come from the
 * real menu. Timed events are forced instead of waited for: nextRound sends the duel's round
 * message at once, settle spins until the jumping game's phase thread sleeps, and phaseEnds then
 * delivers that phase's handler message. Default shared preferences hold the game count, the
 * prompt flags and the skin, while the menu's own activity preferences hold the LastTimePlayed
 * cooldown stamp.
 */
package com.quatalor.DesafioMatematico_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.quatalor.DesafioMatematico_Free.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

/** The duel menu, the two- and four-player duel and the jumping duel. */
@RunWith(RobolectricTestRunner.class)
public class DuelTest {

	/**
	 * Question views in quadrant order, so quadrant q's question is QUESTIONS[q - 1].
	 */
	private static final int[] QUESTIONS = { R.id.pergunta1, R.id.pergunta2, R.id.pergunta3, R.id.pergunta4 };
	/**
	 * Row q - 1 holds the four answer buttons of quadrant q, in the same order as QUESTIONS, which
	 * choice relies on to pair a question with its buttons.
	 */
	private static final int[][] ANSWERS = { { R.id.b11, R.id.b12, R.id.b13, R.id.b14 },
			{ R.id.b21, R.id.b22, R.id.b23, R.id.b24 }, { R.id.b31, R.id.b32, R.id.b33, R.id.b34 },
			{ R.id.b41, R.id.b42, R.id.b43, R.id.b44 } };
	/**
	 * The three buttons of the between-screen; the tests check that they read best1, best3 and
	 * best5.
	 */
	private static final int BEST1 = R.id.buttom_quadradosIrrequitos_game1;
	private static final int BEST3 = R.id.buttom_quadradosIrrequitos_game2;
	private static final int BEST5 = R.id.buttom_quadradosIrrequitos_game3;
	/**
	 * Must match the whole question text: a leading space, two unsigned integers around one of + -
	 * x :, then " = ?". For example " 12x3 = ?" gives the groups 12, x and 3. A negative operand
	 * cannot match, and then choice fails its assertion.
	 */
	private static final Pattern QUESTION = Pattern.compile(" (\\d+)([-+x:])(\\d+) = \\?");

	/**
	 * The same default preference store the activities read, so values committed here before an
	 * activity is built are what its onCreate sees.
	 */
	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/**
	 * Runs every task queued on the main looper, so dialog dismissals and posted messages have
	 * taken effect before the next assertion.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String me(Activity a, int points) {
		return a.getString(R.string.me) + ": " + points;
	}

	private static String you(Activity a, int points) {
		return a.getString(R.string.you) + ": " + points;
	}

	/**
	 * Takes the next intent off the shadow's queue of started activities; each call uses one up,
	 * so two calls in a row check two different starts.
	 */
	private static Intent started(Activity activity, Class<?> type) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/**
	 * Depth-first search for the first TextView, Buttons included, whose text equals the given
	 * string. It returns null when nothing matches, and clickText then fails with a
	 * NullPointerException.
	 */
	private static TextView find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return (TextView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			TextView found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static void clickText(Dialog dialog, String text) {
		find(dialog.getWindow().getDecorView(), text).performClick();
	}

	/**
	 * The latest dialog must be showing, carry the title built from the Buy and app-name strings
	 * plus "?", and contain a view showing the message.
	 */
	private static Dialog buyDialogShown(Activity activity, String message) {
		Dialog buy = ShadowDialog.getLatestDialog();
		assertTrue(buy.isShowing());
		assertEquals(activity.getString(R.string.Buy) + " " + activity.getString(R.string.desafio_matematico) + "?",
				shadowOf(buy).getTitle().toString());
		assertNotNull(find(buy.getWindow().getDecorView(), message));
		return buy;
	}

	/** As the app opens it: new Intent(activity, Menu_duel_Activity.class). */
	private static Menu_duel_Activity duelMenu() {
		return Robolectric.buildActivity(Menu_duel_Activity.class).setup().get();
	}

	/** Clicks a duel-menu button, then best1 on its between-screen; returns the game started. */
	private static Intent best1(Menu_duel_Activity menu, int menuButton, Class<?> game) {
		click(menu, menuButton);
		click(menu, BEST1);
		// Starting a game from the between-screen finishes the menu.
		assertTrue(menu.isFinishing());
		return started(menu, game);
	}

	/**
	 * Menu, then the given duel button and best1, then the duel built from that intent, so
	 * NumJogadores is the value the menu put in it.
	 */
	private static TwoPlayersActivity duel(int menuButton) {
		return Robolectric.buildActivity(TwoPlayersActivity.class, best1(duelMenu(), menuButton, TwoPlayersActivity.class))
				.setup().get();
	}

	/** A right or wrong answer of a quadrant, worked out from its question as a player would. */
	private static Button choice(Activity game, int quadrant, boolean right) {
		Matcher m = QUESTION.matcher(text(game, QUESTIONS[quadrant - 1]));
		assertTrue(m.matches());
		int a = Integer.parseInt(m.group(1));
		int b = Integer.parseInt(m.group(3));
		String op = m.group(2);
		// ":" uses integer division, so " 12:3 = ?" gives 4. With right true the first button
		// showing that value is taken; with right false it is the first button showing any other
		// value.
		int answer = op.equals("+") ? a + b : op.equals("-") ? a - b : op.equals("x") ? a * b : a / b;
		for (int id : ANSWERS[quadrant - 1]) {
			Button button = (Button) game.findViewById(id);
			if ((Integer.parseInt(button.getText().toString().trim()) == answer) == right) {
				assertTrue(button.isEnabled());
				return button;
			}
		}
		// Reached when no button fits, for example when all four buttons show the correct value
		// and a wrong one is asked for.
		throw new AssertionError("no such answer to " + m.group());
	}

	/** TwoPlayersTimerRunnable posts the next round after a real second; post it now instead. */
	private static void nextRound(TwoPlayersActivity duel) {
		// Sends what = 0 straight to the duel's handler; idle then runs it at once, not a second
		// later.
		duel.handler.sendEmptyMessage(0);
		idle();
	}

	/** Waits, without sleeping, until the latest phase thread has set the next phase and is timing it. */
	private static void settle(TwoPlayersActivity_Jumping jump) {
		// The thread reference is read once, so this waits for the phase thread alive at the call.
		// The loop ends when that thread dies or enters a timed wait; while it is in any other
		// state the test thread only yields.
		Thread phase = jump.squaresThread;
		while (phase.isAlive() && phase.getState() != Thread.State.TIMED_WAITING) {
			Thread.yield();
		}
	}

	/** The phase thread posts to the handler once its real-time wait is over; deliver that now. */
	private static void phaseEnds(TwoPlayersActivity_Jumping jump) {
		settle(jump);
		// handleMessage runs synchronously on the test thread, without going through the message
		// queue.
		jump.exitHandler.handleMessage(jump.exitHandler.obtainMessage());
	}

	@Test
	public void duelMenuFromMainMenuInSkinColoursWithPromptsOptionsScoresAndBack() {
		// The main menu's duel button starts Menu_duel_Activity; that intent is then used to build
		// the duel menu.
		MenuActivity main = Robolectric.buildActivity(MenuActivity.class).setup().get();
		click(main, R.id.button_duelo_menu);
		Intent open = started(main, Menu_duel_Activity.class);

		// First launch, seven games played and skin "2" are committed before the menu is built, so
		// its onCreate sees them.
		prefs().edit().putBoolean("welcomeScreenShown", false).putInt("Numero_de_partidas", 7)
				.putString("prefSkinUse", "2").commit();
		Menu_duel_Activity menu = Robolectric.buildActivity(Menu_duel_Activity.class, open).setup().get();
		// Skin 2 gives the root, the title and the complex-games panel solid ColorDrawable
		// backgrounds.
		assertEquals(-16762548, ((ColorDrawable) menu.findViewById(R.id.Layout_root_menu).getBackground()).getColor());
		assertEquals(-16752769, ((ColorDrawable) menu.findViewById(R.id.textview_menu_title).getBackground()).getColor());
		assertEquals(-11759707,
				((ColorDrawable) menu.findViewById(R.id.textview_menu_complex_games).getBackground()).getColor());

		AlertDialog welcome = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(menu.getString(R.string.welcome_NO_Name), shadowOf(welcome).getMessage().toString());
		welcome.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(welcome.isShowing());
		// Several dialogs are shown, so the rate dialog is picked out by its title; the loop keeps
		// the last match.
		Dialog rate = null;
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (menu.getString(R.string.Rate_Title).equals(String.valueOf(shadowOf(d).getTitle()))) {
				rate = d;
			}
		}
		clickText(rate, menu.getString(R.string.Rate_never));
		assertFalse(rate.isShowing());
		// Rate_never clears AskRateMore, and opening the menu raised the count from 7 to 8.
		assertFalse(prefs().getBoolean("AskRateMore", true));
		assertEquals(8, prefs().getInt("Numero_de_partidas", 0));

		shadowOf(menu).clickMenuItem(R.id.menu_settings);
		ShadowActivity.IntentForResult settings = shadowOf(menu).getNextStartedActivityForResult();
		assertEquals(UserSettingActivity.class.getName(), settings.intent.getComponent().getClassName());
		// Settings is started for a result with request code 1.
		assertEquals(1, settings.requestCode);
		shadowOf(menu).clickMenuItem(R.id.menu_aboutUs);
		assertEquals(menu.getString(R.string.menu_aboutUs),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		shadowOf(menu).clickMenuItem(R.id.menu_rate);
		Intent store = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The rate item opens an ACTION_VIEW page whose address ends with the app's own package
		// name.
		assertTrue(store.getDataString().endsWith("details?id=" + menu.getPackageName()));

		click(menu, R.id.textview_menu_highscores);
		started(menu, ScoreBoardAllActivity.class);

		// Skin 14 puts the skin14 drawable behind the root layout instead of a plain colour.
		prefs().edit().putString("prefSkinUse", "14").commit();
		Menu_duel_Activity other = duelMenu();
		assertEquals(R.drawable.skin14, shadowOf(other.findViewById(R.id.Layout_root_menu).getBackground()).getCreatedFromResId());
		// Under that skin the high-scores and training buttons are still laid out visible with a
		// height above zero.
		for (int id : new int[] { R.id.textview_menu_highscores, R.id.button_Treinar_AritMental_Menu }) {
			assertTrue(other.findViewById(id).isShown());
			assertTrue(other.findViewById(id).getHeight() > 0);
		}
		click(other, R.id.button_Treinar_AritMental_Menu);
		assertTrue(other.isFinishing());
	}

	@Test
	public void twoAndFourPlayerButtonsShowTheBetweenScreenWhereBest1StartsTheDuel() {
		// Each pair holds a menu button and the NumJogadores the started duel must carry: 2 or 4.
		int[][] modes = { { R.id.button_duelo_one_gun, 2 }, { R.id.button_duelo_two_guns, 4 } };
		for (int[] mode : modes) {
			Menu_duel_Activity menu = duelMenu();
			click(menu, mode[0]);
			assertEquals(menu.getString(R.string.dueloTitulo), text(menu, R.id.textView_betweenScreens0));
			assertEquals(menu.getString(R.string.ready_betScreens), text(menu, R.id.textView_betweenScreens1));
			assertEquals(menu.getString(R.string.dueloExplicar), text(menu, R.id.textView_betweenScreens2));
			assertEquals(menu.getString(R.string.best1), text(menu, BEST1));
			assertEquals(menu.getString(R.string.best3), text(menu, BEST3));
			assertEquals(menu.getString(R.string.best5), text(menu, BEST5));
			click(menu, BEST1);
			assertEquals(mode[1], started(menu, TwoPlayersActivity.class).getIntExtra("NumJogadores", 0));
			assertTrue(menu.isFinishing());
		}
	}

	@Test
	public void best3AndBest5OfEveryDuelOnlyOpenTheBuyDialogAndStayLocked() {
		// All six duel menu buttons. For each, best3 and best5 open only the buy dialog. No thanks
		// closes it; Buy starts an ACTION_VIEW intent; a second best5 shows the dialog again.
		int[] buttons = { R.id.button_duelo_one_gun, R.id.button_duelo_two_guns, R.id.button_desaparecidos_MenuPrincipal,
				R.id.button_desafioTotal_MenuPrincipal, R.id.button_Duel_caos1, R.id.button_Duel_caos2 };
		for (int button : buttons) {
			Menu_duel_Activity menu = duelMenu();
			click(menu, button);
			click(menu, BEST3);
			clickText(buyDialogShown(menu, menu.getString(R.string.Indisponivel)), menu.getString(R.string.nothanks));
			click(menu, BEST5);
			Dialog buy = buyDialogShown(menu, menu.getString(R.string.Indisponivel));
			clickText(buy, menu.getString(R.string.Buy));
			assertFalse(buy.isShowing());
			assertEquals(Intent.ACTION_VIEW, shadowOf(menu).getNextStartedActivity().getAction());
			click(menu, BEST5);
			buyDialogShown(menu, menu.getString(R.string.Indisponivel));
			// The store page opened by Buy was the only start, and the menu stays open.
			assertNull(shadowOf(menu).getNextStartedActivity());
			assertFalse(menu.isFinishing());
		}
	}

	@Test
	public void duelFirstToTenWinsThenPlayAgainOrDuelMenuAndBackAsksFirst() {
		TwoPlayersActivity duel = duel(R.id.button_duelo_one_gun);
		// With two players, quadrants 2 and 4 are hidden.
		assertFalse(duel.findViewById(R.id.Quadrante2).isShown());
		assertFalse(duel.findViewById(R.id.Quadrante4).isShown());

		// Back asks for confirmation first; the negative button keeps the duel running.
		duel.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(duel.getString(R.string.exit_duel_are_your_sure), shadowOf(exit).getMessage().toString());
		exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(exit.isShowing());
		assertFalse(duel.isFinishing());

		// Quadrants 1 and 3 start each round with the same question. A right answer in quadrant 1
		// scores, shows that point in nivel_D and playerPontos2, hides quadrant 3's question and
		// disables its buttons.
		for (int point = 1; point <= 10; point++) {
			assertEquals(text(duel, R.id.pergunta1), text(duel, R.id.pergunta3));
			choice(duel, 1, true).performClick();
			assertEquals(me(duel, point), text(duel, R.id.nivel_D));
			assertEquals(you(duel, point), text(duel, R.id.playerPontos2));
			assertEquals(" ??? ", text(duel, R.id.pergunta3));
			assertFalse(duel.findViewById(R.id.b31).isEnabled());
			nextRound(duel);
		}
		// After ten points winner2 shows Winner and winner1 Loser, while the other score in
		// time_left_D is still 0.
		assertEquals(duel.getString(R.string.Winner), text(duel, R.id.winner2));
		assertEquals(duel.getString(R.string.Loser), text(duel, R.id.winner1));
		assertEquals(you(duel, 0), text(duel, R.id.time_left_D));

		// yesDuelo1 starts a new two-player duel; noDuelo2, and back confirmed with the positive
		// button, return to the duel menu.
		click(duel, R.id.yesDuelo1);
		assertEquals(2, started(duel, TwoPlayersActivity.class).getIntExtra("NumJogadores", 0));
		click(duel, R.id.noDuelo2);
		started(duel, Menu_duel_Activity.class);
		duel.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		started(duel, Menu_duel_Activity.class);
	}

	@Test
	public void rightAnswerScoresForItsSideAndWrongCostsAPointNeverBelowZero() {
		TwoPlayersActivity duel = duel(R.id.button_duelo_one_gun);
		// A wrong answer at 0 points leaves the score at 0.
		choice(duel, 1, false).performClick();
		assertEquals(me(duel, 0), text(duel, R.id.nivel_D));
		// A right answer in quadrant 3 scores for the other side: time_left_D and playerPontos1
		// show 1, while nivel_D stays 0.
		choice(duel, 3, true).performClick();
		assertEquals(you(duel, 1), text(duel, R.id.time_left_D));
		assertEquals(me(duel, 1), text(duel, R.id.playerPontos1));
		assertEquals(me(duel, 0), text(duel, R.id.nivel_D));
		nextRound(duel);
		// In the next round a wrong answer in quadrant 3 takes that side from 1 back to 0 in both
		// of its views.
		choice(duel, 3, false).performClick();
		assertEquals(you(duel, 0), text(duel, R.id.time_left_D));
		assertEquals(me(duel, 0), text(duel, R.id.playerPontos1));
		// The quadrant stays open after a wrong answer.
		choice(duel, 3, true);
	}

	@Test
	public void fourPlayerSideScoresOnceBothItsQuadrantsAreSolvedAndResetsTheOtherSide() {
		// With four players quadrants 1 and 2 form one side and quadrants 3 and 4 the other.
		TwoPlayersActivity duel = duel(R.id.button_duelo_two_guns);
		assertTrue(duel.findViewById(R.id.Quadrante4).isShown());
		// Solving quadrant 2 alone scores nothing but locks its buttons.
		choice(duel, 2, true).performClick();
		assertEquals(me(duel, 0), text(duel, R.id.nivel_D));
		assertFalse(duel.findViewById(R.id.b21).isEnabled());
		// Quadrant 3 is solved here, yet after quadrant 1 completes its side only that side
		// scores, and the other side still shows 0.
		choice(duel, 3, true).performClick();
		choice(duel, 1, true).performClick();
		assertEquals(me(duel, 1), text(duel, R.id.nivel_D));
		assertEquals(you(duel, 0), text(duel, R.id.time_left_D));

		nextRound(duel);
		// Next round, quadrant 4 alone gives nothing; adding quadrant 3 gives that side its point.
		choice(duel, 4, true).performClick();
		assertEquals(you(duel, 0), text(duel, R.id.time_left_D));
		choice(duel, 3, true).performClick();
		assertEquals(you(duel, 1), text(duel, R.id.time_left_D));
	}

	@Test
	public void jumpingDuelLevelsShowAndHideQuestionsFirstToTenWinsAndPlayAgainIsLocked() {
		// Each jumping level's button; level n is levels[n - 1].
		int[] levels = { R.id.button_desaparecidos_MenuPrincipal, R.id.button_desafioTotal_MenuPrincipal,
				R.id.button_Duel_caos1, R.id.button_Duel_caos2 };
		Intent game = null;
		for (int level = 1; level <= 4; level++) {
			Menu_duel_Activity menu = duelMenu();
			// As on a new install: no jumping game played yet, so the 120-minute cooldown lets it start.
			menu.getPreferences(Context.MODE_PRIVATE).edit().clear().commit();
			// Each level starts TwoPlayersActivity_Jumping with Nivel equal to its number and
			// NumJogadores 4. The intent of the last level, 4, is used to build the game.
			game = best1(menu, levels[level - 1], TwoPlayersActivity_Jumping.class);
			assertEquals(level, game.getIntExtra("Nivel", 0));
			assertEquals(4, game.getIntExtra("NumJogadores", 0));
		}
		ActivityController<TwoPlayersActivity_Jumping> controller = Robolectric
				.buildActivity(TwoPlayersActivity_Jumping.class, game).setup();
		TwoPlayersActivity_Jumping jump = controller.get();
		ShadowSoundPool sounds = shadowOf(jump.soundPool);
		// When the first phase is timing itself, crunch has played but perguntanovasorte has not,
		// every question reads " ??? " and the first button of each quadrant is disabled.
		settle(jump);
		assertTrue(sounds.wasResourcePlayed(R.raw.crunch));
		assertFalse(sounds.wasResourcePlayed(R.raw.perguntanovasorte));
		for (int i = 0; i < 4; i++) {
			assertEquals(" ??? ", text(jump, QUESTIONS[i]));
			assertFalse(jump.findViewById(ANSWERS[i][0]).isEnabled());
		}
		// Ending the first phase plays perguntanovasorte; after the second phase ends, all
		// questions are hidden again.
		phaseEnds(jump);
		assertTrue(sounds.wasResourcePlayed(R.raw.perguntanovasorte));
		phaseEnds(jump);
		for (int i = 0; i < 4; i++) {
			assertEquals(" ??? ", text(jump, QUESTIONS[i]));
		}

		for (int point = 1; point <= 10; point++) {
			// This phase shows one question in quadrant 3 or 4. shown is 4 when pergunta3 is still
			// hidden, and QUESTIONS[shown - 3] is its mirror in quadrant 1 or 2.
			phaseEnds(jump);
			int shown = text(jump, R.id.pergunta3).equals(" ??? ") ? 4 : 3;
			int other = shown == 3 ? 4 : 3;
			// The mirrored pair shows the same question. Both quadrants of the other pair are
			// disabled: for shown 4 that is quadrant 3 (ANSWERS[2]) and quadrant 1 (ANSWERS[0]).
			assertEquals(text(jump, QUESTIONS[shown - 3]), text(jump, QUESTIONS[shown - 1]));
			assertFalse(jump.findViewById(ANSWERS[other - 1][0]).isEnabled());
			assertFalse(jump.findViewById(ANSWERS[other - 3][0]).isEnabled());
			if (point == 1) {
				// In the first round a wrong answer is tried first; at 0 it leaves the score at 0.
				choice(jump, shown, false).performClick();
				assertEquals(you(jump, 0), text(jump, R.id.time_left_D));
			}
			// The right answer scores in time_left_D and playerPontos1, then hides the mirrored
			// quadrant's question and disables its buttons.
			choice(jump, shown, true).performClick();
			assertEquals(you(jump, point), text(jump, R.id.time_left_D));
			assertEquals(me(jump, point), text(jump, R.id.playerPontos1));
			assertEquals(" ??? ", text(jump, QUESTIONS[shown - 3]));
			assertFalse(jump.findViewById(ANSWERS[shown - 3][0]).isEnabled());
			phaseEnds(jump);
		}
		// The other side never scored, so nivel_D still shows 0.
		assertEquals(me(jump, 0), text(jump, R.id.nivel_D));
		// One more phase end ends the game, with winner1 showing Winner and winner2 Loser.
		phaseEnds(jump);
		assertEquals(jump.getString(R.string.Winner), text(jump, R.id.winner1));
		assertEquals(jump.getString(R.string.Loser), text(jump, R.id.winner2));

		// Play again in the jumping duel only shows the buy dialog and starts nothing; noDuelo1
		// returns to the duel menu.
		click(jump, R.id.yesDuelo1);
		buyDialogShown(jump, jump.getString(R.string.Indisponivel));
		assertNull(shadowOf(jump).getNextStartedActivity());
		click(jump, R.id.noDuelo1);
		started(jump, Menu_duel_Activity.class);
		// Leaving pauses the screen, so no worker thread starts another phase.
		controller.pause();
		idle();
	}

	@Test
	public void pauseStopsTheJumpingPhaseDropsItsTickAndResumeGoesOn() throws Exception {
		ActivityController<TwoPlayersActivity_Jumping> controller = Robolectric
				.buildActivity(TwoPlayersActivity_Jumping.class, new Intent().putExtra("Nivel", 1)).setup();
		TwoPlayersActivity_Jumping jump = controller.get();
		settle(jump);
		Thread phase = jump.squaresThread;
		// Pausing ends the phase thread within a second and leaves no interrupt flag on the test
		// thread.
		controller.pause();
		assertFalse(Thread.interrupted());
		phase.join(1000);
		assertFalse(phase.isAlive());
		int round = jump.roundNumber;
		// A phase-end message delivered after the pause leaves roundNumber unchanged.
		jump.exitHandler.handleMessage(jump.exitHandler.obtainMessage());
		assertEquals(round, jump.roundNumber);
		// Resuming starts a new phase thread; the last pause stops it again.
		controller.resume();
		idle();
		assertTrue(jump.squaresThread.isAlive());
		controller.pause();
	}

	@Test
	public void jumpingDuelOncePer120MinutesElseBuyDialogWithTheMinutesLeft() {
		// Starting a jumping duel with best1 counts one game.
		best1(duelMenu(), R.id.button_desaparecidos_MenuPrincipal, TwoPlayersActivity_Jumping.class);
		assertEquals(1, prefs().getInt("Numero_de_partidas", 0));

		Menu_duel_Activity menu = duelMenu();
		SharedPreferences cooldown = menu.getPreferences(Context.MODE_PRIVATE);
		// The last game was 45.5 minutes ago. 120 minus 45.5 is 74.5, and the buy dialog must show
		// 75 in the Indisponivel_time message.
		cooldown.edit().putLong("LastTimePlayed", System.currentTimeMillis() - 45 * 60000L - 30000L).commit();
		click(menu, R.id.button_Duel_caos2);
		click(menu, BEST1);
		buyDialogShown(menu, menu.getString(R.string.Indisponivel_time, 75));
		// While blocked nothing starts and the game count stays at 1; best3 still shows the plain
		// Indisponivel message.
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertEquals(1, prefs().getInt("Numero_de_partidas", 0));
		click(menu, BEST3);
		buyDialogShown(menu, menu.getString(R.string.Indisponivel));

		long now = System.currentTimeMillis();
		// At exactly 120 minutes the level 4 game starts, and LastTimePlayed is stamped with a
		// time no earlier than now.
		cooldown.edit().putLong("LastTimePlayed", now - 120 * 60000L).commit();
		click(menu, BEST1);
		assertEquals(4, started(menu, TwoPlayersActivity_Jumping.class).getIntExtra("Nivel", 0));
		assertTrue(cooldown.getLong("LastTimePlayed", 0) >= now);
	}
}
