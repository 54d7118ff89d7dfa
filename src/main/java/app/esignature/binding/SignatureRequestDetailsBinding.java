/*
 * Binds the activity_signature_request_details layout, a LinearLayout root, to a MaterialToolbar
 * and three TextViews: the document, the expiration and the request sender name. inflate creates
 * the tree and passes it to bind. bind looks up four ids in field order and then either constructs
 * the binding or throws NullPointerException carrying the resource name of the first missing id.
 * The binding only holds references and sets no text.
 */
package app.esignature.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.esignature.LayoutIds;
import com.welsafen.esignature.ViewIds;
import com.google.android.material.appbar.MaterialToolbar;

public final class SignatureRequestDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three TextView fields are told apart only by their ids, text_document, text_expiration and
   * text_request_sender_name, and bind pairs each with its field.
   */
  @NonNull
  public final TextView textDocument;

  @NonNull
  public final TextView textExpiration;

  @NonNull
  public final TextView textRequestSenderName;

  @NonNull
  public final MaterialToolbar toolbar;

  private SignatureRequestDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textDocument, @NonNull TextView textExpiration,
      @NonNull TextView textRequestSenderName, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.textDocument = textDocument;
    this.textExpiration = textExpiration;
    this.textRequestSenderName = textRequestSenderName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureRequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. Attachment, when asked for, happens through addView and
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_signature_request_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureRequestDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.text_document;
      TextView textDocument = ViewBindings.findChildViewById(rootView, id);
      if (textDocument == null) {
        break missingId;
      }

      id = ViewIds.text_expiration;
      TextView textExpiration = ViewBindings.findChildViewById(rootView, id);
      if (textExpiration == null) {
        break missingId;
      }

      id = ViewIds.text_request_sender_name;
      TextView textRequestSenderName = ViewBindings.findChildViewById(rootView, id);
      if (textRequestSenderName == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All four lookups succeeded here. The root must be a LinearLayout for the cast.
      return new SignatureRequestDetailsBinding((LinearLayout) rootView, textDocument,
          textExpiration, textRequestSenderName, toolbar);
    }
    // Only reached by a break, when id names the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
