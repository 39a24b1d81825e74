/*
 * Keeps movie rows in one SQLite table behind a ContentProvider. onCreate builds a DatabaseHelper,
 * whose own onCreate creates the table the first time the database is opened. query and insert go
 * through that helper to act on the one table, whatever uri they are given, and insert answers
 * with the content uri of the new row.
 */
package com.weltavio.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Stores the movies in one SQLite table; callers reach it through Movies.CONTENT_URI.
 */
public class MovieStore extends ContentProvider {
	/**
	 * Forms the authority part of CONTENT_URI.
	 */
	public static final String AUTHORITY = "com.weltavio.provider.MovieStore";

	public static final class Movies {
		public static final String TABLE = "movies";
		public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE);
	}

	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			// Names the database file movies.db at version 1, with no cursor factory.
			super(context, "movies.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// _id autoincrements, so each insert gets a new id even when the values repeat. The
			// other columns are TEXT with no constraints, so the table itself never rejects
			// duplicate films.
			db.execSQL("CREATE TABLE " + Movies.TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ " title TEXT, url TEXT, imageurl TEXT, niandai TEXT, guojia TEXT,"
					+ " leibie TEXT, qingxidu TEXT, description TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	private DatabaseHelper mHelper;

	@Override
	public boolean onCreate() {
		// Only builds the helper; the database is opened lazily by the first getReadableDatabase
		// or getWritableDatabase call.
		mHelper = new DatabaseHelper(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		// groupBy and having are null; selection, its arguments and sortOrder go to SQLite
		// unchanged.
		return mHelper.getReadableDatabase().query(Movies.TABLE, projection, selection,
				selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long id = mHelper.getWritableDatabase().insert(Movies.TABLE, null, values);
		// The new row id is appended to CONTENT_URI, so id 3 gives CONTENT_URI followed by /3.
		return ContentUris.withAppendedId(Movies.CONTENT_URI, id);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}
}
