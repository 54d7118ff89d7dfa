/*
 * Holds the logger and main-thread support that EventBus uses, with one shared instance chosen
 * when the class loads.
 */
package app.eventbus.android;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadSupport;

public abstract class EventBusPlatform {
	public final MainThreadSupport defaultMainThreadSupport;
	public final Logger logger;

	/**
	 * Resolved once during class initialization and left null when no Android SDK is detected, so
	 * callers check areAvailable before using get.
	 */
	private static final EventBusPlatform implementation = AndroidSdkDetector.isAndroidSDKAvailable() ? AndroidSdkDetector.instantiateAndroidComponents() : null;

	public static boolean areAvailable() {
		return implementation != null;
	}

	public static EventBusPlatform get() {
		return implementation;
	}

	public EventBusPlatform(Logger aLogger, MainThreadSupport aMainThreadSupport) {
		logger = aLogger;
		defaultMainThreadSupport = aMainThreadSupport;
	}
}
