/*
 * A response error that also tells the caller whether to go back to the start of the flow and
 * whether to clear the input, plus a separate text meant for logging.
 */
package com.welsafen.commons.exeptions;

public final class DomainNotFoundException extends ResponseErrorException {
    public static final int ERROR_CODE_DOMAIN_DOESNT_EXIST = 4040;

    private final boolean backToBeginning;
    private final boolean clearInput;
    private final String errorLogMessage;

    public String getErrorLogMessage() {
        return errorLogMessage;
    }

    public boolean isBackToBeginning() {
        return backToBeginning;
    }

    public boolean isClearInput() {
        return clearInput;
    }

    public DomainNotFoundException(String serverMsg, String errorLogMessage) {
        this(serverMsg, false, errorLogMessage);
    }

    public DomainNotFoundException(String serverMsg, boolean backToBeginning, String errorLogMessage) {
        this(serverMsg, backToBeginning, errorLogMessage, 0, false);
    }

    public DomainNotFoundException(String serverMsg, boolean backToBeginning, String errorLogMessage, int code) {
        this(serverMsg, backToBeginning, errorLogMessage, code, false);
    }

    public DomainNotFoundException(String serverMsg, boolean backToBeginning,
            String errorLogMessage, boolean clearInput) {
        this(serverMsg, backToBeginning, errorLogMessage, 0, clearInput);
    }

    /**
     * Every public constructor ends here: those without a code pass 0 and those without clearInput
     * pass false. For example, the two-argument form gives code 0, backToBeginning false and
     * clearInput false.
     */
    private DomainNotFoundException(String serverMsg, boolean backToBeginning,
            String errorLogMessage, int code, boolean clearInput) {
        super(serverMsg, code);
        this.backToBeginning = backToBeginning;
        this.errorLogMessage = errorLogMessage;
        this.clearInput = clearInput;
    }
}
