/*
 * Turns a failed link or folder request into a domain exception, logs an analytics event for most
 * cases, and re-emits the exception as an error observable for callers to resume with. Only
 * ApiIoException failures are translated. The checks run top to bottom and the first match wins,
 * so the general 403/404 rule must stay below the specific message rules. Anything left unmatched,
 * including every other exception type, passes through unchanged.
 */
package com.welsafen.mobile.api.services;

import com.welsafen.analytics.events.UniversalPreviewEvents;
import com.welsafen.commons.exeptions.ApiIoException;
import com.welsafen.mobile.universalpreview.fetching.LinkInfoCommand;

import fetch.DownloadThrottledException;
import app.data.fetch.FetchFailedException;
import app.data.fetch.FetchRequestException;
import fetch.HourlyBandwidthExceededException;
import fetch.LinkNotFoundException;
import fetch.MonthlyQuotaExceededException;
import fetch.PasswordIncorrectException;
import fetch.PasswordRequiredException;
import rx.Observable;

public final class ErrorMapper {
  public static Observable handle(Throwable throwable, LinkInfoCommand linkCommand) {
    if (throwable instanceof ApiIoException) {
      ApiIoException apiIoException = (ApiIoException) throwable;
      // A 403 whose message contains this text means the link needs a password, and the event
      // records the auth kind as password.
      if (apiIoException.getCode() == 403 && apiIoException.getMessage().contains("Please post valid link password")) {
        UniversalPreviewEvents.authNeeded("password", linkCommand.type).log();
        return Observable.error(new PasswordRequiredException());
      } else if (apiIoException.getCode() == 403 && apiIoException.getMessage().contains("User does not have access to link")) {
        UniversalPreviewEvents.authNeeded("password", linkCommand.type).log();
        return Observable.error(new PasswordRequiredException());
      } else if (matches(apiIoException, 403, "Link password does not handle")
              || matches(apiIoException, 403, "Link password does not match")) {
        // Unlike the checks above, these compare the whole message exactly through matches rather
        // than as a substring. A wrong password is logged as an error event, not an auth event.
        UniversalPreviewEvents.error(null, "password fail", linkCommand.type).log();
        return Observable.error(new PasswordIncorrectException());
      } else if (matches(apiIoException, 403, "User does not have permissions to the link")) {
        UniversalPreviewEvents.error(apiIoException.getCode(), apiIoException.getMessage(), linkCommand.type).log();
        return Observable.error(new FetchFailedException(linkCommand));
      } else if (matches(apiIoException, 401, "Link requires a login to access")) {
        // A 401 asking for a login is logged as an account auth need and surfaces as a request
        // exception that carries the command.
        UniversalPreviewEvents.authNeeded("account", linkCommand.type).log();
        return Observable.error(new FetchRequestException(linkCommand));
      } else if ((apiIoException.getCode() == 404) && (apiIoException.getMessage().contains("not found"))) {
        // Only a 404 whose message contains "not found" reaches here, and it is not logged.
        return Observable.error(new LinkNotFoundException(apiIoException.getMessage()));
      } else if (apiIoException.getCode() == 403 || apiIoException.getCode() == 404) {
        // Any remaining 403 or 404 is treated as download throttling, for example a 403 with a
        // message none of the checks above recognise.
        UniversalPreviewEvents.error(apiIoException.getCode(), "download throttle", linkCommand.type).log();
        return Observable.error(new DownloadThrottledException(throwable.getMessage()));
      } else if (apiIoException.getCode() == 400 && apiIoException.getMessage().contains("The sender's monthly download quota has been reached.")) {
        // Quota and bandwidth 400s are matched by substring and returned without an analytics
        // event.
        return Observable.error(new MonthlyQuotaExceededException(apiIoException.getMessage()));
      } else if (apiIoException.getCode() == 400 && apiIoException.getMessage().contains("The sender's hourly bandwidth limit has been reached.")) {
        return Observable.error(new HourlyBandwidthExceededException(apiIoException.getMessage()));
      } else {
        // Unrecognised API errors are only logged here, and offline ones use a fixed label instead
        // of the server message. They then fall through and are re-emitted as they are.
        if (apiIoException.isNetworkError()) {
          UniversalPreviewEvents.error(apiIoException.getCode(), "isOffline",
                  linkCommand.type).log();
        } else {
          UniversalPreviewEvents.error(apiIoException.getCode(), apiIoException.getMessage(),
                  linkCommand.type).log();
        }
      }
    }
    return Observable.error(throwable);
  }

  /**
   * True only when both the code and the entire message are equal, so a 403 whose message has
   * extra trailing text does not match.
   */
  private static boolean matches(ApiIoException apiIoException, int code, String message) {
    return apiIoException.getCode() == code && message.equals(apiIoException.getMessage());
  }

}
