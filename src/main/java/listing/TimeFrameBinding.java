/*
 * Binds a layout whose root view is itself the title, so bind uses that one view as both root and
 * timeFrameTitle, with no lookup by id.
 */
package listing;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds view_time_frame: the time separator row, whose root is its title.
 */
public final class TimeFrameBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView timeFrameTitle;

  private TimeFrameBinding(@NonNull TextView rootView, @NonNull TextView timeFrameTitle) {
    this.rootView = rootView;
    this.timeFrameTitle = timeFrameTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeFrameBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException naming rootView; a root that is not a TextView
    // fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new TimeFrameBinding((TextView) rootView, (TextView) rootView);
  }
}
