package listeners;

/**
 * Written for the login part: no declaration was in the sources. The EventBus event that
 * TermsOfServiceActivity answers by cancelling the scheduled jobs; nothing in the sources posts it.
 */
public final class TermsOfServiceEvent {
}
