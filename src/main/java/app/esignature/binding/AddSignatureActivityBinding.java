/*
 * Binds the activity_add_signature layout, a LinearLayout root, to typed references. These are its
 * toolbar, a TabLayout with a separator View, a ViewPager2, and the save-signature switch with its
 * TextView. inflate builds the tree and always defers to bind. bind resolves the six ids in field
 * order and then either constructs the binding or throws NullPointerException with the resource
 * name of the first id not found. The fields are final and set once in the private constructor, so
 * a binding keeps the views of the tree it was made from.
 */
package app.esignature.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welsafen.esignature.LayoutIds;
import com.welsafen.esignature.ViewIds;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.tabs.TabLayout;

public final class AddSignatureActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialSwitch switchSaveSignature;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as a plain View, so any view class carrying the tab_layout_separator id satisfies the
   * lookup.
   */
  @NonNull
  public final View tabLayoutSeparator;

  @NonNull
  public final TextView textSaveSignature;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private AddSignatureActivityBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialSwitch switchSaveSignature, @NonNull TabLayout tabLayout,
      @NonNull View tabLayoutSeparator, @NonNull TextView textSaveSignature,
      @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.switchSaveSignature = switchSaveSignature;
    this.tabLayout = tabLayout;
    this.tabLayoutSeparator = tabLayoutSeparator;
    this.textSaveSignature = textSaveSignature;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSignatureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSignatureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. With attachToParent true the next step calls parent.addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.activity_add_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSignatureActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first. A break leaves id naming the missing view for the message
    // after the block.
    missingId: {
      id = ViewIds.switch_save_signature;
      MaterialSwitch switchSaveSignature = ViewBindings.findChildViewById(rootView, id);
      if (switchSaveSignature == null) {
        break missingId;
      }

      id = ViewIds.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.tab_layout_separator;
      View tabLayoutSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSeparator == null) {
        break missingId;
      }

      id = ViewIds.text_save_signature;
      TextView textSaveSignature = ViewBindings.findChildViewById(rootView, id);
      if (textSaveSignature == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new AddSignatureActivityBinding((LinearLayout) rootView, switchSaveSignature, tabLayout,
          tabLayoutSeparator, textSaveSignature, toolbar, viewPager);
    }
    // The lookup order decides which id is reported when several views are absent:
    // switch_save_signature is checked first and view_pager last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
