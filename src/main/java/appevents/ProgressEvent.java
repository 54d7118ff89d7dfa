package appevents;

/**
 * EventBus event: a long action reports progress. ActionsStarter subscribes to it and does nothing
 * with it.
 */
public final class ProgressEvent {
}
