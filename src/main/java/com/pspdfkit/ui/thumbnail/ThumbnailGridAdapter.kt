/*
 * Fills a RecyclerView with one thumbnail per document page. Each item first shows a placeholder
 * ThumbnailDrawable, which an asynchronously rendered bitmap then replaces. onBindViewHolder sets
 * margins and gravity, then renderThumbnail builds a PageRenderRequest, runs the result through
 * BorderedBitmapFunction to paint borders and the selection ring, wraps it in a drawable on a
 * background scheduler and posts it to the ImageView on the main thread. Border widths are stored
 * as scale factors per thumbnail pixel, which applyTheme computes from themeConfig, so every theme
 * setter routes through applyTheme. In double-page mode, two items are made to look like one
 * spread through margins, gravity and cropping, not by merging items.
 */
package com.pspdfkit.ui.thumbnail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.document.PageBinding
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.internal.DoublePageModeHelper
import com.pspdfkit.internal.InternalDocument
import com.pspdfkit.internal.LicenseManager
import com.pspdfkit.internal.PageRenderConfigs
import com.pspdfkit.internal.PageRenderer
import com.pspdfkit.internal.PageRenderRequest
import com.pspdfkit.internal.Preconditions
import com.pspdfkit.internal.SchedulerProvider
import com.pspdfkit.internal.ThumbnailDrawable
import com.pspdfkit.internal.ColorUtils
import com.pspdfkit.internal.DisposableUtils
import com.pspdfkit.internal.PageLayoutUtils
import com.pspdfkit.internal.ThumbnailThemeConfig
import com.pspdfkit.internal.ViewAccessibility
import com.pspdfkit.ResourceIds
import com.pspdfkit.StringResources
import com.pspdfkit.ui.PdfThumbnailBar
import com.pspdfkit.utils.PdfLog
import com.pspdfkit.utils.Size
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.lang.ref.WeakReference
import rendering.PageRenderConfiguration
import drawables.DrawableProvider
import drawables.PdfDrawable

