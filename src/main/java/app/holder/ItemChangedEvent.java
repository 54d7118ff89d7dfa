package app.holder;

/**
 * EventBus event posted when the network comes back (NetworkChangeReceiver): screens that depend on
 * connectivity re-check what they show.
 */
public class ItemChangedEvent {
}
