package views.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.welsafen.garverio.LayoutIds;

/**
 * A view binding class for the {@code R.layout.drop_here_item} layout resource.
 * @see ViewBinding
 */
public final class DropHereItemBinding implements ViewBinding {
  /**
   * The layout's root is itself the drop target, so rootView and dropTarget always refer to the
   * same TextView.
   */
  private final TextView rootView;

  public final TextView dropTarget;

  private DropHereItemBinding(TextView rootView, TextView dropTarget) {
    this.rootView = rootView;
    this.dropTarget = dropTarget;
  }

  /**
   * Returns {@code R.layout.drop_here_item} root view as per {@link ViewBinding} contract.
   * @return Root view of {@code R.layout.drop_here_item} layout resource.
   */
  @Override
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout resource {@code R.layout.drop_here_item} assigning
   * resource identifiers for the views it contains to the corresponding fields
   * of an {@code DropHereItemBinding} instance.
   * @param inflater Layout inflater used to inflate the layout resource.
   * @return Newly created instance of {@code DropHereItemBinding} corresponding
   *     to inflated {@code R.layout.drop_here_item} layout resource.
   */
  public static DropHereItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout resource {@code R.layout.drop_here_item} assigning
   * resource identifiers for the views it contains to the corresponding fields
   * of an {@code DropHereItemBinding} instance.
   * @param inflater Layout inflater used to inflate the layout resource.
   * @param root Optional view to be the parent of the generated hierarchy when
   *     non-{@code null}; otherwise ignored.
   * @param attachToRoot Whether the inflated hierarchy should be attached to
   *     the {@code root} parameter.
   * @return Newly created instance of {@code DropHereItemBinding} corresponding
   *     to inflated {@code R.layout.drop_here_item} layout resource.
   */
  public static DropHereItemBinding inflate(
    LayoutInflater inflater,
    ViewGroup root,
    boolean attachToRoot
  ) {
    // The view is inflated with attachToRoot false so that root only supplies layout params. It is
    // then attached by addView below. When attachToRoot is true, root must be non-null or addView
    // throws NullPointerException.
    View view = inflater.inflate(LayoutIds.drop_here_item, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds resource identifiers for the views contained in
   * {@code R.layout.drop_here_item} layout resource associated with
   * the {@code rootView} param to the corresponding fields of an
   * {@code DropHereItemBinding} instance.
   * @param rootView Expected root view of {@code R.layout.drop_here_item}
   *     layout resource corresponding to the {@code DropHereItemBinding}
   *     resource binding instance being associated with.
   * @return Newly created instance of {@code DropHereItemBinding} corresponding
   *     to the {@code R.layout.drop_here_item} layout resource associated with
   *     the {@code rootView} param.
   * @throws NullPointerException if the {@code rootView} param is {@code null}.
   */
  public static DropHereItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a TextView. The layout has no children to
    // look up.
    TextView view = (TextView) rootView;

    // Both arguments are the same object, which makes the root double as the drop target.
    return new DropHereItemBinding((TextView) rootView, view);
  }
}
