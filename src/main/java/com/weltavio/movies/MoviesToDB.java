/*
 * Writes movies into the movie content provider, skipping any whose title and url both match an
 * existing row. Each candidate triggers a full scan of the table. Rows are inserted one at a time,
 * so a repeat later in the same batch finds the earlier insert and is skipped.
 */
package com.weltavio.movies;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.weltavio.bean.Movie;
import com.weltavio.provider.MovieStore;

import java.util.ArrayList;
import java.util.Iterator;

public class MoviesToDB {
	Context context;
	private static final String[] PROJECTION = new String[] {
			"_id", "title",
			"url", };

	public MoviesToDB(Context context) {
		this.context = context;
	}

	/**
	 * Returns false on the first row matching both title and url exactly; a matching title with a
	 * different url still counts as new.
	 */
	public boolean isMovieNew(Movie m) {
		ContentResolver r = context.getContentResolver();
		Cursor c = r.query(MovieStore.Movies.CONTENT_URI, PROJECTION, null,
				null, null);
		if (c != null) {
			c.moveToFirst();
			while (!c.isAfterLast()) {
				int titleColumn = c.getColumnIndex("title");
				int urlColumn = c.getColumnIndex("url");

				String title = c.getString(titleColumn);
				String url = c.getString(urlColumn);

				if (title.equals(m.title) && url.equals(m.url)) {
					if (c != null) {
						c.close();
					}
					return false;
				}

				c.moveToNext();
			}
		}
		if (c != null) {
			c.close();
		}
		return true;
	}

	public void moviesToDb(ArrayList<Movie> movies) {
		// An empty list returns before the resolver is even fetched.
		if (movies.size() == 0)
			return;
		ContentResolver cr = context.getContentResolver();
		Iterator<Movie> it = movies.iterator();
		while (it.hasNext()) {
			Movie m = it.next();
			// Null entries, left by pages that failed to load, are passed over.
			if (m!=null){
				if (isMovieNew(m)){
					ContentValues values = new ContentValues();
					values.put("title", m.title);
					values.put("imageurl", m.picLink);
					values.put("niandai", m.time);
					values.put("qingxidu", m.qingxidu);
					values.put("guojia", m.guojia);
					values.put("leibie", m.leibie);
					values.put("url", m.url);
					cr.insert(MovieStore.Movies.CONTENT_URI, values);
				}
			}
			
		}
	}
}
