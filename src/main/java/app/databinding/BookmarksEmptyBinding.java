package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welsafen.mobile.R;

/**
 * Written for the core part (no generated binding was in the sources): binds bookmarks_empty (only its root is used).
 */
public final class BookmarksEmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private BookmarksEmptyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarksEmptyBinding bind(@NonNull View rootView) {
    return new BookmarksEmptyBinding(rootView);
  }

  @NonNull
  public static BookmarksEmptyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return bind(inflater.inflate(R.layout.bookmarks_empty, parent, attachToParent));
  }
}
