package com.welsafen.mobile.api.model;

/**
 * Stand-in: the first commit has no copy of this class. ApiErrors.toApiExceptionIfPossible hands
 * it on unchanged; nothing in the first commit throws it.
 */
public class PassThroughModelException extends RuntimeException {
}
