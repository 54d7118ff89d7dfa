/*
 * Chooser entry that offers to install or update one OfficeApp type when the integrated open entry
 * cannot be used. Title and icon are built once from resources in the constructor. After a network
 * check, executeIntent logs an analytics event and opens the app type's upsell URL with an
 * ACTION_VIEW intent.
 */
package com.welsafen.mobile.openfile.openwithchooser.ui.viewmodel;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Pair;

import androidx.core.content.res.ResourcesCompat;

import com.welsafen.analytics.events.FilePreviewEvents;
import com.welsafen.mobile.R;
import com.welsafen.mobile.integration.office.OfficeApp;
import com.welsafen.mobile.openfile.openwithchooser.OpenWithChooserFragment;
import com.welsafen.mobile.utils.NetworkUtils;

public final class MsftInstallViewModel extends OpenWithChooserViewModel {

  private final Drawable icon;
  /**
   * Kept as the StringBuilder itself and handed out by getTitle as a CharSequence.
   */
  private final StringBuilder title;
  private final OfficeApp integrationAppType;

  public MsftInstallViewModel(OfficeApp integrationAppType, Resources resources, boolean isInstall) {

    this.integrationAppType = integrationAppType;
    this.title = initTitle(integrationAppType, resources, isInstall);
    this.icon = initIcon(integrationAppType, resources);

  }

  private Drawable initIcon(OfficeApp appType, Resources resources) {
    return ResourcesCompat.getDrawable(resources, appType.getIconRes(), null);
  }

  /**
   * Builds "<action> <app> <to_open_with> <name>" joined by single spaces; for WORD with isInstall
   * true that is the install string, the word string, the to-open-with string and the app type's
   * name. A type outside the three cases appends nothing in the switch, leaving two spaces after
   * the action.
   */
  private StringBuilder initTitle(OfficeApp appType, Resources resources, boolean isInstall) {
    String localizedAction = resources.getString(isInstall ? R.string.install : R.string.update);
    String localizedTo = resources.getString(R.string.to_open_with);

    StringBuilder builder = new StringBuilder();
    builder.append(localizedAction);
    builder.append(" ");

    switch (appType) {
      case WORD:
        builder.append(resources.getString(R.string.word));
        break;
      case EXCEL:
        builder.append(resources.getString(R.string.excel));
        break;
      case POWERPOINT:
        builder.append(resources.getString(R.string.powerpoint));
        break;
      default:
    }

    return builder.append(" ")
        .append(localizedTo)
        .append(" ")
        .append(resources.getString(appType.getNameRes()));
  }

  @Override
  public boolean executeIntent(OpenWithChooserFragment chooserFragment, boolean isEditable) {
    // The network helper shows its default message on failure, and returning false tells the
    // chooser nothing was launched.
    if (!NetworkUtils.validateNetworkWithDefaultMessage(chooserFragment.getActivity())) {
      return false;
    }
    FilePreviewEvents.createMSOfficeDownload().log();
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(integrationAppType.getUpsellUrl()));
    startActivity(chooserFragment, intent);
    return true;
  }

  @Override
  public String getAppName() {
    return integrationAppType.getAppPackage();
  }

  @Override
  public Pair<Drawable, String> getIcon() {
    return new Pair<>(icon, null);
  }

  @Override
  public CharSequence getTitle() {
    return title;
  }

  @Override
  public boolean isFromMsftIntegration() {
    return true;
  }
}
