package com.welsafen.uicomponents.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.welsafen.uicomponents.StyleableRes
import com.welsafen.uicomponents.UiComponentIds
import listing.CollapsableSectionBinding
import util.TypedArrayReader
import ui.dimension.dp

class CollapsableSection @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = CollapsableSectionBinding.inflate(LayoutInflater.from(context), this)
    init {
        val styledAttributes = context.theme.obtainStyledAttributes(
                attrs,
                StyleableRes.CollapsableSection, defStyleAttr, 0)
        val text = TypedArrayReader.getString(styledAttributes, StyleableRes.CollapsableSection_sectionTitle)
        // Both header paddings default to 8 dp.
        val paddingHorizontal = TypedArrayReader.getDimension(styledAttributes,
                    StyleableRes.CollapsableSection_headerPaddingHorizontal, 8.dp().toPx(context))
        val paddingVertical = TypedArrayReader.getDimension(styledAttributes,
                StyleableRes.CollapsableSection_headerPaddingVertical, 8.dp().toPx(context))
        orientation = VERTICAL
        binding.textTitle.text = text
        binding.header.setPadding(
                paddingHorizontal, paddingVertical,
                paddingHorizontal, paddingVertical
        )
        binding.header.setOnClickListener { this.onHeaderClick() }
        styledAttributes.recycle()
    }

    /**
     * Starts expanded without animating. Every assignment animates, even to the same value.
     */
    var isExpanded = true
        set(value) {
            field = value
            animateExpand(value)
        }

    private var cachedContentHeight = 0
    private var currentAnimator: android.animation.Animator? = null

    private fun onHeaderClick() {
        isExpanded = !isExpanded
    }

    private fun animateExpand(expand: Boolean) = binding.apply {
        // Heights are read once, so content resized mid-animation is not tracked.
        val contentHeight = getContentHeight()
        val headerHeight = header.measuredHeight
        currentAnimator?.cancel()
        val animator = if (expand) ValueAnimator.ofFloat(0f, 1f) else ValueAnimator.ofFloat(1f, 0f)
        animator.addListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {}
            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationStart(animation: Animator) {
                currentAnimator = animation
                contentContainer.visibility = VISIBLE
                // Raised so the header draws over the content sliding beneath it; it is reset to 0
                // at the end.
                header.translationZ = 10f
            }
        })
        animator.addUpdateListener {
            val position = it.animatedValue as Float
            imageChevron.rotation = 180 * (1 - position)
            // Content slides up by its full height as position goes to 0.
            contentContainer.translationY = (1 - position) * -contentHeight
            // Expanding stays transparent until position 2/3; collapsing starts at 1/3 alpha.
            contentContainer.alpha = if (expand) 3 * position - 2 else position / 3
            val layoutParams = layoutParams as ViewGroup.LayoutParams
            // Header height plus the visible share of the content, e.g. 48 + 0.5 × 200 = 148 px.
            layoutParams.height = headerHeight + (position * contentHeight).toInt()
            this@CollapsableSection.layoutParams = layoutParams
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator) {
                contentContainer.visibility = if (expand) VISIBLE else GONE
                header.translationZ = 0f
                val layoutParams = layoutParams as ViewGroup.LayoutParams
                // The height is fixed only while animating. Returning to wrap content lets later
                // content changes resize the section.
                layoutParams.height = LayoutParams.WRAP_CONTENT
                this@CollapsableSection.layoutParams = layoutParams
            }

            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationStart(animation: Animator?) {}
        })
        animator.start()
    }

    private fun getContentHeight() = binding.run {
        when {
            // Anything over 10 px counts as a real measurement and refreshes the cache.
            contentContainer.measuredHeight > 10 -> { // content already has a real measured height
                contentContainer.measuredHeight.also { cachedContentHeight = it }
            }
            cachedContentHeight > 0 -> cachedContentHeight
            else -> {
                // Measures at the root's width with unbounded height to get the content's natural
                // height, which is cached for later runs.
                val widthMeasureSpec = MeasureSpec.makeMeasureSpec(root.width, MeasureSpec.EXACTLY)
                val heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                contentContainer.measure(widthMeasureSpec,heightMeasureSpec)
                contentContainer.measuredHeight.also { cachedContentHeight = it }
            }
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // Header inflation reaches super before content_container exists; later children go into
        // the container.
        findViewById<LinearLayout>(UiComponentIds.content_container)?.addView(child, index, params) ?: super.addView(child, index, params)
    }
}
