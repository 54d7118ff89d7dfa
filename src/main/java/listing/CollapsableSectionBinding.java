/*
 * Holds typed references to a collapsible section's header, chevron image, title text and content
 * container. bind looks up each child by ID under a given root and throws NullPointerException
 * naming the first ID not found. inflate adds the layout's views straight into a parent and then
 * binds against that parent. As a result, the parent itself becomes the binding's root.
 */
package listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.uicomponents.LayoutResources;
import com.welsafen.uicomponents.UiComponentIds;

public final class CollapsableSectionBinding implements ViewBinding {
  /**
   * The view that was passed to bind; when created through inflate, this is the parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView imageChevron;

  @NonNull
  public final TextView textTitle;

  private CollapsableSectionBinding(@NonNull View rootView,
      @NonNull LinearLayout contentContainer, @NonNull LinearLayout header,
      @NonNull ImageView imageChevron, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.header = header;
    this.imageChevron = imageChevron;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsableSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding that view's ID;
    // reaching the return means all four lookups succeeded.
    missingId: {
      id = UiComponentIds.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = UiComponentIds.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = UiComponentIds.image_chevron;
      ImageView imageChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageChevron == null) {
        break missingId;
      }

      id = UiComponentIds.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new CollapsableSectionBinding(rootView, contentContainer, header, imageChevron,
          textTitle);
    }
    // Reached only after a break, e.g. if header is missing, id holds UiComponentIds.header and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CollapsableSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here because the layout is attached into it and then searched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches to parent, so bind below searches the parent and getRoot
    // later returns the parent, not a separate inflated view.
    inflater.inflate(LayoutResources.collapsable_section, parent);
    return bind(parent);
  }
}
