package dialogevents;

/**
 * Written for the build from its user (MasterViewPager): an action dialog finished; the request code
 * is handed to the current page's onActionDialogFinished.
 */
public final class ActionDialogEvent {

    public final int requestCode;

    public ActionDialogEvent(int requestCode) {
        this.requestCode = requestCode;
    }
}
