package com.welsafen.mobile.login.viewmodel;

import kotlin.jvm.functions.Function1;
import loginresult.LoggedEvent;

// Forwards login error (kind 0) or success (any other kind) results to the view model.
public final class LoginUiCallback implements Function1 {
  public final int kind;
  public final LoginProcessViewModel owner;

  public LoginUiCallback(LoginProcessViewModel loginProcessViewModel, int kind) {
    this.kind = kind;
    this.owner = loginProcessViewModel;
  }

  @Override
  public final Object invoke(Object value) {
    switch (this.kind) {
      // The kind must match the value's source. A wrong pairing fails the cast with a
      // ClassCastException.
      case 0: return LoginProcessViewModel.onCreateErrorCallback(this.owner, (Throwable)value);
      default: return LoginProcessViewModel.onCreateSuccessCallback(this.owner, (LoggedEvent)value);
    }
  }
}
