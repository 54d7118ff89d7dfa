/*
 * Shows a dialog for entering a file or folder name. The factory methods store the original name,
 * the hint and the flags in the arguments Bundle, and getAdditionalContent builds the text field
 * from them. The right button and the keyboard's Done action both trim the text and run validate,
 * and they notify the dialog host only when it passes. A failed check shows a message inside the
 * dialog and leaves it open. The host can then read getInputText, which may re-append the original
 * extension.
 */
package com.welsafen.mobile;

import static com.welsafen.analytics.events.AddFolderEvents.addFolderCancel;
import static com.welsafen.uicomponents.SnackbarUtils.showMessageInContainer;
import static app.text.StringUtilsKt.empty;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.welsafen.analytics.events.SuggestionEvents;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.model.SessionUserProvider;
import com.welsafen.mobile.upload.UploadNameValidator;

public class DialogNewItem extends WelsafenBottomButtonsDialog {

  /**
   * Argument keys. The factory methods write them, and getAdditionalContent, getInputText and
   * getOriginalFullName read them back.
   */
  protected static final String NAME = "name";
  protected static final String HINT = "hint";
  protected static final String KEEP_EXTENSION = "keep_extension";
  protected static final String IS_FOLDER = "is_folder";
  /**
   * Assigned in getAdditionalContent, so it is null until the dialog content has been inflated;
   * the click listener and getInputText depend on that having run.
   */
  protected EditText input;

  private static final String FOLDER_NAME_SUGGESTION = "FOLDER_NAME_SUGGESTION";
  private static final String SOURCE_FULL_PATH = "SOURCE_FULL_PATH";

  private View.OnClickListener mOnRightBtnClicked = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // Writing the trimmed text back makes the field and the validated string match. For example,
      // "  a.txt " becomes "a.txt" before validate sees it.
      input.setText(input.getText().toString().trim());

