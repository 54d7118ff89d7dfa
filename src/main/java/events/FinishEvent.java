package events;

/**
 * Written for the build from its users: asks the screen hosting a file action to close
 * (FileActionActivity finishes when it arrives on the EventBus).
 */
public final class FinishEvent {
}
