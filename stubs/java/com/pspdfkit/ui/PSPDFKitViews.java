// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.pspdfkit.listeners.OnVisibilityChangedListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// The viewer's side views, found in the activity's layout by the library's ids; one is shown at a time.
public class PSPDFKitViews {
    /**
     * Finds the side views by resource id name in the activity's layout, giving null when a name
     * has no id, and shows one at a time.
     */
    public enum Type { VIEW_NONE, VIEW_THUMBNAIL_GRID, VIEW_OUTLINE, VIEW_SEARCH }

    private final Activity activity;
    private final List<OnVisibilityChangedListener> listeners = new CopyOnWriteArrayList<>();
    private Type activeViewType = Type.VIEW_NONE;

    public PSPDFKitViews(Activity activity) {
        this.activity = activity;
    }

    private <T extends View> T find(String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        return id == 0 ? null : activity.findViewById(id);
    }

    public PdfOutlineView getOutlineView() {
        return find("pspdf__activity_outline_view");
    }

    public PdfThumbnailGrid getThumbnailGridView() {
        return find("pspdf__activity_thumbnail_grid_view");
    }

    public View getThumbnailBarView() {
        return find("pspdf__activity_thumbnail_bar");
    }

    public View getSearchView() {
        return find("pspdf__activity_search_view_inline");
    }

    public TextView getDocumentTitleOverlayView() {
        return find("pspdf__activity_title_overlay");
    }

    public Type getActiveViewType() {
        return activeViewType;
    }

    private View viewOf(Type type) {
        switch (type) {
            case VIEW_OUTLINE: return getOutlineView();
            case VIEW_THUMBNAIL_GRID: return getThumbnailGridView();
            case VIEW_SEARCH: return getSearchView();
            default: return null;
        }
    }

    /**
     * Hides the active view and calls onHide, then shows the new one and calls onShow; VIEW_NONE
     * or a view missing from the layout gets neither.
     */
    public void showView(Type type) {
        if (type == activeViewType) return;
        View old = viewOf(activeViewType);
        if (old != null) {
            old.setVisibility(View.GONE);
            for (OnVisibilityChangedListener l : listeners) l.onHide(old);
        }
        activeViewType = type;
        View view = viewOf(type);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            for (OnVisibilityChangedListener l : listeners) l.onShow(view);
        }
    }

    public void toggleView(Type type) {
        showView(type == activeViewType ? Type.VIEW_NONE : type);
    }

    public void addOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        listeners.add(listener);
    }

    public void removeOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        listeners.remove(listener);
    }
}
