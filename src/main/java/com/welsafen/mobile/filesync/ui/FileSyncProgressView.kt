/*
 * Displays a file sync progress summary with a message, a progress bar, a remaining size line and
 * a toggle icon. The constructor inflates the layout into this view and styles it from XML
 * attributes. bindProgress then fills the views from a progress object, using the helper for the
 * message text and the error check. Touches on the view and clicks on the toggle icon are
 * forwarded to the two listener interfaces. The child views are found by id through getters, so
 * they can be used only after inflation in init.
 */
package com.welsafen.mobile.filesync.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.welsafen.mobile.R
import com.welsafen.commons.models.jaldanex.FileSyncProgressCalculator as ProgressHelper
import com.welsafen.commons.models.jaldanex.FileSyncProgress as SyncProgress

class FileSyncProgressView(context: Context, attrs: AttributeSet)
    : LinearLayout(context, attrs) {

    private val progressHelper = ProgressHelper()

    var onTouchEventListener: OnTouchEventListener? = null

    init {
        View.inflate(context, R.layout.file_sync_progress_view, this)
        // Attribute indices: 0 background color, 1 font family, 2 text size, 3 toggle icon
        context.obtainStyledAttributes(attrs, R.styleable.FileSyncProgressView, 0, 0).run {
            // When the attribute is absent, the background falls back to the grey color resource.
            val backgroundColor = getColor(0,
                    ContextCompat.getColor(context, R.color.background_color_grey))
            // The icon is replaced only when the attribute supplies a drawable; otherwise the
            // layout's own icon stays.
            getDrawable(3)?.let { toggleIcon.setImageDrawable(it) }
            getString(1)?.let {
                remainingFilesText.typeface = Typeface.create(it, Typeface.NORMAL)
            }
            // getDimensionPixelSize already returns pixels, so the size is set with
            // COMPLEX_UNIT_PX to avoid scaling it a second time.
            val textSize = getDimensionPixelSize(2, 0)
            remainingFilesText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            progressBarRootView.setBackgroundColor(backgroundColor)
            // The styled attributes are released here and must not be read after this call.
            recycle()
        }
    }

    fun bindProgress(progress: SyncProgress) {
        val text = progressHelper.createProgressMessage(context.resources, progress)
        remainingFilesText.text = text
        progressBarGlobalProgress.progress = progress.progress
        // For example, a sizeLeft of 3.456 is formatted as "3.46". With no size left, INVISIBLE
        // hides the line but keeps its space, so the layout does not shift.
        if (progress.sizeLeft > 0) {
            remainingSizeText.visibility = View.VISIBLE
            val size = String.format("%.2f", progress.sizeLeft)
            remainingSizeText.text = context.getString(R.string.file_sync_size_left, size)
        } else {
            remainingSizeText.visibility = View.INVISIBLE
        }
        // In the error state the message turns to the error color and the bar is removed with
        // GONE. Otherwise the message returns to black and the bar is shown again.
        if (progressHelper.isErroredProgress(progress)) {
            remainingFilesText.setTextColor(ContextCompat.getColor(context, R.color.text_color_error))
            progressBarGlobalProgress.visibility = View.GONE
        } else {
            remainingFilesText.setTextColor(ContextCompat.getColor(context, R.color.text_color_black))
            progressBarGlobalProgress.visibility = View.VISIBLE
        }
    }

    /**
     * With a listener set, the view returns true only for a down event while it is visible, so
     * onTouch fires once per gesture. Without a listener, default view handling applies.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        onTouchEventListener?.run {
            val handled = visibility == View.VISIBLE && event.actionMasked == MotionEvent.ACTION_DOWN
            if (handled) onTouch()
            return handled
        }
        return super.onTouchEvent(event)
    }

    /**
     * The wrapper lets callers pass the view's own listener type rather than a
     * View.OnClickListener.
     */
    fun setOnToggleClickListener(onIconClickListener: OnIconClickListener) {
        toggleIcon.setOnClickListener(ToggleClickListener(onIconClickListener))
    }

    /**
     * GONE also frees the icon's space in the layout.
     */
    fun setToggleIconVisibility(visible: Boolean) {
        if (visible) {
            toggleIcon.visibility = View.VISIBLE
        } else {
            toggleIcon.visibility = View.GONE
        }

    }

    /**
     * Each access runs findViewById again; no view reference is cached.
     */
    private val remainingFilesText: TextView get() = findViewById(R.id.progress_bar_remaining_files)
    private val progressBarGlobalProgress: ProgressBar get() = findViewById(R.id.progress_bar_global_progress)
    private val remainingSizeText: TextView get() = findViewById(R.id.progress_bar_remaining_size)
    private val progressBarRootView: ConstraintLayout get() = findViewById(R.id.progress_bar_root_view)
    private val toggleIcon: ImageView get() = findViewById(R.id.toggle_icon)

    private class ToggleClickListener(private val onIconClickListener: OnIconClickListener) : View.OnClickListener {
        override fun onClick(v: View) {
            onIconClickListener.onClick()
        }
    }

    interface OnIconClickListener {
        fun onClick()
    }

    interface OnTouchEventListener {
        fun onTouch()
    }

}
