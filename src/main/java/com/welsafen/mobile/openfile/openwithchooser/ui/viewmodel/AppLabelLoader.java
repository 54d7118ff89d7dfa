/*
 * Turns a ResolveInfo into a display name, falling back to the activity's class name when the
 * package manager gives no label.
 */
package com.welsafen.mobile.openfile.openwithchooser.ui.viewmodel;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

public final class AppLabelLoader {

  public static String loadLabel(PackageManager packageManager, ResolveInfo resolveInfo) {
    CharSequence charSequence = resolveInfo.loadLabel(packageManager);
    if (charSequence == null) {
      charSequence = resolveInfo.activityInfo.name;
    }

    // Returns null when both the label and the class name are missing.
    return charSequence != null ? charSequence.toString() : null;
  }

}
