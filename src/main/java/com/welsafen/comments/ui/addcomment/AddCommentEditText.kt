/*
 * Provides a comment input with mention autocomplete driven by AddCommentViewModel. Once the view
 * is attached, it sets up an adapter whose filter defers to the view model, plus a text watcher
 * and LiveData observers that refill the suggestions and rewrite the text. getCommentContentForApi
 * turns mention spans back into urn:uid tokens.
 */
package com.welsafen.comments.ui.addcomment

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.Filter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.welsafen.commons.di.viewModel

public class AddCommentEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatAutoCompleteTextView(context, attrs) {

    internal val viewModel: AddCommentViewModel by viewModel()

    @Suppress("unused")
    public fun getCommentContentForApi(): String {
        val mentions = editableText.getSpans(0, editableText.length, MentionSpan::class.java)
        val result = SpannableStringBuilder(editableText)

        // Span positions are read from result on each pass, so length changes from earlier
        // replacements don't shift later ones. For example, a span over "Ann" in "Hi Ann" for user
        // 42 yields "Hi urn:uid:42".
        mentions.forEach { mention ->
            result.replace(
                result.getSpanStart(mention),
                result.getSpanEnd(mention),
                "urn:uid:${mention.user.id}",
            )
        }
        return result.toString()
    }

    private val mentionsAdapter by lazy {
        MentionsAdapter(object : Filter() {
            override fun performFiltering(filterText: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                // Filter runs performFiltering on a worker thread. A count of 1 marks that the
                // view model returned a token, while a null result leaves values null.
                viewModel.onPerformFiltering(filterText, selectionStart, selectionEnd)?.let {
                    filterResults.count = 1
                    filterResults.values = it
                }
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                viewModel.onPublishResults(results?.values as? Token)
            }
        })
    }

    init {
        // During construction the view is usually not yet attached, so setup waits until a
        // view-tree lifecycle owner can be found. The listener removes itself, so initialize runs
        // once.
        if (isAttachedToWindow) {
            initialize()
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    initialize()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // no-op
                }
            })
        }
    }

    private fun initialize() {
        if (isInEditMode) return
        setCompletionHint(viewModel.hintText?.let(context::getString))
        setAdapter(mentionsAdapter)
        setOnItemClickListener { _, _, position, _ -> viewModel.onItemClicked(position, text) }
        addTextChangedListener(
            MentionTextWatcher(
                {
                    !viewModel.handlingItemClick
                },
                { editableText },
                { action ->
                    post { action() }
                },
            )
        )
        findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
            viewModel.getAutocompleteList().observe(lifecycleOwner) {
                mentionsAdapter.setData(it)
                mentionsAdapter.notifyDataSetChanged()
            }
            viewModel.updateTextEvent.observe(lifecycleOwner) {
                setText(it.text)
                setSelection(it.selection)
            }
        }
    }

    /**
     * AutoCompleteTextView calls this when a suggestion is picked. Leaving it empty keeps the
     * chosen item from overwriting the text, and the click goes to viewModel.onItemClicked
     * instead.
     */
    override fun replaceText(text: CharSequence?) {
        // no-op
    }
}
