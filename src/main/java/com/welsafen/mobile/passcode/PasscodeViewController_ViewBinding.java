/*
 * Fills three views of a PasscodeViewController from one root view: the message text, the passcode
 * indicator and the username text. One constructor uses the window's decor view as that root.
 * Unbind nulls the three fields and rejects a repeat call.
 */
package com.welsafen.mobile.passcode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class PasscodeViewController_ViewBinding implements Unbinder {
  private PasscodeViewController target;

  public PasscodeViewController_ViewBinding(PasscodeViewController target) {
    // Searching from the decor view covers the whole window content of the target.
    this(target, target.getWindow().getDecorView());
  }

  public PasscodeViewController_ViewBinding(PasscodeViewController target, View source) {
    this.target = target;

    target.passcodeMsg = Utils.findRequiredViewAsType(source, R.id.passcode_input_msg, "field 'passcodeMsg'", TextView.class);
    target.mPasscodeIndicator = Utils.findRequiredViewAsType(source, R.id.new_passcode_indicator, "field 'mPasscodeIndicator'", PasscodeIndicator.class);
    target.passcodeInputUsername = Utils.findRequiredViewAsType(source, R.id.passcode_input_username, "field 'passcodeInputUsername'", TextView.class);
  }

  @Override
  public void unbind() {
    PasscodeViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passcodeMsg = null;
    target.mPasscodeIndicator = null;
    target.passcodeInputUsername = null;
  }
}
