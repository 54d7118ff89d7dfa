/*
 * Serves as the click listener for several controller buttons. The arity value fixed at
 * construction picks which static ImagePagerViewController method gets the controller and the
 * clicked view.
 */
package com.welsafen.mobile.preview;

public final class ImagePagerClickListener implements android.view.View.OnClickListener {
  public ImagePagerClickListener(ImagePagerViewController controller, int arity) {
    this.arity = arity;
    this.controller = controller;
  }

  /**
   * This is a selector, not an argument count: 0 share, 1 remove offline, 2 mark offline, 3
   * workflows, 4 AI assistant, 5 file details, 6 note.
   */
  public final int arity;

  public final ImagePagerViewController controller;

  
  @Override
  public final void onClick(android.view.View view) {
    switch (arity) {
      case 0: {
        ImagePagerViewController.shareButton(controller, view);
        return;
      }
      case 1: {
        ImagePagerViewController.removeOfflineButton(controller, view);
        return;
      }
      case 2: {
        ImagePagerViewController.markOfflineButton(controller, view);
        return;
      }
      case 3: {
        ImagePagerViewController.workflowsButton(controller, view);
        return;
      }
      case 4: {
        ImagePagerViewController.aiAssistantButton(controller, view);
        return;
      }
      case 5: {
        ImagePagerViewController.fileDetailsButton(controller, view);
        return;
      }
      case 6: {
        ImagePagerViewController.onNoteButtonClick(controller, view);
        return;
      }
      // Any other value, including a negative one, opens the more menu.
      default: {
        ImagePagerViewController.moreButton(controller, view);
        return;
      }
    }
  }
}