      String name = input.getText().toString();
      if (validate(name)) {
        getWelsafenDialogHost().onRightBtnClicked(DialogNewItem.this);
      }
    }
  };

  public DialogNewItem() {
    super();
  }

  /**
   * Done goes through the same listener as the right button, so both share validation. Other
   * actions return false and are left to the keyboard's default handling.
   */
  private boolean onEditorActionDone(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      getOnRightBtnClickedListener().onClick(null);
      return true;
    }
    return false;
  }

  private boolean isFolderNameSuggestionEnable(){
    return new SessionUserProvider(getContext()).provide().getFolderNameSuggestion();
  }

  private void setSuggestedName(String name, View parent){
    input.setText(name);
    input.setSelection(name.length());
    SuggestionEvents.createSuggestionSelect().log();
  }

  /**
   * The caller's Bundle is filled in place and becomes the fragment's arguments.
   */
  public static DialogNewItem newInstance(Bundle args, String hint, String name,
    boolean keepExtension) {
    DialogNewItem fragment = new DialogNewItem();
    args.putString(NAME, name);
    args.putString(HINT, hint);
    args.putBoolean(KEEP_EXTENSION, keepExtension);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Sets IS_FOLDER but not KEEP_EXTENSION, so getInputText returns a folder name exactly as typed.
   */
  public static DialogNewItem newInstanceForFolder(Bundle args, String hint, String name,
  String folderNameSuggestion, String sourceFullPath) {
    DialogNewItem fragment = new DialogNewItem();
    args.putString(NAME, name);
    args.putString(HINT, hint);
    args.putBoolean(IS_FOLDER, true);
    args.putString(FOLDER_NAME_SUGGESTION, folderNameSuggestion);
    args.putString(SOURCE_FULL_PATH, sourceFullPath);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The extension is re-added only when KEEP_EXTENSION is set and the original name has a dot. For
   * original "report.pdf": typed "summary" returns "summary.pdf", but typed "summary.txt" is
   * returned unchanged because it already has a dot.
   */
  public String getInputText() {
    boolean keepExtension = getArguments().getBoolean(KEEP_EXTENSION, false);
    String name = getArguments().getString(NAME, null);
    if (keepExtension && name != null && name.contains(".")) {
      String userInput = input.getText().toString();
      String extension = name.substring(name.lastIndexOf("."));
      if (!userInput.contains(".")) {
        return userInput + extension;
      }
    }
    return input.getText().toString();
  }

  /**
   * Returns an empty string when there are no arguments or no stored name.
   */
  public String getOriginalFullName() {
    if (getArguments() != null) {
      String name = getArguments().getString(NAME, empty());
      return name;
    }
    return empty();
  }

  public String getOriginalDisplayName() {
    // getAdditionalContent uses this as the field's starting text.
    return getOriginalFullName();
  }

  @Override
  public View getAdditionalContent(LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(R.layout.dialog_additional_content_rename, null);
    input = view.findViewById(R.id.dialog_rename_edit_text);
    if (getArguments().getBoolean(IS_FOLDER)) {
      // For folders, capitalization of the first letter is added to the layout's existing input
      // type.
      input.setInputType(input.getInputType() |  InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
    }
    input.requestFocus();
    if (getArguments().getString(HINT, null) != null) {
      input.setHint(getArguments().getString(HINT, null));
    }
    String fullName = getOriginalFullName();
    String displayName = getOriginalDisplayName();
    input.setText(displayName);
    // Preselects the base name so typing replaces it and keeps the extension. For "report.pdf" the
    // selection is 0 to 6, which covers "report".
    if (!TextUtils.isEmpty(fullName)) {
      if (fullName.contains(".")) {
        input.setSelection(0, fullName.lastIndexOf("."));
      } else {
        input.setSelection(0, fullName.length());
      }
    }
    input.setOnEditorActionListener((v, actionId, event) -> onEditorActionDone(v, actionId, event));

    String suggestedName = getArguments().getString(FOLDER_NAME_SUGGESTION, empty());
    // The suggestion row appears only when a suggestion was passed and the user's setting allows
    // it. Tapping it copies the text into the field and puts the cursor at the end.
    if (!suggestedName.isEmpty() && isFolderNameSuggestionEnable() ) {
      SuggestionEvents.createSuggestionShow().log();
      view.findViewById(R.id.suggested_name_content).setVisibility(View.VISIBLE);
      TextView suggestionTv = view.findViewById(R.id.suggested_name);
      suggestionTv.setText(suggestedName);
      suggestionTv.setOnClickListener(v -> setSuggestedName(suggestedName, v));
    }

    return view;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    //Removes default top padding.
    View extraContent = view.findViewById(R.id.dialog_extra_content);
    int bottom = extraContent.getPaddingBottom();
    // The left, right and bottom padding are kept.
    extraContent.setPadding(extraContent.getPaddingLeft(),0,extraContent.getPaddingRight(),bottom);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Asks for the keyboard to show and lets the window resize so the field stays above it.
    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.
      SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
  }

  @Override
  public View.OnClickListener getOnRightBtnClickedListener() {
    return mOnRightBtnClicked;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Hides the keyboard for whatever view holds focus. It does nothing when there is no activity
    // or no focused view.
    if (getActivity() != null && getActivity().getCurrentFocus() != null) {
      View view = getActivity().getCurrentFocus();
      InputMethodManager inputManager = (InputMethodManager) getActivity().
              getSystemService(Context.INPUT_METHOD_SERVICE);
      inputManager.hideSoftInputFromWindow(view.getWindowToken(),
              InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  /**
   * Checks run in this order: empty, 4-byte Unicode characters, whitespace normalization,
   * disallowed characters, trailing dot, leading space, trailing space. Each failure shows its
   * message and returns false. On success the field is overwritten with the normalized text, so
   * "a\tb" becomes "a b".
   */
  public boolean validate(String name) {
    if (TextUtils.isEmpty(name)) {
      showMessageInContainer(this, getString(R.string.empty_field_msg));
      return false;
    } else if (UploadNameValidator.contains4PlusByteUnicodeCharacters(name)) {
      showMessageInContainer(this, getString(R.string.please_enter_valid_name));
      return false;
    } else {
      name = name.replaceAll("\\s", " ");
      if (FileNameUtilsKt.isFilenameInvalid(name)) {
        showMessageInContainer(this, getString(R.string.name_cannot_contain_characters));
        return false;
      } else if (name.charAt(name.length() - 1) == '.') {
        showMessageInContainer(this, getString(
                R.string.please_enter_valid_name));
        return false;
      } else if (name.charAt(0) == ' ') {
        showMessageInContainer(this, getString(
                R.string.please_enter_valid_name));
        return false;
      } else if (name.length() > 1 && name.charAt(name.length() - 1) == ' ') {
        showMessageInContainer(this, getString(
                R.string.please_enter_valid_name));
        return false;
      }
      input.setText(name);
    }
    return true;
  }

  @Override
  public void onCancelClicked() {
    super.onCancelClicked();
    // Logged after the base cancel handling has run.
    addFolderCancel().log();
  }
}
