/*
 * Binds the form field bar's next and previous buttons and its title text into typed fields, using
 * the parent container itself as the root. inflate adds the layout's views straight into the given
 * parent and then calls bind on that parent. bind finds each child by id in order and throws,
 * naming the first one that is absent.
 */
package app.esignature.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.esignature.LayoutIds;
import com.welsafen.esignature.ViewIds;

public final class FormFieldBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final TextView textTitle;

  private FormFieldBarBinding(@NonNull View rootView, @NonNull ImageButton nextButton,
      @NonNull ImageButton previousButton, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail here with the message "parent", rather than
    // deeper inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to a non-null parent. The bar's views become
    // children of parent, so there is no separate root to return.
    inflater.inflate(LayoutIds.view_form_field_bar, parent);
    // Binding parent rather than an inflated root is why getRoot returns the caller's own
    // container.
    return bind(parent);
  }

  @NonNull
  public static FormFieldBarBinding bind(@NonNull View rootView) {
    // id holds the child looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.nextButton;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = ViewIds.previousButton;
      ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new FormFieldBarBinding(rootView, nextButton, previousButton, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
