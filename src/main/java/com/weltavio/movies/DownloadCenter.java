/*
 * Ties a movie provider to the database: it either builds movies from given links or runs the
 * whole fetch, parse and store pass in one call.
 */
package com.weltavio.movies;

import android.content.Context;

import com.weltavio.bean.Movie;

import java.util.ArrayList;

public class DownloadCenter {

	AbstractMovieProvider provider;
	Context context;

	public DownloadCenter(Context context, AbstractMovieProvider provider) {
		this.provider = provider;
		this.context = context;
	}

	/**
	 * create movies by links
	 * 
	 * @param links
	 * @return
	 */
	public ArrayList<Movie> createMovies(ArrayList<String> links) {
		return this.provider.createMovies(links);
	}

	/**
	 * Waits through every network fetch the provider makes before inserting; null entries from
	 * pages that failed to load are skipped by MoviesToDB.
	 */
	public void saveMoviesToDb() {
		ArrayList<Movie> movies = this.provider.createMovies(this.provider
				.extractLinks());

		MoviesToDB tool = new MoviesToDB(this.context);
		tool.moviesToDb(movies);

	}
}
