/*
 * Chooser entry that opens the file through the integrated OfficeApp flow for one app type. It
 * captures the account uid, subdomain, domain and file row at construction. executeIntent checks
 * the network, records an analytics event, and starts OpenFileFragment with an OpenInMsftApp
 * command built from those values.
 */
package com.welsafen.mobile.openfile.openwithchooser.ui.viewmodel;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Pair;

import androidx.core.content.res.ResourcesCompat;

import com.welsafen.collaboration.CollaborationAnalytics;
import com.welsafen.mobile.integration.office.OfficeApp;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.OpenFileFragment;
import com.welsafen.mobile.openfile.openwithchooser.OpenWithChooserFragment;
import com.welsafen.mobile.utils.NetworkUtils;

public final class MsftOpenViewModel extends OpenWithChooserViewModel {

  private final String title;
  private final Drawable icon;
  private final OfficeApp integrationAppType;
  private final String subdomain;
  private final String domain;
  /**
   * May hold NULL_VALUE from the view model provider when no uid is stored.
   */
  private final long uid;
  private final FileRow fileRow;


  public MsftOpenViewModel(OfficeApp integrationAppType, Resources resources, String subdomain, String domain, long uid, FileRow fileRow) {
    this.integrationAppType = integrationAppType;
    title = initTitle(integrationAppType, resources);
    icon = initIcon(integrationAppType, resources);
    this.subdomain = subdomain;
    this.domain = domain;
    this.uid = uid;
    this.fileRow = fileRow;
  }

  private Drawable initIcon(OfficeApp appType, Resources resources) {
    return ResourcesCompat.getDrawable(resources, appType.getIconRes(), null);
  }

  /**
   * The title is just the app type's name, unlike the install entry's longer sentence.
   */
  private String initTitle(OfficeApp appType, Resources resources) {
    return resources.getString(appType.getNameRes());
  }

  @Override
  public boolean executeIntent(OpenWithChooserFragment fragment, boolean isEditable) {
    if (!NetworkUtils.validateNetworkWithDefaultMessage(fragment.getActivity())) {
      return false;
    }
    // Uses the row given at construction, not the one the chooser fragment holds now.
    CollaborationAnalytics.openApp(fileRow, integrationAppType);
    OpenFileFragment.OpenInMsftApp data = new OpenFileFragment.OpenInMsftApp(fileRow, fragment.getVia(), integrationAppType, uid, subdomain, domain);
    // Starts with a null GetFileCommand and, unlike the external-app entry, with no size warning
    // check in this class.
    OpenFileFragment.start(fragment.getActivity(), data, null);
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
