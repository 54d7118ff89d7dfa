package views.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.welsafen.garverio.LayoutIds;

/**
 * A view binding class for the {@code R.layout.header_layout} layout resource.
 * @see ViewBinding
 */
public final class HeaderLayoutBinding implements ViewBinding {
  /**
   * The layout is a single TextView with no child views, so the root is the only reference held.
   */
  private final TextView rootView;

  private HeaderLayoutBinding(TextView rootView) {
    this.rootView = rootView;
  }

  /**
   * Returns {@code R.layout.header_layout} root view as per {@link ViewBinding} contract.
   * @return Root view of {@code R.layout.header_layout} layout resource.
   */
  @Override
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout resource {@code R.layout.header_layout} assigning
   * resource identifiers for the views it contains to the corresponding fields
   * of an {@code HeaderLayoutBinding} instance.
   * @param inflater Layout inflater used to inflate the layout resource.
   * @return Newly created instance of {@code HeaderLayoutBinding} corresponding
   *     to inflated {@code R.layout.header_layout} layout resource.
   */
  public static HeaderLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout resource {@code R.layout.header_layout} assigning
   * resource identifiers for the views it contains to the corresponding fields
   * of an {@code HeaderLayoutBinding} instance.
   * @param inflater Layout inflater used to inflate the layout resource.
   * @param root Optional view to be the parent of the generated hierarchy when
   *     non-{@code null}; otherwise ignored.
   * @param attachToRoot Whether the inflated hierarchy should be attached to
   *     the {@code root} parameter.
   * @return Newly created instance of {@code HeaderLayoutBinding} corresponding
   *     to inflated {@code R.layout.header_layout} layout resource.
   */
  public static HeaderLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The view is inflated with attachToRoot false so that root only supplies layout params, and
    // it is attached by hand below. When attachToRoot is true, root must be non-null or addView
    // throws NullPointerException.
    View view = inflater.inflate(LayoutIds.header_layout, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds resource identifiers for the views contained in
   * {@code R.layout.header_layout} layout resource associated with
   * the {@code rootView} param to the corresponding fields of an
   * {@code HeaderLayoutBinding} instance.
   * @param rootView Expected root view of {@code R.layout.header_layout}
   *     layout resource corresponding to the {@code HeaderLayoutBinding}
   *     resource binding instance being associated with.
   * @return Newly created instance of {@code HeaderLayoutBinding} corresponding
   *     to the {@code R.layout.header_layout} layout resource associated with
   *     the {@code rootView} param.
   * @throws NullPointerException if the {@code rootView} param is {@code null}.
   */
  public static HeaderLayoutBinding bind(View rootView) {
    // Unlike the child lookups in other bindings, this method checks only for null, because there
    // are no children to find.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView. This includes the view passed in
    // from FragmentGarveRioBinding for the navigation bar text.
    return new HeaderLayoutBinding((TextView) rootView);
  }
}
