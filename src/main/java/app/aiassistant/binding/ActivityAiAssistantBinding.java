/*
 * Gives typed access to the views of the AI assistant activity layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind finds each required child by id in a fixed order. It
 * then either creates an instance through the private constructor or throws, naming the first id
 * it could not find. An instance holds nothing beyond the final view references captured at bind
 * time.
 */
package app.aiassistant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.aiassistant.AiAssistantLayouts;
import com.welsafen.aiassistant.ViewIds;
import com.welsafen.uicomponents.views.WelsafenTextInputLayout;
import com.welsafen.uicomponents.views.EmptyStateView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityAiAssistantBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot; unlike the child views it is not a
   * public field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton buttonClearChat;

  @NonNull
  public final LinearLayout containerAiAssistant;

  @NonNull
  public final LinearLayout containerQaSection;

  @NonNull
  public final EmptyStateView layoutRequestLimitReached;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final WelsafenTextInputLayout textAiChatInput;

  @NonNull
  public final TextView textDocumentName;

  @NonNull
  public final TextInputEditText textEmail;

  @NonNull
  public final TextView textServiceAccountSelected;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ActivityAiAssistantBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton buttonClearChat, @NonNull LinearLayout containerAiAssistant,
      @NonNull LinearLayout containerQaSection, @NonNull EmptyStateView layoutRequestLimitReached,
      @NonNull ProgressBar progress, @NonNull RecyclerView recycler,
      @NonNull WelsafenTextInputLayout textAiChatInput, @NonNull TextView textDocumentName,
      @NonNull TextInputEditText textEmail, @NonNull TextView textServiceAccountSelected,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonClearChat = buttonClearChat;
    this.containerAiAssistant = containerAiAssistant;
    this.containerQaSection = containerQaSection;
    this.layoutRequestLimitReached = layoutRequestLimitReached;
    this.progress = progress;
    this.recycler = recycler;
    this.textAiChatInput = textAiChatInput;
    this.textDocumentName = textDocumentName;
    this.textEmail = textEmail;
    this.textServiceAccountSelected = textServiceAccountSelected;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so no parent supplies layout params
   * for the root.
   */
  @NonNull
  public static ActivityAiAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself. A non-null parent then only
    // supplies layout params, and any attachment is done by the addView below.
    View root = inflater.inflate(AiAssistantLayouts.activity_ai_assistant, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attachment, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAiAssistantBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is stored in the shared variable before its lookup, so at a break the variable
      // still holds the id that failed. For example, if the clear-chat button is found but
      // container_ai_assistant is not, the break leaves id equal to container_ai_assistant.
      id = ViewIds.button_clear_chat;
      MaterialButton buttonClearChat = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearChat == null) {
        break missingId;
      }

      id = ViewIds.container_ai_assistant;
      LinearLayout containerAiAssistant = ViewBindings.findChildViewById(rootView, id);
      if (containerAiAssistant == null) {
        break missingId;
      }

      id = ViewIds.container_qa_section;
      LinearLayout containerQaSection = ViewBindings.findChildViewById(rootView, id);
      if (containerQaSection == null) {
        break missingId;
      }

      id = ViewIds.layout_request_limit_reached;
      EmptyStateView layoutRequestLimitReached = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequestLimitReached == null) {
        break missingId;
      }

      id = ViewIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = ViewIds.text_ai_chat_input;
      WelsafenTextInputLayout textAiChatInput = ViewBindings.findChildViewById(rootView, id);
      if (textAiChatInput == null) {
        break missingId;
      }

      id = ViewIds.text_document_name;
      TextView textDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (textDocumentName == null) {
        break missingId;
      }

      id = ViewIds.text_email;
      TextInputEditText textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = ViewIds.text_service_account_selected;
      TextView textServiceAccountSelected = ViewBindings.findChildViewById(rootView, id);
      if (textServiceAccountSelected == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast throws ClassCastException
      // if the root passed in is not a CoordinatorLayout.
      return new ActivityAiAssistantBinding((CoordinatorLayout) rootView, buttonClearChat,
          containerAiAssistant, containerQaSection, layoutRequestLimitReached, progress, recycler,
          textAiChatInput, textDocumentName, textEmail, textServiceAccountSelected, toolbar);
    }
    // Converts the numeric id into its full resource name, so the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a required view surfaces as this exception carrying the resource name; bind
    // never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
