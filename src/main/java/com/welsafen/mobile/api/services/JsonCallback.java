/*
 * Adapts FileService lookups to RxJava callbacks, capturing the service and a lookup key. The
 * success and error switches use separate codes: 0 and 2 pick success handlers, 1 and 3 pick error
 * handlers, and any other code falls to the by-id handler in either method.
 */
package com.welsafen.mobile.api.services;

import org.json.JSONObject;

import rx.functions.Action1;
import rx.functions.Func1;

// Shared callback; the FileService handler that runs is chosen by type.
public final class JsonCallback implements Func1<JSONObject, Object>, Action1<Throwable> {
  public final int type;

  public final FileService service;

  public final String key;

  public JsonCallback(FileService service, String key, int type) {
    this.type = type;
    this.service = service;
    this.key = key;
  }

  @Override
  public final Object call(JSONObject object) {
    switch (type) {
      case 0:  return FileService.findRowByPath(service, key, object);
      case 2:  return FileService.directoryByIdResult(service, key, object);
      default:  return FileService.findRowById(service, key, object);
    }
  }

  @Override
  public final void call(Throwable error) {
    switch (type) {
      case 1:  FileService.fileByPathError(service, key, error); break;
      case 3:  FileService.directoryByIdError(service, key, error); break;
      default:  FileService.fileByIdError(service, key, error); break;
    }
  }
}
