// Stand-in for the Mapbox Maps SDK (com.mapbox.maps:android), not served by any registry here.
// Draws no tiles: it holds the map's camera, style and plugins, and a drag pans the camera.
package com.mapbox.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.maps.plugin.gestures.GesturesPluginKt;
import com.mapbox.maps.plugin.gestures.OnMoveListener;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class MapView extends FrameLayout {
    private final MapboxMap mapboxMap;
    private final Map<String, Object> plugins = new HashMap<>();
    private final MoveGestureDetector moveDetector;
    private float lastX, lastY;
    private boolean moving;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapboxMap = new MapboxMap(this);
        moveDetector = new MoveGestureDetector(context);
    }

    public MapboxMap getMapboxMap() {
        return mapboxMap;
    }

    @SuppressWarnings("unchecked")
    public <T> T getPlugin(String id, Supplier<T> create) {
        return (T) plugins.computeIfAbsent(id, k -> create.get());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!GesturesPluginKt.getGestures(this).getSettings().getScrollEnabled()) return super.onTouchEvent(event);
        // Only a one-finger drag is handled; pinch zoom, rotation, tilt, double-tap zoom and
        // fling, which the library's gestures plugin provides, do nothing here.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!moving) {
                    moving = true;
                    // Listeners get a detector holding only a context, with none of the library
                    // detector's focal point or move distances.
                    for (OnMoveListener l : mapboxMap.getMoveListeners()) l.onMoveBegin(moveDetector);
                }
                boolean consumed = false;
                for (OnMoveListener l : mapboxMap.getMoveListeners()) consumed |= l.onMove(moveDetector);
                if (!consumed) mapboxMap.panBy(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (moving) {
                    moving = false;
                    for (OnMoveListener l : mapboxMap.getMoveListeners()) l.onMoveEnd(moveDetector);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
