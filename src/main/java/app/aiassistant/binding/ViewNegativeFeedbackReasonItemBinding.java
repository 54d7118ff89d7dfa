/*
 * Binds one negative-feedback reason item, exposing its checkbox and reason text as final fields.
 * inflate builds the tree from the layout resource and calls bind. bind looks up both children by
 * id and throws, naming the first missing one, if either is absent.
 */
package app.aiassistant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.aiassistant.AiAssistantLayouts;
import com.welsafen.aiassistant.ViewIds;

public final class ViewNegativeFeedbackReasonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView textReason;

  /**
   * Private; bind supplies both views after checking they exist.
   */
  private ViewNegativeFeedbackReasonItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView textReason) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.textReason = textReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNegativeFeedbackReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNegativeFeedbackReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching the root, and any attachment happens through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(AiAssistantLayouts.view_negative_feedback_reason_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNegativeFeedbackReasonItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = ViewIds.text_reason;
      TextView textReason = ViewBindings.findChildViewById(rootView, id);
      if (textReason == null) {
        break missingId;
      }

      // Only reached with both views found; the cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new ViewNegativeFeedbackReasonItemBinding((LinearLayout) rootView, checkbox, textReason);
    }
    // The message uses the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
