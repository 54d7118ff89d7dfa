/*
 * Entry activity for another app that wants to pick content. It marks the app as a third-party
 * content picker, then sends the user to the main screen or to login depending on the stored token
 * and session state. Results from those screens come back through onActivityResult and are handled
 * on the main thread. A picked item arrives through onNewIntent and is returned to the calling app
 * as the result, while a cancel or any unmatched result returns RESULT_CANCELED.
 */
package com.welsafen.mobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.login.ui.activity.LoginActivity;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.utils.MainThreadHandler;

import javax.inject.Inject;

import app.terms.model.UserPrefsFacade;

public class FilePickerProxy extends Activity {

  /**
   * Request codes that processActivityResult uses to tell which child screen returned.
   */
  private static final int CODE_SIGN_IN = 0;
  private static final int CODE_PICK = 1;
  private static final int CODE_TUTORIAL = 2;
  private static final String ALREADY_CREATED_KEY = "alreadyCreated";
  public static final String INTENT_SIGN_IN = "com.welsafen.mobile.filepicker.signin";
  /**
   * Result code from the main screen meaning the user signed out, which leads back to login.
   */
  public static final int RESULT_SIGN_OUT = 42;

  @Inject MainThreadHandler mainThreadHandler;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WelsafenAppObj.get(FilePickerProxy.this).getApplicationComponent().inject(this);
    // Routing runs only on first creation, so a recreated activity does not launch another login
    // or main screen.
    if (savedInstanceState == null) {
      WelsafenAppObj.setIsThirdPartyContentPicker(true);
      //Either launch login or main page:
      UserSettings userSettings = UserSettings.get();
      UserPrefsFacade userPrefs = new LegacyUserProvider(this).get();
      // Goes to the main screen when a token exists and either "remember me" is on or the session
      // has not timed out. Otherwise it opens login and drops the token.
      if (userSettings.getRememberMe() && userPrefs.hasAccessToken()) {
        toMasterView();
      } else if (!AppUtils.sessionTimeout(FilePickerProxy.this) && userPrefs.hasAccessToken()) {
        toMasterView();
      } else {
        toLoginView();
        userPrefs.removeAccessToken();
      }
    }
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Posting defers the handling until after the current callback. processActivityResult then
    // returns early if the activity is already finishing.
    mainThreadHandler.post(() -> processActivityResult(requestCode, resultCode));
  }

  private void processActivityResult(int requestCode, int resultCode) {
    if (isFinishing()) {
      return;
    }
    final UserPrefsFacade userPrefs = new LegacyUserProvider(this).get();
    // Sign-out from the main screen reopens login. A tutorial result repeats the onCreate routing,
    // and a successful sign-in opens the main screen.
    if (requestCode == CODE_PICK && resultCode == RESULT_SIGN_OUT) {
      toLoginView();
    } else if (requestCode == CODE_TUTORIAL) {
      final UserSettings userSettings = UserSettings.get();
      if (userSettings.getRememberMe() && userPrefs.hasAccessToken()) {
        toMasterView();
      } else if (!AppUtils.sessionTimeout(FilePickerProxy.this) && userPrefs.hasAccessToken()) {
        toMasterView();
      } else {
        toLoginView();
        userPrefs.removeAccessToken();
      }
    } else if (requestCode == CODE_SIGN_IN && resultCode == RESULT_OK) {
      toMasterView();
    } else {
      // Every other combination, such as backing out of login, ends the picker as cancelled.
      onCancel();
    }
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    // The incoming intent's data URI becomes the result, with read permission granted to the
    // caller. The picker flag is cleared and the database helper closed before finishing.
    Intent i = new Intent().setData(intent.getData());
    WelsafenAppObj.setIsThirdPartyContentPicker(false);
    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    setResult(Activity.RESULT_OK, i);
    closeDbHelper();
    finish();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean(ALREADY_CREATED_KEY, true);
  }

  private void onCancel() {
    WelsafenAppObj.setIsThirdPartyContentPicker(false);
    closeDbHelper();
    setResult(Activity.RESULT_CANCELED);
    finish();
  }

  private void closeDbHelper() {
    WelsafenAppObj.getWelsafenAppObj(getApplication()).closeDbHelper();
  }

  private void toLoginView() {
    Intent intent = new Intent(FilePickerProxy.this, LoginActivity.class);
    intent.setAction(INTENT_SIGN_IN);
    startActivityForResult(intent, CODE_SIGN_IN);
  }

  private void toMasterView() {
    startActivityForResult(new Intent(FilePickerProxy.this, MainActivity.class), CODE_PICK);
  }

}
