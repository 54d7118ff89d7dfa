package com.welsafen.mobile.login.viewmodel;

import loginresult.AuthResult;
import loginresult.LoggedEvent;
import rx.functions.Func1;

// Kind 0 syncs a logged event, any other kind fetches the workgroup for an auth result.
public final class LoginStreamsCallback implements Func1 {
  public final int kind;
  public final LoginStreams owner;

  public LoginStreamsCallback(LoginStreams loginStreams, int kind) {
    this.kind = kind;
    this.owner = loginStreams;
  }

  @Override
  public final Object call(Object value) {
    switch (this.kind) {
      // Any kind other than 0 is treated as a workgroup fetch, so the argument must then be an
      // AuthResult.
      case 0: return LoginStreams.syncCallback(this.owner, (LoggedEvent)value);
      default: return LoginStreams.fetchWorkgroupCallback(this.owner, (AuthResult)value);
    }
  }
}
