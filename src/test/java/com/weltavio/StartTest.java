package com.weltavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;

import com.weltavio.provider.MovieStore;

import java.util.Arrays;

import org.acra.ACRA;
import org.acra.ErrorReporter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startSetsUpCrashReportsAndListsTheStoredFilms() {
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ErrorReporter);
		ACRA.getErrorReporter().setEnabled(false);
		store("2013年剧情《山间来信》BD", "剧情", "中国");
		store("《远航之夜》", "冒险", "美国");

		Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();

		// each stored film goes to the top as it is added, so the last stored shows first
		assertEquals(Arrays.asList("《远航之夜》 冒险 美国 HD", "《山间来信》 剧情 中国 HD"), AppDriver.shownRows(a));
	}

	private static void store(String title, String leibie, String guojia) {
		ContentValues v = new ContentValues();
		v.put("title", title);
		v.put("url", "ftp://dy:dy@ftp.dygod.com:21/" + leibie);
		v.put("leibie", leibie);
		v.put("guojia", guojia);
		v.put("qingxidu", "HD");
		RuntimeEnvironment.getApplication().getContentResolver().insert(MovieStore.Movies.CONTENT_URI, v);
	}
}
