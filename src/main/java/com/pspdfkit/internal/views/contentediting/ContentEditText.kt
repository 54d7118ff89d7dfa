package com.pspdfkit.internal.views.contentediting

import android.content.ClipData
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnReceiveContentListener
import androidx.core.view.ViewCompat
import com.pspdfkit.internal.ChangeCallback
import com.pspdfkit.internal.ContentEditingEditor
import com.pspdfkit.internal.EditableText
import com.pspdfkit.internal.PendingEdit
import com.pspdfkit.internal.StyleChange
import com.pspdfkit.internal.StyleEditable
import com.pspdfkit.internal.StyleInfo
import com.pspdfkit.internal.StyleKey
import com.pspdfkit.internal.TextBlock
import com.pspdfkit.internal.TextStyles
import com.pspdfkit.internal.UpdateInfo
import com.pspdfkit.internal.UpdateResult
import com.pspdfkit.internal.ViewAccessibility
import com.pspdfkit.internal.specialMode.handler.ContentEditingSpecialModeHandler
import com.pspdfkit.internal.views.annotations.AnnotationTextField
import com.pspdfkit.utils.PdfLog
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

/**
 * EditText bound to one text block on one page. Text and style edits go through the editor, and
 * each resulting change is reported as a PendingEdit through changeCallback.
 */
