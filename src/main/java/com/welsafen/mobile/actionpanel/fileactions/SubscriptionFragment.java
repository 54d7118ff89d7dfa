/*
 * Tracks one Rx subscription and its observer and holds back results while the fragment is paused.
 * ResultObserver callbacks check the shared isPaused flag and cache the value or error when
 * paused, and onResume replays it through tryHandlingCached. A second subscribe replaces the
 * stored subscription and observer without unsubscribing the first.
 */
package com.welsafen.mobile.actionpanel.fileactions;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * Fragment which introduces Subscription management in a retain fragment.
 */
public class SubscriptionFragment extends Fragment {

  private Subscription subscription;
  private boolean isPaused;
  private ResultObserver<?> observer;

  public <T> void subscribe(Observable<T> observable, ResultObserver<T> resultObserver) {
    subscription = observable.subscribe(resultObserver);
    observer = resultObserver;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Retaining the instance keeps the subscription and any cached result across configuration
    // changes.
    setRetainInstance(true);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (subscription != null) {
      subscription.unsubscribe();
    }
  }

  /**
   * Unlike onDestroy, this also drops the reference; observer stays, so a result cached before can
   * still replay on resume.
   */
  public void cancelSubscription() {
    if (subscription != null) {
      subscription.unsubscribe();
      subscription = null;
    }
  }



  @Override
  public void onPause() {
    super.onPause();
    isPaused = true;
  }

  @Override
  public void onResume() {
    super.onResume();
    isPaused = false;
    if(observer != null) {
      observer.tryHandlingCached();
    }
  }

  public abstract class ResultObserver<T> implements Observer<T> {

    private Throwable cachedError;
    private T cachedResult;

    public abstract void handleError(Throwable e);

    public abstract void handleNext(T aDownloadResult);

    @Override
    public final void onCompleted() {
    }

    @Override
    public final  void onError(Throwable e) {
      // Only the tracked observer clears shared state; a replaced observer still handles its own
      // result but leaves the newer subscription alone.
      if (observer == this) {
        subscription = null;
      }
      if (isPaused) {
        cachedError = e;
      } else {
        handleError(e);
        if (observer == this) {
          observer = null;
        }
      }
    }

    @Override
    public final void onNext(T aDownloadResult) {
      if (observer == this) {
        subscription = null;
      }
      if (isPaused) {
        cachedResult = aDownloadResult;
      } else {
        handleNext(aDownloadResult);
        if (observer == this) {
          observer = null;
        }
      }
    }

    /**
     * A cached error takes precedence over a result. A null value from onNext while paused counts
     * as nothing cached, so it is never delivered.
     */
    public void tryHandlingCached() {
      if (cachedError != null) {
        handleError(cachedError);
        observer = null;
      } else if (cachedResult != null) {
        handleNext(cachedResult);
        observer = null;
      }
    }
  }
}
