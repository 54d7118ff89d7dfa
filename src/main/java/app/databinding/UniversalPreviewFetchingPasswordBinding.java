/*
 * Binds the universal preview password prompt layout. It offers only a parent-taking inflate,
 * which puts the layout's views straight into the given parent and then uses that parent as the
 * binding's root. bind looks up the explanation text, title, password button, input field and its
 * TextInputLayout wrapper in that order. It throws a NullPointerException naming the first missing
 * ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;
import com.google.android.material.textfield.TextInputLayout;

public final class UniversalPreviewFetchingPasswordBinding implements ViewBinding {
  /**
   * Declared as View rather than a concrete layout type, because it is the caller's container
   * rather than a view of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView explanationMessage;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button universalPreviewFetchingPasswordBtn;

  @NonNull
  public final AppCompatEditText universalPreviewFetchingPasswordInput;

  @NonNull
  public final TextInputLayout universalPreviewFetchingPasswordTil;

  private UniversalPreviewFetchingPasswordBinding(@NonNull View rootView,
      @NonNull TextView explanationMessage, @NonNull TextView title,
      @NonNull Button universalPreviewFetchingPasswordBtn,
      @NonNull AppCompatEditText universalPreviewFetchingPasswordInput,
      @NonNull TextInputLayout universalPreviewFetchingPasswordTil) {
    this.rootView = rootView;
    this.explanationMessage = explanationMessage;
    this.title = title;
    this.universalPreviewFetchingPasswordBtn = universalPreviewFetchingPasswordBtn;
    this.universalPreviewFetchingPasswordInput = universalPreviewFetchingPasswordInput;
    this.universalPreviewFetchingPasswordTil = universalPreviewFetchingPasswordTil;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UniversalPreviewFetchingPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check rejects a null parent, since the inflated views need a container to join.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent, so no addView follows and the
    // returned view is not kept.
    inflater.inflate(R.layout.universal_preview_fetching_password, parent);
    // Binding the parent means the lookups search the parent's whole subtree, including any views
    // it held before inflation.
    return bind(parent);
  }

  @NonNull
  public static UniversalPreviewFetchingPasswordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required child view is missing.
    int id;
    missingId: {
      id = R.id.explanation_message;
      TextView explanationMessage = ViewBindings.findChildViewById(rootView, id);
      if (explanationMessage == null) {
        break missingId;
      }

      // The title ID comes from a library's R class instead of the app's. The lookup succeeds only
      // if the title view in this layout carries that same ID.
      id = sdk.pendo.io.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.universal_preview_fetching_password_btn;
      Button universalPreviewFetchingPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (universalPreviewFetchingPasswordBtn == null) {
        break missingId;
      }

      id = R.id.universal_preview_fetching_password_input;
      AppCompatEditText universalPreviewFetchingPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (universalPreviewFetchingPasswordInput == null) {
        break missingId;
      }

      id = R.id.universal_preview_fetching_password_til;
      TextInputLayout universalPreviewFetchingPasswordTil = ViewBindings.findChildViewById(rootView, id);
      if (universalPreviewFetchingPasswordTil == null) {
        break missingId;
      }

      // The root is passed without a cast, so any View subclass is accepted as root.
      return new UniversalPreviewFetchingPasswordBinding(rootView, explanationMessage, title,
          universalPreviewFetchingPasswordBtn, universalPreviewFetchingPasswordInput,
          universalPreviewFetchingPasswordTil);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
