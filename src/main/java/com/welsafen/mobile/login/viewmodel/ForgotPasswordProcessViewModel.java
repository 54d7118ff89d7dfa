/*
 * Runs the forgot-password request in a retained fragment and reports the result to the
 * forgot-password dialog. The dialog is looked up when the result arrives. sub marks the request
 * as ongoing until either callback clears it.
 */
package com.welsafen.mobile.login.viewmodel;

import android.os.Bundle;

import com.welsafen.mobile.login.repo.ReminderEmailRepository;
import com.welsafen.mobile.login.ui.fragment.DialogForgotPassword;

import observers.LinkInfoObserver;
import rx.Observer;

public class ForgotPasswordProcessViewModel extends OngoingProcessOwner {

  ReminderEmailRepository repo;
  ErrorSchedulingTransformer composer;
  DialogForgotPassword.DialogForgotPasswordFinder uiDiscovery;

  /**
   * Both callbacks ask uiDiscovery for the dialog on each result instead of keeping a reference,
   * so a recreated dialog still gets the outcome.
   */
  private Observer<Void> observer = new LinkInfoObserver<Void>() {
    @Override
    public void onError(Throwable error) {
      sub = null;
      uiDiscovery.find().processError(error);
    }

    @Override
    public void onNext(Void unused) {
      sub = null;
      uiDiscovery.find().processSuccess();
    }
  };

  public void forgotPassword(final String user, final String domain) {
    sub = repo.generateReminderEmail(user, domain)
        .compose(composer.errorParsingAndScheduling())
        .subscribe(observer);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Injection needs the hosting activity, so it runs here instead of at construction. It fills
    // repo and composer from the application graph and uiDiscovery from the activity graph.
    setRetainInstance(true);
    LoginInjectors.inject(this);
  }
}