class ThumbnailGridAdapter(
    private val context: Context,
    private val document: InternalDocument,
    private val thumbnailMarginPx: Int,
    thumbnailStrokePaint: Paint,
    thumbnailSelectedStrokePaint: Paint,
    configuration: PdfConfiguration,
    onThumbnailChangedListener: OnThumbnailClickListener,
    themeConfig: ThumbnailThemeConfig?,
    initialPage: Int?
) : RecyclerView.Adapter<ThumbnailGridAdapter.ThumbnailViewHolder>() {

    /**
     * Callback that receives the tapped view and the page index that renderThumbnail stored in the
     * thumbnail's tag.
     */
    interface OnThumbnailClickListener {
        fun onThumbnailChanged(thumbnail: View, pageIndex: Int)
    }

    /**
     * Holds the FrameLayout root and its single ImageView. The holder registers itself as the
     * click listener of that ImageView.
     */
    class ThumbnailViewHolder(
        internal val root: FrameLayout,
        internal val thumbnail: ImageView,
        private val onThumbnailClickListener: OnThumbnailClickListener
    ) : RecyclerView.ViewHolder(root), View.OnClickListener {

        /**
         * The render still running for this holder. onBindViewHolder disposes it before starting a
         * new one, so a recycled holder never gets a bitmap for its previous page.
         */
        internal var renderThumbnail: Disposable? = null

        init {
            thumbnail.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The page index tag is only set once renderThumbnail has run for this view, so a tap
            // on a view that was never bound is ignored.
            if (thumbnail.getTag(ResourceIds.pspdf__tag_key_page_index) != null) {
                onThumbnailClickListener.onThumbnailChanged(
                    v,
                    thumbnail.getTag(ResourceIds.pspdf__tag_key_page_index) as Int
                )
            }
        }
    }

    /**
     * Turns a rendered page bitmap into the final thumbnail by drawing it into the pooled output
     * bitmap, with a thin border and, when selected, a rounded selection ring. In double-page mode
     * it may also trim one side.
     */
    class BorderedBitmapFunction(
        private val strokePaint: Paint,
        private val selectedStrokePaint: Paint,
        private val fillPaint: Paint,
        private val selected: Boolean,
        private val output: Bitmap,
        private val selectedBorderScaleFactor: Float,
        private val borderScaleFactor: Float,
        private val radiusSelectedBorderRoundCornersScaleFactor: Float,
        private val pageIndex: Int,
        private val document: PdfDocument?,
        private val doublePageMode: Boolean,
        private val firstSinglePage: Boolean,
        private val isRTL: Boolean
    ) : Function<Bitmap, Bitmap> {

        override fun apply(sourceBmp: Bitmap): Bitmap {
            // The scale factors are stroke widths divided by the themed width times height, so
            // multiplying by this bitmap's area gives pixels. Example: a stroke of 4 on a 100x200
            // theme gives 0.0002. A 150x200 render (area 30000) then gets a 6px border.
            val area = (sourceBmp.width * sourceBmp.height).toFloat()
            val selectedBorderPx = (selectedBorderScaleFactor * area).toInt()
            // The selection stroke is centred on the outer edge, so only its inner half lands
            // inside the bitmap. The image is inset by that half so the ring does not cover the
            // page.
            val selectedBorderHalfPx = (selectedBorderPx * 0.5).toInt()
            val borderPx = (borderScaleFactor * area).toInt()
            val radiusSelectedBorderRoundCornersPx =
                (radiusSelectedBorderRoundCornersScaleFactor * area).toInt()

            val canvas = Canvas(output)

            val outerRect = Rect(0, 0, sourceBmp.width, sourceBmp.height)
            val outerRectF = RectF(outerRect)

            val imageRect = Rect(
                selectedBorderHalfPx,
                selectedBorderHalfPx,
                sourceBmp.width - selectedBorderHalfPx,
                sourceBmp.height - selectedBorderHalfPx
            )
            val imageRectF = RectF(imageRect)

            // Draw the preview image.
            if (selected) {
                // For a selected page, the rounded outer area is filled first so the corners
                // outside the inset image take the fill paint.
                canvas.drawRoundRect(
                    outerRectF,
                    radiusSelectedBorderRoundCornersPx.toFloat(),
                    radiusSelectedBorderRoundCornersPx.toFloat(),
                    fillPaint
                )
            }

            // Scales the whole source bitmap into the inset rectangle, with bitmap filtering taken
            // from fillPaint.
            canvas.drawBitmap(sourceBmp, outerRect, imageRect, fillPaint)

            // Draw the border.
            val strokePaintCopy = Paint(strokePaint)
            strokePaintCopy.strokeWidth = borderPx.toFloat()
            canvas.drawRect(imageRectF, strokePaintCopy)

            // Draw the selection indication.
            if (selected) {
                val selectedStrokePaintCopy = Paint(selectedStrokePaint)
                selectedStrokePaintCopy.strokeWidth = selectedBorderPx.toFloat()
                canvas.drawRoundRect(
                    outerRectF,
                    radiusSelectedBorderRoundCornersPx.toFloat(),
                    radiusSelectedBorderRoundCornersPx.toFloat(),
                    selectedStrokePaintCopy
                )
            }

            // A single page in double-page mode keeps its full bitmap. Paired pages lose the
            // half-border strip on the side that faces their partner, so the two halves meet
            // without a gap.
            if (doublePageMode) {
                if (document != null && PageLayoutUtils.isSinglePage(pageIndex, document.pageCount, firstSinglePage)) {
                    return output
                }
                return if (PageLayoutUtils.isLeftPage(
                        pageIndex,
                        firstSinglePage,
                        isRTL
                    )
                ) {
                    // Left page: keeps x from 0 and drops the rightmost selectedBorderHalfPx
                    // columns.
                    Bitmap.createBitmap(
                        output,
                        0,
                        0,
                        output.width - selectedBorderHalfPx,
                        output.height
                    )
                } else {
                    // Right page: starts at x = selectedBorderHalfPx, dropping the leftmost strip.
                    // The width is the same as for the left page.
                    Bitmap.createBitmap(
                        output,
                        selectedBorderHalfPx,
                        0,
                        output.width - selectedBorderHalfPx,
                        output.height
                    )
                }
            }

            return output
        }
    }

    /**
     * Copied from themeConfig by applyTheme. The height sets the render height and the width only
     * sizes new item roots. A height of 0 makes renderThumbnail skip rendering.
     */
    private var cachedThumbnailWidth = 0
    private var cachedThumbnailHeight = 0

    private val pageRenderConfiguration: PageRenderConfiguration
    private val pageColor: Int
    private val invertColors: Boolean
    private val drawableProviders: MutableList<DrawableProvider> = ArrayList()
    /**
     * Defensive copy of the configuration's excluded types, passed into every render request.
     */
    private val excludedAnnotationTypes: ArrayList<AnnotationType>
    private val thumbnailStrokePaint: Paint
    private val thumbnailSelectedStrokePaint: Paint
    private val fillPaint: Paint
    private val onThumbnailClickListener: OnThumbnailClickListener
    private val selectedStrokeWidth: Int
    private val useDoublePageMode: Boolean
    private val firstPageSingle: Boolean
    private val isRTL: Boolean
    private val themeConfig: ThumbnailThemeConfig
    /**
     * These three factors are recomputed by applyTheme and read by BorderedBitmapFunction in units
     * of pixels per thumbnail pixel.
     */
    private var selectedBorderScaleFactor: Float = 0f
    private var borderScaleFactor: Float = 0f
    private var radiusSelectedBorderRoundCornersScaleFactor: Float = 0f

    /**
     * Page index used to decide highlighting. It changes only through selectPage or the initial
     * page passed to the constructor.
     */
    var selectedPage: Int = 0
        private set

    /**
     * Set whether drawing redaction annotations in preview mode is enabled or disabled.
     */
    var isRedactionAnnotationPreviewEnabled: Boolean = false
        set(redactionAnnotationPreviewEnabled) {
            // Setting the same value returns early, which avoids a full rebind. A real change
            // re-renders every item, because the flag is copied into each render request.
            if (field == redactionAnnotationPreviewEnabled) {
                return
            }

            field = redactionAnnotationPreviewEnabled
            notifyDataSetChanged()
        }

    /**
     * The drawable providers for the thumbnails.
     *
     * @param drawableProviders A list of drawable providers to use for rendering.
     */
    fun setDrawableProviders(drawableProviders: List<DrawableProvider>) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // have no effect until this method is called again.
        Preconditions.requireArgumentNotNull(drawableProviders, "drawableProviders", null)
        this.drawableProviders.clear()
        this.drawableProviders.addAll(drawableProviders)
        notifyDataSetChanged()
    }

    /**
     * Apply the current theme configuration to the adapter and update options for the border color, selected border color, and thumbnail width and height in pixels.
     */
    private fun applyTheme() {
        // This mutates the paint objects handed to the constructor, so anyone else sharing those
        // paints sees the new colors too.
        thumbnailStrokePaint.color = themeConfig.borderColor
        thumbnailSelectedStrokePaint.color = themeConfig.selectedBorderColor

        cachedThumbnailWidth = themeConfig.width
        cachedThumbnailHeight = themeConfig.height

        val pixelCount = (cachedThumbnailWidth * cachedThumbnailHeight).toFloat()
        // Dividing by the pixel count turns fixed pixel widths into per-area factors, which
        // BorderedBitmapFunction scales back using the actual rendered bitmap area.
        selectedBorderScaleFactor = thumbnailSelectedStrokePaint.strokeWidth / pixelCount
        borderScaleFactor = thumbnailStrokePaint.strokeWidth / pixelCount
        radiusSelectedBorderRoundCornersScaleFactor =
            RADIUS_SELECTED_BORDER_ROUND_CORNERS_PX / pixelCount
    }

    /**
     * Moves the highlight and asks the RecyclerView to rebind the old and new items. In
     * double-page mode it also rebinds each page's partner so the whole spread redraws.
     */
    fun selectPage(pageIndex: Int) {
        if (useDoublePageMode) {
            var previouslySelectedPage = selectedPage
            selectedPage = pageIndex

            // The old page's partner is found with isLeftPage using isRTL = false. A left page's
            // partner is the next index and a right page's partner is the previous one.
            if (PageLayoutUtils.isSinglePage(
                    previouslySelectedPage,
                    document.pageCount,
                    firstPageSingle
                )
            ) {
                // A single page has no partner, so only that one item is refreshed.
                notifyItemChanged(previouslySelectedPage)
            } else if (PageLayoutUtils.isLeftPage(previouslySelectedPage, firstPageSingle, false)) {
                notifyItemChanged(previouslySelectedPage)
                notifyItemChanged(++previouslySelectedPage)
            } else {
                notifyItemChanged(previouslySelectedPage)
                notifyItemChanged(--previouslySelectedPage)
            }

            // Same partner logic, now applied to the newly selected page.
            if (PageLayoutUtils.isSinglePage(
                    selectedPage,
                    document.pageCount,
                    firstPageSingle
                )
            ) {
                notifyItemChanged(selectedPage)
            } else if (PageLayoutUtils.isLeftPage(selectedPage, firstPageSingle, false)) {
                notifyItemChanged(selectedPage)
                notifyItemChanged(selectedPage + 1)
            } else {
                notifyItemChanged(selectedPage)
                notifyItemChanged(selectedPage - 1)
            }
        } else {
            val previouslySelectedPage = selectedPage
            selectedPage = pageIndex

            // Without double-page mode, only the two affected items are rebound. When both indices
            // are the same, that item is simply notified twice.
            notifyItemChanged(previouslySelectedPage)
            notifyItemChanged(selectedPage)
        }
    }

    /**
     * Set the color of the thumbnail's border.
     */
    fun setThumbnailBorderColor(thumbnailBorderColor: Int) {
        // The theme setters update themeConfig and recompute paints and factors, but they make no
        // notify call. Views that are already bound keep their old look until they are rebound.
        this.themeConfig.borderColor = thumbnailBorderColor
        applyTheme()
    }

    /**
     * Set the color of the thumbnail's selected border.
     */
    fun setSelectedThumbnailBorderColor(selectedThumbnailBorderColor: Int) {
        this.themeConfig.selectedBorderColor = selectedThumbnailBorderColor
        applyTheme()
    }

    fun setThumbnailWidth(thumbnailWidth: Int) {
        this.themeConfig.width = thumbnailWidth
        applyTheme()
    }

    /**
     * Set the height of the thumbnails.
     */
    fun setThumbnailHeight(thumbnailHeight: Int) {
        this.themeConfig.height = thumbnailHeight
        applyTheme()
    }

    fun getThumbnailBorderColor(): Int = themeConfig.borderColor

    fun getSelectedThumbnailBorderColor(): Int = themeConfig.selectedBorderColor

    fun getThumbnailWidth(): Int = themeConfig.width

    fun getThumbnailHeight(): Int = themeConfig.height

    /**
     * Creates the thumbnail view: its width wraps the bitmap and its height fills the root.
     * FIT_CENTER with adjustViewBounds keeps the page's aspect ratio.
     */
    private fun getImageView(container: FrameLayout): ImageView {
        val imageView = ImageView(context)
        val p = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        p.gravity = Gravity.CENTER
        imageView.layoutParams = p
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.adjustViewBounds = true
        // Starts empty. onBindViewHolder sets the placeholder drawable later.
        imageView.setImageBitmap(null)
        imageView.setPadding(0, 0, 0, 0)
        ViewAccessibility.configure(imageView)
        // The view is added to the container here, so the caller receives a view that is already
        // attached to the root.
        container.addView(imageView)
        return imageView
    }

    /**
     * Runs on the main thread when a render finishes. If the ImageView has been garbage-collected,
     * the drawable is dropped.
     */
    private fun setImageDrawableSafely(
        imageView: WeakReference<ImageView>,
        page: Int,
        drawable: Drawable
    ) {
        val imageViewValid = imageView.get()
        if (imageViewValid != null) {
            imageViewValid.setImageDrawable(drawable)
            // Repeats the gravity rules from onBindViewHolder, so the delivered drawable sits
            // against its partner page exactly as the placeholder did.
            if (useDoublePageMode) {
                if (PageLayoutUtils.isSinglePage(page, document.pageCount, firstPageSingle)) {
                    (imageViewValid.layoutParams as FrameLayout.LayoutParams).gravity =
                        Gravity.CENTER
                } else if (PageLayoutUtils.isLeftPage(page, firstPageSingle, isRTL)) {
                    (imageViewValid.layoutParams as FrameLayout.LayoutParams).gravity =
                        Gravity.END or Gravity.CENTER_VERTICAL
                } else {
                    (imageViewValid.layoutParams as FrameLayout.LayoutParams).gravity =
                        Gravity.START or Gravity.CENTER_VERTICAL
                }
            }
        }
    }

    private fun getPageSize(pageIndex: Int): Size = document.getPageSize(pageIndex)

    /**
     * Collects drawables for one page from every provider in list order. Providers that return
     * null or an empty list add nothing.
     */
    private fun getPdfDrawablesForGivenPage(context: Context, page: Int): List<PdfDrawable> {
        val drawables = ArrayList<PdfDrawable>()
        if (document != null) {
            for (provider in drawableProviders) {
                val drawablesForPage = provider.getDrawablesForPage(context, document, page)
                if (drawablesForPage?.isNotEmpty() == true) {
                    drawables.addAll(drawablesForPage)
                }
            }
        }

        return drawables
    }

    /**
     * In double-page mode, an index is first mapped to the lower index of its pair, and that is
     * compared with selectedPage. With firstPageSingle true, 2 maps to 1. With it false, 0 and 1
     * map to 0 and 3 maps to 2. A pair is therefore highlighted only when selectedPage holds that
     * lower index.
     */
    private fun isPageSelected(index: Int): Boolean {
        var page = index
        if (useDoublePageMode) {
            if (page == 0 || (page == 1 && !firstPageSingle)) {
                page = 0
            } else if (!(firstPageSingle xor (page % 2 == 0))) {
                page -= 1
            }
        }
        return page == selectedPage
    }

    private fun renderThumbnail(
        imageView: ImageView,
        pageIndex: Int,
        animated: Boolean
    ): Disposable {
        // If there is no document or the height is still 0, nothing is rendered. An
        // already-disposed Disposable is returned so callers can dispose it as usual.
        if (document == null || cachedThumbnailHeight == 0) {
            return Disposable.disposed()
        }

        val thumbPageSize = getPageSize(pageIndex)
        val pageRatio = thumbPageSize.width.toDouble() / thumbPageSize.height
        // The width follows the page's aspect ratio at the fixed thumbnail height. Example: a
        // 600x800 page at height 200 gives a ratio of 0.75 and a width of 150. Width is clamped to
        // at least 1 for extremely narrow pages.
        val width = (cachedThumbnailHeight * pageRatio).toInt().coerceAtLeast(1)
        val timestamp = SystemClock.uptimeMillis()
        // The drawable shown right now is captured before rendering starts and handed to
        // ThumbnailDrawableFunction, together with the timestamp and the animated flag.
        val oldDrawable = imageView.drawable

        // Give the previous bitmap back to the pool and take new ones from it.
        // We render to a different bitmap than we show to avoid rendering over the same
        // bitmap that was already assigned to imageView.
        LicenseManager.getBitmapPool()
            .release(imageView.getTag(ResourceIds.pspdf__tag_key_bitmap) as Bitmap?)
        // Two pooled bitmaps are taken: one receives the raw render and the other receives the
        // bordered result. Only the first is tagged, so only that one goes back to the pool on the
        // next render for this view.
        val imageBitmap = LicenseManager.getBitmapPool().acquire(width, cachedThumbnailHeight)
        val outputBitmap = LicenseManager.getBitmapPool().acquire(width, cachedThumbnailHeight)

        imageView.setTag(ResourceIds.pspdf__tag_key_bitmap, imageBitmap)
        // This tag is what ThumbnailViewHolder.onClick reads to report the page that was tapped.
        imageView.setTag(ResourceIds.pspdf__tag_key_page_index, pageIndex)

        // Transparent background, and render size equal to the pooled bitmap. Exclusions,
        // drawables and the redaction preview flag all come from the adapter's current state.
        val pageRenderRequest = PageRenderRequest.Builder(document, pageIndex)
            .priority(3)
            .renderConfiguration(pageRenderConfiguration)
            .renderedWidth(imageBitmap.width)
            .renderedHeight(imageBitmap.height)
            .backgroundColor(0)
            .excludedAnnotationTypes(excludedAnnotationTypes)
            .drawables(getPdfDrawablesForGivenPage(context, pageIndex))
            .redactionAnnotationPreviewEnabled(isRedactionAnnotationPreviewEnabled)
            .build()

        // Only a weak reference goes into the subscriber, so a pending render does not keep a
        // detached view alive.
        val weakRef = WeakReference(imageView)

        // Render the page.
        return PageRenderer.renderPage(pageRenderRequest)
            .observeOn((LicenseManager.getSchedulerProvider() as SchedulerProvider).getScheduler(5))
            .map(
                BorderedBitmapFunction(
                    thumbnailStrokePaint, thumbnailSelectedStrokePaint, fillPaint,
                    isPageSelected(pageIndex),
                    outputBitmap,
                    selectedBorderScaleFactor,
                    borderScaleFactor,
                    radiusSelectedBorderRoundCornersScaleFactor,
                    pageIndex,
                    document,
                    useDoublePageMode,
                    firstPageSingle,
                    isRTL
                )
            )
            .map(
                PdfThumbnailBar.ThumbnailDrawableFunction(
                    imageView.resources,
                    animated,
                    timestamp,
                    oldDrawable
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(setImageDrawable(pageIndex, weakRef), logError())
    }

    /**
     * Wraps setImageDrawableSafely as the RxJava success consumer for one page.
     */
    private fun setImageDrawable(pageIndex: Int, imageViewWeakRef: WeakReference<ImageView>): Consumer<Drawable> =
        Consumer { drawable -> setImageDrawableSafely(imageViewWeakRef, pageIndex, drawable) }

    /**
     * In double-page mode, margins appear only on the outer side of each spread, so paired pages
     * touch. A single first or last page gets a margin only toward its neighbour.
     */
    private fun setMarginsDoublePageMode(holder: ThumbnailViewHolder, position: Int) {
        when (position) {
            0 -> if (PageLayoutUtils.isSinglePage(
                    position,
                    document.pageCount,
                    firstPageSingle
                )
            ) {
                (holder.root.layoutParams as RecyclerView.LayoutParams).setMargins(
                    0,
                    0,
                    thumbnailMarginPx,
                    0
                )
            } else {
                (holder.root.layoutParams as RecyclerView.LayoutParams).setMargins(0, 0, 0, 0)
            }
            // If the first page is also the last (a one-page document), only the branch for
            // position 0 runs.
            document.pageCount - 1 -> if (PageLayoutUtils.isSinglePage(
                    position,
                    document.pageCount,
                    firstPageSingle
                )
            ) {
                (holder.root.layoutParams as RecyclerView.LayoutParams).setMargins(
                    thumbnailMarginPx,
                    0,
                    0,
                    0
                )
            } else {
                (holder.root.layoutParams as RecyclerView.LayoutParams).setMargins(0, 0, 0, 0)
            }
            else -> if (PageLayoutUtils.isLeftPage(
                    position,
                    firstPageSingle,
                    isRTL
                )
            ) {
                (holder.root.layoutParams as RecyclerView.LayoutParams).setMargins(
                    thumbnailMarginPx,
                    0,
                    0,
                    0
                )
            } else {
                (holder.root.layoutParams as RecyclerView.LayoutParams).setMargins(
                    0,
                    0,
                    thumbnailMarginPx,
                    0
                )
            }
        }
    }

    /**
     * Each item gets a margin on every side that has a neighbour, so two middle items are 2 times
     * thumbnailMarginPx apart. The first and last items get no outer margin, and a one-page
     * document gets none at all.
     */
    private fun setMarginsSinglePageMode(holder: ThumbnailViewHolder, position: Int) {
        when {
            document.pageCount == 1 -> (holder.root.layoutParams as RecyclerView.LayoutParams).setMargins(0, 0, 0, 0)
            position == 0 -> (holder.root.layoutParams as RecyclerView.LayoutParams).setMargins(
                0,
                0,
                thumbnailMarginPx,
                0
            )
            position == document.pageCount - 1 -> (holder.root.layoutParams as RecyclerView.LayoutParams).setMargins(
                thumbnailMarginPx,
                0,
                0,
                0
            )
            else -> (holder.root.layoutParams as RecyclerView.LayoutParams).setMargins(
                thumbnailMarginPx,
                0,
                thumbnailMarginPx,
                0
            )
        }
    }

    /**
     * There is one item per page even in double-page mode. Spreads exist only through the layout
     * tweaks.
     */
    override fun getItemCount(): Int = document.pageCount

    override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
        // Cancels any render still running for this recycled holder before it is bound to a new
        // position.
        DisposableUtils.dispose(holder.renderThumbnail)
        if (useDoublePageMode) {
            setMarginsDoublePageMode(holder, position)
        } else {
            setMarginsSinglePageMode(holder, position)
        }

        // The placeholder gets the page's real size in points, so it holds the right aspect ratio
        // until the bitmap arrives.
        val size = getPageSize(position)
        val isSelected = isPageSelected(position)

        var isPageAligningRight = false
        var isPageAligningLeft = false
        if (useDoublePageMode) {
            if (PageLayoutUtils.isSinglePage(
                    position,
                    document.pageCount,
                    firstPageSingle
                )
            ) {
                (holder.thumbnail.layoutParams as FrameLayout.LayoutParams).gravity =
                    Gravity.CENTER
            } else if (PageLayoutUtils.isLeftPage(position, firstPageSingle, isRTL)) {
                (holder.thumbnail.layoutParams as FrameLayout.LayoutParams).gravity =
                    Gravity.END or Gravity.CENTER_VERTICAL
                // A left page is pushed toward its right edge, toward its partner, and the
                // placeholder is told which side it sits on.
                isPageAligningRight = true
            } else {
                (holder.thumbnail.layoutParams as FrameLayout.LayoutParams).gravity =
                    Gravity.START or Gravity.CENTER_VERTICAL
                isPageAligningLeft = true
            }
        }

        // The paper color is inverted when the render configuration inverts colors, so the
        // placeholder matches the rendered page.
        val thumbnailDrawable = ThumbnailDrawable(
            if (invertColors) ColorUtils.invertColor(pageColor) else pageColor,
            size.width.toInt(),
            size.height.toInt(),
            if (isSelected) thumbnailSelectedStrokePaint else thumbnailStrokePaint,
            thumbnailSelectedStrokePaint,
            isSelected,
            isPageAligningLeft,
            isPageAligningRight
        )

        holder.thumbnail.setImageDrawable(thumbnailDrawable)

        // Gives screen readers a 1-based page number, for example "page 3" for position 2.
        holder.thumbnail.contentDescription =
            context.resources.getString(StringResources.pspdf__page_with_number, position + 1)

        // Starts the real render with animation enabled, and keeps the Disposable so the next bind
        // can cancel it.
        holder.renderThumbnail = renderThumbnail(holder.thumbnail, position, true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
        val root = FrameLayout(context)
        // The root is the thumbnail size plus the selected stroke width on each side, which leaves
        // room for the selection ring. These are the sizes at the time the holder is created.
        val rootLp = RecyclerView.LayoutParams(
            cachedThumbnailWidth + 2 * selectedStrokeWidth, cachedThumbnailHeight + 2 * selectedStrokeWidth
        )
        // These are provisional margins. onBindViewHolder always replaces them.
        rootLp.setMargins(thumbnailMarginPx, 0, thumbnailMarginPx, 0)
        root.layoutParams = rootLp

        val thumbnail = getImageView(root)
        return ThumbnailViewHolder(root, thumbnail, onThumbnailClickListener)
    }

    companion object {

        private const val LOG_TAG = "PSPDFKit.ThumbnailGrid"

        /**
         * Sets the rounding of the round rect for the drawing the selected border
         */
        private const val RADIUS_SELECTED_BORDER_ROUND_CORNERS_PX = 15f

        private fun logErrorSafely(throwable: Throwable) {
            PdfLog.e(LOG_TAG, throwable, "Failed to render thumbnail image!")
        }
    }

    /**
     * The fields and paints must be assigned before applyTheme runs, because it reads themeConfig
     * and both stroke paints. That is why applyTheme comes last.
     */
    init {
        this.pageRenderConfiguration = PageRenderConfigs.createRenderConfiguration(document, configuration)
        this.pageColor = pageRenderConfiguration.paperColor
        this.invertColors = pageRenderConfiguration.invertColors
        this.excludedAnnotationTypes = ArrayList(configuration.excludedAnnotationTypes)
        this.thumbnailStrokePaint = thumbnailStrokePaint
        this.thumbnailSelectedStrokePaint = thumbnailSelectedStrokePaint
        fillPaint = Paint()
        fillPaint.style = Paint.Style.FILL
        fillPaint.isFilterBitmap = true
        this.onThumbnailClickListener = onThumbnailChangedListener
        // Read from the paint once, so later changes to the paint's stroke width do not resize
        // item roots.
        selectedStrokeWidth = thumbnailSelectedStrokePaint.strokeWidth.toInt()
        this.useDoublePageMode = DoublePageModeHelper.shouldUseDoublePageMode(context, configuration, document)
        this.firstPageSingle = configuration.isFirstPageAlwaysSingle
        this.themeConfig = themeConfig ?: ThumbnailThemeConfig(context)
        this.selectedPage = initialPage ?: 0
        // Right-edge binding is treated as right-to-left for pairing, gravity and cropping
        // everywhere except selectPage.
        this.isRTL = document.pageBinding == PageBinding.RIGHT_EDGE
        applyTheme()
    }

    /**
     * Error consumer for the render stream, so failures are logged under LOG_TAG and the stream
     * always has an error handler.
     */
    private fun logError() = Consumer<Throwable> { logErrorSafely(it) }
}
