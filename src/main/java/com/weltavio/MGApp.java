/*
 * Application subclass that stores itself in a static field when created and starts ACRA crash
 * reporting, which the annotation sets to show a toast and report the listed fields. It also holds
 * lastLinks, a list that MainActivity's refresh task appends extracted links to.
 */
package com.weltavio;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(
		formKey = "",
		customReportContent = { ReportField.APP_VERSION_CODE, ReportField.APP_VERSION_NAME, ReportField.ANDROID_VERSION, ReportField.PHONE_MODEL, ReportField.CUSTOM_DATA, ReportField.STACK_TRACE, ReportField.LOGCAT },
		mode = ReportingInteractionMode.TOAST,
		resToastText = R.string.crash_toast_text,
		mailTo = "crash-reports@mail.example"
		)

public class MGApp extends Application {
	private static MGApp instance = null;
	public ArrayList<String> lastLinks = new ArrayList<String>();
	@Override
	public void onCreate() {
		super.onCreate();
		// Set before ACRA.init, so getInstance returns this object from here on.
		instance = this;
		Log.d("CHJ", "MGApp.onCreate()");
		ACRA.init(this);
	}
	public static MGApp getInstance() {
		if (instance == null) {
			instance = new MGApp();
		}
		return instance;
	}
}
