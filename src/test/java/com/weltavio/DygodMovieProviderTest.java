/*
 * Tests DygodMovieProvider against the local film site that AppDriver.startSite serves from
 * stubs/site/www, with the JVM's HTTP proxy pointed at it. Each provider built by provider() adds
 * every links list and every movie its listeners receive to told. Tests can then check both the
 * returned values and what was reported, in order.
 */
package com.weltavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.weltavio.bean.Movie;
import com.weltavio.listener.OnLinksCreatedListener;
import com.weltavio.listener.OnOneMovieCreatedListener;
import com.weltavio.movies.DygodMovieProvider;

import filmsite.FilmSite;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.acra.ACRA;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DygodMovieProviderTest {
	/**
	 * Common path prefix of the film pages; the expected links are built from it.
	 */
	private static final String FILM = "http://www.dygod.com/html/gndy/dyzz/";
	@Rule
	public TemporaryFolder emptySite = new TemporaryFolder();
	private FilmSite site;
	/**
	 * JUnit makes a new test instance for each test, so this starts empty in each one.
	 */
	private final List<Object> told = new ArrayList<Object>();

	@Before
	public void start() throws Exception {
		ACRA.getErrorReporter().setEnabled(false);
		site = AppDriver.startSite();
	}

	@After
	public void stopSite() throws Exception {
		site.close();
	}

	private DygodMovieProvider provider() {
		DygodMovieProvider p = new DygodMovieProvider();
		p.setOnLinksCreatedListener(new OnLinksCreatedListener() {
			@Override
			public void onLinksCreated(ArrayList<String> links) {
				told.add(links);
			}
		});
		p.setOnOneMovieCreatedListener(new OnOneMovieCreatedListener() {
			@Override
			public void onOneMovieCreated(Movie movie) {
				told.add(movie);
			}
		});
		return p;
	}

	@Test
	public void extractLinksKeepsTheNewestFilmLinksInReverseAndSkipsSeenOnes() {
		List<String> links = provider().extractLinks();
		// Exactly these two links are expected, in this order, and the listener must have been
		// told once with the same list.
		assertEquals(Arrays.asList(FILM + "20130107/2.html", FILM + "20130108/1.html"), links);
		assertEquals(Arrays.asList(links), told);

		// Marking one link as seen in the app-wide lastLinks makes the next extraction drop it and
		// keep only the other.
		MGApp.getInstance().lastLinks.add(FILM + "20130107/2.html");
		assertEquals(Arrays.asList(FILM + "20130108/1.html"), provider().extractLinks());
	}

	@Test
	public void extractLinksOfAnUnreadableFrontPageIsEmpty() throws Exception {
		site.close();
		// Moves the proxy to a server over the empty folder, so the front page request is answered
		// with a 404.
		site = new FilmSite(emptySite.getRoot());
		site.useAsProxy();
		assertTrue(provider().extractLinks().isEmpty());
	}

	@Test
	public void createMovieReadsTheFilmPage() {
		Movie m = provider().createMovie(FILM + "20130108/1.html");

		assertEquals("《山间来信》", m.title);
		assertEquals("ftp://dy:dy@ftp.dygod.com:21/山间来信.rmvb", m.url);
		assertEquals("2013", m.time);
		assertEquals("中国", m.guojia);
		assertEquals("剧情", m.leibie);
		assertEquals("1280 x 720", m.qingxidu);
		assertEquals("林一", m.daoyan);
		assertEquals("王二", m.zhuyan);
		assertEquals("http://www.dygod.com/pic/1.png", m.picLink);
		// createMovie also reports the movie once to its listener.
		assertEquals(Arrays.asList(m), told);
	}

	@Test
	public void aFilmPageThatCannotBeReadGivesNull() {
		// An unreadable page still takes a slot in the result: createMovies keeps a null entry for
		// it and tells no listener.
		ArrayList<Movie> movies = provider().createMovies(new ArrayList<String>(Arrays.asList(FILM + "missing.html")));
		assertEquals(1, movies.size());
		assertNull(movies.get(0));
		assertTrue(told.isEmpty());
	}
}
