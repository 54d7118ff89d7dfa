package actionhost;

/**
 * A screen started for a result: the request code its result is posted with, so the screen that
 * started it can tell the action apart.
 */
public interface RequestCodeProvider {
    int getRequestCode();
}
