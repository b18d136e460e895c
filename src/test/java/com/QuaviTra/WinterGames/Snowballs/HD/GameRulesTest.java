/*
 * Robolectric tests of game rules on a landscape 1280x800 dp configuration. They check the tree
 * frame chosen for a total score by both GameActivity.createRankTree and MainActivity's private
 * createChristmasTree, the life count and its icon, the spawn quota per wave, a character's walk
 * and its shot recovery and idle phases, and how rewardBalls and pickUpBall change the private
 * static ballCount. Most checks read static GameActivity fields that the activity launched before
 * each test fills.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import game.core.GameSession;
import game.core.Hud;
import game.core.ScreenLayout;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.function.IntFunction;
import org.anddev.andengine.d.f.a_2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The game's rules: the tree's stage bands, lives and waves, and the ball cap. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class GameRulesTest {
	private GameActivity game;

	@Before
	public void launch() {
		// ScreenLayout is measured from a plain activity before the game launches, and
		// characterPhases later reads its width and height.
		ScreenLayout.measureScreen(Robolectric.buildActivity(Activity.class).setup().get());
		// LOCATION selects the stage; stage 1 has two boy slots, as GameTest checks.
		game = Host.launch(GameActivity.class, new Intent().putExtra("LOCATION", 1));
	}

	@Test
	public void treeStageBands() throws Exception {
		// Both tree builders must give the same bands. MainActivity's builder is private, so it is
		// reached through reflection.
		assertBands(GameActivity::createRankTree);
		MainActivity main = Host.launch(MainActivity.class, new Intent());
		Method bar = MainActivity.class.getDeclaredMethod("createChristmasTree", int.class);
		bar.setAccessible(true);
		// A reflection failure is rethrown as AssertionError so the lambda fits IntFunction, which
		// cannot throw checked exceptions.
		assertBands(total -> {
			try {
				return (a_2) bar.invoke(main, total);
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		});
	}

	private static void assertBands(IntFunction<a_2> tree) {
		// Each pair tests a band edge: 0 gives frame 0, 1 to 99 frame 1, 100 to 249 frame 2, 250
		// to 449 frame 3, 450 to 599 frame 4, and 600 to 799 frame 5.
		int[] scores = { 0, 1, 99, 100, 249, 250, 449, 450, 599, 600, 799 };
		int[] frames = { 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5 };
		for (int i = 0; i < scores.length; i++)
			assertEquals("score " + scores[i], frames[i], tree.apply(scores[i]).getCurrentTileIndex());
		// From 800 up the tree animates: across nine calls of f(0.1f) the tile stays within 6 to
		// 8, and all three tiles must appear.
		for (int score : new int[] { 800, 801, 5000 }) {
			a_2 sprite = tree.apply(score);
			Set<Integer> seen = new HashSet<>();
			for (int tick = 0; tick < 9; tick++) {
				int tile = sprite.getCurrentTileIndex();
				assertTrue("score " + score + " tile " + tile, tile >= 6 && tile <= 8);
				seen.add(tile);
				sprite.f(0.1f);
			}
			assertEquals(3, seen.size());
		}
	}

	@Test
	public void livesAndWaveLimit() {
		GameSession session = new GameSession();
		assertEquals(4, session.getLives());
		// Each loseLife lowers the count by one and sets lifeIcon's tile to the new count, from 3
		// down to 0.
		for (int lives = 3; lives >= 0; lives--) {
			assertTrue(session.hasLives());
			session.loseLife();
			assertEquals(lives, session.getLives());
			assertEquals(lives, GameActivity.lifeIcon.getCurrentTileIndex());
		}
		assertFalse(session.hasLives());
		// At zero, loseLife keeps lives at 0 and still sets the tile to 0 even after
		// lifeIcon.b(2), so the count never goes negative.
		GameActivity.lifeIcon.b(2);
		session.loseLife();
		assertEquals(0, session.getLives());
		assertEquals(0, GameActivity.lifeIcon.getCurrentTileIndex());

		Hud hud = session.getHud();
		// For waves 1 to 4, hasCharactersToSpawn must turn false at 3, 6, 9 and 12 spawns, and
		// nextWave must reset waveCharacters to 0; the bound of 100 only stops a runaway loop.
		for (int wave = 1; wave <= 4; wave++) {
			assertEquals(wave, session.getWave());
			for (int i = 0; i < 100 && session.hasCharactersToSpawn(); i++)
				hud.waveCharacters.increment();
			assertEquals(3 * wave, hud.waveCharacters.getCount());
			session.nextWave();
			assertEquals(0, hud.waveCharacters.getCount());
		}
	}

	/** A character walks either way from mid-screen, recovers for its own time after a shot, then rests its idle time. */
	@Test
	public void characterPhases() {
		// Spawns into slot 0. In each of 40 rounds the enemy is set with a_(x, y) at half the
		// screen size, reset, and stepped until GO and then ten more times, counting on which side
		// of x h() ends. Both sides must occur.
		game.spawnCharacter(0);
		final Enemy enemy = GameActivity.characterPool.slots[0].enemy;
		final float x = ScreenLayout.getScreenWidth() / 2f, y = ScreenLayout.getScreenHeight() / 2f;
		int left = 0, right = 0;
		for (int round = 0; round < 40; round++) {
			enemy.a_(x, y);
			enemy.reset(1, 1, 1, 1, 1, 1);
			for (int t = 0; t < 60 && enemy.getState() != ActorState.GO; t++)
				enemy.f(0.1f);
			for (int t = 0; t < 10; t++)
				enemy.f(0.1f);
			left += enemy.h() < x ? 1 : 0;
			right += enemy.h() > x ? 1 : 0;
		}
		assertTrue(left + " left, " + right + " right", left > 0 && right > 0);
		// With the sixth reset argument at 6, the enemy is stepped until SHOOT. The test then
		// counts the steps spent in SHOOT and then in NEW, which must be at least 50 and 9 calls
		// of f(0.1f).
		enemy.reset(1, 1, 1, 1, 1, 6);
		for (int t = 0; t < 100 && enemy.getState() != ActorState.SHOOT; t++)
			enemy.f(0.1f);
		int recover = 0, idle = 0;
		for (; recover < 100 && enemy.getState() == ActorState.SHOOT; recover++)
			enemy.f(0.1f);
		for (; idle < 100 && enemy.getState() == ActorState.NEW; idle++)
			enemy.f(0.1f);
		assertTrue("recover " + recover, recover >= 50);
		assertTrue("idle " + idle, idle >= 9);
	}

	@Test
	public void ballCap() throws Exception {
		// ballCount is private static, so it is read and written through reflection with a null
		// receiver.
		Field balls = GameActivity.class.getDeclaredField("ballCount");
		balls.setAccessible(true);
		Hud hud = GameActivity.gameData.getHud();
		// Starts of 0 and 49 are below 50, so each rewardBalls call adds 5 to 14 balls and counts
		// a gift, even when 49 goes past 50. Starts of 50 and 63 add nothing and leave the gift
		// count unchanged. Twenty tries per start cover the range.
		for (int start : new int[] { 0, 49, 50, 63 })
			for (int i = 0; i < 20; i++) {
				balls.setInt(null, start);
				int gifts = hud.pickedUpGifts.getCount();
				game.rewardBalls();
				int added = balls.getInt(null) - start;
				if (start < 50) {
					assertTrue("added " + added, added >= 5 && added <= 14);
					assertEquals(gifts + 1, hud.pickedUpGifts.getCount());
				} else {
					assertEquals(0, added);
					assertEquals(gifts, hud.pickedUpGifts.getCount());
				}
			}
		// From 49, pickUpBall adds one ball and one caught snowball to reach 50; at 50 it changes
		// neither count.
		int caught = hud.caughtSnowballs.getCount();
		balls.setInt(null, 49);
		GameActivity.pickUpBall();
		assertEquals(50, balls.getInt(null));
		assertEquals(caught + 1, hud.caughtSnowballs.getCount());
		GameActivity.pickUpBall();
		assertEquals(50, balls.getInt(null));
		assertEquals(caught + 1, hud.caughtSnowballs.getCount());
	}
}
