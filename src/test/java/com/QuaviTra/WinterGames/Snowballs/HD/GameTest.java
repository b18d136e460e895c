/*
 * Robolectric play-through tests of GameActivity on a landscape 1280x800 dp configuration. They
 * cover loading each location, character states and enemy shots, player throws and hits, wave
 * progression, timed gifts, the result screen and its saved record, and key and button handling.
 * The helpers drive the game by idling the Host clock, tapping sprites or points, and reading
 * static GameActivity state. states and mine hold tracking for one launch and are cleared in
 * launch. Every loop is bounded by a tick count, so a missing event fails at the assertion after
 * the loop rather than hanging.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;

import characters.CharacterKind;
import game.core.Hud;
import game.core.SaveManager;
import game.core.ScreenLayout;
import pools.Slot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class GameTest {
	private GameActivity game;
	/**
	 * Last seen state of each enemy, so step reports only enemies that just entered CHARGE or
	 * SHOOT.
	 */
	private final Map<Enemy, ActorState> states = new HashMap<>();
	/**
	 * Balls this test threw, so catchShots taps only the other alive balls.
	 */
	private final Set<Snowball> mine = new HashSet<>();

	@Before
	public void setUp() {
		// Reset before each test; resultScreenSavesRecord sets it to true before opening
		// MainActivity.
		SaveManager.initialized = false;
		ScreenLayout.measureScreen(Robolectric.buildActivity(Activity.class).setup().get());
	}

	/** Loads the stage for the location as the main menu starts it. */
	@Test
	public void stageLoads() {
		// Expected slot kinds for locations 1 to 5, in slot order. Each new launch first pauses
		// the previous activity.
		final CharacterKind b = CharacterKind.boy, m = CharacterKind.man, w = CharacterKind.woman, y = CharacterKind.yeti;
		final CharacterKind[][] kinds = { { b, b }, { b, b, m }, { b, b, m, w, m }, { b, b, m, w, y }, { b, b, y, w, m } };
		for (int n = 1; n <= 5; n++) {
			if (game != null)
				pause(game);
			launch(n);
			// No toast means GameLoader's error path did not run.
			assertNull(ShadowToast.getLatestToast());
			// E() and F() of the scene's first child must equal the width and height measured in
			// setUp, within 0.5.
			final org.anddev.andengine.d.c_2 map = GameActivity.scene.getChild(0);
			assertEquals(ScreenLayout.getScreenWidth(), map.E(), 0.5);
			assertEquals(ScreenLayout.getScreenHeight(), map.F(), 0.5);
			final Slot<Enemy>[] slots = GameActivity.characterPool.slots;
			assertEquals(kinds[n - 1].length, slots.length);
			for (int i = 0; i < slots.length; i++)
				assertEquals(kinds[n - 1][i], slots[i].getBody());
			assertEquals("WAVE 1", GameActivity.waveText.getText());
			assertTrue(GameActivity.waveText.b_());
		}
		// Checked after the location 5 launch: waveText.b_() still holds after 3.5 s and is false
		// after 4.1 s.
		Host.idle(3.5);
		assertTrue(GameActivity.waveText.b_());
		Host.idle(0.6);
		assertFalse(GameActivity.waveText.b_());
	}

	/** Characters come and go through their states; a shot that lands costs a life, a tapped one is caught. */
	@Test
	public void charactersShootAndBallsAreCaught() {
		launch(3);
		final Set<ActorState> seen = EnumSet.noneOf(ActorState.class);
		final Slot<Snowball>[] balls = GameActivity.snowballPool.slots;
		final boolean[] shown = new boolean[balls.length];
		int landed = 0, caughtAt = -1;
		// Location 3 gives the slots boy, boy, man. The loop runs until a shot has landed, a ball
		// has been caught, and 100 more ticks have passed, with 900 ticks as the limit.
		for (int t = 0; t < 900 && (landed == 0 || caughtAt < 0 || t < caughtAt + 100); t++) {
			tick();
			for (Enemy e : active())
				seen.add(e.getState());
			assertEquals(active().size(), hud().allBoys.getCount());
			// A ball counts as landed when it was alive last tick and is not now. Each landing
			// costs one life, from 4 toward 0, and lifeIcon's tile must follow.
			for (int i = 0; i < balls.length; i++) {
				if (shown[i] && !balls[i].enemy.isAlive())
					landed++;
				shown[i] = balls[i].enemy.isAlive();
			}
			assertEquals(Math.max(0, 4 - landed), GameActivity.gameData.getLives());
			if (landed > 0)
				assertEquals(GameActivity.gameData.getLives(), GameActivity.lifeIcon.getCurrentTileIndex());
			for (int i = 0; caughtAt < 0 && i < balls.length; i++) {
				final Snowball ball = balls[i].enemy;
				final float x = ball.h() + ball.E() / 2, y = ball.i() + ball.F() / 2;
				// Only a ball outside the gift sprite while giftSprite.b_() holds is tapped, so
				// the tap reaches the ball. The catch leaves one fewer alive ball, moves the
				// counter from 10 to 11, and records one caught snowball.
				if (ball.isAlive() && !(GameActivity.giftSprite.b_() && GameActivity.giftSprite.a(x, y))) {
					final int before = visible();
					Host.tap(game, x, y);
					assertEquals(before - 1, visible());
					assertEquals(" 11", counter());
					assertEquals(1, hud().caughtSnowballs.getCount());
					caughtAt = t;
					// shown is refreshed right after the catch so the caught ball is not counted
					// as a landing on the next tick.
					for (int j = 0; j < balls.length; j++)
						shown[j] = balls[j].enemy.isAlive();
				}
			}
		}
		assertTrue(caughtAt >= 0 && landed > 0);
		// Wave 1 at location 3 sends 3 characters in all, and NEW, CHARGE, GO and SHOOT must each
		// have been seen.
		assertEquals(3, hud().allBoys.getCount());
		assertTrue(seen.containsAll(EnumSet.of(ActorState.NEW, ActorState.CHARGE, ActorState.GO, ActorState.SHOOT)));
	}

	/** A tap throws a ball to that point; one that hits a character scores, bursts snow, and the character dies and goes. */
	@Test
	public void throwHitsCharacter() {
		launch(3);
		// The counter drops from 10 to 9, and one shot is counted.
		final float[] tap = throwAtFirstStill();
		assertEquals(" 9", counter());
		assertEquals(1, hud().shots.getCount());
		final Snowball ball = mine.iterator().next();
		Enemy hit = null;
		// Allows up to 30 ticks for some active enemy to reach DIED; the hit raises the score and
		// boysDown to 1 and starts snowEmitter.
		for (int t = 0; hit == null && t < 30; t++) {
			tick();
			for (Enemy e : active())
				if (e.getState() == ActorState.DIED)
					hit = e;
		}
		assertNotNull(hit);
		assertTrue(Host.texts(hudLayer()).contains("score: 1"));
		assertEquals(1, hud().boysDown.getCount());
		assertTrue(GameActivity.snowEmitter.isSpawning());
		Host.idle(0.05);
		assertFalse(GameActivity.snowEmitter.isSpawning());
		// The thrown ball stops being alive at the tapped point: h() and i() equal the tap
		// coordinates within 0.5.
		for (int t = 0; ball.isAlive() && t < 30; t++)
			tick();
		assertFalse(ball.isAlive());
		assertEquals(tap[0], ball.h(), 0.5);
		assertEquals(tap[1], ball.i(), 0.5);
		// The dead character's slot is still active 2.3 s later and has been freed by 3.1 s.
		Host.idle(2.3);
		assertTrue(hit.b_() && GameActivity.characterPool.slots[hit.slotIndex].active);
		Host.idle(0.8);
		assertFalse(hit.b_() || GameActivity.characterPool.slots[hit.slotIndex].active);
	}

	/** When the three characters of wave 1 are all gone, "WAVE 2" comes with six characters in all. */
	@Test
	public void nextWaveComes() {
		launch(3);
		// play collects gifts, catches enemy shots and throws at characters, so lives last until
		// WAVE 2 shows.
		for (int t = 0; t < 3600 && !"WAVE 2".equals(GameActivity.waveText.getText()); t++)
			play();
		assertEquals("WAVE 2", GameActivity.waveText.getText());
		// allBoys is still 3, the wave 1 quota, and no slot is active when WAVE 2 appears; by WAVE
		// 3, wave 2's six characters bring it to 9.
		assertEquals(3, hud().allBoys.getCount());
		assertTrue(active().isEmpty());
		Host.idle(0.1);
		assertTrue(GameActivity.waveText.b_());
		for (int t = 0; t < 3600 && !"WAVE 3".equals(GameActivity.waveText.getText()); t++)
			play();
		assertEquals("WAVE 3", GameActivity.waveText.getText());
		assertEquals(9, hud().allBoys.getCount());
	}

	/** A gift drops every 10 s in the upper half; a tap on it adds 5 to 14 balls, and a tap where it was throws. */
	@Test
	public void giftEveryTenSeconds() {
		// start is read before launch so the gift delay is measured from the launch.
		final long start = SystemClock.uptimeMillis();
		launch(3);
		final org.anddev.andengine.d.f.d_2 gift = GameActivity.giftSprite;
		// The first tap collects the gift available right after launch: 10 starting balls plus 5
		// to 14 gives 15 to 24.
		Host.tap(game, gift);
		assertFalse(gift.b_());
		final int balls = Integer.parseInt(counter().trim());
		assertTrue(balls >= 15 && balls <= 24);
		assertEquals(1, hud().pickedUpGifts.getCount());
		// Once the gift is collected, a tap at the same place throws, which shows as one shot.
		Host.tap(game, gift);
		assertEquals(1, hud().shots.getCount());
		// Ticks while catching enemy shots until the gift returns, which must happen 9.9 to 10.2 s
		// after start.
		for (int t = 0; t < 400 && !gift.b_(); t++) {
			catchShots();
			tick();
		}
		final long after = SystemClock.uptimeMillis() - start;
		assertTrue(gift.b_() && after >= 9900 && after <= 10200);
		final float h = ScreenLayout.getScreenHeight();
		assertTrue(gift.h() >= 0 && gift.h() < ScreenLayout.getScreenWidth() - gift.E());
		// y must lie in [h/2 - h/3 - 1, h/2); for h = 800 that is about 132.3 up to 400.
		assertTrue(gift.i() >= h / 2 - h / 3 - 1 && gift.i() < h / 2);
		final int before = Integer.parseInt(counter().trim());
		Host.tap(game, gift);
		final int more = Integer.parseInt(counter().trim()) - before;
		assertTrue(!gift.b_() && more >= 5 && more <= 14);
		assertEquals(2, hud().pickedUpGifts.getCount());
	}

	/** With no lives left the result screen shows the round and its tree, the record is saved and the town shows it. */
	@Test
	public void resultScreenSavesRecord() {
		// Location 2 has two boy slots. After one throw nothing is caught, so enemy shots use up
		// the lives until scene.b() turns true.
		launch(2);
		throwAtFirstStill();
		runUntil(GameActivity.scene::b);
		// One shot and one hit give Accuracy 100, and allBoys is 3, the wave 1 quota.
		assertEquals(Arrays.asList("Score: 1", "Shots: 1", "Accuracy: 100", "Caught snowBall: 0", "Pick up snowBall Gift: 0",
				"Boys Down: 1", "All Boys in Game: 3"), Host.texts(hudLayer()));
		TreeSprite tree = null;
		for (int i = 0; i < hudLayer().getChildCount(); i++)
			if (hudLayer().getChild(i) instanceof TreeSprite)
				tree = (TreeSprite) hudLayer().getChild(i);
		assertNotNull(tree);
		// A score of 1 falls in tree frame 1, the 1 to 99 band that GameRulesTest checks.
		assertEquals(1, tree.getCurrentTileIndex());
		assertNull(GameActivity.snowmanSprite.c_());
		final org.anddev.andengine.d.c_2 result = GameActivity.scene.getChildScene();
		assertTrue(GameActivity.replayButton.c_() == result && GameActivity.exitButton.c_() == result);
		// One record is saved. The game is paused, then MainActivity is launched with
		// SaveManager.initialized true, tapping PLAY if no child scene is open, and it must show
		// High score: 1.
		assertTrue(SaveManager.hasRecords(game));
		assertEquals(1, SaveManager.loadStats(game).getSecond().getCount());
		pause(game);
		SaveManager.initialized = true;
		final MainActivity town = Host.launch(MainActivity.class, new Intent());
		if (town.scene.getChildScene() == null)
			Host.tap(town, find(town.scene, "PLAY"));
		assertTrue(Host.texts(town.scene.getChildScene()).contains("High score: 1"));
	}

	/** Menu pauses and resumes, other keys don't; Back asks before leaving; on the result screen replay (same stage), exit and Back leave it. */
	@Test
	public void keysAndButtons() {
		// At location 1, MENU toggles the pause text and game.A().a(); during the 2 s paused,
		// allBoys must not change.
		launch(1);
		key(KeyEvent.KEYCODE_MENU);
		assertTrue(find(hudLayer(), "pause").b_() && !game.A().a());
		final int boys = hud().allBoys.getCount();
		Host.idle(2);
		assertEquals(boys, hud().allBoys.getCount());
		key(KeyEvent.KEYCODE_MENU);
		assertTrue(!find(hudLayer(), "pause").b_() && game.A().a());
		// DPAD_LEFT does not pause, so spawning goes on and allBoys rises.
		key(KeyEvent.KEYCODE_DPAD_LEFT);
		Host.idle(1);
		assertTrue(hud().allBoys.getCount() > boys);
		// BACK opens the confirm dialog, and its positive button starts MainActivity.
		key(KeyEvent.KEYCODE_BACK);
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you really want to exit?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idle(0.01);
		assertStarted(MainActivity.class);
		// Three exits from the result screen: replay starts GameActivity and keeps LOCATION 5,
		// while exit and BACK start MainActivity.
		for (int i = 0; i < 3; i++) {
			pause(game);
			launch(i == 0 ? 5 : 1);
			runUntil(GameActivity.scene::b);
			if (i == 0)
				Host.tap(game, GameActivity.replayButton);
			else if (i == 1)
				Host.tap(game, GameActivity.exitButton);
			else
				key(KeyEvent.KEYCODE_BACK);
			final Intent next = assertStarted(i == 0 ? GameActivity.class : MainActivity.class);
			if (i == 0)
				assertEquals(5, next.getIntExtra("LOCATION", 0));
		}
	}

	/**
	 * Clears tracking from any earlier launch before starting the game at the given location.
	 */
	private void launch(int location) {
		states.clear();
		mine.clear();
		game = Host.launch(GameActivity.class, new Intent().putExtra("LOCATION", location));
	}

	private static void pause(Activity activity) {
		new Instrumentation().callActivityOnPause(activity);
	}

	private void key(int code) {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
	}

	/**
	 * If nothing was started, next is null and getComponent throws NullPointerException, which
	 * fails the test.
	 */
	private Intent assertStarted(Class<?> type) {
		final Intent next = shadowOf(game).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		return next;
	}

	/**
	 * One frame of 0.033 s; the loop bounds in this class count these frames.
	 */
	private static void tick() {
		Host.idle(0.033);
	}

	/**
	 * Polls every 0.5 s up to 240 times, 120 s in all, and then asserts the condition.
	 */
	private static void runUntil(BooleanSupplier done) {
		for (int t = 0; t < 240 && !done.getAsBoolean(); t++)
			Host.idle(0.5);
		assertTrue(done.getAsBoolean());
	}

	private static Hud hud() {
		return GameActivity.gameData.getHud();
	}

	private org.anddev.andengine.d.c_2 hudLayer() {
		return game.A().getCamera().m();
	}

	/**
	 * Depth-first search for an org.anddev.andengine.d.g.a_2 whose getText equals text; returns
	 * the first match in child order, or null.
	 */
	private static org.anddev.andengine.d.c_2 find(org.anddev.andengine.d.c_2 entity, String text) {
		if (entity instanceof org.anddev.andengine.d.g.a_2 && text.equals(((org.anddev.andengine.d.g.a_2) entity).getText()))
			return entity;
		for (int i = 0; i < entity.getChildCount(); i++)
			if (find(entity.getChild(i), text) != null)
				return find(entity.getChild(i), text);
		return null;
	}

	/**
	 * First text under ballCounterSprite, which has a leading space, as in " 9".
	 */
	private static String counter() {
		return Host.texts(GameActivity.ballCounterSprite).get(0);
	}

	private static int visible() {
		int n = 0;
		for (Slot<Snowball> slot : GameActivity.snowballPool.slots)
			n += slot.enemy.isAlive() ? 1 : 0;
		return n;
	}

	private static List<Enemy> active() {
		final List<Enemy> list = new ArrayList<>();
		for (Slot<Enemy> slot : GameActivity.characterPool.slots)
			if (slot.active)
				list.add(slot.enemy);
		return list;
	}

	/**
	 * Ticks once, then returns active enemies whose state changed into CHARGE or SHOOT on this
	 * tick. states.put returns the old state, or null the first time an enemy is seen, so a newly
	 * seen enemy already in CHARGE also counts.
	 */
	private List<Enemy> step() {
		tick();
		final List<Enemy> still = new ArrayList<>();
		for (Enemy e : active())
			if (e.getState() != states.put(e, e.getState()) && (e.getState() == ActorState.CHARGE || e.getState() == ActorState.SHOOT))
				still.add(e);
		return still;
	}

	/**
	 * Tries for up to 900 ticks and returns the tap point of the first throw the game counted.
	 */
	private float[] throwAtFirstStill() {
		for (int t = 0; t < 900; t++)
			for (Enemy e : step()) {
				final float[] tap = throwAt(e);
				if (tap != null)
					return tap;
			}
		throw new AssertionError("no throw");
	}

	private float[] throwAt(Enemy e) {
		final Snowball any = GameActivity.snowballPool.slots[0].enemy;
		final float w = ScreenLayout.getScreenWidth(), h = ScreenLayout.getScreenHeight(), bw = any.E() / any.k(), bh = any.F() / any.l();
		final float cx = e.h() + e.E() / 2, cy = e.i() + e.F() / 2;
		// The tap point is worked back from the enemy point cx, cy: f is 0.8 unless that would put
		// y past h - 2, in which case it is 0.9. With h = 800, bh = 20 and cy = 420, -20 + 400 /
		// 0.8 = 480 < 798, so f = 0.8 and y = 480. x is scaled away from w / 2 by the same f, and
		// both are clamped to 1 through size - 2.
		final float f = -bh + (cy - bh) / 0.8f < h - 2 ? 0.8f : 0.9f;
		final float x = Math.max(1, Math.min(w - 2, w / 2 + (cx - bw / 2 - w / 2) / f)), y = Math.max(1, Math.min(h - 2, -bh + (cy - bh) / f));
		// A tap inside the gift sprite would collect the gift instead of throwing, so that target
		// is skipped.
		if (GameActivity.giftSprite.b_() && GameActivity.giftSprite.a(x, y))
			return null;
		// The first free ball is found before the tap by the same test obtain uses. If shots does
		// not rise, no throw happened and null is returned.
		Snowball next = null;
		for (Slot<Snowball> slot : GameActivity.snowballPool.slots)
			if (next == null && !slot.active && !slot.enemy.isAlive())
				next = slot.enemy;
		final int shots = hud().shots.getCount();
		Host.tap(game, x, y);
		if (hud().shots.getCount() == shots)
			return null;
		mine.add(next);
		return new float[] { x, y };
	}

	/**
	 * One round of play: collect the gift if giftSprite.b_() holds, tap enemy shots, then throw at
	 * each enemy that has just entered CHARGE or SHOOT.
	 */
	private void play() {
		if (GameActivity.giftSprite.b_())
			Host.tap(game, GameActivity.giftSprite);
		catchShots();
		for (Enemy e : step())
			throwAt(e);
	}

	private void catchShots() {
		// Forgets this test's balls once isAlive is false, then taps every other alive ball, which
		// are the enemies' shots.
		mine.removeIf(ball -> !ball.isAlive());
		for (Slot<Snowball> slot : GameActivity.snowballPool.slots)
			if (slot.enemy.isAlive() && !mine.contains(slot.enemy))
				Host.tap(game, slot.enemy);
	}
}
