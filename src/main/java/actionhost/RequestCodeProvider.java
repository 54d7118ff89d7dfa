package actionhost;

/**
 * A screen started for a result: the request code its result is posted with, so the screen that
 * started it can tell the action apart; it also gets the back press first.
 */
public interface RequestCodeProvider {
    int getRequestCode();

    /**
     * True when the screen handled the back press itself.
     */
    boolean onBackPressed();
}
