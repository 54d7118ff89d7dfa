/*
 * Binds the switch, title and back views of a NestedSettingsHeaderSwitch to its fields by id, and
 * clears them again in unbind(). unbind() may be called only once.
 */
package com.welsafen.mobile.settings.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class NestedSettingsHeaderSwitch_ViewBinding implements Unbinder {
  private NestedSettingsHeaderSwitch target;

  public NestedSettingsHeaderSwitch_ViewBinding(NestedSettingsHeaderSwitch target) {
    // The target is passed as its own source, so NestedSettingsHeaderSwitch is a View and the ids
    // are looked up in its own hierarchy.
    this(target, target);
  }

  public NestedSettingsHeaderSwitch_ViewBinding(NestedSettingsHeaderSwitch target, View source) {
    this.target = target;

    // A missing id or the wrong view class makes ButterKnife throw, and the message names the
    // quoted field.
    target.switchView = Utils.findRequiredViewAsType(source, R.id.nested_settings_header_switch_switch, "field 'switchView'", SwitchCompat.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.nested_settings_header_switch_title, "field 'titleView'", TextView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.nested_settings_header_switch_back, "field 'backView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NestedSettingsHeaderSwitch target = this.target;
    // A second unbind() fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchView = null;
    target.titleView = null;
    target.backView = null;
  }
}
