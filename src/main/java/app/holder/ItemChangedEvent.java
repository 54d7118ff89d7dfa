package app.holder;

/**
 * Carries nothing: posted when items may have changed (e.g. the network came back), so that open
 * screens re-read their item.
 */
public final class ItemChangedEvent {
}
