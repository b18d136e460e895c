/*
 * Exercises SaveManager and SnowDatabaseHelper against the Robolectric application's database. One
 * test saves score rows and reads back each location's best. The other saves the sound setting and
 * then reads it through the checked path, which rejects it. Each test opens its own helper and
 * closes it when done.
 */
package storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import com.QuaviTra.WinterGames.Snowballs.HD.MainActivity;
import game.core.SaveManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The score store per location and the sound setting behind the integrity check. */
@RunWith(RobolectricTestRunner.class)
public class SaveManagerTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void maxScorePerLocationAndRowCount() {
		// The store is expected to be empty when the test begins.
		assertFalse(SaveManager.hasRecords(context));
		// Rows are score, then location: location 2 gets 120, 300 and 90, and location 4 gets 500
		// and 40. Each slot keeps the highest score of its location, 300 and 500, and locations 1,
		// 3 and 5, which have no rows, read 0.
		for (int[] r : new int[][] { { 120, 2 }, { 300, 2 }, { 90, 2 }, { 500, 4 }, { 40, 4 } })
			SaveManager.saveRecord(context, 1, r[0], 0, 0, 0, 0, 0, 0, r[1]);
		ItemSlots slots = SaveManager.loadStats(context);
		assertEquals(0, slots.getFirst().getCount());
		assertEquals(300, slots.getSecond().getCount());
		assertEquals(0, slots.getThird().getCount());
		assertEquals(500, slots.getFourth().getCount());
		assertEquals(0, slots.getFifth().getCount());
		assertTrue(SaveManager.hasRecords(context));
		SnowDatabaseHelper helper = new SnowDatabaseHelper(context);
		// All five rows are kept, not only the two best ones, so the count is 5.
		assertEquals(5, helper.getLevelScoreCount(context));
		helper.close();
	}

	@Test
	public void soundSettingFailsTheIntegrityCheck() throws Exception {
		// Sound is on and the setting is marked as set before saving, so the row is written as ON.
		MainActivity.soundEnabled = true;
		MainActivity.soundSettingUnset = false;
		SaveManager.saveSoundSettings(context);
		SnowDatabaseHelper helper = new SnowDatabaseHelper(context);
		// Raw SQL reads the stored row without going through the helper's own loading.
		try (Cursor c = helper.getReadableDatabase().rawQuery("SELECT value FROM options WHERE id = 1", null)) {
			assertTrue(c.moveToFirst());
			assertEquals("ON", c.getString(0));
		}
		// For the same row, loadOption returns "0" in place of the stored "ON", which is the
		// failed check the test is named after; loadSoundSettings then returns false, turns sound
		// off and marks the setting unset again.
		assertEquals("0", helper.loadOption(context, 1).getValue());
		helper.close();
		assertFalse(SaveManager.loadSoundSettings(context));
		assertFalse(MainActivity.soundEnabled);
		assertTrue(MainActivity.soundSettingUnset);
	}
}
