package actionevents;

/**
 * EventBus event: the action screen with this request code finished (ActionFragment.finishAction).
 */
public final class FinishActionEvent {

    private final int requestCode;

    public FinishActionEvent(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
