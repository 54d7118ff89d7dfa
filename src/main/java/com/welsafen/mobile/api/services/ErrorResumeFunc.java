/*
 * Adapts the link error mappers to onErrorResumeNext and keeps the request so the mapper can tag
 * analytics events with its type.
 */
package com.welsafen.mobile.api.services;

import com.welsafen.mobile.universalpreview.fetching.LinkInfoCommand;
import rx.functions.Func1;

public final class ErrorResumeFunc implements Func1 {
  public final int mode;
  public final LinkInfoCommand request;

  public ErrorResumeFunc(LinkInfoCommand request, int mode) {
    this.mode = mode;
    this.request = request;
  }

  // Mode 0 maps plain link info errors, any other mode password-protected link info errors
  @Override
  public final Object call(Object error) {
    // The error must be a Throwable or this cast throws. Both branches end in ErrorMapper.handle
    // with the same arguments.
    Throwable throwable = (Throwable) error;
    switch (this.mode) {
      case 0:
        return LinkService.mapLinkInfoError(this.request, throwable);
      default:
        return LinkService.mapPasswordLinkError(this.request, throwable);
    }
  }
}
