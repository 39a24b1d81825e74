/*
 * Callback invoked each time a provider builds one Movie.
 */
package com.weltavio.listener;

import com.weltavio.bean.Movie;

public interface OnOneMovieCreatedListener {
	public void onOneMovieCreated(Movie movie);
}
