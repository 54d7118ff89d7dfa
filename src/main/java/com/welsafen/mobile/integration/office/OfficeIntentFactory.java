/*
 * Builds the VIEW intent that hands a cloud file to a Microsoft Office app, and decides whether
 * that hand-off is offered. createMsftIntent takes the user's uid, subdomain and domain from
 * preferences, adds the file's fields, and lets OfficeUriProvider build the URI.
 */
package com.welsafen.mobile.integration.office;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.terms.model.UserPrefsFacade;

import com.welsafen.collaboration.CollaborationKt;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.utils.DeviceUtils;

public final class OfficeIntentFactory {

  private OfficeIntentFactory() {
    // not intended for instantiation
  }

  public static Intent createMsftIntent(
      final OfficeApp officeApp,
      final UserPrefsFacade userPrefsFacade,
      final FileRow fileRow
  ) {
    // Missing preferences fall back to -1 for the uid and to empty strings for subdomain and
    // domain, and these defaults still go into the URI.
    final Uri uri = OfficeUriProvider.provide(
        officeApp,
        fileRow.isEditable(),
        fileRow.getCloudId(),
        userPrefsFacade.getUid(-1L),
        userPrefsFacade.getWelsafenSubdomain(""),
        userPrefsFacade.getDomain(""),
        fileRow.getName(),
        CollaborationKt.isOnlyOldCollaboration(fileRow)
    );

    return new Intent(Intent.ACTION_VIEW, uri);
  }

  public static boolean isAvailable(final Context context) {
    // Offered only when a uid is stored (not the -1 default), the device is not excluded by
    // DeviceUtils, and third-party app access is allowed.
    return new LegacyUserProvider(context).get().getUid(-1L) != -1L
        && !DeviceUtils.isAmazonDevice()
        && AppUtils.isThirdPartyAppAccessAllowed(context);
  }
}
