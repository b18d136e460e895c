/*
 * Static helpers that save and load game data through SnowDatabaseHelper. Each method creates a
 * new helper from the given context in the shared static field, does its read or write, then
 * closes it. Option 1 holds the sound setting as "ON" or "OFF", with "0" marking a setting never
 * saved, and MainActivity's sound flags follow it. Level scores are written as nine-int records
 * and read back as maximums for slots 1 to 5.
 */
package game.core;

import android.content.Context;

import com.QuaviTra.WinterGames.Snowballs.HD.MainActivity;

import java.io.IOException;

import storage.ItemSlots;
import storage.LevelScore;
import storage.SnowDatabaseHelper;

public class SaveManager
{
  public static float defaultFactor = 0.5F;
  public static int volume = 0;
  static SnowDatabaseHelper snowDatabaseHelper = null;
  public static boolean initialized = false;
  public static long timeoutMillis = 7092L;
  public static int maxVolume = 0;

  /**
   * The nine values reach LevelScore in the order given, so callers must pass them in the order
   * its constructor takes.
   */
  public static void saveRecord(Context context, int first, int second, int third, int fourth, int fifth, int sixth, int seventh, int eighth, int ninth)
  {
    LevelScore levelScore = new LevelScore(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth);
    snowDatabaseHelper = new SnowDatabaseHelper(context);
    snowDatabaseHelper.saveLevelScore(levelScore);
    snowDatabaseHelper.close();
  }

  public static boolean loadSoundSettings(Context context)
    throws IOException
  {
    snowDatabaseHelper = new SnowDatabaseHelper(context);
    // Only the exact trimmed text "ON" turns sound on; "OFF", "0", "on" or any other value leaves
    // it off.
    boolean soundOn = snowDatabaseHelper.loadOption(context, 1).getValue().trim().equals("ON");
    // Option 1 is read a second time for this check; this method sets soundSettingUnset to true on
    // "0" but never back to false.
    if (snowDatabaseHelper.loadOption(context, 1).getValue().trim().equals("0"))
      MainActivity.soundSettingUnset = true;
    snowDatabaseHelper.close();
    // MainActivity.soundEnabled is overwritten with the same result that is returned.
    if (soundOn)
      MainActivity.soundEnabled = true;
    else
      MainActivity.soundEnabled = false;
    return soundOn;
  }

  public static boolean hasRecords(Context context)
  {
    snowDatabaseHelper = new SnowDatabaseHelper(context);
    int count = snowDatabaseHelper.getLevelScoreCount(context);
    snowDatabaseHelper.close();
    // Any positive count means at least one saved level score; zero or less returns false.
    return count > 0;
  }

  public static void saveSoundSettings(Context context)
  {
    snowDatabaseHelper = new SnowDatabaseHelper(context);
    // Saves the current MainActivity.soundEnabled as "ON" or "OFF", so a later loadSoundSettings
    // sets the flag back to the same value.
    if (!MainActivity.soundEnabled)
      snowDatabaseHelper.updateOption(1, "OFF");
    else
      snowDatabaseHelper.updateOption(1, "ON");
    snowDatabaseHelper.close();
  }

  public static ItemSlots loadStats(Context context)
  {
    snowDatabaseHelper = new SnowDatabaseHelper(context);
    ItemSlots itemSlots = new ItemSlots();
    try
    {
      // Slots are filled in order with empty labels; if lookup 3 throws, slots 1 and 2 keep their
      // maximums.
      itemSlots.setFirst(new LabeledCounter(snowDatabaseHelper.getMaxScore(1), ""));
      itemSlots.setSecond(new LabeledCounter(snowDatabaseHelper.getMaxScore(2), ""));
      itemSlots.setThird(new LabeledCounter(snowDatabaseHelper.getMaxScore(3), ""));
      itemSlots.setFourth(new LabeledCounter(snowDatabaseHelper.getMaxScore(4), ""));
      itemSlots.setFifth(new LabeledCounter(snowDatabaseHelper.getMaxScore(5), ""));
    }
    catch (Exception exception)
    {
      // A failed lookup leaves the remaining slots unset
    }
    // Closing after the catch means a failed lookup still closes the helper.
    snowDatabaseHelper.close();
    return itemSlots;
  }
}
