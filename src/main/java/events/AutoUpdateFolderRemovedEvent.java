package events;

/**
 * Posted when an auto-updated folder was removed on the server.
 */
public final class AutoUpdateFolderRemovedEvent {
}
