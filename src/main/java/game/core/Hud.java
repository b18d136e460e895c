/*
 * Owns the end-of-round counters and a HUD layer built on GameActivity.camera. GameSession updates
 * the counters during play. At round end it calls showFloatingText once per counter with a line
 * index, then attachHudHandlers, then getHudLayer. Each text shows the counter's label followed by
 * its count and is placed by its line index. If building or placing a text throws, a copy showing
 * 0 is drawn instead. waveCharacters has no label; GameSession uses it to count spawns per wave.
 */
package game.core;

import com.QuaviTra.WinterGames.Snowballs.HD.GameActivity;

public class Hud
{
  public LabeledCounter score;
  public LabeledCounter accuracy;
  public LabeledCounter shots;
  public LabeledCounter caughtSnowballs;
  public LabeledCounter pickedUpGifts;
  public LabeledCounter boysDown;
  public LabeledCounter allBoys;
  public LabeledCounter waveCharacters;
  private org.anddev.andengine.d.d.a_2 hudLayer;

  public Hud()
  {
    initLabels();
  }

  private void initLabels()
  {
    this.score = new LabeledCounter();
    this.score.setLabel("Score: ");
    this.shots = new LabeledCounter();
    this.shots.setLabel("Shots: ");
    this.accuracy = new LabeledCounter();
    this.accuracy.setLabel("Accuracy: ");
    this.caughtSnowballs = new LabeledCounter();
    this.caughtSnowballs.setLabel("Caught snowBall: ");
    this.pickedUpGifts = new LabeledCounter();
    this.pickedUpGifts.setLabel("Pick up snowBall Gift: ");
    this.boysDown = new LabeledCounter();
    this.boysDown.setLabel("Boys Down: ");
    this.allBoys = new LabeledCounter();
    this.allBoys.setLabel("All Boys in Game: ");
    this.waveCharacters = new LabeledCounter();
    // GameActivity.camera must already exist when a Hud is constructed.
    this.hudLayer = new org.anddev.andengine.d.d.a_2(GameActivity.camera);
  }

  private org.anddev.andengine.d.d.a_2 prepareHudLayer()
  {
    // b(false) is passed again on every call, so each caller of getHudLayer receives the layer
    // only after that call.
    this.hudLayer.b(false);
    return this.hudLayer;
  }

  public org.anddev.andengine.d.d.a_2 getHudLayer()
  {
    return prepareHudLayer();
  }

  public void showFloatingText(LabeledCounter counter, int line)
  {
    try
    {
      // The last argument is the label length plus 8, the length of " XXXXXXX"; for "Shots: " that
      // gives 7 + 8 = 15.
      org.anddev.andengine.d.g.a_2 text = new org.anddev.andengine.d.g.a_2(0.0F, 0.0F, GameActivity.font, counter.getLabel() + counter.getCount(), counter.getLabel().length() + " XXXXXXX".length());
      ScreenLayout.resetToScreenSize(text);
      text.a_(0.1F * ScreenLayout.getHalfScreenWidth(), text.F() + 1.5F * text.F() * line);
      GameActivity.camera.m().b(text);
    }
    catch (Exception exception)
    {
      // Fall back to showing zero for the value
      org.anddev.andengine.d.g.a_2 fallbackText = new org.anddev.andengine.d.g.a_2(0.0F, 0.0F, GameActivity.font, counter.getLabel() + " 0", counter.getLabel().length() + " XXXXXXX".length());
      // Placement repeats the main path, so the fallback lands on the same row with the value
      // shown as 0.
      ScreenLayout.resetToScreenSize(fallbackText);
      fallbackText.a_(0.1F * ScreenLayout.getHalfScreenWidth(), fallbackText.F() + 1.5F * fallbackText.F() * line);
      GameActivity.camera.m().b(fallbackText);
    }
  }

  public void attachHudHandlers()
  {
    // Each button is passed to b and then to a on the layer; calling this again passes the same
    // buttons a second time.
    this.hudLayer.b(GameActivity.replayButton);
    this.hudLayer.a(GameActivity.replayButton);
    this.hudLayer.b(GameActivity.exitButton);
    this.hudLayer.a(GameActivity.exitButton);
  }
}
