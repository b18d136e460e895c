/*
 * Tracks one play session: a wave number starting at 1, lives starting at 4, and a Hud of
 * counters. hasCharactersToSpawn limits spawning per wave, and nextWave resets that count.
 * loseLife lowers lives to no less than zero and passes the count to the life icon. finishRound
 * ends play by computing accuracy, drawing seven counter lines through GameActivity.camera, adding
 * a rank tree or the snowman, attaching the replay and exit buttons to the HUD layer, and
 * returning that layer.
 */
package game.core;

import com.QuaviTra.WinterGames.Snowballs.HD.GameActivity;

public class GameSession
{
  private final int rows = 3;
  private final int lanes = 4;
  LabeledCounter wave = new LabeledCounter();
  LabeledCounter lives = new LabeledCounter();
  Hud hud;

  public GameSession()
  {
    // Waves start at 1, so hasCharactersToSpawn allows three characters before the first
    // nextWave.
    this.wave.setCount(1);
    resetLives();
    this.hud = new Hud();
  }

  private void refreshHud()
  {
    try
    {
      // Accuracy is boysDown as a percent of shots, truncated by the int cast: 6 boys down from 8
      // shots gives 0.75 * 100 = 75.
      hud.accuracy.setCount((int)((float) hud.boysDown.getCount() / hud.shots.getCount() * 100.0F));
    }
    catch (Exception exception)
    {
      hud.accuracy.setCount(0);
    }
    // The second argument is the line index that Hud.showFloatingText uses for the y position, so
    // the seven counters land on seven separate rows.
    hud.showFloatingText(hud.score, 1);
    hud.showFloatingText(hud.shots, 2);
    hud.showFloatingText(hud.accuracy, 3);
    hud.showFloatingText(hud.caughtSnowballs, 4);
    hud.showFloatingText(hud.pickedUpGifts, 5);
    hud.showFloatingText(hud.boysDown, 6);
    hud.showFloatingText(hud.allBoys, 7);
    // Adding boysDown only raises the total when boysDown is positive, so any boy down picks the
    // wow sound and a rank tree for the combined total, and zero picks the ohh sound and the
    // snowman sprite.
    if (GameActivity.getTotalScore() + hud.boysDown.getCount() > GameActivity.getTotalScore())
    {
      GameActivity.playWowSound();
      GameActivity.camera.m().b(GameActivity.createRankTree(GameActivity.getTotalScore() + hud.boysDown.getCount()));
    }
    else
    {
      GameActivity.playOhhSound();
      GameActivity.camera.m().b(GameActivity.snowmanSprite);
    }
  }

  private void refreshHudHandlers()
  {
    hud.attachHudHandlers();
  }

  public boolean hasCharactersToSpawn()
  {
    // The limit grows by three per wave. nextWave also zeroes the spawned count.
    return this.hud.waveCharacters.getCount() < 3 * this.wave.getCount();
  }

  /**
   * Four lives per session; the constructor also calls this.
   */
  public void resetLives()
  {
    this.lives.setCount(4);
  }

  /**
   * When wave 1 becomes 2, the limit in hasCharactersToSpawn rises from 3 to 6 and counting starts
   * again from 0.
   */
  public void nextWave()
  {
    this.wave.increment();
    this.hud.waveCharacters.setCount(0);
  }

  public Hud getHud()
  {
    return this.hud;
  }

  public int getWave()
  {
    return this.wave.getCount();
  }

  /**
   * refreshHud runs first, so the texts and the result sprite are added before the buttons are
   * attached; the returned layer has just been passed b(false) in Hud.getHudLayer.
   */
  public org.anddev.andengine.d.d.a_2 finishRound()
  {
    refreshHud();
    refreshHudHandlers();
    return this.hud.getHudLayer();
  }

  public int getLives()
  {
    return this.lives.getCount();
  }

  /**
   * Lives never drop below zero: at 1 a call sets and shows 0, and each later call only shows 0
   * again.
   */
  public void loseLife()
  {
    if (hasLives())
    {
      this.lives.setCount(getLives() - 1);
      GameActivity.lifeIcon.b(this.lives.getCount());
    }
    else
    {
      GameActivity.lifeIcon.b(0);
    }
  }

  public boolean hasLives()
  {
    return this.lives.getCount() > 0;
  }
}
