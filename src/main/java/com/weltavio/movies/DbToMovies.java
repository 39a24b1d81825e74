/*
 * Reads every row of the movie content provider and rebuilds a Movie from each, returning them in
 * cursor order. Titles pass through Movie.setTitle, so a stored title is cut to its bracketed part
 * again. Fields without a read column keep their empty defaults.
 */
package com.weltavio.movies;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.weltavio.bean.Movie;
import com.weltavio.provider.MovieStore;

import java.util.ArrayList;

public class DbToMovies {
	Context context;
	private static final String[] PROJECTION = new String[] { "_id",
		    "title", "url",
		    "imageurl", "niandai",
		    "guojia", "leibie",
		    "qingxidu",
		    "description", };
	public DbToMovies(Context context){
		this.context = context;
	}
	/**
	 * A null cursor gives an empty list; so does an empty cursor, because moveToFirst leaves it
	 * after the last row and the loop body never runs.
	 */
	public ArrayList<Movie> getAllMoviesFromDb(){
		ContentResolver cr = context.getContentResolver();
		Cursor c = cr.query(MovieStore.Movies.CONTENT_URI,PROJECTION, null, null, null);
		ArrayList<Movie> list = new ArrayList<>();
		if (c!=null){
			  c.moveToFirst();
		      while (!c.isAfterLast()){
		    	  // Column indices are looked up again on every row; they depend only on
		    	  // PROJECTION, so they come out the same each time.
		    	  int titleColumn = c.getColumnIndex("title");
		    	  int urlColumn = c.getColumnIndex("url");
		    	  int timeColumn = c.getColumnIndex("niandai");
		    	  int imageColumn = c.getColumnIndex("imageurl");
		    	  int guojiaColumn = c.getColumnIndex("guojia");
		    	  int qxdColumn = c.getColumnIndex("qingxidu");
		    	  int leibieColumn = c.getColumnIndex("leibie");
		    	  String title = c.getString(titleColumn);
		    	  String url = c.getString(urlColumn);
		    	  String time = c.getString(timeColumn);
		    	  String image = c.getString(imageColumn);
		    	  String guojia = c.getString(guojiaColumn);
		    	  String qxd = c.getString(qxdColumn);
		    	  String leibie = c.getString(leibieColumn);
		    	  Movie m = new Movie();
		    	  m.setTitle(title);
		    	  m.url = url;
		    	  m.guojia = guojia;
		    	  m.time = time;
		    	  m.picLink = image;
		    	  m.qingxidu = qxd;
		    	  m.leibie = leibie;
		    	  list.add(m);
		    	  c.moveToNext();
		      }
		      // The cursor is closed only on the non-null path, the only one where it exists.
		      c.close();
		      return list;
		}
		return list;
	}
}