class ContentEditText(
    context: Context,
    editor: ContentEditingSpecialModeHandler,
    val pageIndex: Int,
    val textBlock: TextBlock,
    val listener: ContentEditText.ChangeListener,
    private val changeCallback: ChangeCallback?,
    private var matrixScale: Float
) :
    AnnotationTextField(context),
    StyleEditable,
    OnReceiveContentListener {
    val editor: ContentEditingEditor = editor

    val textblockId = textBlock.id()

    /**
     * Property initializers and init blocks run in declaration order. textMetrics, minBound,
     * maxBound and boundingBoxRect must stay above the init block, because updateText() there
     * reads them.
     */
    val textMetrics: TextMetrics = TextMetrics(textBlock, matrixScale)

    override fun getBoundingBox(): RectF {
        return RectF(boundingBoxRect)
    }

    /**
     * Both bounds are in pixels and are compared with the view-space line height in updateText()
     * and onPdfMatrixChanged().
     */
    private val minBound = ViewAccessibility.dpToPx(context, MIN_HEIGHT)
    private val maxBound = ViewAccessibility.dpToPx(context, MAX_HEIGHT)

    private var boundingBoxRect: RectF = RectF()
    private var pendingEdit: PendingEdit? = null
    private var currentStyle: StyleKey? = null
    private var lastActiveStyle: StyleInfo? = null

    init {
        // Keyboard-supplied content of these image types is routed to onReceiveContent().
        ViewCompat.setOnReceiveContentListener(this, arrayOf("image/*", "image/png", "image/gif", "image/jpeg"), this)
        updateText(false)
        // After updating the text, we set the input filters.
        filters = arrayOf<InputFilter>(TextInputFilter())
    }

    /**
     * Loaded on first use, after construction. The init block never reads it.
     */
    private val fontSizes by lazy(FontSizeProvider(context))

    /**
     * Style the editText with the given style info.
     */
    fun applyStyle(styleInfo: StyleInfo) {
        PdfLog.d(TAG, "Applying new style $styleInfo")
        val info = textBlock.updateInfo()
        val selectionFlow = info.selection()

        if (selectionFlow != null) {
            val oldStyleKey = TextStyles.styleOf(textBlock)
            val updatedInfo = editor.updateStyle(textBlock, styleInfo).value()
            listener.onTextUpdated(textBlock, updatedInfo, false)
            val newStyleKey = TextStyles.styleOf(updatedInfo)

            changeCallback?.onPendingEdit(
                PendingEdit(
                    pageIndex,
                    textblockId,
                    oldStyleKey,
                    newStyleKey,
                    textBlock.editState()
                )
            )
            // The style change was reported directly above, so an older pending text edit is
            // dropped rather than reported later by afterTextChanged().
            pendingEdit = null
        } else {
            // Without a selection only the style change of the update info is replaced.
            val newStyleChange = StyleChange(
                TextBlock.createAttributes(textBlock, styleInfo),
                if (!styleInfo.isItalic()) info.styleChange().styleSet() else null,
                info.styleChange().styleInfo()
            )
            info.applyStyleChange(newStyleChange)

            // Notify the listener of the new style.
            listener.onSelectionStyleChanged(
                textBlock,
                textBlock.currentStyleInfo(),
                selectionStart,
                selectionEnd,
                true
            )
        }
    }

    /**
     * The PendingEdit built in the filter is reported only here, after the view has applied the
     * text. Each one is reported once and then cleared.
     */
    override fun afterTextChanged(editable: Editable?) {
        pendingEdit?.let {
            changeCallback?.onPendingEdit(it)
            pendingEdit = null
        }
    }

    override fun setFaceName(faceName: String) {
        applyStyle(StyleInfo(faceName = faceName))
    }

    override fun setFontSize(size: Float) {
        applyStyle(StyleInfo(fontSize = size))
    }

    override fun setFontColor(fontColor: Int) {
        applyStyle(StyleInfo(color = fontColor))
    }

    override fun getAvailableFontSizes(): List<@JvmSuppressWildcards Int> {
        return fontSizes
    }

    override fun roundDownFontSize(currentStyleInfo: StyleInfo) {
        val fontSize = currentStyleInfo.fontSize ?: return
        // Whole sizes drop by one and fractional sizes drop to the integer below, e.g. 12.0 -> 11
        // and 12.4 -> 12. Nothing is applied below the smallest available size, or when there are
        // no sizes.
        val roundedDownSize = if (fontSize % 1 == 0.0f) fontSize - 1 else floor(fontSize).toInt().toFloat()
        if ((getAvailableFontSizes().firstOrNull() ?: return) <= roundedDownSize) {
            applyStyle(StyleInfo(fontSize = roundedDownSize.toFloat()))
        }
    }

    override fun roundUpFontSize(currentStyleInfo: StyleInfo) {
        val fontSize = currentStyleInfo.fontSize ?: return
        // Whole sizes rise by one and fractional sizes rise to the integer above, e.g. 12.0 -> 13
        // and 12.4 -> 13. Nothing is applied above the largest available size.
        val roundedUpSize = if (fontSize % 1 == 0.0f) fontSize + 1 else ceil(fontSize).toInt().toFloat()
        if ((getAvailableFontSizes().lastOrNull() ?: return) >= roundedUpSize) {
            applyStyle(StyleInfo(fontSize = roundedUpSize.toFloat()))
        }
    }

    override fun isAboveMinFontSizeOf(style: StyleInfo?): Boolean {
        // False for a null style, a missing font size or an empty size list.
        return if (style != null && (style.fontSize ?: return false) > (getAvailableFontSizes().firstOrNull() ?: return false)) {
            true
        } else {
            false
        }
    }

    override fun isBelowMaxFontSizeOf(style: StyleInfo?): Boolean {
        return if (style != null && (style.fontSize ?: return false) < (getAvailableFontSizes().lastOrNull() ?: return false)) {
            true
        } else {
            false
        }
    }

    override fun setBold(isBold: Boolean) {
        applyStyle(StyleInfo(bold = isBold))
    }

    override fun setItalic(isItalic: Boolean) {
        applyStyle(StyleInfo(italic = isItalic))
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        // These flags keep the keyboard from taking over the screen with its own extract text
        // field. They are added after super, which sets the options.
        val connection = super.onCreateInputConnection(outAttrs)
        outAttrs.imeOptions = outAttrs.imeOptions or EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_FLAG_NO_FULLSCREEN
        return connection
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        // Menu actions such as paste or cut change the text. The style is captured first so the
        // filter can record what to undo to.
        currentStyle = TextStyles.styleOf(textBlock)
        return super.onTextContextMenuItem(id)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Capture the style before the key changes the text.
        currentStyle = TextStyles.styleOf(textBlock)
        return super.onKeyDown(keyCode, event)
    }

    inner class TextInputFilter : InputFilter {

        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence {
            // Discard a pending edit that no text change has committed.
            pendingEdit = null
            // Text built by this class, as in updateText(), is passed through unchanged and is not
            // sent back to the editor.
            if (source is EditableText) {
                return source
            }

            // Filter out surrogate and other symbol characters.
            val filtered = StringBuilder()
            for (c in source) {
                val type = Character.getType(c)
                if (type != Character.SURROGATE.toInt() && type != Character.OTHER_SYMBOL.toInt()) {
                    filtered.append(c)
                }
            }
            val sourceLength = abs(filtered.length)
            val destLength = abs(dend - dstart)
            val hasSourceChanges = sourceLength > 0
            val hasDestTextChanges = destLength > 0

            try {
                // Typing over a range needs a replace. For example, "a" typed over a 3-character
                // selection gives source length 1 and range length 3.
                val wasIPEdit = hasSourceChanges && hasDestTextChanges
                // We capture the old style key right at the edit so that we know what to undo to later.
                val oldStyleKey = currentStyle ?: TextStyles.styleOf(textBlock)
                // This is a proxy that tells us the updated style that we should use once we've applied the characters.
                val proxyStyle = textBlock.currentStyleInfo()

                val startTime = System.currentTimeMillis()
                val filteredText = EditableText(filtered, sourceLength)
                val finalUpdate: UpdateResult<UpdateInfo>
                if (wasIPEdit) {
                    finalUpdate = editor.replaceText(textBlock, filteredText.toString(), dstart, dend)
                } else if (hasSourceChanges) {
                    finalUpdate = editor.insertText(textBlock, filteredText.toString(), dstart)
                } else if (hasDestTextChanges) {
                    finalUpdate = editor.deleteText(textBlock, dstart, dend)
                } else {
                    // Neither characters nor a range are present. Any nonzero index drops the
                    // input. With all indices zero, the editor is called with 0 and -1, but only
                    // when the block still has text.
                    val unknownInput = listOf(start, end, dstart, dend).any { val element = it; element != 0 }
                    if (unknownInput) {
                        return ""
                    } else if (textBlock.textLength() == 0) {
                        return ""
                    }
                    finalUpdate = editor.deleteText(textBlock, 0, -1)
                }

                val updatedInfo = finalUpdate.value()
                val updatedStyleKey = TextStyles.styleOf(updatedInfo)

                // Stored, not reported: afterTextChanged() reports it once the returned text is in
                // place.
                pendingEdit = PendingEdit(
                    pageIndex,
                    textblockId,
                    oldStyleKey,
                    updatedStyleKey,
                    textBlock.editState()
                )

                // Reset the captured style for the next edit.
                currentStyle = null

                ChangeListener.ListenerDefaults.notifyTextUpdated(listener, textBlock, updatedInfo)
                PdfLog.d(TAG, "time to process input = ${System.currentTimeMillis() - startTime} ms")

                // An empty text block takes the proxy style.
                if (textBlock.textLength() == 0) {
                    val updateStyle = StyleChange(TextBlock.createAttributes(textBlock, proxyStyle))
                    textBlock.updateInfo().applyStyleChange(updateStyle)
                    textBlock.updateInfo().styleChange().attributes()?.font()?.let {
                        // Font sizes are in page units and are scaled to view pixels, e.g. size 12
                        // at matrix scale 2 gives 24.
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, it.size() * matrixScale)
                    }
                }

                // Each new character gets its own span, so its width is looked up by its own index
                // in textMetrics.
                for (c in 0 until sourceLength) {
                    filteredText.setSpan(MetricsSpan(this@ContentEditText), c, c + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                // Clear the cached metrics before the new characters are measured.
                textMetrics.clearCache()

                return filteredText
            } catch (ex: Exception) {
                // catch all the exceptions to prevent crashes.
            }
            // Reached after any exception, so the input is dropped and no pending edit remains.
            return ""
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)

        val start = System.currentTimeMillis()
        notifySelectionStyle(textBlock, selStart, selEnd)
        val end = System.currentTimeMillis()

        PdfLog.d(
            TAG,
            "new cursor position = $selStart - $selEnd (" + (end - start) + "ms)"
        )
    }

    /**
     * URI items such as images are only logged and never inserted. Other items are returned so the
     * platform still handles them.
     */
    override fun onReceiveContent(view: View, payload: ContentInfoCompat): ContentInfoCompat? {
        val split = payload.partition(::isUriItem)
        val uriContent = split.first
        val remainingItems = split.second
        uriContent?.let {
            val clip = it.clip
            for (i in 0 until clip.itemCount) {
                val uri = clip.getItemAt(i).uri
                PdfLog.d(TAG, "Inserting ${view.context.contentResolver.getType(uri)} not supported")
            }
        }
        // Return anything that your app didn't handle. This preserves the default
        // platform handling.
        return remainingItems
    }

    override fun scrollTo(x: Int, y: Int) {
        // Keep the text from scrolling inside the view.
        super.scrollTo(0, 0)
    }

    private fun notifySelectionStyle(
        textBlock: TextBlock?,
        selectionStart: Int,
        selectionEnd: Int
    ) {
        // The text block is not set yet while the super constructor runs.
        if (textBlock == null) {
            return
        }
        // Determine the active style from the current selection.
        val updateInfo = editor.updateStyleAt(textBlock, selectionStart, selectionEnd).value()
        val activeStyle = textBlock.activeStyle(updateInfo)

        PdfLog.d(TAG, "active = $activeStyle")

        // Trigger the callback.
        listener.onSelectionStyleChanged(
            textBlock,
            activeStyle,
            selectionStart,
            selectionEnd,
            activeStyle != lastActiveStyle
        )

        // Cleanup.
        TextBlock.releaseUpdateInfo(updateInfo)

        // Cache for later calls.
        lastActiveStyle = activeStyle
    }

    /**
     * Updates the editText and the textMetrics independent of the matrixScale.
     *
     * @param forceRefresh whether or not to use setText vs setTextKeepState.
     */
    fun updateText(forceRefresh: Boolean) {
        val updateInfo = textBlock.updateInfo()
        textMetrics.clearCache()

        // Replaced on every update. getBoundingBox() hands out a copy, so callers cannot change
        // this rect.
        boundingBoxRect = updateInfo.pageRect().getPageRect()

        val updatedText = updateInfo.text()
        val eT = EditableText(updatedText, updatedText.length)
        var textIndex = 0
        // Apply the metric spans to every word of every line.
        val columnBreakIndices = updateInfo.textLayout()
        for (line in columnBreakIndices.lines()) {
            for (word in line.words()) {
                val wordSegmentLength = word.text().length
                val size = textIndex + wordSegmentLength
                eT.setSpan(MetricsSpan(this), textIndex, size, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                textIndex = size
            }
        }

        // setTextKeepState() keeps the current selection, while setText() resets it.
        if (forceRefresh) {
            setTextKeepState(eT)
        } else {
            setText(eT)
        }

        // Update the height if we need to.
        val lineIndex = if (textBlock.lineCount() > 1) textBlock.lineIndexOf(selectionStart) else 0
        val height = textMetrics.getLineMetrics(lineIndex).height
        // If the current line is taller than maxBound or shorter than minBound, rotation becomes
        // Float.MIN_VALUE, the smallest positive float, instead of 0.
        rotation = if (height > maxBound || height < minBound) {
            Float.MIN_VALUE
        } else {
            0f
        }
    }

    override fun onPdfMatrixChanged(pageScale: Float, pdfToViewMatrix: Matrix) {
        super.onPdfMatrixChanged(pageScale, pdfToViewMatrix)

        val matrixValues = FloatArray(9)
        pdfToViewMatrix.getValues(matrixValues)

        // Take over the scale of the updated matrix.
        matrixScale = matrixValues[Matrix.MSCALE_X]
        textMetrics.setScale(matrixScale)
        PdfLog.d(TAG, "EditText MatrixScale = $matrixScale, PageScale = $pageScale")

        // Update the height if we need to.
        val lineIndex = if (textBlock.lineCount() > 1) textBlock.lineIndexOf(selectionStart) else 0
        val height = textMetrics.getLineMetrics(lineIndex).height
        rotation = if (height > maxBound || height < minBound) {
            Float.MIN_VALUE
        } else {
            0f
        }
    }

    /**
     * Items carrying a URI are split off in onReceiveContent(). Plain-text items have none.
     */
    private fun isUriItem(item: ClipData.Item) = item.uri != null

    interface ChangeListener {
        /**
         * Called when the text block is updated.
         *
         * @param textBlock     The text block with the updated text.
         * @param updateInfo    The update info.
         * @param fromTextInput Whether the update came from text input.
         */
        fun onTextUpdated(textBlock: TextBlock, updateInfo: UpdateInfo, fromTextInput: Boolean)

        /**
         * Called whenever the style at the selection changes. This allows for updates to any components
         * which depend on the style info of the editor's current style.
         *
         * @param style          The style info to be applied to the editor.
         * @param selectionStart Where the selection starts.
         * @param selectionEnd   Where the selection ends.
         * @param forceRefresh   Whether not the style should be refreshed.
         */
        fun onSelectionStyleChanged(
            textBlock: TextBlock,
            style: StyleInfo,
            selectionStart: Int,
            selectionEnd: Int,
            forceRefresh: Boolean
        )

        object ListenerDefaults {
            // Lets Java callers use this as a static method.
            @JvmStatic
            fun notifyTextUpdated(listener: ChangeListener, textBlock: TextBlock, updateInfo: UpdateInfo) {
                listener.onTextUpdated(textBlock, updateInfo, true)
            }
        }
    }

    companion object {
        /**
         * Both values are in dp and are turned into pixels by minBound and maxBound.
         */
        private const val MIN_HEIGHT = 12
        private const val MAX_HEIGHT = 32
        private const val TAG = "PSPDFKit.ContentEditing"
    }
}
