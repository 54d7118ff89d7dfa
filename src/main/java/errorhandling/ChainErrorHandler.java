/*
 * Runs handlers in three stages. Every non-consuming handler sees the error and its result is
 * ignored. Consuming handlers are then tried in order until one returns true. If none does, the
 * default handler decides the result.
 */
package errorhandling;

import java.util.ArrayList;

public class ChainErrorHandler implements ErrorHandler {
    private final ArrayList<ErrorHandler> nonConsumingErrorHandlers;
    private final ArrayList<ErrorHandler> consumingErrorHandlers;
    private final ErrorHandler defaultHandler;

    public ChainErrorHandler(ArrayList<ErrorHandler> nonConsumingErrorHandlers,
                             ArrayList<ErrorHandler> consumingErrorHandlers,
                             ErrorHandler defaultHandler) {
        this.nonConsumingErrorHandlers = nonConsumingErrorHandlers;
        this.consumingErrorHandlers = consumingErrorHandlers;
        this.defaultHandler = defaultHandler;
    }

    @Override
    public boolean handleIfCan(Throwable e) {
        for (ErrorHandler eh: nonConsumingErrorHandlers) {
            eh.handleIfCan(e);
        }


        // Handlers after the first one that returns true are never called, so list order sets
        // priority.
        for (ErrorHandler eh: consumingErrorHandlers) {
            if (eh.handleIfCan(e)) {
                return true;
            }
        }

        return defaultHandler.handleIfCan(e);
    }
}
