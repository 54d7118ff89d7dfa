/*
 * Runs deferred controller work through one Runnable type. Arity 0 validates the menu, 1 handles
 * post-new-intent work, and 2 runs the refresh callback.
 */
package com.welsafen.mobile.preview;

public final class ImagePagerRunnable implements java.lang.Runnable {
  public ImagePagerRunnable(ImagePagerViewController controller, int arity) {
    this.arity = arity;
    this.controller = controller;
  }

  public final int arity;

  public final ImagePagerViewController controller;

  
  @Override
  public final void run() {
    // Any value outside 0 to 2 runs the activity-result refresh.
    switch (arity) {
      case 0: {
        ImagePagerViewController.validateMenu(controller);
        return;
      }
      case 1: {
        ImagePagerViewController.invokeAfterNewIntentPost(controller);
        return;
      }
      case 2: {
        ImagePagerViewController.invokePerformRefreshCallback(controller);
        return;
      }
      default: {
        ImagePagerViewController.activityResultRefresh(controller);
        return;
      }
    }
  }
}
