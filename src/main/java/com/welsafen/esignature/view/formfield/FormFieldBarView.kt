/*
 * Shows a bar that steps through form fields with next and previous buttons. Button clicks and
 * calls from the host become view actions sent to a view model. Once the view is attached, it
 * collects the model's state and effects. State shows or hides the bar, sets the title and enables
 * the buttons. Effects pass the chosen field to the host's callback, so setupView must run before
 * any effect arrives.
 */
package com.welsafen.esignature.view.formfield

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.esignature.binding.FormFieldBarBinding
import com.welsafen.analytics.events.SignatureEvents
import com.welsafen.commons.di.getViewModel
import com.welsafen.commons.ui.hide
import com.welsafen.commons.ui.show
import com.welsafen.esignature.FormField
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class FormFieldBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * The model is found through the view tree's store owner when it is first used. The view must
     * be in a hierarchy that has an owner before then, because the cast throws on null.
     */
    internal val viewModel: FormFieldBarViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(
            null,
            FormFieldBarViewModel::class,
            (findViewTreeViewModelStoreOwner() as ViewModelStoreOwner).viewModelStore,
            parameters = null
        )
    }

    /**
     * This is only set by setupView, and resolveEffect reads it.
     */
    private lateinit var callback: Callback

    private val binding = FormFieldBarBinding.inflate(LayoutInflater.from(context), this).apply {
        nextButton.setOnClickListener(::onNextClicked)
        previousButton.setOnClickListener(::onPreviousClicked)
    }

    interface Callback {
        fun selectFormField(formField: FormField)
    }

    /**
     * A view is usually not yet attached while it is being built, so collection waits for the
     * first attach.
     */
    init {
        if (isAttachedToWindow) {
            if (!isInEditMode) {
                launchCollectors()
            }
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The listener removes itself, so the collectors are launched only once even
                    // if the view is attached again later.
                    removeOnAttachStateChangeListener(this)
                    // The layout editor preview skips collection.
                    if (!isInEditMode) {
                        launchCollectors()
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }

    /**
     * Logs the analytics event before sending the action.
     */
    fun onNextClicked(view: View) {
        SignatureEvents.nextField()
        viewModel.setEvent { ViewAction.Next }
    }

    fun onPreviousClicked(view: View) {
        SignatureEvents.previousField()
        viewModel.setEvent { ViewAction.Previous }
    }

    fun setupView(formFields: List<FormField>, callback: Callback) {
        this.callback = callback
        viewModel.setEvent { ViewAction.Setup(formFields) }
    }

    fun currentPage(pageIndex: Int) {
        viewModel.setEvent { ViewAction.CurrentPage(pageIndex) }
    }

    fun selectedForm(id: String) {
        viewModel.setEvent { ViewAction.Select(id) }
    }

    fun deselectedForm(id: String, pageIndex: Int) {
        viewModel.setEvent { ViewAction.DeselectForm(id = id, pageIndex = pageIndex) }
    }

    private fun enableButton(button: ImageButton, enabled: Boolean) {
        button.isEnabled = enabled
        // Disabled buttons stay visible but are dimmed to 40% opacity.
        button.alpha = if (enabled) 1.0f else 0.4f
    }

    private fun resolveButtons(availability: NavButtonsAvailability) = with(binding) {
        enableButton(nextButton, availability.nextButtonEnabled)
        enableButton(previousButton, availability.previousButtonEnabled)
    }

    private fun resolveEffect(effect: FormFieldAction) {
        // A Select effect throws if setupView has not yet set the callback.
        when (effect) {
            is FormFieldAction.Select -> callback.selectFormField(effect.formField)
        }
    }

    private fun resolveState(state: ToolbarState) {
        when (state) {
            ToolbarState.Hidden -> hide()
            is ToolbarState.Visible -> {
                show()
                resolveButtons(state.navButtonsAvailability)
                binding.textTitle.text = state.title
            }
        }
    }

    private fun launchCollectors() {
        // If the view tree has no lifecycle owner, nothing is collected.
        val owner = findViewTreeLifecycleOwner() ?: return
        owner.lifecycleScope.launch {
            // Both collectors run while the owner is at least CREATED and are cancelled once it
            // drops below that state.
            owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch { viewModel.state.collect(::resolveState) }
                launch { viewModel.effect.collect(::resolveEffect) }
            }
        }
    }
}
