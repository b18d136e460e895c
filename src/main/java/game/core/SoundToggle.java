/*
 * Keeps a sound flag that starts false and copies each change into MainActivity.soundEnabled.
 * isSoundEnabled reads the local copy, which can differ once SaveManager.loadSoundSettings sets
 * MainActivity's flag.
 */
package game.core;

import com.QuaviTra.WinterGames.Snowballs.HD.MainActivity;

public class SoundToggle
{
  private boolean soundEnabled = false;

  public void setSoundEnabled(boolean enabled)
  {
    this.soundEnabled = enabled;
    MainActivity.soundEnabled = enabled;
  }

  public boolean isSoundEnabled()
  {
    return this.soundEnabled;
  }
}
