/*
 * Common base for every chooser entry: each one supplies a title, an icon pair, an app name, an
 * integration flag and its own launch action.
 */
package com.welsafen.mobile.openfile.openwithchooser.ui.viewmodel;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Pair;

import com.welsafen.mobile.openfile.openwithchooser.OpenWithChooserFragment;

public abstract class OpenWithChooserViewModel {

  public abstract CharSequence getTitle();

  public abstract Pair<Drawable, String> getIcon();

  public abstract boolean executeIntent(OpenWithChooserFragment chooser, boolean isEditable);

  public abstract String getAppName();

  /**
   * Launches through the host activity when the chooser is attached to one, and otherwise through
   * its parent fragment.
   */
  public void startActivity(OpenWithChooserFragment chooser, Intent intent) {
    if (chooser.getActivity() != null) {
      chooser.getActivity().startActivity(intent);
    } else {
      chooser.getParentFragment().startActivity(intent);
    }
  }

  public abstract boolean isFromMsftIntegration();
}
