/*
 * One entry in the open-with chooser that stands for an installed external app found by a package
 * manager query. The constructor fixes the title, icon and intent provider. executeIntent checks
 * the network, picks the local flag and hands off to openFile. openFile targets the chosen
 * activity, wraps the intent in an OpenFileFragment command and starts it, showing a size warning
 * first when a download is needed.
 */
package com.welsafen.mobile.openfile.openwithchooser.ui.viewmodel;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Pair;

import androidx.fragment.app.FragmentActivity;

import app.common.util.NetworkStatus;
import controller.ToStringHelper;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.integration.office.OfficeApp;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.DialogFileSizeWarning;
import com.welsafen.mobile.openfile.IgnoreSizeWarnings;
import com.welsafen.mobile.openfile.OpenFileFragment;
import com.welsafen.mobile.openfile.OpenFileValidator;
import com.welsafen.mobile.openfile.openwithchooser.OpenWithChooserFragment;
import com.welsafen.mobile.openfile.openwithchooser.OpenWithIntentProvider;
import com.welsafen.mobile.preview.ToastHelper;
import com.welsafen.mobile.text.TextEditorActivity;
import com.welsafen.uicomponents.SnackbarUtils;

public final class ExternalAppViewModel extends OpenWithChooserViewModel {

  /**
   * Matched with contains, not equality, against each candidate's package name in openFile.
   */
  private static final String GOOGLE_APPS_PACKAGE = "com.google.android.apps.docs.editors";

  private ResolveInfo resolveInfo;
  private OpenWithIntentProvider appIntentProvider;
  private final String title;
  private Drawable icon;

  public ExternalAppViewModel(ResolveInfo resolveInfo, PackageManager packageManager, Resources resources, OpenWithIntentProvider appIntentProvider, boolean isOfficeAvailable) {
    this.resolveInfo = resolveInfo;
    this.title = initTitle(packageManager, resolveInfo, resources, isOfficeAvailable);
    this.icon = this.resolveInfo.loadIcon(packageManager);
    this.appIntentProvider = appIntentProvider;
  }

  /**
   * Uses the plain app label unless OfficeApp integration is available and the package is the
   * WORD, EXCEL or POWERPOINT app package. In that case the result is the label, a space, then the
   * offline-copy string.
   */
  private String initTitle(PackageManager packageManager, ResolveInfo resolveInfo, Resources resources, boolean isOfficeAvailable) {
    String appLabel = AppLabelLoader.loadLabel(packageManager, resolveInfo);
    String appPackage = resolveInfo.activityInfo.packageName;

    if (isOfficeAvailable) {
      if (
          OfficeApp.WORD.getAppPackage().equals(appPackage)
              || OfficeApp.EXCEL.getAppPackage().equals(appPackage)
              || OfficeApp.POWERPOINT.getAppPackage().equals(appPackage)
      ) {
        return ToStringHelper.concat(appLabel, " ").append(resources.getString(R.string.msft_integration_offline_copy)).toString();
      }
    }

    return appLabel;
  }

  private void openFile(FragmentActivity activity, FileRow row, GetFileCommand command, int local, String via, boolean isEditable) {
    Intent intent = this.appIntentProvider.provide(activity, row, local, isEditable);
    ActivityInfo aInfo = resolveInfo.activityInfo;
    String appPackage = aInfo.packageName;
    intent.setClassName(appPackage, aInfo.name);

    OpenFileFragment.OpenCommand data;

    // Checked in order: a TextEditorActivity host wins even over a matching package, then the
    // GOOGLE_APPS_PACKAGE match, then the generic external-app command.
    if (activity instanceof TextEditorActivity) {
      data = new OpenFileFragment.OpenWithExternalAppFromTextPreview(row, via, intent, title, appPackage);
    } else if (appPackage.contains(GOOGLE_APPS_PACKAGE)) {
      data = new OpenFileFragment.OpenInGoogleApp(row, via, intent, title, appPackage);
    } else {
      data = new OpenFileFragment.OpenInExternalAppCommand(row, via, intent, title, appPackage);
    }

    if (!isEditable) {
      ToastHelper.show(activity.getApplicationContext(), R.string.read_only);
    }

    // Both ignore flags start false, so the size check is applied whenever a download is needed.
    IgnoreSizeWarnings ignoreWarnings = new IgnoreSizeWarnings(false, false);
    if (OpenFileValidator.needsDownload(row, command)) {
      // The command starts only if the size warning validation returns true; otherwise nothing is
      // started here.
      if (DialogFileSizeWarning.validate(command.getSize(), data, command, activity, ignoreWarnings)) {
        OpenFileFragment.start(activity, data, command);
      }
    } else {
      OpenFileFragment.start(activity, data, command);
    }
  }

  @Override
  public boolean executeIntent(OpenWithChooserFragment chooserFragment, boolean isEditable) {
    FragmentActivity activity = chooserFragment.getActivity();
    FileRow row = chooserFragment.getFileRow();

    // Offline, a file with a nonzero local value opens with no GetFileCommand and the chooser
    // reports success; a zero local value shows a need-network message and returns false.
    if (!NetworkStatus.isAvailable(activity)) {
      if (chooserFragment.getFileRow().getLocal() != 0) {
        openFile(activity, row, null, row.getLocal(), chooserFragment.getVia(), isEditable);
        return true;
      } else {
        SnackbarUtils.showMessage(activity, R.string.need_network_msg);
        return false;
      }
    }

    GetFileCommand command = chooserFragment.getGetFileCommand();
    // Online, the local flag comes from the command's target when a command exists, and from the
    // row otherwise.
    openFile(activity, row, command, command == null ? row.getLocal() : command.getTargetIsLocal(), chooserFragment.getVia(),  isEditable);

    return true;
  }


  @Override
  public String getAppName() {
    return resolveInfo.activityInfo.packageName;
  }

  @Override
  public Pair<Drawable, String> getIcon() {
    return new Pair<>(icon, null);
  }

  public ResolveInfo getResolveInfo() {
    return resolveInfo;
  }

  @Override
  public CharSequence getTitle() {
    return title;
  }

  @Override
  public boolean isFromMsftIntegration() {
    return false;
  }
}
