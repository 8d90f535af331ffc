/*
 * Keeps one row that a fix overwrites each time and that a later read turns back into a
 * CmccLocation. Providers call saveLocation for each fix with error code 0, and getLocation
 * rebuilds the value from the stored columns.
 */
package com.obnofen.api.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obnofen.api.location.CmccLocation;

/** The last position found, in one row of a small database, so that it outlasts the process. */
public class PositionDBManger extends SQLiteOpenHelper {
	/**
	 * A process-wide singleton, built on the application context.
	 */
	private static PositionDBManger sInstance;
	private final Context mContext;

	private PositionDBManger(Context context) {
		// Version 1 of the database file; SQLiteOpenHelper creates the file and calls onCreate on
		// the first getWritableDatabase or getReadableDatabase call.
		super(context, "position.db", null, 1);
		mContext = context;
	}

	public static synchronized PositionDBManger getInstance(Context context) {
		Context app = context.getApplicationContext();
		// A new instance is made only if the application context differs from the stored one.
		if (sInstance == null || sInstance.mContext != app) {
			sInstance = new PositionDBManger(app);
		}
		return sInstance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The id primary key lets saveLocation keep a single row by always writing id 1.
		db.execSQL("CREATE TABLE position (id INTEGER PRIMARY KEY, latitude REAL, longitude REAL,"
				+ " altitude REAL, accuracy REAL, type INTEGER, time INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void saveLocation(CmccLocation location) {
		ContentValues values = new ContentValues();
		// The fixed id 1 means the table never holds more than one row.
		values.put("id", 1);
		values.put("latitude", location.getLatitude());
		values.put("longitude", location.getLongitude());
		values.put("altitude", location.getAltitude());
		values.put("accuracy", location.getAccuracy());
		values.put("type", location.getLocationType());
		values.put("time", location.getTime());
		// replace acts as INSERT OR REPLACE, so a second save conflicts on id 1 and supersedes the
		// earlier row.
		getWritableDatabase().replace("position", null, values);
	}

	/** The last position, or null before the first. */
	public CmccLocation getLocation() {
		// Has no WHERE clause because the table holds at most the row with id 1.
		Cursor cursor = getReadableDatabase().rawQuery("SELECT latitude, longitude, altitude, accuracy, type, time FROM position", null);
		try {
			// An empty table, before any save, leads to null.
			if (!cursor.moveToFirst()) {
				return null;
			}
			CmccLocation location = new CmccLocation();
			location.setLatitude(cursor.getDouble(0));
			location.setLongitude(cursor.getDouble(1));
			location.setAltitude(cursor.getDouble(2));
			// Accuracy is stored as REAL and read back narrowed to float.
			location.setAccuracy(cursor.getFloat(3));
			location.setLocationType(cursor.getInt(4));
			location.setTime(cursor.getLong(5));
			return location;
		} finally {
			// Runs on both returns and on any exception, so the cursor never stays open.
			cursor.close();
		}
	}
}
