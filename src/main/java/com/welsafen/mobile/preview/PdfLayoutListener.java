/*
 * Handles a global-layout callback for one of two activities. The callback passes the PDF
 * fragment, the page index and the originating ViewTreeObserver on to the chosen handler. With
 * arity 0 the activity is cast to ImagePagerViewController and the page is zoomed. Any other arity
 * casts it to UniversalPreviewDisplayActivity and hides the grid view. If the wrong activity type
 * is paired with an arity, the cast throws ClassCastException.
 */
package com.welsafen.mobile.preview;

public final class PdfLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
  public PdfLayoutListener(androidx.appcompat.app.AppCompatActivity activity, com.pspdfkit.ui.PdfFragment pdfFragment, int pageIndex, android.view.ViewTreeObserver observer, int arity) {
    this.arity = arity;
    this.activity = activity;
    this.pdfFragment = pdfFragment;
    this.pageIndex = pageIndex;
    this.observer = observer;
  }

  public final int arity;

  public final androidx.appcompat.app.AppCompatActivity activity;

  public final com.pspdfkit.ui.PdfFragment pdfFragment;

  public final int pageIndex;

  /**
   * This is the observer the listener was registered on. It is handed to the handler along with
   * the page data.
   */
  public final android.view.ViewTreeObserver observer;

  
  @Override
  public final void onGlobalLayout() {
    switch (arity) {
      case 0: {
        com.welsafen.mobile.preview.ImagePagerViewController.invokeZoomToRect((com.welsafen.mobile.preview.ImagePagerViewController)activity, pdfFragment, pageIndex, observer);
        return;
      }
      default: {
        com.welsafen.mobile.universalpreview.previewing.UniversalPreviewDisplayActivity.invokeHideGridViewAfterLayout((com.welsafen.mobile.universalpreview.previewing.UniversalPreviewDisplayActivity)activity, pdfFragment, pageIndex, observer);
        return;
      }
    }
  }
}
