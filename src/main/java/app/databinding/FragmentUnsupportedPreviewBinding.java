/*
 * Wraps the fragment_unsupported_preview layout in typed references to a thumbnail image, an open
 * button and title and subtitle texts. Both inflate overloads end in bind. bind looks up the four
 * views in declaration order and either builds the binding or throws a NullPointerException that
 * names the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentUnsupportedPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageFileThumbnail;

  /**
   * A MaterialButton, so the view found under this id must be one, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final MaterialButton nhPreviewNotSupportedOpen;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private FragmentUnsupportedPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageFileThumbnail,
      @NonNull MaterialButton nhPreviewNotSupportedOpen, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageFileThumbnail = imageFileThumbnail;
    this.nhPreviewNotSupportedOpen = nhPreviewNotSupportedOpen;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnsupportedPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot() to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnsupportedPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the branch below does, and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_unsupported_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnsupportedPreviewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception below.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was absent. If
    // the title text alone is missing, three lookups pass and the title's id is reported.
    missingId: {
      id = R.id.image_file_thumbnail;
      ImageView imageFileThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageFileThumbnail == null) {
        break missingId;
      }

      id = R.id.nh_preview_not_supported_open;
      MaterialButton nhPreviewNotSupportedOpen = ViewBindings.findChildViewById(rootView, id);
      if (nhPreviewNotSupportedOpen == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentUnsupportedPreviewBinding((LinearLayout) rootView, imageFileThumbnail,
          nhPreviewNotSupportedOpen, textSubtitle, textTitle);
    }
    // Only reachable by a break, so id is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
