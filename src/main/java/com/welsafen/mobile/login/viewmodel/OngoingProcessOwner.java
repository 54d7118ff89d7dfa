/*
 * Base fragment that tracks one in-flight Rx subscription in sub and reports it as ongoing while
 * sub is set. The subscription is unsubscribed when the fragment is destroyed or when a new
 * request resets it.
 */
package com.welsafen.mobile.login.viewmodel;

import androidx.fragment.app.Fragment;

import rx.Subscription;

public abstract class OngoingProcessOwner extends Fragment {

  protected Subscription sub;

  public boolean isOngoing() {
    return sub != null;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    resetSubscription();
  }

  public void resetSubscription() {
    // Skips unsubscribing an already finished subscription but still clears sub.
    if (sub != null && !sub.isUnsubscribed()) {
      sub.unsubscribe();
    }
    sub = null;
  }
}
