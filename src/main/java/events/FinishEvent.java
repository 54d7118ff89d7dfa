package events;

/**
 * Written for the build: the same request as actionevents.FinishActionEvent, which ActionFragment
 * posts and FileActionActivity listens to; nothing posts this one.
 */
public final class FinishEvent {
}
