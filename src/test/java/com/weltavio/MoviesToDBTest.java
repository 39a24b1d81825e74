/*
 * Checks that MoviesToDB writes each film to the database only once, with DbToMovies reading back
 * what was stored.
 */
package com.weltavio;

import static org.junit.Assert.assertEquals;

import com.weltavio.bean.Movie;
import com.weltavio.movies.DbToMovies;
import com.weltavio.movies.MoviesToDB;

import java.util.ArrayList;
import java.util.Arrays;

import org.acra.ACRA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoviesToDBTest {

	@Test
	public void storesEachFilmOnceAndSkipsRepeatsAndUnreadPages() {
		ACRA.getErrorReporter().setEnabled(false);
		MoviesToDB tool = new MoviesToDB(RuntimeEnvironment.getApplication());
		DbToMovies stored = new DbToMovies(RuntimeEnvironment.getApplication());

		// The null entry and the repeated url are both skipped, as is the repeat in the next call,
		// so only one row remains.
		tool.moviesToDb(new ArrayList<Movie>(Arrays.asList(film("ftp://a"), null, film("ftp://a"))));
		tool.moviesToDb(new ArrayList<Movie>(Arrays.asList(film("ftp://a"))));
		assertEquals(1, stored.getAllMoviesFromDb().size());

		// the same title under another url is another film
		tool.moviesToDb(new ArrayList<Movie>(Arrays.asList(film("ftp://b"))));
		assertEquals(2, stored.getAllMoviesFromDb().size());
		// The film stored second is read back at index 1.
		assertEquals("ftp://b", stored.getAllMoviesFromDb().get(1).url);
	}

	/**
	 * Every film gets the same title, so only the url tells them apart.
	 */
	private static Movie film(String url) {
		Movie m = new Movie();
		m.setTitle("《远航之夜》");
		m.url = url;
		return m;
	}
}
