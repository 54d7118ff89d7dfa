/*
 * A vertical, centered empty-state panel showing an image, a title with an optional leading icon,
 * a description and a button. It inflates one of two layouts, depending on whether the theme is
 * Material 3. Each layout is wrapped behind the Binding interface, so the rest of the class works
 * on the same set of views either way. The first content comes from styled attributes, and the
 * public setters replace it later. The description hides when it is empty.
 */
package com.welsafen.uicomponents.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welsafen.uicomponents.StyleableRes
import com.google.android.material.button.MaterialButton
import listing.ViewEmptyStateBinding
import listing.ViewEmptyStateM3Binding
import app.text.empty
import util.TypedArrayReader
import theme.isMaterial3

class EmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Both inflations pass this as the parent, so the inflated views become children of this
     * LinearLayout.
     */
    private val binding = when (context.theme.isMaterial3()){
        true -> Binding.from(
            ViewEmptyStateM3Binding.inflate(LayoutInflater.from(context), this)
        )
        false -> Binding.from(
            ViewEmptyStateBinding.inflate(LayoutInflater.from(context), this)
        )
    }

    init {
        with(context.theme.obtainStyledAttributes(
            attrs, StyleableRes.EmptyStateView,
            defStyleAttr, 0)
        ){
            // Missing strings fall back to empty, and an empty value later hides the description
            // and the button.
            val title = TypedArrayReader.getString(
                this,
                StyleableRes.EmptyStateView_title,
                String.empty()
            )
            val description = TypedArrayReader.getString(
                this,
                StyleableRes.EmptyStateView_description,
                String.empty()
            )
            val image = TypedArrayReader.getDrawable(this, StyleableRes.EmptyStateView_image)
            val titleIcon = TypedArrayReader.getDrawable(this, StyleableRes.EmptyStateView_titleIcon)
            val buttonText = TypedArrayReader.getString(
                this,
                StyleableRes.EmptyStateView_buttonText,
                String.empty()
            )
            // The array is recycled once every attribute is read, and only the values already
            // pulled out are used below.
            recycle()

            orientation = VERTICAL
            gravity = Gravity.CENTER
            binding.imageState.setImageDrawable(image)
            binding.textTitle.text = title
            // A null titleIcon clears any leading drawable.
            binding.textTitle.setCompoundDrawablesWithIntrinsicBounds(titleIcon, null, null, null)
            binding.textDescription.run {
                visibility = if (description.isNotEmpty()) VISIBLE else GONE
                text = description
            }
            binding.button.run {
                // isNullOrEmpty hides the button whether the reader returned null or an empty
                // string.
                visibility = if (buttonText.isNullOrEmpty()) GONE else VISIBLE
                text = buttonText
            }
        }
    }

    fun setTitle(@StringRes title: Int, @DrawableRes titleIcon: Int?) =
        setTitle(context.getString(title), titleIcon)

    /**
     * A null titleIcon passes resource 0, which removes the leading drawable.
     */
    fun setTitle(title: String, @DrawableRes titleIcon: Int?) = with(binding.textTitle) {
        setText(title)
        setCompoundDrawablesWithIntrinsicBounds(titleIcon?: 0, 0, 0, 0)
    }

    /**
     * Unlike the two-argument overloads, this overload and the next leave the title icon as it is.
     */
    fun setTitle(@StringRes title: Int) = binding.textTitle.setText(title)

    fun setTitle(title: String) = binding.textTitle.setText(title)

    /**
     * Visibility is decided after the resource is resolved, so an empty string resource hides the
     * view.
     */
    fun setDescription(@StringRes description: Int) = with(binding.textDescription) {
        setText(description)
        visibility = if (text.isNotEmpty()) VISIBLE else GONE
    }

    fun setDescription(description: String) = with(binding.textDescription) {
        setText(description)
        visibility = if (description.isNotEmpty()) VISIBLE else GONE
    }

    fun setImage(@DrawableRes image: Int) = binding.imageState.setImageResource(image)

    fun setButton(
        @StringRes buttonTextRes: Int,
        buttonAction: () -> Unit = {}
    ) = setButton(context.getString(buttonTextRes), buttonAction)

    /**
     * Each call replaces the click listener set by any earlier call.
     */
    fun setButtonAction(action: () -> Unit) {
        binding.button.setOnClickListener {
            action()
        }
    }

    /**
     * Only null hides the button; an empty string keeps it visible with no text, whereas init also
     * hides it when the text is empty. The default action does nothing, so a call without an
     * action replaces any earlier listener with a no-op.
     */
    fun setButton(
        buttonText: String?,
        buttonAction: () -> Unit = {}
    ) = with(binding.button) {
        visibility = if (buttonText != null) VISIBLE else GONE
        this.text = buttonText?: ""
        setButtonAction(buttonAction)
    }

    /**
     * This is the shared view set for both layouts; each from overload adapts one generated
     * binding through getters that delegate to it.
     */
    interface Binding {
        val imageState: ImageView

        val root: View

        val textDescription: TextView

        val textTitle: TextView

        val button: Button

        companion object {


            fun from(binding: ViewEmptyStateBinding) = object :
                Binding {
                override val imageState get() = binding.imageState
                override val root get() = binding.root
                override val textDescription get() = binding.textDescription
                override val textTitle get() = binding.textTitle
                override val button: MaterialButton
                    get() = binding.button

            }

            fun from(binding: ViewEmptyStateM3Binding) = object :
                Binding {
                override val imageState get() = binding.imageState
                override val root get() = binding.root
                override val textDescription get() = binding.textDescription
                override val textTitle get() = binding.textTitle
                override val button: MaterialButton
                    get() = binding.button

            }
        }
    }
}
