package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welsafen.mobile.R;

/**
 * Written for the core part (no generated binding was in the sources): binds retry_state, the
 * paging footer with a progress bar and a retry button.
 */
public final class RetryStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button buttonRetry;

  @NonNull
  public final ProgressBar progressBar;

  private RetryStateBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.buttonRetry = rootView.findViewById(R.id.button_retry);
    this.progressBar = rootView.findViewById(R.id.progress_bar);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RetryStateBinding bind(@NonNull View rootView) {
    return new RetryStateBinding(rootView);
  }

  @NonNull
  public static RetryStateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return bind(inflater.inflate(R.layout.retry_state, parent, attachToParent));
  }
}
