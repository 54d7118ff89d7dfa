package appevents;

/**
 * EventBus event: a listing asks to be refreshed. ActionsStarter subscribes to it and does nothing
 * with it.
 */
public final class RefreshEvent {
}
