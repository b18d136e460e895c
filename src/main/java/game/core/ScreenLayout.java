/*
 * Scales game entities from a 1024 by 614 design layout to the device screen. measureScreen must
 * run before the others. Until it does, every size and factor holds the static default of 0, so
 * the scaling helpers pass zero factors. Afterwards scaleX and scaleY are screen size over design
 * size. Each helper calls d(0, 0) on the entity, then passes these factors, or a fixed multiple of
 * them, to its c and d.
 */
package game.core;

import android.app.Activity;
import android.view.Display;

public class ScreenLayout
{
  // Reference resolution the layout is designed for
  private static float designHeight;
  private static float designWidth = 1024.0F;
  private static int screenWidth;
  private static int screenHeight;
  private static float scaleX;
  private static float scaleY;
  private static float inverseScale;
  private static float halfScreenHeight;
  private static float halfScreenWidth;

  static
  {
    designHeight = 614.0F;
  }

  public static int getScreenWidth()
  {
    return screenWidth;
  }

  public static org.anddev.andengine.d.g.a_2 resetTextToScreenSize(org.anddev.andengine.d.g.a_2 entity)
  {
    entity.d(0.0F, 0.0F);
    // Unlike the other helpers, this ignores the screen factors and passes half of entity.k() and
    // half of entity.l().
    entity.c(0.5F * entity.k());
    entity.d(0.5F * entity.l());
    return entity;
  }

  public static org.anddev.andengine.d.f.d_2 resetToScreenSize(org.anddev.andengine.d.f.d_2 entity)
  {
    entity.d(0.0F, 0.0F);
    entity.c(getScaleX());
    entity.d(getScaleY());
    return entity;
  }

  public static org.anddev.andengine.d.g.a_2 resetToScreenSize(org.anddev.andengine.d.g.a_2 text)
  {
    text.d(0.0F, 0.0F);
    text.c(getScaleX());
    text.d(getScaleY());
    return text;
  }

  public static void measureScreen(Activity activity)
  {
    Display display = activity.getWindowManager().getDefaultDisplay();
    screenWidth = display.getWidth();
    screenHeight = display.getHeight();
    // Dividing the int width by the float design width gives a float ratio: a 1280 wide screen
    // yields 1280 / 1024 = 1.25.
    scaleX = getScreenWidth() / designWidth;
    // The reciprocal of scaleX, 0.8 for a width of 1280; a zero width gives Infinity here because
    // the division is in float.
    inverseScale = designWidth / screenWidth;
    // Height scales on its own, so the two factors can differ: 768 high gives 768 / 614 ≈ 1.2508
    // against a scaleX of 1.25.
    scaleY = screenHeight / designHeight;
    // Dividing by 2.0F keeps the half for odd sizes, so 1281 gives 640.5.
    halfScreenWidth = (screenWidth / 2.0F);
    halfScreenHeight = (screenHeight / 2.0F);
  }

  public static int getScreenHeight()
  {
    return screenHeight;
  }

  public static org.anddev.andengine.d.f.a_2 resetToLargeSize(org.anddev.andengine.d.f.a_2 entity)
  {
    entity.d(0.0F, 0.0F);
    // 1.75 times the screen factors; with scaleX at 1.25 this passes 2.1875.
    entity.c(1.75F * getScaleX());
    entity.d(1.75F * getScaleY());
    return entity;
  }

  public static org.anddev.andengine.d.f.d_2 resetToLargeSize(org.anddev.andengine.d.f.d_2 entity)
  {
    entity.d(0.0F, 0.0F);
    entity.c(getScaleX() * 1.75F);
    entity.d(getScaleY() * 1.75F);
    return entity;
  }

  public static float getHalfScreenWidth()
  {
    return halfScreenWidth;
  }

  /**
   * Same factors as resetToScreenSize, for the org.anddev.andengine.d.f.a_2 type.
   */
  public static org.anddev.andengine.d.f.a_2 applyScreenScale(org.anddev.andengine.d.f.a_2 entity)
  {
    entity.d(0.0F, 0.0F);
    entity.c(getScaleX());
    entity.d(getScaleY());
    return entity;
  }

  public static org.anddev.andengine.d.f.d_2 resetToHalfScreenSize(org.anddev.andengine.d.f.d_2 entity)
  {
    entity.d(0.0F, 0.0F);
    // Half the screen factors: a scaleX of 1.25 becomes 0.625.
    entity.c(getScaleX() / 2.0F);
    entity.d(getScaleY() / 2.0F);
    return entity;
  }

  public static float getHalfScreenHeight()
  {
    return halfScreenHeight;
  }

  public static float getScaleX()
  {
    return scaleX;
  }

  public static float getScaleY()
  {
    return scaleY;
  }

  public static float getInverseScale()
  {
    return inverseScale;
  }
}
