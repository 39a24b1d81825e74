/*
 * Checks a single list row of MainActivity. Each test stores one film through the content provider
 * before the activity starts, so the row is built from the database. The tests cover the texts and
 * picture shown, and what the row's download button does. It offers a chooser when some app can
 * view the ftp link, shows a yes/no dialog when none can (the positive button opens a page), and
 * does nothing for a film without an ftp link.
 */
package com.weltavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.github.bellatix.core.widgets.RemoteImageView;
import com.weltavio.movies.DygodMovieProvider;

import filmsite.FilmSite;

import org.acra.ACRA;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RowTest {
	/**
	 * An ftp link, the kind of url the download button hands on.
	 */
	private static final String FTP = "ftp://dy:dy@ftp.dygod.com:21/远航之夜.mkv";
	private Activity a;

	@Before
	public void start() {
		ACRA.getErrorReporter().setEnabled(false);
	}

	/**
	 * The film is stored before setup because the activity lists the films already stored when it
	 * starts.
	 */
	private void startWith(String url, String picLink) {
		AppDriver.store("《远航之夜》", url, picLink, "冒险", "美国", "1024 x 576");
		a = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private View row() {
		// The one stored film is the only row.
		return AppDriver.rows(a).get(0);
	}

	@Test
	public void rowShowsTheFilmAndItsPictureFromTheSite() throws Exception {
		// The site only has to run while the picture downloads. waitForBackground returns once the
		// download and the result it posts have both run.
		try (FilmSite site = AppDriver.startSite()) {
			startWith(FTP, "http://www.dygod.com/pic/2.png");
			AppDriver.waitForBackground();
		}
		View row = row();
		assertEquals("《远航之夜》", AppDriver.text(row, R.id.listing_title));
		assertEquals("冒险", AppDriver.text(row, R.id.relate_movie_leibie_value));
		assertEquals("美国", AppDriver.text(row, R.id.resume_guojia_title_value));
		assertEquals("1024 x 576", AppDriver.text(row, R.id.relate_movie_qingxidu_title_value));
		Bitmap picture = ((BitmapDrawable) ((RemoteImageView) row.findViewById(R.id.listing_icon)).getDrawable()).getBitmap();
		// The decoded picture must be 60 by 80 pixels, the size expected of the served image.
		assertEquals(60, picture.getWidth());
		assertEquals(80, picture.getHeight());
	}

	@Test
	public void downloadOffersTheAppsThatCanViewTheUrl() {
		Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(FTP)).addCategory(Intent.CATEGORY_BROWSABLE);
		ResolveInfo player = new ResolveInfo();
		player.activityInfo = new ActivityInfo();
		player.activityInfo.packageName = "some.player";
		player.activityInfo.name = "some.player.Play";
		// Registers an activity for this exact view intent, so the package manager reports a
		// handler for it.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(view, player);
		// With an empty picture link this test needs no site.
		startWith(FTP, "");

		row().findViewById(R.id.id_btn_down).performClick();

		Intent chooser = shadowOf(a).getNextStartedActivity();
		// The chooser carries the title Download with and wraps the view intent for the ftp uri.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Download with", chooser.getStringExtra(Intent.EXTRA_TITLE));
		assertEquals(Uri.parse(FTP), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
	}

	@Test
	public void downloadWithoutSuchAnAppAsksToOpenTheXunleiPage() {
		// No activity is registered for the ftp intent here, so the click falls back to the
		// dialog.
		startWith(FTP, "");

		row().findViewById(R.id.id_btn_down).performClick();

		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("提示", shadowOf(dialog).getTitle().toString());
		// The negative button must start nothing. The looper is idled so that anything the click
		// posts has run before the check.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(a).getNextStartedActivity());

		row().findViewById(R.id.id_btn_down).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// A second click shows a new dialog, and its positive button starts an activity for the
		// page uri.
		assertEquals(Uri.parse("http://m.xunlei.com/xunlei.html"), shadowOf(a).getNextStartedActivity().getData());
	}

	@Test
	public void downloadOfAFilmWithoutAnFtpLinkDoesNothing() throws Exception {
		try (FilmSite site = AppDriver.startSite()) {
			// the front page has no ftp link
			startWith(new DygodMovieProvider().createMovie("http://www.dygod.com").url, "");
		}

		// The stored url comes from a page without an ftp link, so the click neither starts an
		// activity nor shows a dialog.
		row().findViewById(R.id.id_btn_down).performClick();

		assertNull(shadowOf(a).getNextStartedActivity());
		assertNull(ShadowAlertDialog.getLatestDialog());
	}
}
