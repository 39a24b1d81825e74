package com.weltavio.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.github.bellatix.core.widgets.RemoteImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads pictures off the UI thread and shows them in their views; each picture is fetched once,
 * and a recycled view shows only the picture last asked for it.
 */
public class BitmapManager {
	/**
	 * Both maps are read and written only on the UI thread: in loadBitmap and the posted runnable.
	 */
	private final Map<String, Bitmap> cache = new HashMap<String, Bitmap>();
	/**
	 * Weak keys let gone views drop out; the value is each view's latest url.
	 */
	private final Map<RemoteImageView, String> wanted = new WeakHashMap<RemoteImageView, String>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Must be called on the UI thread; an empty url leaves the view as it is.
	 */
	public void loadBitmap(final String url, final RemoteImageView view) {
		if (url == null || "".equals(url))
			return;
		wanted.put(view, url);
		if (cache.containsKey(url)) {
			view.setImageBitmap(cache.get(url));
			return;
		}
		AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bmp = download(url);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// A failed download is not cached, so the next request for that url tries
						// again.
						if (bmp == null)
							return;
						cache.put(url, bmp);
						// A recycled view may since have asked for another url; only its latest is
						// shown.
						if (url.equals(wanted.get(view)))
							view.setImageBitmap(bmp);
					}
				});
			}
		});
	}

	private static Bitmap download(String url) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Log.d("CHJ", "picture not loaded: " + url);
			return null;
		}
	}
}
