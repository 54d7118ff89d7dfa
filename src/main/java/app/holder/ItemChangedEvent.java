package app.holder;

/**
 * EventBus event: an item shown on screen changed, so the screens that show it re-check what they
 * offer (the details bottom bar, the preview menu icons).
 */
public final class ItemChangedEvent {
}
