package events;

/**
 * Posted when an auto-updated folder can no longer be read (the server answered 403 or 404).
 */
public final class FolderAccessErrorEvent {
}
