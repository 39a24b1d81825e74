package com.weltavio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import filmsite.FilmSite;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, run by the README's start command and not by a plain test run: the app on Robolectric
 * against the film-site stand-in. It launches the manifest's launcher activity, pulls the list down,
 * prints the rows shown and writes a picture of the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

	@Test
	public void start() throws Exception {
		try (FilmSite site = AppDriver.startSite()) {
			Context app = RuntimeEnvironment.getApplication();
			// The activity comes from the manifest's launcher entry, so the start follows whatever
			// it names.
			Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
			// setup() runs create, start and resume and shows the window, so the views have sizes
			// for the touch.
			Activity a = Robolectric.buildActivity(main, launch).setup().get();
			AppDriver.pullDown(a);
			AppDriver.waitForBackground();
			for (String row : AppDriver.shownRows(a)) {
				System.out.println("row: " + row);
			}
			View screen = a.getWindow().getDecorView();
			// A zero width or height makes createBitmap throw.
			Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(picture));
			// The target folder must exist.
			File file = new File("target/screen.png");
			try (FileOutputStream out = new FileOutputStream(file)) {
				picture.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("screen: " + file.getAbsolutePath());
		}
	}
}
