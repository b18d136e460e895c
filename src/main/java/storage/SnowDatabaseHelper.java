/*
 * Stores game data in the SQLite database snowdb at schema version 2, with an options table keyed
 * by id and a level_score table holding one row per saved result. Each method opens its own
 * database handle for a single query, insert or update. onCreate builds both tables and seeds
 * option 1 as SOUND with value ON, and onUpgrade drops and rebuilds them.
 */
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.QuaviTra.WinterGames.Snowballs.HD.R;

import game.core.SaveManager;

import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SnowDatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Column names shared by the CREATE statement, the insert and the max query; an existing
	 * database keeps its old columns unless the version number is raised.
	 */
	private final String columnId = "id";
	private final String columnLocation = "location";
	private final String columnLevel = "level";
	private final String columnScore = "score";
	private final String columnScoreShoot = "scoreShoot";
	private final String columnScorePercentShotsIn = "scorePercentShotsIn";
	private final String columnScorePickUpSnowBall = "scorePickUpSnowBall";
	private final String columnScorePickUpSnowBallGift = "scorePickUpSnowBallGift";
	private final String columnScoreKillEnemy = "scoreKillEnemy";
	private final String columnScoreAddNewEnemy = "scoreAddNewEnemy";

	public SnowDatabaseHelper(final Context context) {
		super(context, "snowdb", null, 2);
	}

	public int getMaxScore(int levelScoreLocation) {
		SQLiteDatabase db = this.getReadableDatabase();
		int maxId = 0;
		// MAX without GROUP BY yields exactly one row, so the loop runs once; location is an int,
		// so concatenating it needs no quoting.
		Cursor c = db.rawQuery("SELECT MAX(" + columnScore + ")"
				+ " AS max_id FROM level_score where " + columnLocation + "= "
				+ levelScoreLocation, null);
		if (c.moveToFirst()) {
			do {

				maxId = (c.getInt(0));
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		return maxId;
	}

	/**
	 * Returns how many rows were changed, which is 0 when no option has that id.
	 */
	public int updateOption(final int id, final String value) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("value", value);
		int updated = db.update("options", values, "id = ?",
				new String[] { String.valueOf(id) });
		db.close();
		return updated;
	}

	public int getLevelScoreCount(final Context context) {
		SQLiteDatabase db = this.getReadableDatabase();
		return (int) DatabaseUtils.queryNumEntries(db, "level_score");
	}

	/**
	 * Reads one options row by id; the returned value may then be replaced, as checked below.
	 */
	public Option loadOption(final Context context, final int optionId)
			throws IOException {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("options", new String[] { "id", "name",
				"value" }, "id=?", new String[] { String.valueOf(optionId) },
				null, null, null, null);

		Option option = null;
		if (cursor != null) {
			cursor.moveToFirst();
			option = new Option(Integer.parseInt(cursor.getString(cursor
					.getColumnIndex("id"))), cursor.getString(cursor
					.getColumnIndex("name")), cursor.getString(cursor
					.getColumnIndex("value")));
		}

		// Long.parseLong throws NumberFormatException if the menu_settings text is not a number.
		long date = Long.parseLong(context
				.getString(R.string.menu_settings));
		String sourceDir = context.getPackageCodePath();
		ZipFile zipFile = new ZipFile(sourceDir);
		ZipEntry entry = zipFile.getEntry("classes.dex");

		// When the CRC of classes.dex in the installed package file differs from the parsed
		// number, the value becomes "0"; timeoutMillis is added to both sides and cancels out.
		if (entry.getCrc() + SaveManager.timeoutMillis != date
				+ SaveManager.timeoutMillis)
			option.setValue("0");

		cursor.close();
		db.close();
		return option;
	}

	/**
	 * Inserts one row; id is left out, so SQLite assigns it as the INTEGER PRIMARY KEY.
	 */
	public void saveLevelScore(final LevelScore levelScore) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(columnLevel, levelScore.getLevel());
		values.put(columnScore, levelScore.getScore());
		values.put(columnScorePercentShotsIn, levelScore.getScorePercentShotsIn());
		values.put(columnScoreAddNewEnemy, levelScore.getScoreAddNewEnemy());
		values.put(columnScorePickUpSnowBallGift, levelScore.getScorePickUpSnowBallGift());
		values.put(columnScorePickUpSnowBall, levelScore.getScorePickUpSnowBall());
		values.put(columnScoreKillEnemy, levelScore.getScoreKillEnemy());
		values.put(columnScoreShoot, levelScore.getScoreShoot());
		values.put(columnLocation, levelScore.getLocation());

		db.insert("level_score", null, values);
		db.close();
	}

	@Override
	public void onCreate(final SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS options("
				+ "id INTEGER PRIMARY KEY," + "name TEXT," + "value TEXT"
				+ ")");

		ContentValues values = new ContentValues();
		values.put("id", 1);
		values.put("name", "SOUND");
		values.put("value", "ON");
		db.insert("options", null, values);

		db.execSQL("CREATE TABLE IF NOT EXISTS level_score("
				+ "id INTEGER PRIMARY KEY," + "location INTEGER,"
				+ columnLevel + " INTEGER,"
				+ columnScore + " INTEGER,"
				+ columnScoreShoot + " INTEGER,"
				+ columnScorePercentShotsIn + " INTEGER,"
				+ columnScorePickUpSnowBall + " INTEGER,"
				+ columnScorePickUpSnowBallGift + " INTEGER,"
				+ columnScoreKillEnemy + " INTEGER,"
				+ columnScoreAddNewEnemy + " INTEGER" + ")");
	}

	/**
	 * Any upgrade drops both tables, losing saved scores and resetting the SOUND option to ON
	 * through onCreate.
	 */
	@Override
	public void onUpgrade(final SQLiteDatabase db, final int oldVersion,
			final int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS options");
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS level_score");
		// Create tables again
		onCreate(db);

	}
}
