/*
 * Wraps a web-page screen in a typed holder for a platform WebView, a progress bar, a toolbar and
 * a Material AppBarLayout under a ConstraintLayout root. inflate builds the detached tree,
 * optionally adds it to the parent, then calls bind. bind checks the four ids in order and returns
 * the holder only when all are found, otherwise throwing with the first missing id's name. Loading
 * pages and updating the progress bar are left to the code that holds the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;
import com.google.android.material.appbar.AppBarLayout;

public final class WebViewActivityBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Unlike the structure navigator's LinearLayout app bar, this one is a Material AppBarLayout.
   */
  @NonNull public final AppBarLayout appBarLayout;

  @NonNull public final ProgressBar progress;

  @NonNull public final Toolbar toolbar;

  /**
   * The platform android.webkit.WebView, found directly without a custom subclass.
   */
  @NonNull public final WebView webView;

  private WebViewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ProgressBar progress, @NonNull Toolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.progress = progress;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, so the returned view stays the inflated
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      // Typed as ProgressBar, so any ProgressBar subclass declared for this id is accepted.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new WebViewActivityBinding((ConstraintLayout) rootView, appBarLayout, progress,
          toolbar, webView);
    }
    // id still holds the failed lookup's id, so a layout without the web view yields a name ending
    // in id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
