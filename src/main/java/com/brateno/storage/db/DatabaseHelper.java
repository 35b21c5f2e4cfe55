/*
 * Keeps a one-column SQLite table of item ids, so a caller can ask whether an id was already seen
 * and then record it. Both calls open the database on demand and close the helper when they
 * finish, so each check stands alone.
 */
package com.brateno.storage.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stores the ids of the feed items already seen. Each call closes the database again, as its
 * callers make a new helper for each check and do not close it.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	private static final String TABLE = "seen_items";
	private static final String ID = "id";

	public DatabaseHelper(Context context, String name, CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The id is the primary key, so the table never holds the same id twice.
		db.execSQL("CREATE TABLE " + TABLE + " (" + ID + " TEXT PRIMARY KEY)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public boolean contains(String id) {
		// The id is bound as an argument rather than joined into the SQL, and a row exists exactly
		// when moveToFirst succeeds.
		Cursor cursor = getReadableDatabase().query(TABLE, new String[] { ID }, ID + " = ?", new String[] { id }, null, null, null);
		try {
			return cursor.moveToFirst();
		} finally {
			cursor.close();
			close();
		}
	}

	public void insert(String id) {
		ContentValues values = new ContentValues();
		values.put(ID, id);
		try {
			// A duplicate id breaks the primary key, so insertOrThrow throws SQLException; the
			// finally still closes the helper.
			getWritableDatabase().insertOrThrow(TABLE, null, values);
		} finally {
			close();
		}
	}
}
