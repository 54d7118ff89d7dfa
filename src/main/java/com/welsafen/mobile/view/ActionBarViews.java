/*
 * Finds an activity's action bar container view, resolving the id name at runtime under the
 * com.welsafen.mobile package.
 */
package com.welsafen.mobile.view;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class ActionBarViews {

  public static View findActionBarContainer(FragmentActivity activity) {
    return activity.getWindow().getDecorView()
      .findViewById(activity.getResources().getIdentifier("action_bar_container", "id", "com.welsafen.mobile"));
  }

}
