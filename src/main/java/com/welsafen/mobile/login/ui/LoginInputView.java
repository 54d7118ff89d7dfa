/*
 * Callbacks a login input screen implements for the keyboard, error messages, clearing input and
 * progress display.
 */
package com.welsafen.mobile.login.ui;

import androidx.annotation.NonNull;

public interface LoginInputView {
  void showKeyboard(boolean show);

  void showInputError(@NonNull String message);

  void clearInput();

  void startProgress();

  void stopProgress();
}
