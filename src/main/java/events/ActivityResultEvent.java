package events;

import android.content.Intent;

/**
 * Written for the build from its users: the result of an action screen, posted on the EventBus
 * (ActionFragment.setActionResult) with the request code that tells the action apart, and read by
 * the screens that started it.
 */
public final class ActivityResultEvent {

    private final int resultCode;
    private final Intent resultData;
    private final int requestCode;

    public ActivityResultEvent(int resultCode, Intent resultData, int requestCode) {
        this.resultCode = resultCode;
        this.resultData = resultData;
        this.requestCode = requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getResultData() {
        return resultData;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
