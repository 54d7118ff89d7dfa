/*
 * Captures two strings for two callbacks: call() passes them with a PermissionLevel result to
 * FileService.addCreatedFolderRow2, and accept() passes them with a String argument to another
 * static method. A value of the wrong type makes the cast throw ClassCastException.
 */
package com.welsafen.mobile.api.services;

import com.welsafen.commons.file.PermissionLevel;

import org.json.JSONException;

import rx.functions.Func1;

public final class StringResultHandler implements Func1, sdk.pendo.io.r5.e_2 {
  public final String first;

  public final String second;

  public StringResultHandler(String first, String second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object call(Object value) {
    return FileService.addCreatedFolderRow2(first, second, (PermissionLevel) value);
  }

  @Override
  public final void accept(Object value) throws JSONException {
    sdk.pendo.io.g9.d_2.c(first, second, (String) value);
  }
}
