package events;

import java.util.ArrayList;

/**
 * Asks the current screen to confirm stopping the auto update of the given folders.
 */
public final class AutoUpdateCancelledEvent {
    public final ArrayList<String> cancelledPaths;

    public AutoUpdateCancelledEvent(ArrayList<String> cancelledPaths) {
        this.cancelledPaths = cancelledPaths;
    }
}
