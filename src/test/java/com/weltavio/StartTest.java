/*
 * Checks what the app's start sets up. ACRA's ErrorReporter must be the default uncaught exception
 * handler, with a non-empty toast text. The films stored before MainActivity starts must be listed
 * in its rows.
 */
package com.weltavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;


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
		// Checked before setEnabled(false), so it reflects the state the app's start left.
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ErrorReporter);
		assertFalse(RuntimeEnvironment.getApplication().getString(ACRA.getConfig().resToastText()).isEmpty());
		ACRA.getErrorReporter().setEnabled(false);
		// The row is expected to show only the 《》 part of this stored title.
		AppDriver.store("2013年剧情《山间来信》BD", "ftp://dy:dy@ftp.dygod.com:21/1", "", "剧情", "中国", "HD");
		AppDriver.store("《远航之夜》", "ftp://dy:dy@ftp.dygod.com:21/2", "", "冒险", "美国", "HD");

		Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();

		// each stored film goes to the top as it is added, so the last stored shows first
		assertEquals(Arrays.asList("《远航之夜》 冒险 美国 HD", "《山间来信》 剧情 中国 HD"), AppDriver.shownRows(a));
	}
}
