/*
 * Robolectric tests for the main menu, its settings and rate, buy, welcome and exit prompts, free
 * training, the multiplication and division tables, and the desaparecidos game. The @Before step
 * marks the first launch as done, so only tests that clear welcomeScreenShown meet the welcome
 * dialog. follow builds whichever activity the last click started from its intent, and the press
 * overloads click dialog buttons by label or by button kind. play drives DesaparecerActivity by
 * calling resetBoard, elapsed++ and nextQuestion directly instead of waiting on its threads. The
 * game count lives in the default preferences and high scores in the "Highscores" preferences
 * file.
 */
package com.quatalor.DesafioMatematico_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quatalor.DesafioMatematico_Free.R;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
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

/** The menu, settings, training, tables and desaparecidos, run from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * The full store address that Rate_yes and Buy must open, built on the app's package name.
	 */
	private static final String STORE = "https://play.google.com/store/apps/details?id=com.quatalor.DesafioMatematico_Free";
	/**
	 * Game counter in the default preferences, raised when the menu opens and when a game or
	 * training screen is started.
	 */
	private static final String COUNT = "Numero_de_partidas";
	/**
	 * Backgrounds the question view takes after a right or a wrong answer.
	 */
	private static final int GREEN = 0xFF66CD00, RED = 0xFFFF4040;
	/**
	 * The four answer buttons of the training and tables screens.
	 */
	private static final int[] ANSWERS = { R.id.resp1_t, R.id.resp2_t, R.id.resp3_t, R.id.resp4_t };
	private static final int[] QUESTIONS = { R.id.pergunta1, R.id.pergunta2, R.id.pergunta3, R.id.pergunta4 };
	/**
	 * Answer buttons of the desaparecidos quadrants, in the order of QUESTIONS.
	 */
	private static final int[][] QUADRANTS = { { R.id.b11, R.id.b12, R.id.b13, R.id.b14 },
			{ R.id.b21, R.id.b22, R.id.b23, R.id.b24 }, { R.id.b31, R.id.b32, R.id.b33, R.id.b34 },
			{ R.id.b41, R.id.b42, R.id.b43, R.id.b44 } };

	/**
	 * Without this, every menu() call would show the welcome dialog and checks of the latest
	 * dialog would see it.
	 */
	@Before
	public void firstLaunchIsOver() {
		prefs().edit().putBoolean("welcomeScreenShown", true).commit();
	}

	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	private static MenuActivity menu() {
		return Robolectric.buildActivity(MenuActivity.class).setup().get();
	}

	private static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	/**
	 * Uses up the next started intent, checks its target and builds that activity from it, so the
	 * intent's extras reach the new screen.
	 */
	private static <T extends Activity> T follow(Activity from, Class<T> target) {
		Intent intent = next(from);
		assertEquals(target.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(target, intent).setup().get();
	}

	private static void click(Activity a, int id) {
		// performClick returns false when the view has no click listener, so this also checks that
		// one is set.
		assertTrue(a.findViewById(id).performClick());
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static int colour(View v) {
		return ((ColorDrawable) v.getBackground()).getColor();
	}

	/** The drawable resource a skin from 8 up puts behind its translucent panels. */
	private static int drawable(Activity a, int id) {
		return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
	}

	/**
	 * Labels carry surrounding spaces, so they are trimmed before parsing.
	 */
	private static int value(TextView answer) {
		return Integer.parseInt(answer.getText().toString().trim());
	}

	/** The answer to a shown question such as " 7+3 = ?", " 12 : 3 = ?" or " 3x4 = ?". */
	private static int solve(String question) {
		// Each operator is searched from index 1, so a leading minus of a negative first number is
		// not taken for the operator. For example "-3-4" finds '-' at 2, giving -3 - 4 = -7, and
		// "12 : 3" gives 4 by integer division. Text with no operator fails.
		String e = question.replace("= ?", "").trim();
		for (char op : "+-x:".toCharArray()) {
			int i = e.indexOf(op, 1);
			if (i > 0) {
				int a = Integer.parseInt(e.substring(0, i).trim()), b = Integer.parseInt(e.substring(i + 1).trim());
				return op == '+' ? a + b : op == '-' ? a - b : op == 'x' ? a * b : a / b;
			}
		}
		throw new AssertionError(question);
	}

	private static String buyTitle(Activity a) {
		return a.getString(R.string.Buy) + " " + a.getString(R.string.desafio_matematico) + "?";
	}

	/** Clicks the dialog's button labelled with the given string. */
	private static void press(Dialog d, int label) {
		// The label is resolved with the dialog's own context; the assertion fails when no button
		// shows it.
		assertTrue(press(d.getWindow().getDecorView(), d.getContext().getString(label)));
	}

	private static boolean press(View v, String label) {
		// Unlike a plain text search, only Buttons match; the first matching one in depth-first
		// order is clicked and its result returned.
		if (v instanceof Button && ((Button) v).getText().toString().equals(label)) {
			return v.performClick();
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			if (press(((ViewGroup) v).getChildAt(i), label)) {
				return true;
			}
		}
		return false;
	}

	private static void press(AlertDialog d, int which) {
		d.getButton(which).performClick();
		// Idling lets the dismissal the click posts finish before the caller checks isShowing.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String title(Dialog d) {
		return shadowOf(d).getTitle().toString();
	}

	private static TreinoActivity openFreeTraining() {
		MenuActivity m = menu();
		click(m, R.id.button_Treinar_AritMental_Menu);
		click(m, R.id.Free_treino);
		return follow(m, TreinoActivity.class);
	}

	private static DesaparecerActivity desaparecidos() {
		// Built directly with Nivel 1, so no menu opens and no game is counted.
		return Robolectric.buildActivity(DesaparecerActivity.class, new Intent().putExtra("Nivel", 1)).setup().get();
	}

	/** Waits (without sleeping) until the latest phase thread has started its timed wait. */
	private static void settle(DesaparecerActivity d) {
		Thread t = d.squaresThread;
		while (t.isAlive() && t.getState() != Thread.State.TIMED_WAITING) {
			Thread.yield();
		}
	}

	/**
	 * Plays Nivel 1 through the game's own phases (the hidden phase's resetBoard, then the tick that
	 * counts and shows the next question), answering the first {@code right} questions right and the
	 * next {@code wrong} ones wrong. Returns the intent the end of the game starts.
	 */
	private static Intent play(DesaparecerActivity d, int right, int wrong) {
		// Plays the 25 rounds of Nivel 1. resetBoard hides every question, then the tick shows
		// exactly one and sets the time left to " " + (25 - n): " 25" in round 0 and " 1" in round
		// 24.
		for (int n = 0; n < 25; n++) {
			d.resetBoard();
			for (int q : QUESTIONS) {
				assertEquals(" ??? ", text(d, q));
			}
			d.elapsed++;
			d.nextQuestion();
			assertEquals(" " + (25 - n), text(d, R.id.time_left_D));
			int shown = -1;
			for (int k = 0; k < 4; k++) {
				if (!text(d, QUESTIONS[k]).equals(" ??? ")) {
					// A second shown question would fail here, as shown would no longer be -1.
					assertEquals(-1, shown);
					shown = k;
				}
			}
			// Rounds past right + wrong stay unanswered.
			if (n >= right + wrong) {
				continue;
			}
			int answer = solve(text(d, QUESTIONS[shown]));
			for (int id : QUADRANTS[shown]) {
				Button b = (Button) d.findViewById(id);
				assertTrue(b.isEnabled());
				// In the first right rounds the matching button is clicked, after that the first
				// non-matching one; one click per round, then the question colour is checked.
				if ((value(b) == answer) == (n < right)) {
					b.performClick();
					assertEquals(n < right ? GREEN : RED, colour(d.findViewById(QUESTIONS[shown])));
					break;
				}
			}
		}
		// Waits for the phase thread to sleep before the 26th tick. That tick finishes the game
		// and starts ScoreBoardDesafioTIME with DesafioComplexo 5 and Nivel 1.
		settle(d);
		d.resetBoard();
		d.elapsed++;
		d.nextQuestion();
		assertTrue(d.isFinishing());
		Intent end = next(d);
		assertEquals(ScoreBoardDesafioTIME.class.getName(), end.getComponent().getClassName());
		assertEquals(5, end.getIntExtra("DesafioComplexo", 0));
		assertEquals(1, end.getIntExtra("Nivel", 0));
		return end;
	}

	@Test
	public void menuOpensInTheSkinColoursAndWelcomesOnlyOnTheFirstLaunch() {
		// First launch with skin "3": the root and title get solid colours, the title text is
		// white, and the welcome dialog shows until its positive button is pressed.
		prefs().edit().putBoolean("welcomeScreenShown", false).putString("prefSkinUse", "3").commit();
		MenuActivity m = menu();
		assertEquals(0xFFFA8072, colour(m.findViewById(R.id.Layout_root_menu)));
		TextView title = (TextView) m.findViewById(R.id.textview_menu_title);
		assertEquals(0xFF532D22, colour(title));
		assertEquals(0xFFFFFFFF, title.getCurrentTextColor());
		AlertDialog welcome = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(welcome.isShowing());
		assertEquals(m.getString(R.string.welcome), title(welcome));
		press(welcome, AlertDialog.BUTTON_POSITIVE);
		assertFalse(welcome.isShowing());

		prefs().edit().putString("prefSkinUse", "10").commit();
		// With the flag now saved, a second menu shows no new welcome. Skin "10" gives the title a
		// translucent colour and puts skin10 behind the menu, the between-screen, training and
		// tables.
		MenuActivity again = menu();
		assertSame(welcome, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(0x70005F7F, colour(again.findViewById(R.id.textview_menu_title)));
		assertEquals(R.drawable.skin10, drawable(again, R.id.Layout_root_menu));
		click(again, R.id.button_Treinar_AritMental_Menu);
		assertEquals(R.drawable.skin10, drawable(again, R.id.backGround_Between_Screens));
		click(again, R.id.Free_treino);
		assertEquals(R.drawable.skin10, drawable(follow(again, TreinoActivity.class), R.id.layout_Background_Root_Treino));
		MultDivTreinoTable tables = Robolectric.buildActivity(MultDivTreinoTable.class).setup().get();
		assertEquals(R.drawable.skin10, drawable(tables, R.id.layout_Background_Root_Treino));
	}

	@Test
	public void rateOncePastSixGamesThenRateOrBuyPastTwentyFive() {
		// At 7 games, opening the menu raises the count to 8 and shows the rate dialog. Rate_no
		// opens nothing and keeps AskRateMore, and the next menu shows no new dialog.
		prefs().edit().putInt(COUNT, 7).commit();
		MenuActivity m = menu();
		Dialog rate = ShadowDialog.getLatestDialog();
		assertTrue(rate.isShowing());
		assertEquals(m.getString(R.string.Rate_Title), title(rate));
		assertEquals(8, prefs().getInt(COUNT, 0));
		press(rate, R.string.Rate_no);
		assertFalse(rate.isShowing());
		assertNull(next(m));
		assertTrue(prefs().getBoolean("AskRateMore", true));
		menu();
		assertSame(rate, ShadowDialog.getLatestDialog());

		// Past 25 the rate dialog returns and the count resets to 0; Rate_yes opens the store page
		// and clears AskRateMore.
		prefs().edit().putInt(COUNT, 26).commit();
		m = menu();
		Dialog rateAgain = ShadowDialog.getLatestDialog();
		assertNotSame(rate, rateAgain);
		assertEquals(m.getString(R.string.Rate_Title), title(rateAgain));
		assertEquals(0, prefs().getInt(COUNT, -1));
		press(rateAgain, R.string.Rate_yes);
		Intent store = next(m);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(STORE, store.getDataString());
		assertFalse(rateAgain.isShowing());
		assertFalse(prefs().getBoolean("AskRateMore", true));

		// Past 25 with AskRateMore cleared, the buy dialog shows instead and the count resets to
		// 0; Buy opens the same store page.
		prefs().edit().putInt(COUNT, 26).commit();
		m = menu();
		Dialog buy = ShadowDialog.getLatestDialog();
		assertEquals(buyTitle(m), title(buy));
		assertEquals(0, prefs().getInt(COUNT, -1));
		press(buy, R.string.Buy);
		store = next(m);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(STORE, store.getDataString());
		assertFalse(buy.isShowing());
	}

	@Test
	public void promptsWaitPastTheirCountsAndNeverOrNoThanksOpenNoStorePage() {
		// Counts of 6, and 25 with nao_MostrouConvite false, show no dialog and leave the count
		// unchanged.
		prefs().edit().putInt(COUNT, 6).commit();
		menu();
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(6, prefs().getInt(COUNT, 0));
		prefs().edit().putInt(COUNT, 25).putBoolean("nao_MostrouConvite", false).commit();
		menu();
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(25, prefs().getInt(COUNT, 0));

		prefs().edit().putInt(COUNT, 26).commit();
		MenuActivity m = menu();
		Dialog rate = ShadowDialog.getLatestDialog();
		// Rate_never clears AskRateMore without opening a page, so the next menu past 25 shows the
		// buy dialog, and no thanks also opens nothing.
		press(rate, R.string.Rate_never);
		assertFalse(rate.isShowing());
		assertNull(next(m));
		assertFalse(prefs().getBoolean("AskRateMore", true));

		prefs().edit().putInt(COUNT, 26).commit();
		m = menu();
		Dialog buy = ShadowDialog.getLatestDialog();
		assertEquals(buyTitle(m), title(buy));
		press(buy, R.string.nothanks);
		assertFalse(buy.isShowing());
		assertNull(next(m));
	}

	@Test
	public void optionsMenuOpensSettingsAboutRateAndContact() {
		MenuActivity m = menu();
		// Settings are started for a result with request code 1 and list prefSkinUse.
		assertTrue(shadowOf(m).clickMenuItem(R.id.menu_settings));
		ShadowActivity.IntentForResult settings = shadowOf(m).getNextStartedActivityForResult();
		assertEquals(1, settings.requestCode);
		UserSettingActivity s = Robolectric.buildActivity(UserSettingActivity.class, settings.intent).setup().get();
		assertEquals(UserSettingActivity.class.getName(), settings.intent.getComponent().getClassName());
		assertNotNull(s.findPreference("prefSkinUse"));
		prefs().edit().putString("prefSkinUse", "2").commit();
		// Any result, cancelled here, makes the menu finish and start itself again, so the skin
		// "2" saved meanwhile shows in the restarted menu.
		shadowOf(m).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
		assertTrue(m.isFinishing());
		MenuActivity restarted = follow(m, MenuActivity.class);
		assertEquals(0xFF00394C, colour(restarted.findViewById(R.id.Layout_root_menu)));

		shadowOf(restarted).clickMenuItem(R.id.menu_aboutUs);
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(about.isShowing());
		TextView address = (TextView) about.findViewById(R.id.textView30);
		assertEquals(restarted.getString(R.string.web_address_aboutUs), address.getText().toString());
		// The about dialog's address view has LinkMovementMethod, so its link can be followed.
		assertTrue(address.getMovementMethod() instanceof LinkMovementMethod);

		shadowOf(restarted).clickMenuItem(R.id.menu_rate);
		assertEquals(Intent.ACTION_VIEW, next(restarted).getAction());
		// Contact us sends an ACTION_SEND mail intent with one recipient.
		shadowOf(restarted).clickMenuItem(R.id.menu_contactUs);
		Intent mail = next(restarted);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
	}

	@Test
	public void backAsksBeforeLeavingTheMenuButRebuildsItFromABetweenScreen() {
		MenuActivity m = menu();
		// Back on the menu asks first: the negative button keeps it, the positive finishes it.
		m.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(m.getString(R.string.exit_title), title(exit));
		press(exit, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(exit.isShowing());
		assertFalse(m.isFinishing());
		m.onBackPressed();
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(m.isFinishing());

		// From the training or desaparecidos between-screen, back finishes the activity and starts
		// a fresh MenuActivity with its buttons shown again.
		for (int opener : new int[] { R.id.button_Treinar_AritMental_Menu, R.id.button_desaparecidos_MenuPrincipal }) {
			MenuActivity between = menu();
			click(between, opener);
			between.onBackPressed();
			assertTrue(between.isFinishing());
			MenuActivity fresh = follow(between, MenuActivity.class);
			assertTrue(fresh.findViewById(R.id.button_duelo_menu).isShown());
		}
	}

	@Test
	public void trainScreenOpensFreeTrainingAndTablesAndCountsAGame() {
		MenuActivity m = menu();
		click(m, R.id.button_Treinar_AritMental_Menu);
		assertEquals(m.getString(R.string.Treino), text(m, R.id.textView_betweenScreens0));
		// Free training and the tables each finish the menu and count one game, so the count goes
		// 1 then 2.
		click(m, R.id.Free_treino);
		assertEquals(TreinoActivity.class.getName(), next(m).getComponent().getClassName());
		assertTrue(m.isFinishing());
		assertEquals(1, prefs().getInt(COUNT, 0));

		m = menu();
		click(m, R.id.button_Treinar_AritMental_Menu);
		click(m, R.id.Tabuada);
		assertEquals(MultDivTreinoTable.class.getName(), next(m).getComponent().getClassName());
		assertTrue(m.isFinishing());
		assertEquals(2, prefs().getInt(COUNT, 0));
	}

	@Test
	public void freeTrainingOperationsLevelsAnswersNextAndBack() {
		TreinoActivity t = openFreeTraining();
		int[] ops = { R.id.textview_plus, R.id.textview_minus, R.id.textview_mult, R.id.textview_division };
		String signs = "+-x:";
		// Each operation button makes the next question use its sign.
		for (int i = 0; i < 4; i++) {
			click(t, ops[i]);
			assertTrue(text(t, R.id.Pergunta_treino).contains(signs.substring(i, i + 1)));
		}
		click(t, R.id.textview_random);
		Set<Character> seen = new HashSet<Character>();
		for (int i = 0; i < 40; i++) {
			click(t, R.id.Next_Treino);
			for (char c : signs.toCharArray()) {
				// indexOf(c) > 0 skips position 0, so a leading minus does not count as an
				// operator; over 40 random questions more than one operator must appear.
				if (text(t, R.id.Pergunta_treino).indexOf(c) > 0) {
					seen.add(c);
				}
			}
		}
		assertTrue(seen.size() > 1);
		click(t, R.id.textview_plus);

		String nivel = t.getString(R.string.Nivel) + " ";
		// The level starts at 5; one up gives 6, two downs give 4.
		assertEquals(nivel + 5, text(t, R.id.textview_level_treino));
		click(t, R.id.textview_up_treino);
		assertEquals(nivel + 6, text(t, R.id.textview_level_treino));
		click(t, R.id.textview_down_treino);
		click(t, R.id.textview_down_treino);
		assertEquals(nivel + 4, text(t, R.id.textview_level_treino));

		// Every answer button, right and wrong, goes through its own listener.
		ShadowSoundPool sounds = shadowOf(t.soundPool);
		boolean[][] checked = new boolean[4][2];
		int done = 0;
		// Cycles the clicked button k through 0 to 3 until each button has been tried both right
		// and wrong, which is 8 cases, within at most 2000 questions.
		for (int n = 0; n < 2000 && done < 8; n++) {
			click(t, R.id.Next_Treino);
			int k = n % 4;
			Button answer = (Button) t.findViewById(ANSWERS[k]);
			String question = text(t, R.id.Pergunta_treino);
			assertTrue(question.contains("+"));
			for (int id : ANSWERS) {
				assertTrue(t.findViewById(id).isEnabled());
			}
			int right = solve(question);
			boolean isRight = value(answer) == right;
			// Sound history is cleared so the checks below refer to this click only.
			sounds.clearPlayed();
			answer.performClick();
			TextView shown = (TextView) t.findViewById(R.id.Pergunta_treino);
			if (isRight) {
				assertEquals(GREEN, colour(shown));
				assertEquals(question.replace(" = ?", "=" + right), shown.getText().toString());
				assertTrue(sounds.wasResourcePlayed(R.raw.certo));
			} else {
				assertEquals(RED, colour(shown));
				assertTrue(sounds.wasResourcePlayed(R.raw.computer_error_alert));
			}
			// After a right answer all four buttons are disabled; after a wrong one only the
			// clicked button is.
			for (int j = 0; j < 4; j++) {
				assertEquals(!isRight && j != k, t.findViewById(ANSWERS[j]).isEnabled());
			}
			if (!checked[k][isRight ? 0 : 1]) {
				checked[k][isRight ? 0 : 1] = true;
				done++;
			}
		}
		assertEquals(8, done);

		click(t, R.id.voltamenu_Treino);
		assertTrue(t.isFinishing());
		assertEquals(MenuActivity.class.getName(), next(t).getComponent().getClassName());
	}

	@Test
	public void trainingLevelStaysWithinOneToFiftyAndMutedAnswersAreSilent() {
		// prefSoundOnOff true is the setting under which a right answer turns green without
		// playing certo.
		prefs().edit().putBoolean("prefSoundOnOff", true).commit();
		TreinoActivity t = Robolectric.buildActivity(TreinoActivity.class).setup().get();
		String nivel = t.getString(R.string.Nivel) + " ";
		// From the start level, 50 ups stop at 50 and 55 downs stop at 1.
		for (int i = 0; i < 50; i++) {
			click(t, R.id.textview_up_treino);
		}
		assertEquals(nivel + 50, text(t, R.id.textview_level_treino));
		for (int i = 0; i < 55; i++) {
			click(t, R.id.textview_down_treino);
		}
		assertEquals(nivel + 1, text(t, R.id.textview_level_treino));

		int right = solve(text(t, R.id.Pergunta_treino));
		for (int id : ANSWERS) {
			Button b = (Button) t.findViewById(id);
			if (value(b) == right) {
				b.performClick();
			}
		}
		assertEquals(GREEN, colour(t.findViewById(R.id.Pergunta_treino)));
		assertFalse(shadowOf(t.soundPool).wasResourcePlayed(R.raw.certo));
	}

	@Test
	public void tablesStepThroughMultiplicationAndDivisionWithFeedback() throws Exception {
		MenuActivity m = menu();
		click(m, R.id.button_Treinar_AritMental_Menu);
		click(m, R.id.Tabuada);
		MultDivTreinoTable t = follow(m, MultDivTreinoTable.class);
		// The tables open on " 1x1 = ?". Mul_T_7 selects 7, and ten Next clicks step from 7x1 to
		// 7x10, then wrap back to 7x1.
		assertEquals(" 1x1 = ?", text(t, R.id.Pergunta_treino));
		click(t, R.id.Mul_T_7);
		assertEquals(t.getString(R.string.mult) + " 7", text(t, R.id.textview_level_treino));
		for (int k = 1; k <= 10; k++) {
			assertEquals(" 7x" + k + " = ?", text(t, R.id.Pergunta_treino));
			click(t, R.id.Next_Treino);
		}
		assertEquals(" 7x1 = ?", text(t, R.id.Pergunta_treino));
		// Up switches to division by 7: " 7:7 = ?" to " 70:7 = ?", then wrap to " 7:7 = ?".
		click(t, R.id.textview_up_treino);
		assertEquals(t.getString(R.string.Div) + " 7", text(t, R.id.textview_level_treino));
		for (int k = 1; k <= 10; k++) {
			assertEquals(" " + 7 * k + ":7 = ?", text(t, R.id.Pergunta_treino));
			click(t, R.id.Next_Treino);
		}
		assertEquals(" 7:7 = ?", text(t, R.id.Pergunta_treino));

		// soundPool is read by reflection so its shadow can report played sounds.
		Field pool = MultDivTreinoTable.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		ShadowSoundPool sounds = shadowOf((SoundPool) pool.get(t));
		Button right = null, wrong = null;
		// For 7:7 the right answer is 1; wrong ends as the last button showing any other value.
		for (int id : ANSWERS) {
			Button b = (Button) t.findViewById(id);
			if (value(b) == 1) {
				right = b;
			} else {
				wrong = b;
			}
		}
		// A wrong answer turns the question red, disables only that button and plays the error
		// sound. The right one then turns it green, writes " 7:7=1", disables every button and
		// plays certo.
		wrong.performClick();
		assertEquals(RED, colour(t.findViewById(R.id.Pergunta_treino)));
		assertFalse(wrong.isEnabled());
		assertTrue(right.isEnabled());
		assertTrue(sounds.wasResourcePlayed(R.raw.computer_error_alert));
		right.performClick();
		assertEquals(GREEN, colour(t.findViewById(R.id.Pergunta_treino)));
		assertEquals(" 7:7=1", text(t, R.id.Pergunta_treino));
		for (int id : ANSWERS) {
			assertFalse(t.findViewById(id).isEnabled());
		}
		assertTrue(sounds.wasResourcePlayed(R.raw.certo));

		click(t, R.id.voltamenu_Treino);
		assertTrue(t.isFinishing());
		assertEquals(MenuActivity.class.getName(), next(t).getComponent().getClassName());
	}

	@Test
	public void desaparecidosLevelOneIsScoredAndAHighScoreIsSavedUnderAName() {
		MenuActivity m = menu();
		click(m, R.id.button_desaparecidos_MenuPrincipal);
		assertEquals(m.getString(R.string.desaparecido_game_BtwScreens), text(m, R.id.textView_betweenScreens0));
		assertEquals(m.getString(R.string.desaparecido_game), text(m, R.id.textView_betweenScreens2));
		// Levels 2 and 3 are locked: each shows the buy dialog and starts nothing.
		for (int locked : new int[] { R.id.buttom_quadradosIrrequitos_game2, R.id.buttom_quadradosIrrequitos_game3 }) {
			click(m, locked);
			Dialog buy = ShadowDialog.getLatestDialog();
			assertTrue(buy.isShowing());
			assertEquals(buyTitle(m), title(buy));
			assertNull(next(m));
			buy.dismiss();
		}
		// Only the level 1 button counts a game, taking the count from 0 to 1.
		assertEquals(0, prefs().getInt(COUNT, 0));
		click(m, R.id.buttom_quadradosIrrequitos_game1);
		assertEquals(1, prefs().getInt(COUNT, 0));
		Intent start = next(m);
		assertEquals(1, start.getIntExtra("Nivel", 0));
		DesaparecerActivity d = Robolectric.buildActivity(DesaparecerActivity.class, start).setup().get();
		// Before the first tick the time left reads "25" without the leading space the tick adds.
		assertEquals("25", text(d, R.id.time_left_D));

		Intent end = play(d, 3, 1);
		// 3 right and 1 wrong score 3 * 5 - 7 = 8, and the cheer plays.
		assertEquals(3 * 5 - 7, end.getLongExtra("formula", 0));
		assertTrue(shadowOf(d.soundPool).wasResourcePlayed(R.raw.five_sec_crowd_cheer));

		ScoreBoardDesafioTIME board = Robolectric.buildActivity(ScoreBoardDesafioTIME.class, end).setup().get();
		// The score board shows next_b for a new high score; a typed name and the score 8 are
		// saved as name510 and score510.
		assertEquals(View.VISIBLE, board.findViewById(R.id.next_b).getVisibility());
		((EditText) board.findViewById(R.id.introduzir_nome)).setText("Ana");
		click(board, R.id.next_b);
		SharedPreferences scores = RuntimeEnvironment.getApplication().getSharedPreferences("Highscores", 0);
		assertEquals("Ana", scores.getString("name510", null));
		assertEquals(8L, scores.getLong("score510", 0));
	}

	@Test
	public void desaparecidosCheersOnlyForAScoreThatEntersItsHigherIsBetterTable() {
		SharedPreferences.Editor table = RuntimeEnvironment.getApplication().getSharedPreferences("Highscores", 0).edit();
		// Keys score510 to score5199 are all set to 30, above the 25 that five right answers earn
		// (5 * 5), so that score earns no cheer.
		for (int i = 0; i < 100; i++) {
			table.putLong("score51" + i, 30);
		}
		table.commit();
		DesaparecerActivity d = desaparecidos();
		assertEquals(25L, play(d, 5, 0).getLongExtra("formula", 0));
		assertFalse(shadowOf(d.soundPool).wasResourcePlayed(R.raw.five_sec_crowd_cheer));
	}

	@Test
	public void desaparecidosPhasesPlayTheirSoundsAndOnlyTheFirstPauseIsTheLongOne() {
		DesaparecerActivity d = desaparecidos();
		ShadowSoundPool sounds = shadowOf(d.soundPool);
		// In the first phase crunch has played, perguntanovasorte has not, and running is false;
		// after one tick the next phase plays perguntanovasorte.
		settle(d);
		assertTrue(sounds.wasResourcePlayed(R.raw.crunch));
		assertFalse(sounds.wasResourcePlayed(R.raw.perguntanovasorte));
		assertFalse(d.running);
		d.elapsed++;
		d.nextQuestion();
		settle(d);
		assertTrue(sounds.wasResourcePlayed(R.raw.perguntanovasorte));
		d.finishing = true;
	}

	@Test
	public void desaparecidosPauseStopsThePhaseThreadAndResumeOpensTheScoreBoard() throws Exception {
		ActivityController<DesaparecerActivity> game = Robolectric
				.buildActivity(DesaparecerActivity.class, new Intent().putExtra("Nivel", 1)).setup();
		DesaparecerActivity d = game.get();
		settle(d);
		Thread phase = d.squaresThread;
		// Pausing ends the phase thread within a second without interrupting the test thread.
		game.pause();
		assertFalse(Thread.interrupted());
		phase.join(1000);
		assertFalse(phase.isAlive());
		// A timer message dispatched while paused leaves elapsed at 0; resuming then starts
		// ScoreBoardDesafioTIME.
		d.timerHandler.dispatchMessage(d.timerHandler.obtainMessage());
		assertEquals(0, d.elapsed);
		game.resume();
		assertEquals(ScoreBoardDesafioTIME.class.getName(), next(d).getComponent().getClassName());
	}

	@Test
	public void playDuelDesafioAndHighScoresOpenTheirScreens() {
		MenuActivity m = menu();
		// The high-scores entry is laid out visible with a height above zero.
		assertTrue(m.findViewById(R.id.textview_menu_highscores).isShown());
		assertTrue(m.findViewById(R.id.textview_menu_highscores).getHeight() > 0);
		// Each entry is paired by index with the screen it starts; none of these starts finishes
		// the menu.
		int[] ids = { R.id.button_JOGAR_AritMental_Menu, R.id.button_duelo_menu,
				R.id.button_desafioTotal_MenuPrincipal, R.id.textview_menu_highscores };
		Class<?>[] targets = { MainActivity.class, Menu_duel_Activity.class, DesafioMenuActivity.class,
				ScoreBoardAllActivity.class };
		for (int i = 0; i < ids.length; i++) {
			click(m, ids[i]);
			assertEquals(targets[i].getName(), next(m).getComponent().getClassName());
		}
		assertFalse(m.isFinishing());
	}
}
