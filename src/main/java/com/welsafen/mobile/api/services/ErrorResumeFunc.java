package com.welsafen.mobile.api.services;

import com.welsafen.mobile.universalpreview.fetching.LinkInfoCommand;
import rx.functions.Func1;

/**
 * Used with onErrorResumeNext. getLinkInfo passes mode 0, and getPasswordProtectedLinkInfo passes
 * mode 1.
 */
public final class ErrorResumeFunc implements Func1 {
  public final int mode;
  public final LinkInfoCommand request;

  public ErrorResumeFunc(LinkInfoCommand request, int mode) {
    this.mode = mode;
    this.request = request;
  }

  // Mode 0 maps plain link info errors, any other mode password-protected link info errors
  @Override
  public final Object call(Object obj) {
    int mode = this.mode;
    LinkInfoCommand linkInfoCommand = this.request;
    Throwable throwable = (Throwable) obj;
    switch (mode) {
      case 0:
        return LinkService.mapLinkInfoError(linkInfoCommand, throwable);
      default:
        return LinkService.mapPasswordLinkError(linkInfoCommand, throwable);
    }
  }
}
