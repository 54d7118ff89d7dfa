/*
 * Holds typed references to the views of the project general-details layout, built either by
 * inflating that layout or by binding an existing root. bind resolves eleven required ids in a
 * fixed order and constructs the instance only when all are present, otherwise throwing with the
 * name of the first absent id. The root must be a LinearLayout, because bind casts it to that
 * class before construction.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.uicomponents.views.WelsafenTextInputLayout;
import com.welsafen.uicomponents.views.ExpandableTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Each public field is non-null once bind succeeds, since construction happens only after every
 * lookup returned a view.
 */
@SuppressWarnings("ALL")
public final class ProjectGeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain TextView, not a button class, so the view carrying button_add_logo must be
   * a TextView or a subclass.
   */
  @NonNull
  public final TextView buttonAddLogo;

  @NonNull
  public final MaterialButton buttonEditLogo;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final WelsafenTextInputLayout inputName;

  /**
   * layoutAddLogo and layoutLogoAdded are both required, so the layout must contain both at once;
   * bind does not look at visibility.
   */
  @NonNull
  public final LinearLayout layoutAddLogo;

  @NonNull
  public final RelativeLayout layoutLogoAdded;

  /**
   * An editable input here, while the dashboard binding's textCustomer is a plain TextView; each
   * binding resolves the id against its own root.
   */
  @NonNull
  public final TextInputEditText textCustomer;

  @NonNull
  public final TextInputEditText textProjectDescription;

  @NonNull
  public final TextInputEditText textProjectName;

  @NonNull
  public final TextInputEditText textProjectVisibleId;

  @NonNull
  public final ExpandableTextView textWarningMetadataMessage;

  /**
   * Private so that only bind creates instances; several parameters share TextInputEditText, so
   * argument order in bind's final call must match this list.
   */
  private ProjectGeneralBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonAddLogo,
      @NonNull MaterialButton buttonEditLogo, @NonNull ImageView imageLogo,
      @NonNull WelsafenTextInputLayout inputName, @NonNull LinearLayout layoutAddLogo,
      @NonNull RelativeLayout layoutLogoAdded, @NonNull TextInputEditText textCustomer,
      @NonNull TextInputEditText textProjectDescription,
      @NonNull TextInputEditText textProjectName,
      @NonNull TextInputEditText textProjectVisibleId,
      @NonNull ExpandableTextView textWarningMetadataMessage) {
    this.rootView = rootView;
    this.buttonAddLogo = buttonAddLogo;
    this.buttonEditLogo = buttonEditLogo;
    this.imageLogo = imageLogo;
    this.inputName = inputName;
    this.layoutAddLogo = layoutAddLogo;
    this.layoutLogoAdded = layoutLogoAdded;
    this.textCustomer = textCustomer;
    this.textProjectDescription = textProjectDescription;
    this.textProjectName = textProjectName;
    this.textProjectVisibleId = textProjectVisibleId;
    this.textWarningMetadataMessage = textWarningMetadataMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {

    // Inflating with attach set to false returns the layout root itself; parent only supplies
    // layout parameters.
    android.view.View root = inflater.inflate(app.ids.LayoutIds.fragment_project_general, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectGeneralBinding bind(@NonNull View rootView) {
    // After a break this still holds the id that failed, which the error path turns into a name.
    int id;
    // The first null lookup leaves this block; only a full set of eleven views reaches the return.
    missingId: {
      id = app.ids.ResourceIds.button_add_logo;
      TextView buttonAddLogo = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddLogo == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.button_edit_logo;
      MaterialButton buttonEditLogo = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditLogo == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.input_name;
      WelsafenTextInputLayout inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.layout_add_logo;
      LinearLayout layoutAddLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddLogo == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.layout_logo_added;
      RelativeLayout layoutLogoAdded = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogoAdded == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.text_customer;
      TextInputEditText textCustomer = ViewBindings.findChildViewById(rootView, id);
      if (textCustomer == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.text_project_description;
      TextInputEditText textProjectDescription = ViewBindings.findChildViewById(rootView, id);
      if (textProjectDescription == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.text_project_name;
      TextInputEditText textProjectName = ViewBindings.findChildViewById(rootView, id);
      if (textProjectName == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.text_project_visible_id;
      TextInputEditText textProjectVisibleId = ViewBindings.findChildViewById(rootView, id);
      if (textProjectVisibleId == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.text_warning_metadata_message;
      // Last lookup; if several ids are absent, the earliest in this order is the one reported.
      ExpandableTextView textWarningMetadataMessage = ViewBindings.findChildViewById(rootView, id);
      if (textWarningMetadataMessage == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all lookups, so a root of another class throws
      // ClassCastException here.
      return new ProjectGeneralBinding((LinearLayout) rootView, buttonAddLogo, buttonEditLogo,
          imageLogo, inputName, layoutAddLogo, layoutLogoAdded, textCustomer, textProjectDescription,
          textProjectName, textProjectVisibleId, textWarningMetadataMessage);
    }
    // Reached only via a break; the resource name makes the exception message identify the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
