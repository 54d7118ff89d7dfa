/*
 * Lists the states an Instant document reports through getDocumentState.
 */
package app.instant;

public enum InstantDocumentState {
  UNKNOWN,

  NEEDS_RESET_FOR_DATABASE_MIGRATION,

  RESETTING_FOR_DATABASE_MIGRATION,

  CLEAN,

  DIRTY,

  SENDING_CHANGES,

  RECEIVING_CHANGES,

  INVALID,
}
