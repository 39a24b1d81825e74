package com.weltavio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.weltavio.provider.MovieStore;

import filmsite.FilmSite;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.RuntimeEnvironment;

/** What the tests and the start do to the app as a person would: pull the list, wait, read it. */
final class AppDriver {

	/** Starts the film-site stand-in and points the app's requests at it. */
	static FilmSite startSite() throws IOException {
		// The path is relative to the working directory, so tests must run from the project root.
		FilmSite site = new FilmSite(new File("stubs/site/www"));
		// Sets JVM-wide properties; a later startSite points them at its own port.
		site.useAsProxy();
		return site;
	}

	static PullToRefreshListView list(Activity a) {
		return (PullToRefreshListView) a.findViewById(R.id.pull_refresh_list);
	}

	/** A finger pulls the list down from its top, well past the header, and lets go. */
	static void pullDown(Activity a) {
		View v = list(a);
		int[] at = new int[2];
		v.getLocationInWindow(at);
		// Starts 10 px below the list's top, at its horizontal middle.
		float x = at[0] + v.getWidth() / 2f, y = at[1] + 10;
		long down = SystemClock.uptimeMillis();
		touch(a, down, MotionEvent.ACTION_DOWN, x, y);
		for (int i = 1; i <= 10; i++) {
			// Ten moves of a tenth of the height each; an 800 px list goes 80 px per step.
			touch(a, down, MotionEvent.ACTION_MOVE, x, y + i * v.getHeight() / 10f);
		}
		touch(a, down, MotionEvent.ACTION_UP, x, y + v.getHeight());
	}

	private static void touch(Activity a, long down, int action, float x, float y) {
		// All events share the down time, so they form one gesture.
		MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
		a.dispatchTouchEvent(e);
		e.recycle();
	}

	/** Runs the UI thread until the app's background work (refresh, pictures) has ended. */
	static void waitForBackground() throws InterruptedException {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		// Stops waiting after 20 s even if work remains.
		long end = System.currentTimeMillis() + 20000;
		do {
			Thread.sleep(20);
			// Idling runs what the background work posted back, which may start more work, so the
			// pool is checked again.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		} while ((pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) && System.currentTimeMillis() < end);
		// A last second of idling lets the final posts run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** Stores a film through the app's content provider. */
	static void store(String title, String url, String picLink, String leibie, String guojia, String qingxidu) {
		ContentValues v = new ContentValues();
		v.put("title", title);
		v.put("url", url);
		v.put("imageurl", picLink);
		v.put("leibie", leibie);
		v.put("guojia", guojia);
		v.put("qingxidu", qingxidu);
		RuntimeEnvironment.getApplication().getContentResolver().insert(MovieStore.Movies.CONTENT_URI, v);
	}

	/** The film rows the list shows, without its header and footer. */
	static List<View> rows(Activity a) {
		ListView lv = list(a).getRefreshableView();
		List<View> rows = new ArrayList<View>();
		for (int i = 0; i < lv.getChildCount(); i++) {
			// Header and footer lack listing_title, which tells them apart.
			if (lv.getChildAt(i).findViewById(R.id.listing_title) != null) {
				rows.add(lv.getChildAt(i));
			}
		}
		return rows;
	}

	/** The rows the list shows: title, 类别, 国家 and 清晰度 of each. */
	static List<String> shownRows(Activity a) {
		List<String> shown = new ArrayList<String>();
		for (View row : rows(a)) {
			shown.add(text(row, R.id.listing_title) + " " + text(row, R.id.relate_movie_leibie_value) + " "
					+ text(row, R.id.resume_guojia_title_value) + " " + text(row, R.id.relate_movie_qingxidu_title_value));
		}
		return shown;
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}
}
