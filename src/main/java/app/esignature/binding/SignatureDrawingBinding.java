/*
 * Holds typed references for the signature drawing layout: a clear button, a color picker, a
 * drawing view and a hint text, all under a FrameLayout root. The inflate overloads inflate the
 * layout detached, optionally add it to a parent, then hand the root to bind. bind checks the four
 * children in a fixed order and throws a NullPointerException naming the first id not found, so a
 * partly matching layout never yields an instance.
 */
package app.esignature.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.esignature.LayoutIds;
import com.welsafen.esignature.ViewIds;
import com.welsafen.esignature.add.drawing.DrawColorPicker;
import com.welsafen.esignature.add.drawing.SignatureDrawingView;
import com.google.android.material.button.MaterialButton;

public final class SignatureDrawingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonClear;

  @NonNull
  public final DrawColorPicker colorPicker;

  @NonNull
  public final SignatureDrawingView drawingView;

  @NonNull
  public final TextView textHint;

  private SignatureDrawingBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonClear, @NonNull DrawColorPicker colorPicker,
      @NonNull SignatureDrawingView drawingView, @NonNull TextView textHint) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.colorPicker = colorPicker;
    this.drawingView = drawingView;
    this.textHint = textHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureDrawingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureDrawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the root still receives layout parameters from parent either
    // way. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(LayoutIds.fragment_signature_drawing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureDrawingBinding bind(@NonNull View rootView) {
    // id holds the child looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.button_clear;
      // findChildViewById returns null when no view under rootView carries the id. The checks
      // below turn that null into a jump out of the labeled block.
      MaterialButton buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = ViewIds.color_picker;
      DrawColorPicker colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = ViewIds.drawing_view;
      SignatureDrawingView drawingView = ViewBindings.findChildViewById(rootView, id);
      if (drawingView == null) {
        break missingId;
      }

      id = ViewIds.text_hint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      // This line is reached only after all four lookups succeed. The cast requires the layout's
      // root to be a FrameLayout, and any other root throws ClassCastException.
      return new SignatureDrawingBinding((FrameLayout) rootView, buttonClear, colorPicker,
          drawingView, textHint);
    }
    // For example, if drawing_view is absent, id still holds ViewIds.drawing_view, so its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
