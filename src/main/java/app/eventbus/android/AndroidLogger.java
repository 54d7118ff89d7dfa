/*
 * Adapts EventBus logging to Android's Log, writing every message under one fixed tag and
 * translating java.util.logging levels to Android priorities; the throwable variant appends the
 * stack trace on a new line.
 */
package app.eventbus.android;

import android.util.Log;

import controller.ToStringHelper;

import java.util.logging.Level;

import org.greenrobot.eventbus.Logger;

/**
 * An Android platform dependent logger (for EventBus)
 */
public final class AndroidLogger implements Logger {
	private final String tag;

	public AndroidLogger(final String tag) {
		this.tag = tag;
	}

	@Override
	public void log(final Level level, final String msg) {
		// OFF is dropped, since its level value would otherwise map to ERROR.
		if (level != Level.OFF) {
			Log.println(this.mapLevel(level), this.tag, msg);
		}
	}

	@Override
	public void log(final Level level, final String msg, final Throwable throwable) {
		if (level != Level.OFF) {
			Log.println(this.mapLevel(level), this.tag, ToStringHelper.concat(msg, "\n").append(Log.getStackTraceString(throwable)).toString());
		}
	}

	/**
	 * Compares level values against thresholds: below FINE gives VERBOSE, FINE and CONFIG give
	 * DEBUG, INFO gives INFO, WARNING gives WARN, and SEVERE or higher gives ERROR. For example,
	 * CONFIG (700) lies between FINE (500) and INFO (800), so it maps to DEBUG.
	 */
	private int mapLevel(final Level level) {
		final int value = level.intValue();

		if (value < Level.INFO.intValue()) {
			if (value < Level.FINE.intValue()) {
				// Everything under fine
				return Log.VERBOSE;
			} else {
				// Config is debug in Android
				return Log.DEBUG;
			}
		} else {
			if (value < Level.WARNING.intValue()) {
				return Log.INFO;
			} else if (value < Level.SEVERE.intValue()) {
				return Log.WARN;
			} else {
				// Log.ERROR : FATAL doesn't exist in Android
				return Log.ERROR;
			}
		}
	}
}
