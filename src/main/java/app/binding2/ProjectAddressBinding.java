/*
 * Binds the project address layout to typed references for a LinearLayout root and eight child
 * views: six text inputs, a layout for the country field, and a LinearLayout named shimmerCountry.
 * The inflate overloads inflate the layout and pass its root to bind. bind checks each child by id
 * in declaration order and returns a binding only when all of them exist, so every public field is
 * non-null. Otherwise it throws a NullPointerException naming the first id it could not resolve.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ResourceIds;

import com.welsafen.uicomponents.views.WelsafenTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

/**
 * getRoot returns the root view, the same View that was passed to bind, typed as LinearLayout.
 */
public final class ProjectAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WelsafenTextInputLayout layoutCountry;

  @NonNull
  public final LinearLayout shimmerCountry;

  @NonNull
  public final TextInputEditText textAddress1;

  @NonNull
  public final TextInputEditText textAddress2;

  @NonNull
  public final TextInputEditText textCity;

  @NonNull
  public final TextInputEditText textCountry;

  @NonNull
  public final TextInputEditText textPostalCode;

  @NonNull
  public final TextInputEditText textState;

  /**
   * The private constructor only copies references; bind performs all lookups and checks before
   * calling it.
   */
  private ProjectAddressBinding(@NonNull final LinearLayout rootView,
      @NonNull final WelsafenTextInputLayout layoutCountry,
      @NonNull final LinearLayout shimmerCountry, @NonNull final TextInputEditText textAddress1,
      @NonNull final TextInputEditText textAddress2, @NonNull final TextInputEditText textCity,
      @NonNull final TextInputEditText textCountry,
      @NonNull final TextInputEditText textPostalCode, @NonNull final TextInputEditText textState) {
    this.rootView = rootView;
    this.layoutCountry = layoutCountry;
    this.shimmerCountry = shimmerCountry;
    this.textAddress1 = textAddress1;
    this.textAddress2 = textAddress2;
    this.textCity = textCity;
    this.textCountry = textCountry;
    this.textPostalCode = textPostalCode;
    this.textState = textState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectAddressBinding inflate(@NonNull final LayoutInflater inflater) {
    // This overload inflates without a parent and without attaching, leaving the caller to place
    // the root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectAddressBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent here with attachToRoot false gives the root layout params suited to that
    // parent without adding it; the conditional addView attaches it, and that step requires a
    // non-null parent.
    final View root = inflater.inflate(LayoutIds.fragment_project_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectAddressBinding bind(@NonNull final View rootView) {
    // Any missing child view breaks out with its id, which names it in the exception.
    int id;
    // The labeled block lets a single exit path serve all eight checks: a failed lookup breaks out
    // with id still set to that view's id. If text_address_1 is found but text_address_2 is not,
    // the loop stops there, and text_address_2 is the name reported.
    missingId: {
      // The lookups run in the same order as the fields, so when several views are missing, the
      // one reported is the earliest in this list.
      id = ResourceIds.layout_country;
      final WelsafenTextInputLayout layoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountry == null) {
        break missingId;
      }

      id = ResourceIds.shimmer_country;
      final LinearLayout shimmerCountry = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCountry == null) {
        break missingId;
      }

      id = ResourceIds.text_address_1;
      final TextInputEditText textAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (textAddress1 == null) {
        break missingId;
      }

      id = ResourceIds.text_address_2;
      final TextInputEditText textAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (textAddress2 == null) {
        break missingId;
      }

      id = ResourceIds.text_city;
      final TextInputEditText textCity = ViewBindings.findChildViewById(rootView, id);
      if (textCity == null) {
        break missingId;
      }

      id = ResourceIds.text_country;
      final TextInputEditText textCountry = ViewBindings.findChildViewById(rootView, id);
      if (textCountry == null) {
        break missingId;
      }

      id = ResourceIds.text_postal_code;
      final TextInputEditText textPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (textPostalCode == null) {
        break missingId;
      }

      id = ResourceIds.text_state;
      final TextInputEditText textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      // Every child was found; the root must be a LinearLayout, or this cast throws
      // ClassCastException before any binding exists.
      return new ProjectAddressBinding((LinearLayout) rootView, layoutCountry, shimmerCountry,
          textAddress1, textAddress2, textCity, textCountry, textPostalCode, textState);
    }
    // Only a failed lookup reaches this line, and id is the id that was being resolved when it
    // failed.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
