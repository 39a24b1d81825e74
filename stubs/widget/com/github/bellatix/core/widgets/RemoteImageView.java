package com.github.bellatix.core.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the image view of a widget library that no package registry serves: a plain
 * ImageView that layouts can hold; the app's BitmapManager puts the pictures in it.
 */
public class RemoteImageView extends ImageView {

	public RemoteImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
