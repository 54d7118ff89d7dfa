/*
 * Binds a setting row's switch, subtitle and title text views to typed fields. It either inflates
 * the row layout into a given parent or looks the three views up under an existing root. bind
 * checks them in a fixed order and throws naming the first missing id, so a returned binding has
 * all three set.
 */
package welsafen.settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.settings.LayoutIds;
import com.welsafen.settings.ViewIds;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class ViewSettingItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialSwitch switchSetting;

  @NonNull
  public final TextView textSettingSubtitle;

  @NonNull
  public final TextView textSettingTitle;

  private ViewSettingItemBinding(@NonNull View rootView, @NonNull MaterialSwitch switchSetting,
      @NonNull TextView textSettingSubtitle, @NonNull TextView textSettingTitle) {
    this.rootView = rootView;
    this.switchSetting = switchSetting;
    this.textSettingSubtitle = textSettingSubtitle;
    this.textSettingTitle = textSettingTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This inflate always attaches: the row layout is inflated straight into parent, and parent
   * itself becomes the binding's root. Parent must therefore be non-null, and the three views are
   * looked up under it.
   */
  @NonNull
  public static ViewSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check throws NullPointerException with message "parent" before inflation
    // starts, because the annotation alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the inflated content to parent.
    // The returned view is discarded because bind works from parent.
    inflater.inflate(LayoutIds.view_setting_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSettingItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A break skips the return and leaves id holding the failed lookup. For example, a row missing
    // text_setting_subtitle reports that id, even though switch_setting was found.
    missingId: {
      id = ViewIds.switch_setting;
      MaterialSwitch switchSetting = ViewBindings.findChildViewById(rootView, id);
      if (switchSetting == null) {
        break missingId;
      }

      id = ViewIds.text_setting_subtitle;
      TextView textSettingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSettingSubtitle == null) {
        break missingId;
      }

      id = ViewIds.text_setting_title;
      TextView textSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSettingTitle == null) {
        break missingId;
      }

      return new ViewSettingItemBinding(rootView, switchSetting, textSettingSubtitle,
          textSettingTitle);
    }
    // Reached only through a break. getResourceName turns the stored id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
