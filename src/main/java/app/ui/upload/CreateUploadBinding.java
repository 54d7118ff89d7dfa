/*
 * Wraps the inflated create/upload layout in an object whose final fields hold each of its
 * required child views, so callers reach them without repeated lookups. The inflate overloads
 * inflate the layout resource, attach it to the parent themselves when asked, and hand the root to
 * bind. bind looks up 31 child ids in a fixed order and passes the results to the private
 * constructor, which only stores them. A missing id throws instead of producing a partial binding.
 * Nothing changes after construction, so getRoot returns the view that was bound.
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

import app.resources.Layouts;
import app.resources.ViewIds;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

/**
 * Instances are created only through bind, because the constructor is private; every field is
 * final and set once there.
 */
public final class CreateUploadBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout there; getRoot returns it as the root of the
   * binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each container field holds a LinearLayout found by its matching id under the root; bind throws
   * rather than leave any of these null.
   */
  @NonNull
  public final LinearLayout containerCreateDocument;

  @NonNull
  public final LinearLayout containerCreateDocumentRoom;

  @NonNull
  public final LinearLayout containerCreateFolder;

  @NonNull
  public final LinearLayout containerCreateLinkFile;

  @NonNull
  public final LinearLayout containerCreatePhoto;

  @NonNull
  public final LinearLayout containerCreateProjectFolder;

  @NonNull
  public final LinearLayout containerCreateTemplates;

  @NonNull
  public final LinearLayout containerCreateVideo;

  @NonNull
  public final LinearLayout containerUploadExistingPhoto;

  @NonNull
  public final LinearLayout containerUploadFiles;

  @NonNull
  public final LinearLayout containerUploadGeotaggedPhoto;

  @NonNull
  public final LinearLayout containerUploadScanDocuments;

  @NonNull
  public final LinearLayout containerUploadVoice;

  /**
   * Each label field's declared type is the type bind casts its lookup result to, so the view
   * under that id must be a TextView or a subclass.
   */
  @NonNull
  public final TextView createPhotoLabel;

  /**
   * Typed as the Material drag handle, so the view with this id must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final BottomSheetDragHandleView createUploadHandleBar;

  /**
   * Declared as plain View, so whatever widget carries this id is accepted.
   */
  @NonNull
  public final View dividerUpload;

  /**
   * Looked up and cast like the labels, but as an ImageView.
   */
  @NonNull
  public final ImageView imageCreateTemplatesGoTo;

  @NonNull
  public final TextView textCreateDocument;

  @NonNull
  public final TextView textCreateDocumentRoomLabel;

  @NonNull
  public final TextView textCreateFolderLabel;

  @NonNull
  public final TextView textCreateLabel;

  @NonNull
  public final TextView textCreateLinkFileLabel;

  @NonNull
  public final TextView textCreateProjectFolderLabel;

  @NonNull
  public final TextView textCreateTemplatesLabel;

  @NonNull
  public final TextView textCreateVideoLabel;

  @NonNull
  public final TextView textUploadExistingPhotoLabel;

  @NonNull
  public final TextView textUploadFilesLabel;

  @NonNull
  public final TextView textUploadGeotaggedPhotoLabel;

  @NonNull
  public final TextView textUploadLabel;

  @NonNull
  public final TextView textUploadScanDocumentsLabel;

  @NonNull
  public final TextView textUploadVoiceLabel;

  /**
   * Only bind calls this, with arguments in the same order as the fields are declared; it does no
   * null checks of its own, since bind has already thrown on any missing view.
   */
  private CreateUploadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerCreateDocument,
      @NonNull LinearLayout containerCreateDocumentRoom, @NonNull LinearLayout containerCreateFolder,
      @NonNull LinearLayout containerCreateLinkFile, @NonNull LinearLayout containerCreatePhoto,
      @NonNull LinearLayout containerCreateProjectFolder,
      @NonNull LinearLayout containerCreateTemplates, @NonNull LinearLayout containerCreateVideo,
      @NonNull LinearLayout containerUploadExistingPhoto,
      @NonNull LinearLayout containerUploadFiles,
      @NonNull LinearLayout containerUploadGeotaggedPhoto,
      @NonNull LinearLayout containerUploadScanDocuments, @NonNull LinearLayout containerUploadVoice,
      @NonNull TextView createPhotoLabel, @NonNull BottomSheetDragHandleView createUploadHandleBar,
      @NonNull View dividerUpload, @NonNull ImageView imageCreateTemplatesGoTo,
      @NonNull TextView textCreateDocument, @NonNull TextView textCreateDocumentRoomLabel,
      @NonNull TextView textCreateFolderLabel, @NonNull TextView textCreateLabel,
      @NonNull TextView textCreateLinkFileLabel,
      @NonNull TextView textCreateProjectFolderLabel,
      @NonNull TextView textCreateTemplatesLabel, @NonNull TextView textCreateVideoLabel,
      @NonNull TextView textUploadExistingPhotoLabel, @NonNull TextView textUploadFilesLabel,
      @NonNull TextView textUploadGeotaggedPhotoLabel, @NonNull TextView textUploadLabel,
      @NonNull TextView textUploadScanDocumentsLabel, @NonNull TextView textUploadVoiceLabel) {
    this.rootView = rootView;
    this.containerCreateDocument = containerCreateDocument;
    this.containerCreateDocumentRoom = containerCreateDocumentRoom;
    this.containerCreateFolder = containerCreateFolder;
    this.containerCreateLinkFile = containerCreateLinkFile;
    this.containerCreatePhoto = containerCreatePhoto;
    this.containerCreateProjectFolder = containerCreateProjectFolder;
    this.containerCreateTemplates = containerCreateTemplates;
    this.containerCreateVideo = containerCreateVideo;
    this.containerUploadExistingPhoto = containerUploadExistingPhoto;
    this.containerUploadFiles = containerUploadFiles;
    this.containerUploadGeotaggedPhoto = containerUploadGeotaggedPhoto;
    this.containerUploadScanDocuments = containerUploadScanDocuments;
    this.containerUploadVoice = containerUploadVoice;
    this.createPhotoLabel = createPhotoLabel;
    this.createUploadHandleBar = createUploadHandleBar;
    this.dividerUpload = dividerUpload;
    this.imageCreateTemplatesGoTo = imageCreateTemplatesGoTo;
    this.textCreateDocument = textCreateDocument;
    this.textCreateDocumentRoomLabel = textCreateDocumentRoomLabel;
    this.textCreateFolderLabel = textCreateFolderLabel;
    this.textCreateLabel = textCreateLabel;
    this.textCreateLinkFileLabel = textCreateLinkFileLabel;
    this.textCreateProjectFolderLabel = textCreateProjectFolderLabel;
    this.textCreateTemplatesLabel = textCreateTemplatesLabel;
    this.textCreateVideoLabel = textCreateVideoLabel;
    this.textUploadExistingPhotoLabel = textUploadExistingPhotoLabel;
    this.textUploadFilesLabel = textUploadFilesLabel;
    this.textUploadGeotaggedPhotoLabel = textUploadGeotaggedPhotoLabel;
    this.textUploadLabel = textUploadLabel;
    this.textUploadScanDocumentsLabel = textUploadScanDocumentsLabel;
    this.textUploadVoiceLabel = textUploadVoiceLabel;
  }

  /**
   * Returns the root handed to bind, which for the inflate overloads is the freshly inflated
   * layout, not the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout's root is inflated without parent layout params
   * and left unattached; the caller must add it to a hierarchy.
   */
  @NonNull
  public static CreateUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the attach step calls addView on
   * it directly.
   */
  @NonNull
  public static CreateUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater returns the
    // parent instead of the inflated view when it attaches itself; a non-null parent still
    // supplies layout params for the root.
    View root = inflater.inflate(Layouts.create_upload_main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a layout missing a child view throws here with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * rootView must be the layout's root LinearLayout; its children are checked first and the cast
   * to LinearLayout comes only once all 31 lookups succeed, so a wrong root type with every child
   * present fails with ClassCastException.
   */
  @NonNull
  public static CreateUploadBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends the lookup with its id.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the exception
    // below, with id left at the lookup that failed.
    missingId: {
      // Each step stores the id before the lookup so the error path can name it; the lookup result
      // is cast to the declared variable type, so a view of the wrong class under this id throws
      // ClassCastException instead of yielding null.
      id = ViewIds.container_create_document;
      LinearLayout containerCreateDocument = ViewBindings.findChildViewById(rootView, id);
      if (containerCreateDocument == null) {
        break missingId;
      }

      // For example, if the first lookup finds its view but this one returns null, the break
      // leaves id equal to container_create_document_room and the message names that resource;
      // later ids are never checked.
      id = ViewIds.container_create_document_room;
      LinearLayout containerCreateDocumentRoom = ViewBindings.findChildViewById(rootView, id);
      if (containerCreateDocumentRoom == null) {
        break missingId;
      }

      id = ViewIds.container_create_folder;
      LinearLayout containerCreateFolder = ViewBindings.findChildViewById(rootView, id);
      if (containerCreateFolder == null) {
        break missingId;
      }

      id = ViewIds.container_create_link_file;
      LinearLayout containerCreateLinkFile = ViewBindings.findChildViewById(rootView, id);
      if (containerCreateLinkFile == null) {
        break missingId;
      }

      id = ViewIds.container_create_photo;
      LinearLayout containerCreatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (containerCreatePhoto == null) {
        break missingId;
      }

      id = ViewIds.container_create_project_folder;
      LinearLayout containerCreateProjectFolder = ViewBindings.findChildViewById(rootView, id);
      if (containerCreateProjectFolder == null) {
        break missingId;
      }

      id = ViewIds.container_create_templates;
      LinearLayout containerCreateTemplates = ViewBindings.findChildViewById(rootView, id);
      if (containerCreateTemplates == null) {
        break missingId;
      }

      id = ViewIds.container_create_video;
      LinearLayout containerCreateVideo = ViewBindings.findChildViewById(rootView, id);
      if (containerCreateVideo == null) {
        break missingId;
      }

      id = ViewIds.container_upload_existing_photo;
      LinearLayout containerUploadExistingPhoto = ViewBindings.findChildViewById(rootView, id);
      if (containerUploadExistingPhoto == null) {
        break missingId;
      }

      id = ViewIds.container_upload_files;
      LinearLayout containerUploadFiles = ViewBindings.findChildViewById(rootView, id);
      if (containerUploadFiles == null) {
        break missingId;
      }

      id = ViewIds.container_upload_geotagged_photo;
      LinearLayout containerUploadGeotaggedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (containerUploadGeotaggedPhoto == null) {
        break missingId;
      }

      id = ViewIds.container_upload_scan_documents;
      LinearLayout containerUploadScanDocuments = ViewBindings.findChildViewById(rootView, id);
      if (containerUploadScanDocuments == null) {
        break missingId;
      }

      id = ViewIds.container_upload_voice;
      LinearLayout containerUploadVoice = ViewBindings.findChildViewById(rootView, id);
      if (containerUploadVoice == null) {
        break missingId;
      }

      // Labels and widgets are looked up after the 13 containers in the same stop-at-first-failure
      // order, so a layout missing several views reports only the earliest one in this sequence.
      id = ViewIds.create_photo_label;
      TextView createPhotoLabel = ViewBindings.findChildViewById(rootView, id);
      if (createPhotoLabel == null) {
        break missingId;
      }

      id = ViewIds.create_upload_handle_bar;
      BottomSheetDragHandleView createUploadHandleBar = ViewBindings.findChildViewById(rootView, id);
      if (createUploadHandleBar == null) {
        break missingId;
      }

      // Because the variable is a plain View, this lookup fails only when the id is absent, never
      // because of the widget class.
      id = ViewIds.divider_upload;
      View dividerUpload = ViewBindings.findChildViewById(rootView, id);
      if (dividerUpload == null) {
        break missingId;
      }

      id = ViewIds.image_create_templates_go_to;
      ImageView imageCreateTemplatesGoTo = ViewBindings.findChildViewById(rootView, id);
      if (imageCreateTemplatesGoTo == null) {
        break missingId;
      }

      id = ViewIds.text_create_document;
      TextView textCreateDocument = ViewBindings.findChildViewById(rootView, id);
      if (textCreateDocument == null) {
        break missingId;
      }

      id = ViewIds.text_create_document_room_label;
      TextView textCreateDocumentRoomLabel = ViewBindings.findChildViewById(rootView, id);
      if (textCreateDocumentRoomLabel == null) {
        break missingId;
      }

      id = ViewIds.text_create_folder_label;
      TextView textCreateFolderLabel = ViewBindings.findChildViewById(rootView, id);
      if (textCreateFolderLabel == null) {
        break missingId;
      }

      id = ViewIds.text_create_label;
      TextView textCreateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textCreateLabel == null) {
        break missingId;
      }

      id = ViewIds.text_create_link_file_label;
      TextView textCreateLinkFileLabel = ViewBindings.findChildViewById(rootView, id);
      if (textCreateLinkFileLabel == null) {
        break missingId;
      }

      id = ViewIds.text_create_project_folder_label;
      TextView textCreateProjectFolderLabel = ViewBindings.findChildViewById(rootView, id);
      if (textCreateProjectFolderLabel == null) {
        break missingId;
      }

      id = ViewIds.text_create_templates_label;
      TextView textCreateTemplatesLabel = ViewBindings.findChildViewById(rootView, id);
      if (textCreateTemplatesLabel == null) {
        break missingId;
      }

      id = ViewIds.text_create_video_label;
      TextView textCreateVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (textCreateVideoLabel == null) {
        break missingId;
      }

      id = ViewIds.text_upload_existing_photo_label;
      TextView textUploadExistingPhotoLabel = ViewBindings.findChildViewById(rootView, id);
      if (textUploadExistingPhotoLabel == null) {
        break missingId;
      }

      id = ViewIds.text_upload_files_label;
      TextView textUploadFilesLabel = ViewBindings.findChildViewById(rootView, id);
      if (textUploadFilesLabel == null) {
        break missingId;
      }

      id = ViewIds.text_upload_geotagged_photo_label;
      TextView textUploadGeotaggedPhotoLabel = ViewBindings.findChildViewById(rootView, id);
      if (textUploadGeotaggedPhotoLabel == null) {
        break missingId;
      }

      id = ViewIds.text_upload_label;
      TextView textUploadLabel = ViewBindings.findChildViewById(rootView, id);
      if (textUploadLabel == null) {
        break missingId;
      }

      id = ViewIds.text_upload_scan_documents_label;
      TextView textUploadScanDocumentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textUploadScanDocumentsLabel == null) {
        break missingId;
      }

      // Last of the 31 required ids; reaching the return below means none of the lookups returned
      // null.
      id = ViewIds.text_upload_voice_label;
      TextView textUploadVoiceLabel = ViewBindings.findChildViewById(rootView, id);
      if (textUploadVoiceLabel == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; each child reference passes unchanged into
      // the field of the same name.
      return new CreateUploadBinding((LinearLayout) rootView, containerCreateDocument,
          containerCreateDocumentRoom, containerCreateFolder, containerCreateLinkFile,
          containerCreatePhoto, containerCreateProjectFolder, containerCreateTemplates,
          containerCreateVideo, containerUploadExistingPhoto, containerUploadFiles,
          containerUploadGeotaggedPhoto, containerUploadScanDocuments, containerUploadVoice,
          createPhotoLabel, createUploadHandleBar, dividerUpload, imageCreateTemplatesGoTo,
          textCreateDocument, textCreateDocumentRoomLabel, textCreateFolderLabel, textCreateLabel,
          textCreateLinkFileLabel, textCreateProjectFolderLabel, textCreateTemplatesLabel,
          textCreateVideoLabel, textUploadExistingPhotoLabel, textUploadFilesLabel,
          textUploadGeotaggedPhotoLabel, textUploadLabel, textUploadScanDocumentsLabel,
          textUploadVoiceLabel);
    }
    // id still holds the failed lookup's id; getResourceName turns it into the package-qualified
    // resource name and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, so bind never
    // returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
