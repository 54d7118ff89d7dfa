package com.welsafen.project.projectlocation.edit

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.mapbox.maps.MapView

/**
 * [MapView] that keeps its parent from intercepting touch events while the map is being touched.
 */
internal class TouchBlockingMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MapView(context, attrs) {

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Sent on every event because a parent clears this request at each new gesture.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }
}
