/*
 * Shows a file sync progress snapshot in a horizontal layout with a toggle icon. Construction
 * inflates the layout into this view and applies the optional toggle icon from XML attributes.
 * bindProgress sets the message text, the bar value, the remaining size and the error styling from
 * one FileSyncProgress. A press down on the visible view goes to onTouchEventListener, while
 * clicks on the toggle icon go to their own listener.
 */
package com.welsafen.uicomponents.views.progress

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat as ColorResources
import com.welsafen.commons.models.jaldanex.FileSyncProgress
import com.welsafen.commons.models.jaldanex.FileSyncProgressCalculator
import com.welsafen.uicomponents.ColorRes
import com.welsafen.uicomponents.StringResources
import com.welsafen.uicomponents.StyleableRes
import listing.FileSyncProgressViewBinding

class FileSyncProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * Lazy, but first read in init, so the layout is inflated and attached to this view during
     * construction.
     */
    private val binding: FileSyncProgressViewBinding by lazy {
        FileSyncProgressViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * Builds the message text and decides whether a progress counts as errored.
     */
    private val progressHelper: FileSyncProgressCalculator by lazy { FileSyncProgressCalculator() }
    /**
     * Starts as a no-op, so onTouchEvent can call it without a null check.
     */
    var onTouchEventListener: ProgressTouchListener = ProgressViewDefaults.DEFAULT_TOUCH_LISTENER

    init {
        //using styleable view for setting icons
        val attributes = context.obtainStyledAttributes(
            attrs,
            (StyleableRes.FileSyncProgressView), 0, 0
        )
        with(binding) {
            // Only a set attribute replaces the icon; otherwise the layout's own drawable stays.
            val toggleIcon = attributes.getDrawable(StyleableRes.FileSyncProgressView_toggleIcon)
            toggleIcon?.let {
                this.toggleIcon.setImageDrawable(it)
            }
        }
        // The TypedArray must be recycled once the attributes have been read.
        attributes.recycle()
    }

    private fun createRemainingSize(sizeLeft: Float): String {
        // Rounds to two decimals in the default locale, for example 3.14159 becomes "3.14", then
        // fills it into the string resource.
        return context.getString(
            StringResources.file_sync_size_left,
            String.format("%.2f", sizeLeft)
        )
    }

    private fun getColor(id: Int) = ColorResources.getColor(context, id)

    private fun setRemainingFilesProgressColor(id: Int) {
        binding.progressBarRemainingFiles.setTextColor(getColor(id))
    }

    fun bindProgress(progress: FileSyncProgress) = with(binding) {
        progressBarRemainingFiles.text =
            progressHelper.createProgressMessage(context.resources, progress)
        progressBarGlobalProgress.progress = progress.progress
        // Zero or negative hides the text with INVISIBLE, which keeps its space in the layout.
        if (progress.sizeLeft > 0) {
            progressBarRemainingSize.visibility = View.VISIBLE
            progressBarRemainingSize.text = createRemainingSize(progress.sizeLeft)
        } else {
            progressBarRemainingSize.visibility = View.INVISIBLE
        }
        // An errored progress turns the message the error colour and removes the bar with GONE.
        if (progressHelper.isErroredProgress(progress)) {
            setRemainingFilesProgressColor(ColorRes.text_color_error)
            progressBarGlobalProgress.visibility = View.GONE
        } else {
            setRemainingFilesProgressColor(ColorRes.textColorPrimary)
            progressBarGlobalProgress.visibility = View.VISIBLE
        }
        // Returns the binding, so the caller can chain on its views.
        this
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN on a visible view is consumed; every other event returns false.
        if (visibility == View.VISIBLE && event.actionMasked == MotionEvent.ACTION_DOWN) {
            onTouchEventListener.onTouch()
            return true
        }
        return false
    }

    fun setOnToggleClickListener(listener: OnToggleClickListener) =
        binding.toggleIcon.setOnClickListener { listener.onClick() }

    fun setToggleIconVisibility(visibility: Boolean) =
        binding.toggleIcon.apply {
            // False uses GONE, so the hidden icon takes no space.
            this.visibility = if (visibility) View.VISIBLE else View.GONE
        }

}
