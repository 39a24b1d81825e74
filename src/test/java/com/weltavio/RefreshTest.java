/*
 * Drives MainActivity through AppDriver the way a user would: pull the list down, then let the
 * background refresh finish against the local film site. Each test starts a fresh activity with
 * the site as the HTTP proxy, and closes the site afterwards. The tests check the refresh
 * indicator texts, the listed rows, the stored films and the links remembered in MGApp. They also
 * cover a pull without a network, and cancellation when the activity stops.
 */
package com.weltavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.widget.ListView;

import com.weltavio.bean.Movie;
import com.weltavio.movies.DbToMovies;

import filmsite.FilmSite;

import java.util.Arrays;
import java.util.List;

import org.acra.ACRA;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RefreshTest {
	private static final String FILM = "http://www.dygod.com/html/gndy/dyzz/";
	private FilmSite site;
	private ActivityController<MainActivity> controller;
	private Activity a;

	@Before
	public void start() throws Exception {
		ACRA.getErrorReporter().setEnabled(false);
		site = AppDriver.startSite();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		a = controller.get();
	}

	@After
	public void stopSite() throws Exception {
		site.close();
	}

	@Test
	public void pullListsAndStoresTheSiteFilmsAndRemembersTheirLinks() throws Exception {
		AppDriver.pullDown(a);
		assertTrue(AppDriver.list(a).isRefreshing());
		// Right after the pull, before any background work has run, the indication text and the
		// library's sub text are already set.
		assertEquals("更新中...", AppDriver.text(a.getWindow().getDecorView(), R.id.text_indication));
		assertFalse(AppDriver.text(AppDriver.list(a), com.handmark.pulltorefresh.library.R.id.pull_to_refresh_sub_text).isEmpty());

		AppDriver.waitForBackground();

		assertFalse(AppDriver.list(a).isRefreshing());
		// Each row reads as title, leibie, guojia and qingxidu joined by spaces.
		assertEquals(Arrays.asList("《山间来信》 剧情 中国 1280 x 720", "《远航之夜》 冒险 美国 1024 x 576"), AppDriver.shownRows(a));
		List<Movie> stored = new DbToMovies(a).getAllMoviesFromDb();
		assertEquals(2, stored.size());
		// The first stored film is the second row, so the list shows films in the reverse of their
		// store order.
		assertEquals("ftp://dy:dy@ftp.dygod.com:21/远航之夜.mkv", stored.get(0).url);
		// the next refresh skips these
		assertTrue(MGApp.getInstance().lastLinks.containsAll(
				Arrays.asList(FILM + "20130108/1.html", FILM + "20130107/2.html")));
	}

	@Test
	public void pullWithoutNetworkAsksForOneAndCompletes() {
		ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is how the device looks offline to the app.
		shadowOf(cm).setActiveNetworkInfo(null);

		AppDriver.pullDown(a);

		assertEquals("设置网络后再试", AppDriver.text(a.getWindow().getDecorView(), R.id.text_indication));
		assertFalse(AppDriver.list(a).isRefreshing());
		// Nothing was fetched, so no links were remembered.
		assertTrue(MGApp.getInstance().lastLinks.isEmpty());
	}

	@Test
	public void filmsReachTheListOnlyThroughTheUiThread() throws Exception {
		AppDriver.pullDown(a);
		// the UI thread stands still until the refresh has stored both films
		for (int i = 0; i < 500 && new DbToMovies(a).getAllMoviesFromDb().size() < 2; i++) {
			// Sleeps without running the main looper, at most 500 rounds of 20 ms. Anything the
			// background work posts to the UI thread therefore stays queued.
			Thread.sleep(20);
		}

		// a ListView throws at its next layout if its adapter changed without a notice
		ListView lv = AppDriver.list(a).getRefreshableView();
		// Compares the ListView's count with its adapter's while posted updates are still queued.
		// Equal counts show that the adapter was not changed from the background thread.
		assertEquals(lv.getCount(), lv.getAdapter().getCount());
		AppDriver.waitForBackground();
		assertEquals(2, AppDriver.rows(a).size());
	}

	@Test
	public void leavingTheScreenCancelsTheRefreshWhichIsCompleteOnReturn() throws Exception {
		AppDriver.pullDown(a);
		// Stops the activity right after the pull, before the background work has run.
		controller.pause().stop();

		AppDriver.waitForBackground();
		controller.restart().resume();

		// mGetDataTask is a private field of the activity, read by reflection. It must be
		// cancelled, and the list must no longer be refreshing after the restart.
		assertTrue(((AsyncTask<?, ?, ?>) ReflectionHelpers.getField(a, "mGetDataTask")).isCancelled());
		assertFalse(AppDriver.list(a).isRefreshing());
	}
}
