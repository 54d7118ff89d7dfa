// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

// Holds the main toolbar and shows one contextual toolbar at a time, telling the listeners.
public class ToolbarCoordinatorLayout extends FrameLayout {
    /**
     * Shows at most one contextual toolbar, replacing the current one, and tells the lifecycle
     * listener on prepare, display and removal, and the position listener on moves.
     */
    private OnContextualToolbarLifecycleListener lifecycleListener;
    private OnContextualToolbarPositionListener positionListener;
    private ContextualToolbar<?> current;
    private boolean mainToolbarEnabled = true;

    public ToolbarCoordinatorLayout(Context context) {
        super(context);
    }

    public ToolbarCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMainToolbarEnabled(boolean enabled) {
        mainToolbarEnabled = enabled;
    }

    public boolean isMainToolbarEnabled() {
        return mainToolbarEnabled;
    }

    public void setOnContextualToolbarLifecycleListener(OnContextualToolbarLifecycleListener listener) {
        lifecycleListener = listener;
    }

    public void setOnContextualToolbarPositionListener(OnContextualToolbarPositionListener listener) {
        positionListener = listener;
    }

    /**
     * The animate flag is ignored here, and the toolbar is added at the top.
     */
    public void displayContextualToolbar(ContextualToolbar<?> toolbar, boolean animate) {
        removeContextualToolbar(false);
        if (lifecycleListener != null) lifecycleListener.onPrepareContextualToolbar(toolbar);
        addView(toolbar, new LayoutParams(LayoutParams.Position.TOP));
        current = toolbar;
        if (lifecycleListener != null) lifecycleListener.onDisplayContextualToolbar(toolbar);
    }

    public void removeContextualToolbar(boolean animate) {
        if (current == null) return;
        ContextualToolbar<?> toolbar = current;
        current = null;
        removeView(toolbar);
        if (lifecycleListener != null) lifecycleListener.onRemoveContextualToolbar(toolbar);
    }

    public void moveContextualToolbar(LayoutParams.Position position) {
        if (current == null) return;
        LayoutParams.Position old = current.getPosition();
        current.setLayoutParams(new LayoutParams(position));
        if (positionListener != null) positionListener.onContextualToolbarPositionChanged(current, old, position);
    }

    public interface OnContextualToolbarLifecycleListener {
        void onPrepareContextualToolbar(ContextualToolbar<?> toolbar);

        void onDisplayContextualToolbar(ContextualToolbar<?> toolbar);

        void onRemoveContextualToolbar(ContextualToolbar<?> toolbar);
    }

    public interface OnContextualToolbarPositionListener {
        void onContextualToolbarPositionChanged(ContextualToolbar<?> toolbar, LayoutParams.Position oldPosition, LayoutParams.Position newPosition);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public enum Position { TOP, LEFT, RIGHT }

        public Position position;

        public LayoutParams(Position position) {
            // TOP maps to top gravity, LEFT to start and RIGHT to end.
            super(MATCH_PARENT, WRAP_CONTENT, position == Position.TOP ? Gravity.TOP : position == Position.LEFT ? Gravity.START : Gravity.END);
            this.position = position;
        }
    }
}
