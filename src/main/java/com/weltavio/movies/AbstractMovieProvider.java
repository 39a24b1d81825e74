/*
 * Base for movie sources: subclasses gather page links with extractLinks, then turn those links
 * into movies with createMovies, reporting progress through the two optional listeners stored
 * here.
 */
package com.weltavio.movies;

import com.weltavio.bean.Movie;
import com.weltavio.listener.OnLinksCreatedListener;
import com.weltavio.listener.OnOneMovieCreatedListener;

import java.util.ArrayList;

public abstract class AbstractMovieProvider {
	/**
	 * Either listener may stay null, so callers check before invoking.
	 */
	protected OnLinksCreatedListener mOnLinksCreatedListener;
	protected OnOneMovieCreatedListener mOnOneMovieCreatedListener;

	public void setOnOneMovieCreatedListener(OnOneMovieCreatedListener l) {
		this.mOnOneMovieCreatedListener = l;
	}

	public void setOnLinksCreatedListener(OnLinksCreatedListener l) {
		this.mOnLinksCreatedListener = l;
	}

	public abstract ArrayList<String> extractLinks();

	public abstract ArrayList<Movie> createMovies(ArrayList<String> links);
}
