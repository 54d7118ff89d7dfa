/*
 * Wraps zero-argument controller calls as Kotlin functions and returns what each call gives back.
 * Arity selects between menu validation checks, the actions fragment, the snackbar container, the
 * selection coordinator, co-edit loading and dismissing progress.
 */
package com.welsafen.mobile.preview;

public final class ImagePagerSupplier implements kotlin.jvm.functions.Function0 {
  public ImagePagerSupplier(ImagePagerViewController controller, int arity) {
    this.arity = arity;
    this.controller = controller;
  }

  public final int arity;

  public final ImagePagerViewController controller;

  
  @Override
  public final java.lang.Object invoke() {
    switch (arity) {
      case 0: {
        return ImagePagerViewController.invokeValidateMenuNotSyncing(controller);
      }
      case 1: {
        return ImagePagerViewController.invokeValidateMenuNotEmpty(controller);
      }
      case 2: {
        return ImagePagerViewController.invokeActionsFragment(controller);
      }
      case 3: {
        return ImagePagerViewController.invokeSnackbarContainer(controller);
      }
      case 4: {
        // Unlike the other cases, this calls an instance method directly. That method must
        // therefore stay reachable from this package.
        return controller.provideSelectionCoordinator();
      }
      case 5: {
        return ImagePagerViewController.invokeCreateCoEditLoading(controller);
      }
      // Values 6 and above, and negatives, dismiss progress.
      default: {
        return ImagePagerViewController.invokeDismissProgress(controller);
      }
    }
  }
}
