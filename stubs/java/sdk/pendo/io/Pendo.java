// Stand-in for the Pendo SDK's entry point (sdk.pendo.io.Pendo), not served by any registry here.
// Only the calls the app makes: nothing is sent; the session and events are written to the Android log.
package sdk.pendo.io;

import android.app.Application;
import android.util.Log;

import java.util.Map;

public final class Pendo {
    private static final String TAG = "Pendo";

    private Pendo() {
    }

    public static synchronized void setup(Application application, String appKey, Object options, Object callback) {
        Log.d(TAG, "setup");
    }

    public static synchronized void startSession(String visitorId, String accountId,
            Map<String, ?> visitorData, Map<String, ?> accountData) {
        Log.d(TAG, "session " + visitorId + " " + accountId);
    }

    public static void track(String event, Map<String, ?> properties) {
        Log.d(TAG, "track " + event + " " + properties);
    }
}
