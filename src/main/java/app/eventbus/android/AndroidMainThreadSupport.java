/*
 * Ties EventBus main-thread delivery to Android's main Looper.
 */
package app.eventbus.android;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.HandlerPoster;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.Poster;

/**
 * Android platform dependent implementation for the Main Thread (Looper)
 */
public final class AndroidMainThreadSupport implements MainThreadSupport {
	@Override
	public Poster createPoster(final EventBus eventBus) {
		// The last argument caps the milliseconds one handler pass spends delivering queued events
		// before yielding.
		return new HandlerPoster(eventBus, Looper.getMainLooper(), 10);
	}

	@Override
	public boolean isMainThread() {
		// Threads without a Looper get null from myLooper, so they count as not main.
		return Looper.getMainLooper() == Looper.myLooper();
	}
}
