/*
 * Binds the typed-signature layout: a NestedScrollView root with a clear button, a color picker,
 * an edit text for the signature and a second text view. The inflate overloads inflate the layout
 * detached, optionally add the root to a parent, then call bind. bind finds each child by id in a
 * fixed order and throws a NullPointerException naming the first missing id. Instances can only
 * come from bind, since the constructor is private.
 */
package app.esignature.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.esignature.LayoutIds;
import com.welsafen.esignature.ViewIds;
import com.welsafen.esignature.add.drawing.DrawColorPicker;
import com.google.android.material.button.MaterialButton;

public final class SignatureTypeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton buttonClear;

  @NonNull
  public final DrawColorPicker colorPicker;

  @NonNull
  public final AppCompatEditText editTextSignature;

  @NonNull
  public final TextView textInvisibleAutosize;

  private SignatureTypeBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton buttonClear, @NonNull DrawColorPicker colorPicker,
      @NonNull AppCompatEditText editTextSignature, @NonNull TextView textInvisibleAutosize) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.colorPicker = colorPicker;
    this.editTextSignature = editTextSignature;
    this.textInvisibleAutosize = textInvisibleAutosize;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is neither attached nor given layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below attaches the root only when asked. A true attachToParent with a null parent
    // throws a NullPointerException there.
    View root = inflater.inflate(LayoutIds.fragment_signature_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureTypeBinding bind(@NonNull View rootView) {
    // id holds the child looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      // button_clear and color_picker are the same ids the drawing binding looks up, and each
      // binding fails unless its own layout defines them.
      id = ViewIds.button_clear;
      MaterialButton buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = ViewIds.color_picker;
      DrawColorPicker colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = ViewIds.edit_text_signature;
      AppCompatEditText editTextSignature = ViewBindings.findChildViewById(rootView, id);
      if (editTextSignature == null) {
        break missingId;
      }

      id = ViewIds.text_invisible_autosize;
      TextView textInvisibleAutosize = ViewBindings.findChildViewById(rootView, id);
      if (textInvisibleAutosize == null) {
        break missingId;
      }

      // This line is reached only when all four children exist. The cast needs a NestedScrollView
      // root or throws ClassCastException.
      return new SignatureTypeBinding((NestedScrollView) rootView, buttonClear, colorPicker,
          editTextSignature, textInvisibleAutosize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
