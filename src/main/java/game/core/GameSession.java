package game.core;

import com.QuaviTra.WinterGames.Snowballs.HD.GameActivity;

public class GameSession
{
  private final int rows = 3;
  private final int lanes = 4;
  LabeledCounter shots = new LabeledCounter();
  LabeledCounter snowballs = new LabeledCounter();
  Hud hud;

  public GameSession()
  {
    // Shots start at 1, so isBelowSnowballLimit allows three thrown snowballs before the first
    // recordShot.
    this.shots.setCount(1);
    resetSnowballs();
    this.hud = new Hud();
  }

  private void refreshHud()
  {
    try
    {
      // Float division, then truncation. For example, 3 boys down over 4 shots gives 75.
      hud.accuracy.setCount((int)((float) hud.boysDown.getCount() / hud.shots.getCount() * 100.0F));
    }
    catch (Exception exception)
    {
      hud.accuracy.setCount(0);
    }
    // The second argument is the display row. Rows 1 to 7 fix the order shown on screen.
    hud.showFloatingText(hud.score, 1);
    hud.showFloatingText(hud.shots, 2);
    hud.showFloatingText(hud.accuracy, 3);
    hud.showFloatingText(hud.caughtSnowballs, 4);
    hud.showFloatingText(hud.pickedUpGifts, 5);
    hud.showFloatingText(hud.boysDown, 6);
    hud.showFloatingText(hud.allBoys, 7);
    // This holds only when boysDown is positive, barring overflow.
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

  public boolean isBelowSnowballLimit()
  {
    // The limit grows by three per recorded shot. recordShot also zeroes the thrown count.
    return this.hud.thrownSnowballs.getCount() < 3 * this.shots.getCount();
  }

  public void resetSnowballs()
  {
    this.snowballs.setCount(4);
  }

  public void recordShot()
  {
    this.shots.increment();
    this.hud.thrownSnowballs.setCount(0);
  }

  public Hud getHud()
  {
    return this.hud;
  }

  public int getShots()
  {
    return this.shots.getCount();
  }

  /**
   * Text is added before the handlers are attached, and then the layer is returned.
   */
  public org.anddev.andengine.d.d.a_2 finishRound()
  {
    refreshHud();
    refreshHudHandlers();
    return this.hud.getHudLayer();
  }

  public int getSnowballs()
  {
    return this.snowballs.getCount();
  }

  public void throwSnowball()
  {
    // The count never drops below zero. When empty, the icon is just given 0.
    if (hasSnowballs())
    {
      this.snowballs.setCount(-1 + getSnowballs());
      GameActivity.lifeIcon.b(this.snowballs.getCount());
    }
    else
    {
      GameActivity.lifeIcon.b(0);
    }
  }

  public boolean hasSnowballs()
  {
    return this.snowballs.getCount() > 0;
  }
}
