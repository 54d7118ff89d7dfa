/*
 * Shows a LoginFailedException as a dialog through the injected DialogFactory and returns true
 * when it does. Any other throwable returns false, so other handlers can take it.
 */
package app.errors3;

import com.welsafen.commons.exeptions.LoginFailedException;
import errorhandling.ErrorHandler;

public final class ErrorDialogHandler implements ErrorHandler {

    private final DialogFactory dialogFactory;

    public ErrorDialogHandler(DialogFactory dialogFactory) {
        this.dialogFactory = dialogFactory;
    }

    @Override
    public boolean handleIfCan(Throwable throwable) {
        if (throwable instanceof LoginFailedException) {
            LoginFailedException loginFailedException = (LoginFailedException) throwable;
            // Both the title and the server message must be non-null. If either is missing, no
            // dialog is shown and the exception falls through to false.
            if (loginFailedException.getTitle() != null && loginFailedException.getServerMsg() != null) {
                dialogFactory.show(loginFailedException.getTitle(), loginFailedException.getServerMsg());
                return true;
            }
        }
        return false;
    }
}
