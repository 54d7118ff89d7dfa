package events;

import java.util.ArrayList;

/**
 * Written for the build from its users: posted on the EventBus by AutoFolderUpdateDialogs with the
 * folders whose auto-update the user cancelled; ActionDialogHostActivity then offers to disable
 * auto-update for them.
 */
public final class AutoUpdateCancelledEvent {

    public final ArrayList<String> cancelledPaths;

    public AutoUpdateCancelledEvent(ArrayList<String> cancelledPaths) {
        this.cancelledPaths = cancelledPaths;
    }
}
