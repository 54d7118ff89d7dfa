/*
 * Carries a move's source and destination into the RxJava steps that follow a move request,
 * forwarding each one to FileService. The one-argument call handles the move result alone; the
 * two-argument call combines it with a directory listing to finish the move.
 */
package com.welsafen.mobile.api.services;

import com.welsafen.mobile.model.DirListing;

import rx.functions.Func1;
import rx.functions.Func2;

public final class ResultMapper implements Func1, Func2 {
  public final FileService service;

  public final String source;

  public final String destination;

  public ResultMapper(FileService service, String source, String destination) {
    this.service = service;
    this.source = source;
    this.destination = destination;
  }

  @Override
  public final Object call(Object result) {
    return FileService.moveLocalFilesAfter(service, source, destination, (Void) result);
  }

  @Override
  public final Object call(Object result, Object listing) {
    return FileService.finishMove(service, source, destination, (Void) result, (DirListing) listing);
  }
}
