/*
 * Inflates the fragment_geocode layout, rooted at a LinearLayout, and resolves its search field,
 * icons, results list, progress bar and three included state layouts into public final fields.
 * Both inflate overloads end in bind, which is also the entry point when the view tree already
 * exists. bind checks each id in turn and stops at the first one not found, throwing a
 * NullPointerException that carries that resource's name, so a returned binding always has every
 * field set. The included layouts are found as plain views and then wrapped by their own bind
 * methods.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dimens.LayoutResources;
import app.dimens.ResourceIds;

/**
 * Holds twelve descendant references plus the root. They are final and assigned only in the
 * private constructor, so they never change after bind returns.
 */
public final class GeocodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar containerProgress;

  @NonNull
  public final ConstraintLayout containerTop;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * A binding for an included layout, not a widget; noNetworkGeocodeContainer and
   * noSuggestionsGeocodeContainer below are of the same kind.
   */
  @NonNull
  public final EmptyGeocodeStateBinding emptyGeocodeStateViewContainer;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final ImageView iconClear;

  @NonNull
  public final ImageView iconSearchView;

  @NonNull
  public final NoNetworkGeocodeStateBinding noNetworkGeocodeContainer;

  @NonNull
  public final NoSuggestionsGeocodeStateBinding noSuggestionsGeocodeContainer;

  @NonNull
  public final RecyclerView recyclerGeocodeResults;

  /**
   * Declared as EditText, so the view carrying the searchView id must be an EditText or a
   * subclass, otherwise the cast in bind fails.
   */
  @NonNull
  public final EditText searchView;

  @NonNull
  public final TextView textTitle;

  /**
   * Only bind calls this, after confirming that none of the arguments is null.
   */
  private GeocodeBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar containerProgress,
      @NonNull ConstraintLayout containerTop, @NonNull ConstraintLayout contentContainer,
      @NonNull EmptyGeocodeStateBinding emptyGeocodeStateViewContainer, @NonNull ImageView goBack,
      @NonNull ImageView iconClear, @NonNull ImageView iconSearchView,
      @NonNull NoNetworkGeocodeStateBinding noNetworkGeocodeContainer,
      @NonNull NoSuggestionsGeocodeStateBinding noSuggestionsGeocodeContainer,
      @NonNull RecyclerView recyclerGeocodeResults, @NonNull EditText searchView,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.containerProgress = containerProgress;
    this.containerTop = containerTop;
    this.contentContainer = contentContainer;
    this.emptyGeocodeStateViewContainer = emptyGeocodeStateViewContainer;
    this.goBack = goBack;
    this.iconClear = iconClear;
    this.iconSearchView = iconSearchView;
    this.noNetworkGeocodeContainer = noNetworkGeocodeContainer;
    this.noSuggestionsGeocodeContainer = noSuggestionsGeocodeContainer;
    this.recyclerGeocodeResults = recyclerGeocodeResults;
    this.searchView = searchView;
    this.textTitle = textTitle;
  }

  /**
   * Narrows the ViewBinding root type to LinearLayout and returns the view that bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeocodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, and the root is added by hand when asked; handing it
   * parent lets it size the root's LayoutParams for that parent. A null parent together with
   * attachToParent true makes addView throw a NullPointerException.
   */
  @NonNull
  public static GeocodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.fragment_geocode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because it is cast to one when the binding is built; a
   * different root type fails with a ClassCastException, but only after all twelve lookups pass.
   */
  @NonNull
  public static GeocodeBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return, so control reaches the throw below only when a
    // lookup came back null; id still holds that lookup's id.
    missingId: {
      // View and its ID(s): containerProgress
      id = ResourceIds.containerProgress;
      ProgressBar containerProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (containerProgress == null) {
        break missingId;
      }

      // View and its ID(s): containerTop
      id = ResourceIds.containerTop;
      ConstraintLayout containerTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerTop == null) {
        break missingId;
      }

      // View and its ID(s): content_container
      id = ResourceIds.content_container;
      ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // View and its ID(s): empty_geocode_state_view_container
      id = ResourceIds.empty_geocode_state_view_container;
      // Looked up as a generic View because only the included layout's root is needed here; the
      // null check comes before it is wrapped.
      View emptyGeocodeStateViewContainerView = ViewBindings.findChildViewById(rootView, id);
      if (emptyGeocodeStateViewContainerView == null) {
        break missingId;
      }
      EmptyGeocodeStateBinding emptyGeocodeStateViewContainer = EmptyGeocodeStateBinding.bind(emptyGeocodeStateViewContainerView);

      // View and its ID(s): go_back
      id = ResourceIds.go_back;
      ImageView goBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      // View and its ID(s): iconClear
      id = ResourceIds.iconClear;
      ImageView iconClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconClear == null) {
        break missingId;
      }

      // View and its ID(s): iconSearchView
      id = ResourceIds.iconSearchView;
      ImageView iconSearchView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconSearchView == null) {
        break missingId;
      }

      // View and its ID(s): no_network_geocode_container
      id = ResourceIds.no_network_geocode_container;
      View noNetworkGeocodeContainerView = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkGeocodeContainerView == null) {
        break missingId;
      }
      NoNetworkGeocodeStateBinding noNetworkGeocodeContainer = NoNetworkGeocodeStateBinding.bind(noNetworkGeocodeContainerView);

      // View and its ID(s): no_suggestions_geocode_container
      id = ResourceIds.no_suggestions_geocode_container;
      View noSuggestionsGeocodeContainerView = ViewBindings.findChildViewById(rootView, id);
      if (noSuggestionsGeocodeContainerView == null) {
        break missingId;
      }
      NoSuggestionsGeocodeStateBinding noSuggestionsGeocodeContainer = NoSuggestionsGeocodeStateBinding.bind(noSuggestionsGeocodeContainerView);

      // View and its ID(s): recyclerGeocodeResults
      id = ResourceIds.recyclerGeocodeResults;
      RecyclerView recyclerGeocodeResults = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerGeocodeResults == null) {
        break missingId;
      }

      // View and its ID(s): searchView
      id = ResourceIds.searchView;
      EditText searchView = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // View and its ID(s): textTitle
      id = ResourceIds.textTitle;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new GeocodeBinding((LinearLayout) rootView, containerProgress, containerTop,
          contentContainer, emptyGeocodeStateViewContainer, goBack, iconClear, iconSearchView,
          noNetworkGeocodeContainer, noSuggestionsGeocodeContainer, recyclerGeocodeResults,
          searchView, textTitle);
    }
    // Produces the resource name of the id that failed; for example, the name ends in id/go_back
    // if that lookup was the first to return null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
