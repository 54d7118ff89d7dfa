package events;

/**
 * Posted when the auto-updated folders were compared with the server again, so that the offline
 * list reloads.
 */
public final class FolderAutoUpdateRefreshedEvent {
}
