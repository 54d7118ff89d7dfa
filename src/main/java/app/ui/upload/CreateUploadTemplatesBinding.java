/*
 * View binding for the create-upload templates sheet: it inflates or receives a LinearLayout root,
 * resolves twelve child views by ID and exposes them as public final fields. Both inflate
 * overloads end in bind, so every entry point runs the same checks. bind stops at the first ID
 * with no matching view and throws a NullPointerException carrying that ID's resource name.
 * Nothing is cached, so each bind call repeats every lookup and returns a new instance.
 */
package app.ui.upload;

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

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import app.resources.Layouts;
import app.resources.ViewIds;

/**
 * Holds only references into the inflated hierarchy and keeps no other state.
 */
public final class CreateUploadTemplatesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerTemplatesDocumentRoomTemplates;

  @NonNull
  public final LinearLayout containerTemplatesFileTemplates;

  @NonNull
  public final LinearLayout containerTemplatesFolderTemplates;

  @NonNull
  public final LinearLayout containerTemplatesProjectFolderTemplates;

  @NonNull
  public final LinearLayout containerTemplatesTop;

  @NonNull
  public final BottomSheetDragHandleView handleBarCreateUploadTemplates;

  @NonNull
  public final ImageView imageTemplatesBack;

  @NonNull
  public final TextView textTemplatesDocumentRoomTemplatesLabel;

  @NonNull
  public final TextView textTemplatesFileTemplates;

  @NonNull
  public final TextView textTemplatesFolderTemplatesLabel;

  @NonNull
  public final TextView textTemplatesLabel;

  @NonNull
  public final TextView textTemplatesProjectFolderTemplates;

  /**
   * Private, so instances come only from bind after every view has been found non-null.
   */
  private CreateUploadTemplatesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerTemplatesDocumentRoomTemplates,
      @NonNull LinearLayout containerTemplatesFileTemplates,
      @NonNull LinearLayout containerTemplatesFolderTemplates,
      @NonNull LinearLayout containerTemplatesProjectFolderTemplates,
      @NonNull LinearLayout containerTemplatesTop,
      @NonNull BottomSheetDragHandleView handleBarCreateUploadTemplates,
      @NonNull ImageView imageTemplatesBack, @NonNull TextView textTemplatesDocumentRoomTemplatesLabel,
      @NonNull TextView textTemplatesFileTemplates,
      @NonNull TextView textTemplatesFolderTemplatesLabel, @NonNull TextView textTemplatesLabel,
      @NonNull TextView textTemplatesProjectFolderTemplates) {
    this.rootView = rootView;
    this.containerTemplatesDocumentRoomTemplates = containerTemplatesDocumentRoomTemplates;
    this.containerTemplatesFileTemplates = containerTemplatesFileTemplates;
    this.containerTemplatesFolderTemplates = containerTemplatesFolderTemplates;
    this.containerTemplatesProjectFolderTemplates = containerTemplatesProjectFolderTemplates;
    this.containerTemplatesTop = containerTemplatesTop;
    this.handleBarCreateUploadTemplates = handleBarCreateUploadTemplates;
    this.imageTemplatesBack = imageTemplatesBack;
    this.textTemplatesDocumentRoomTemplatesLabel = textTemplatesDocumentRoomTemplatesLabel;
    this.textTemplatesFileTemplates = textTemplatesFileTemplates;
    this.textTemplatesFolderTemplatesLabel = textTemplatesFolderTemplatesLabel;
    this.textTemplatesLabel = textTemplatesLabel;
    this.textTemplatesProjectFolderTemplates = textTemplatesProjectFolderTemplates;
  }

  /**
   * Returns the same view bind was given; no lookup happens here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateUploadTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateUploadTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but false for attaching, so the returned view is the layout
    // root itself; attaching happens below.
    View root = inflater.inflate(Layouts.create_upload_templates_content, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; with null this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateUploadTemplatesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: each step stores the ID before looking it up, so a break leaves id holding
    // the ID that was not found and control falls to the throw after the block.
    missingId: {
      // Lookups run in alphabetical order of ID name, so when several views are missing only the
      // alphabetically first one is reported.
      id = ViewIds.container_templates_document_room_templates;
      // findChildViewById is generic, so the cast to LinearLayout happens on this assignment; a
      // view of another type under this ID throws ClassCastException, not the missing-view error.
      LinearLayout containerTemplatesDocumentRoomTemplates = ViewBindings.findChildViewById(rootView, id);
      if (containerTemplatesDocumentRoomTemplates == null) {
        break missingId;
      }

      id = ViewIds.container_templates_file_templates;
      LinearLayout containerTemplatesFileTemplates = ViewBindings.findChildViewById(rootView, id);
      if (containerTemplatesFileTemplates == null) {
        break missingId;
      }

      id = ViewIds.container_templates_folder_templates;
      LinearLayout containerTemplatesFolderTemplates = ViewBindings.findChildViewById(rootView, id);
      if (containerTemplatesFolderTemplates == null) {
        break missingId;
      }

      id = ViewIds.container_templates_project_folder_templates;
      LinearLayout containerTemplatesProjectFolderTemplates = ViewBindings.findChildViewById(rootView, id);
      if (containerTemplatesProjectFolderTemplates == null) {
        break missingId;
      }

      id = ViewIds.container_templates_top;
      LinearLayout containerTemplatesTop = ViewBindings.findChildViewById(rootView, id);
      if (containerTemplatesTop == null) {
        break missingId;
      }

      id = ViewIds.handle_bar_create_upload_templates;
      // Same unchecked cast as above; the view under this ID must be a BottomSheetDragHandleView
      // from the Material components library.
      BottomSheetDragHandleView handleBarCreateUploadTemplates = ViewBindings.findChildViewById(rootView, id);
      if (handleBarCreateUploadTemplates == null) {
        break missingId;
      }

      id = ViewIds.image_templates_back;
      ImageView imageTemplatesBack = ViewBindings.findChildViewById(rootView, id);
      if (imageTemplatesBack == null) {
        break missingId;
      }

      id = ViewIds.text_templates_document_room_templates_label;
      TextView textTemplatesDocumentRoomTemplatesLabel = ViewBindings.findChildViewById(rootView, id);
      if (textTemplatesDocumentRoomTemplatesLabel == null) {
        break missingId;
      }

      id = ViewIds.text_templates_file_templates;
      TextView textTemplatesFileTemplates = ViewBindings.findChildViewById(rootView, id);
      if (textTemplatesFileTemplates == null) {
        break missingId;
      }

      id = ViewIds.text_templates_folder_templates_label;
      TextView textTemplatesFolderTemplatesLabel = ViewBindings.findChildViewById(rootView, id);
      if (textTemplatesFolderTemplatesLabel == null) {
        break missingId;
      }

      id = ViewIds.text_templates_label;
      TextView textTemplatesLabel = ViewBindings.findChildViewById(rootView, id);
      if (textTemplatesLabel == null) {
        break missingId;
      }

      id = ViewIds.text_templates_project_folder_templates;
      TextView textTemplatesProjectFolderTemplates = ViewBindings.findChildViewById(rootView, id);
      if (textTemplatesProjectFolderTemplates == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; bind on another root type gets through
      // all twelve lookups and then throws ClassCastException here.
      return new CreateUploadTemplatesBinding((LinearLayout) rootView,
          containerTemplatesDocumentRoomTemplates, containerTemplatesFileTemplates,
          containerTemplatesFolderTemplates, containerTemplatesProjectFolderTemplates,
          containerTemplatesTop, handleBarCreateUploadTemplates, imageTemplatesBack,
          textTemplatesDocumentRoomTemplatesLabel, textTemplatesFileTemplates,
          textTemplatesFolderTemplatesLabel, textTemplatesLabel, textTemplatesProjectFolderTemplates);
    }
    // Reached only through a break; getResourceName yields the package:type/name form for the
    // message and throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout that lacks a required view fails here rather than when a
    // field is later used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
