/*
 * Settings row view that inflates a title, a subtitle and a switch into itself, fills them from
 * XML attributes and exposes setters for later changes. Every lazy field is first touched inside
 * init, so inflation happens while the view is being built.
 */
package com.welsafen.settings.ui.settingview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import util.TypedArrayReader
import com.welsafen.settings.R
import com.google.android.material.materialswitch.MaterialSwitch
import welsafen.settings.binding.ViewSettingItemBinding
import ui.dimension.dp

class SettingItemView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * Inflates with this view as the parent, so the row's child views end up inside this
     * LinearLayout.
     */
    private val binding by lazy {
        ViewSettingItemBinding.inflate(LayoutInflater.from(context), this)
    }
    private val titleView by lazy {
        binding.textSettingTitle
    }

    private val subtitleView by lazy {
        binding.textSettingSubtitle
    }

    private val switchView by lazy {
        binding.switchSetting
    }

    val title: CharSequence
        get() = titleView.text

    var subtitle: CharSequence
        get() = subtitleView.text
        set(value) {
            subtitleView.text = value
        }

    /**
     * Reads the switch's live state, so it reflects user toggles as well as isChecked(value)
     * calls.
     */
    val isChecked: Boolean get() = switchView.isChecked

    /**
     * Like the other setters, returns the changed view so that callers can keep configuring it.
     */
    fun setTitle(value: String): TextView =
        titleView
            .also {
                it.text = value
            }

    fun setSwitchEnabled(value: Boolean): MaterialSwitch =
        switchView
            .also {
                it.isEnabled = value
            }

    fun setSubtitle(value: String): TextView =
        subtitleView
            .also {
                it.text = value
            }

    /**
     * Runs only on switch clicks, not on clicks elsewhere in the row, and sets the switch
     * clickable again before calling the callback.
     */
    fun setSwitchOnClickListener(onCheckClick: () -> Unit) =
        switchView.setOnClickListener {
            binding.switchSetting.isClickable = true
            onCheckClick()
        }

    fun isChecked(value: Boolean): MaterialSwitch =
        switchView.also {
            it.isChecked = value
        }

    init {
        // Padding
        val padding = dp(16).toPx(context)
        setPadding(padding, padding, padding, padding)

        // Reads only the attributes written on the tag, with no default style applied.
        val a: TypedArray =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.SettingsItemView,
                0,
                0,
            )

        // The switch starts non-clickable, and attaching a click listener makes it clickable
        // again.
        binding.switchSetting.isClickable = false
        TypedArrayReader.getString(a, R.styleable.SettingsItemView_text_title).also {
            titleView.text = it
        }

        TypedArrayReader.getString(a, R.styleable.SettingsItemView_text_subtitle).also {
            subtitleView.text = it
        }

        // The switch is shown unless show_switch is false, and GONE also removes its space from
        // the layout.
        TypedArrayReader.getBoolean(a, R.styleable.SettingsItemView_show_switch, true).also {
            switchView.visibility = if (it) VISIBLE else GONE
        }

        // Only when single_item is true does the root get a rounded background tinted with the
        // surface colour.
        TypedArrayReader.getBoolean(a, R.styleable.SettingsItemView_single_item, false).also {
            if (it) {
                binding.root.also { view ->
                    view.background =
                        ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.rounded_rect_16dp,
                            context.theme,
                        )

                    view.background.setTint(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.m3_surfaceContainerLowest,
                            context.theme,
                        ),
                    )
                }
            }
        }

        // Recycled after the last read, and the array must not be read afterwards.
        a.recycle()
    }
}
