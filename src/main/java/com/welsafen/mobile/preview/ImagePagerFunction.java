/*
 * Passes a details-panel item to one of the controller's handlers, chosen by arity, and returns
 * whatever that handler returns.
 */
package com.welsafen.mobile.preview;

public final class ImagePagerFunction implements kotlin.jvm.functions.Function1 {
  public ImagePagerFunction(ImagePagerViewController controller, int arity) {
    this.arity = arity;
    this.controller = controller;
  }

  public final int arity;

  public final ImagePagerViewController controller;

  
  @Override
  public final java.lang.Object invoke(java.lang.Object arg) {
    // The argument is cast to DetailsItem without a check, so any other type throws
    // ClassCastException. Values 0 to 4 pick share, remove offline, mark offline, more, or pin to
    // home. Anything else picks move/copy.
    switch (arity) {
      case 0: {
        return ImagePagerViewController.invokeDetailsShare(controller, ((app.details.DetailsItem)arg));
      }
      case 1: {
        return ImagePagerViewController.invokeRemoveFromOffline(controller, ((app.details.DetailsItem)arg));
      }
      case 2: {
        return ImagePagerViewController.invokeMarkForOffline(controller, ((app.details.DetailsItem)arg));
      }
      case 3: {
        return ImagePagerViewController.invokeMoreClicked(controller, ((app.details.DetailsItem)arg));
      }
      case 4: {
        return ImagePagerViewController.invokePinToHome(controller, ((app.details.DetailsItem)arg));
      }
      default: {
        return ImagePagerViewController.invokeMoveCopy(controller, ((app.details.DetailsItem)arg));
      }
    }
  }
}
