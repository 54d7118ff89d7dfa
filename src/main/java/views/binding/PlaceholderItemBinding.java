package views.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.viewbinding.ViewBinding;
import com.welsafen.garverio.LayoutIds;

/**
 * A view binding class for the {@code R.layout.placeholder_item} layout resource.
 * @see ViewBinding
 */
public final class PlaceholderItemBinding implements ViewBinding {
  /**
   * The root Space is also exposed as dropTarget, so both fields always refer to the same view.
   */
  private final Space rootView;

  public final Space dropTarget;

  private PlaceholderItemBinding(Space rootView, Space dropTarget) {
    this.rootView = rootView;
    this.dropTarget = dropTarget;
  }

  /**
   * Returns {@code R.layout.placeholder_item} root view as per {@link ViewBinding} contract.
   * @return Root view of {@code R.layout.placeholder_item} layout resource.
   */
  @Override
  public Space getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout resource {@code R.layout.placeholder_item} assigning
   * resource identifiers for the views it contains to the corresponding fields
   * of an {@code PlaceholderItemBinding} instance.
   * @param inflater Layout inflater used to inflate the layout resource.
   * @return Newly created instance of {@code PlaceholderItemBinding} corresponding
   *     to inflated {@code R.layout.placeholder_item} layout resource.
   */
  public static PlaceholderItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout resource {@code R.layout.placeholder_item} assigning
   * resource identifiers for the views it contains to the corresponding fields
   * of an {@code PlaceholderItemBinding} instance.
   * @param inflater Layout inflater used to inflate the layout resource.
   * @param root Optional view to be the parent of the generated hierarchy when
   *     non-{@code null}; otherwise ignored.
   * @param attachToRoot Whether the inflated hierarchy should be attached to
   *     the {@code root} parameter.
   * @return Newly created instance of {@code PlaceholderItemBinding} corresponding
   *     to inflated {@code R.layout.placeholder_item} layout resource.
   */
  public static PlaceholderItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The view is inflated without attaching so that root only supplies layout params. When
    // attachToRoot is true, root must be non-null or addView throws NullPointerException.
    View view = inflater.inflate(LayoutIds.placeholder_item, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds resource identifiers for the views contained in
   * {@code R.layout.placeholder_item} layout resource associated with
   * the {@code rootView} param to the corresponding fields of an
   * {@code PlaceholderItemBinding} instance.
   * @param rootView Expected root view of {@code R.layout.placeholder_item}
   *     layout resource corresponding to the {@code PlaceholderItemBinding}
   *     resource binding instance being associated with.
   * @return Newly created instance of {@code PlaceholderItemBinding} corresponding
   *     to the {@code R.layout.placeholder_item} layout resource associated with
   *     the {@code rootView} param.
   * @throws NullPointerException if the {@code rootView} param is {@code null}.
   */
  public static PlaceholderItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a Space. No child lookups are needed.
    Space view = (Space) rootView;

    // Passing the same view twice makes the root serve as the drop target.
    return new PlaceholderItemBinding((Space) rootView, view);
  }
}
