/*
 * Inflates or wraps the filter dialog layout and exposes its close image, radio group, scroll
 * view, separator and title as typed fields on a LinearLayout root. inflate always inflates
 * detached, optionally adds the result to parent, then calls bind. bind finds each child by id and
 * throws a NullPointerException naming the first one absent, so a returned binding has every field
 * set.
 */
package listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.uicomponents.LayoutResources;
import com.welsafen.uicomponents.UiComponentIds;

public final class FragmentFilterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView textTitle;

  private FragmentFilterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageClose, @NonNull RadioGroup radioGroup,
      @NonNull NestedScrollView scrollView, @NonNull View separator,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.radioGroup = radioGroup;
    this.scrollView = scrollView;
    this.separator = separator;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root's XML layout params are not applied and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and addView does the attaching, so bind always receives the
    // inflated root rather than parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutResources.fragment_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookup order is close image, radio group, scroll view, separator, title. If the radio group
    // and title are both missing, id still holds radio_group when the break happens.
    missingId: {
      id = UiComponentIds.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = UiComponentIds.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = UiComponentIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = UiComponentIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = UiComponentIds.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root is not a LinearLayout.
      return new FragmentFilterDialogBinding((LinearLayout) rootView, imageClose, radioGroup,
          scrollView, separator, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
