/*
 * Binds the login list dialog layout. The constructor looks up the button, the header text and the
 * recycler view under the root once, and inflate is the only way to build the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welsafen.mobile.R;

/**
 * Written for the login part (no generated binding was in the sources): binds dialog_login_list,
 * with the three views LoginListDialog uses.
 */
public final class DialogLoginListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View domainListButton;

  @NonNull
  public final TextView domainListHeaderText;

  @NonNull
  public final RecyclerView domainListRecyclerView;

  private DialogLoginListBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // findViewById returns null when an id is absent, and nothing here checks for that.
    this.domainListButton = rootView.findViewById(R.id.domain_list_button);
    this.domainListHeaderText = rootView.findViewById(R.id.domain_list_header_text);
    this.domainListRecyclerView = rootView.findViewById(R.id.domain_list_recycler_view);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, LayoutInflater returns parent instead of the new layout, so
    // rootView and the lookups start from parent.
    return new DialogLoginListBinding(inflater.inflate(R.layout.dialog_login_list, parent, attachToParent));
  }
}
