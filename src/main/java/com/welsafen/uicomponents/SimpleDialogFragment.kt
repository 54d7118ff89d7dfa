/*
 * Wraps a Material alert dialog in a DialogFragment whose whole configuration lives in its
 * arguments Bundle, so onCreateDialog can rebuild the dialog whenever the fragment is recreated.
 * The Builder collects texts, a layout, cancel flags and a style choice, and build() hands them to
 * newInstance, which writes each value under its key. The delegated fields read those values back.
 * Button clicks and dismissal do not call lambdas directly. They publish empty fragment results
 * under fixed request keys, and the Builder's listener methods register callbacks for those keys
 * on a FragmentManager or a Fragment.
 */
package com.welsafen.uicomponents

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LifecycleOwner
import app.text.empty
import com.welsafen.commons.ui.extra
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import theme.isMaterial3

class SimpleDialogFragment : DialogFragment() {

  /**
   * Each field is read through extra under the same key that newInstance writes into arguments.
   */
  private val title: String by extra(TITLE)
  private val message: String by extra(MESSAGE)
  /**
   * 0 means no custom layout, and onCreateDialog then falls back to the text message.
   */
  private val messageView: Int by extra(MESSAGE_VIEW)
  private val positiveBtn: String by extra(POSITIVE_BTN)
  /**
   * Null or empty means onCreateDialog adds no negative button.
   */
  private val negativeBtn: String? by extra(NEGATIVE_BTN)
  private val isCancellable: Boolean by extra(IS_CANCELLABLE)
  private val isCancellableOnTouchOutside: Boolean by extra(IS_CANCELLABLE_ON_TOUCH_OUTSIDE)
  private val style: Int by extra(STYLE)

  /**
   * Reports the argument value rather than any flag changed later through
   * DialogFragment.setCancelable.
   */
  override fun isCancelable() = isCancellable

  @Suppress("RestrictedApi")
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val builder = MaterialAlertDialogBuilder(requireContext(), style)
    builder.setTitle(title)
    // A custom message view (layout resource) replaces the plain text message
    messageView
      .takeIf { it != 0 }
      ?.let { LayoutInflater.from(builder.context).inflate(it, null) as ViewGroup }
      ?.let { builder.setView(it) }
      ?: builder.setMessage(message)

    // The click handler is a companion function that receives this fragment, so the click turns
    // into a fragment result instead of calling a stored lambda.
    builder.setPositiveButton(positiveBtn) { dialog, buttonId -> onPositiveClick(this, dialog, buttonId) }
    if (!negativeBtn.isNullOrEmpty()) {
      builder.setNegativeButton(negativeBtn) { dialog, buttonId -> onNegativeClick(this, dialog, buttonId) }
    }
    // Only for dialogs that cannot be cancelled: onCancelKey returns true for Back, which marks
    // the key as handled. The dialog therefore stays open, and every other key is passed on as
    // usual.
    if (!isCancellable) {
      builder.setOnKeyListener { dialog, which, event -> onCancelKey(dialog, which, event) }
    }
    setCancelable(isCancellable)
    return builder.create().apply {
      setCanceledOnTouchOutside(isCancellableOnTouchOutside)
      // The order matters. Dialog.setCanceledOnTouchOutside(true) also switches cancelable on.
      // With the Builder defaults (touch outside true) and isCancellable false, this second call
      // switches it back off, and outside touches then do nothing.
      setCancelable(isCancellable)
    }
  }

  /**
   * Runs on every dismissal, including after a button click, because alert dialog buttons dismiss
   * the dialog. A positive click therefore delivers both the positive result and the dismiss
   * result.
   */
  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    setFragmentResult(ON_DISMISS_REQUEST, bundleOf())
  }

  /**
   * Uses TAG, so ProgressDialogHelper.getExisting, which looks up its own tag, does not find
   * dialogs shown this way.
   */
  fun show(fragmentManager: FragmentManager) = show(fragmentManager, TAG)

  companion object {
    const val TAG = "SimpleDialogFragment.TAG"
    private const val TITLE = "SimpleDialogFragment.TITLE"
    private const val MESSAGE = "SimpleDialogFragment.MESSAGE"
    private const val MESSAGE_VIEW = "SimpleDialogFragment.MESSAGE_VIEW"
    private const val POSITIVE_BTN = "SimpleDialogFragment.POSITIVE_BTN"
    private const val NEGATIVE_BTN = "SimpleDialogFragment.NEGATIVE_BTN"
    private const val IS_CANCELLABLE = "SimpleDialogFragment.IS_CANCELLABLE"
    private const val IS_CANCELLABLE_ON_TOUCH_OUTSIDE = "SimpleDialogFragment.IS_CANCELLABLE_ON_TOUCH_OUTSIDE"
    private const val STYLE = "SimpleDialogFragment.STYLE"
    private const val ON_DISMISS_REQUEST = "SimpleDialogFragment.ON_DISMISS_REQUEST"
    private const val ON_POSITIVE_CLICK_REQUEST = "SimpleDialogFragment.ON_POSITIVE_CLICK_REQUEST"
    private const val ON_NEGATIVE_CLICK_REQUEST = "SimpleDialogFragment.ON_NEGATIVE_CLICK_REQUEST"

    // Only build() calls this. messageView, negativeBtn and style are always passed explicitly,
    // and a null negativeBtn is stored as a null string.
    private fun newInstance(
      title: String,
      message: String,
      messageView: Int = 0,
      positiveBtn: String,
      negativeBtn: String? = null,
      @StyleRes style: Int = 0,
      isCancellable: Boolean,
      isCancellableOnTouchOutside: Boolean
    ): SimpleDialogFragment =
      SimpleDialogFragment().apply {
        arguments = Bundle().apply {
          putString(TITLE, title)
          putString(MESSAGE, message)
          putInt(MESSAGE_VIEW, messageView)
          putString(POSITIVE_BTN, positiveBtn)
          putString(NEGATIVE_BTN, negativeBtn)
          putInt(STYLE, style)
          putBoolean(IS_CANCELLABLE, isCancellable)
          putBoolean(IS_CANCELLABLE_ON_TOUCH_OUTSIDE, isCancellableOnTouchOutside)
        }
      }

    // with(fragment) is needed because setFragmentResult is a Fragment extension. The result goes
    // to the fragment's parent FragmentManager.
    private fun onPositiveClick(fragment: SimpleDialogFragment, dialog: DialogInterface, buttonId: Int) =
      with(fragment) {
        setFragmentResult(ON_POSITIVE_CLICK_REQUEST, bundleOf())
      }

    private fun onNegativeClick(fragment: SimpleDialogFragment, dialog: DialogInterface, buttonId: Int) =
      with(fragment) {
        setFragmentResult(ON_NEGATIVE_CLICK_REQUEST, bundleOf())
      }

    // which is the key code here, and the check fires for both key down and key up.
    private fun onCancelKey(di: DialogInterface?, which: Int, event: KeyEvent?) = which == KeyEvent.KEYCODE_BACK

    // Lets callers write SimpleDialogFragment(context) { ... }. The lambda configures a fresh
    // Builder before build() runs.
    operator fun invoke(context: Context, builder: Builder.() -> Unit): SimpleDialogFragment =
      Builder(context)
        .apply(builder)
        .build()
  }

  /**
   * The listener methods register on a FragmentManager at once and keep no state in the Builder.
   * Registering again for the same request key on the same manager replaces the earlier listener.
   */
  class Builder(val context: Context) {
    private var title: String = String.empty()
    private var message: String = String.empty()
    private var positiveBtnText: String = String.empty()
    private var negativeBtnText: String? = null
    private var isCancellable: Boolean = true
    private var isCancellableOnTouchOutside: Boolean = true
    @LayoutRes
    private var messageView: Int = 0
    /**
     * When true, build() picks the Material 3 style even if the context theme is not Material 3.
     */
    private var enforceMD3: Boolean = false

    @Suppress("unused")
    fun setTitle(@StringRes stringId: Int) = apply { title = context.getString(stringId) }

    fun setTitle(title: String) = apply { this.title = title }

    @Suppress("unused")
    fun setMessage(@StringRes stringId: Int) = apply { message = context.getString(stringId) }

    fun setMessage(message: String) = apply { this.message = message }

    fun setMessageView(@LayoutRes messageView: Int) = apply { this.messageView = messageView }

    fun setPositiveBtnText(@StringRes stringId: Int) = apply { positiveBtnText = context.getString(stringId) }

    @Suppress("unused")
    fun setNegativeBtnText(@StringRes stringId: Int) = apply { negativeBtnText = context.getString(stringId) }

    @Suppress("unused")
    fun setCancelable(isCancellable: Boolean) =
      apply {
        this.isCancellable = isCancellable
      }

    fun setCancelableOnTouchOutside(isCancellableOnTouchOutside: Boolean) =
      apply {
        this.isCancellableOnTouchOutside = isCancellableOnTouchOutside
      }

    fun setEnforceMD3(enforceMD3: Boolean) =
      apply {
        this.enforceMD3 = enforceMD3
      }

    /**
     * For example, a Material 3 theme always gives the Material 3 style, and a legacy theme gives
     * the legacy style unless enforceMD3 is set.
     */
    fun build(): SimpleDialogFragment {
      @StyleRes
      val style = if (!context.theme.isMaterial3() && !enforceMD3) {
        R.style.LegacyMaterialDialogStyle
      } else {
        R.style.WelsafenMaterial3Dialog
      }
      return newInstance(
        title = title,
        message = message,
        messageView = messageView,
        positiveBtn = positiveBtnText,
        negativeBtn = negativeBtnText,
        style = style,
        isCancellable = isCancellable,
        isCancellableOnTouchOutside = isCancellableOnTouchOutside
      )
    }

    fun setPositiveButton(supportFragmentManager: FragmentManager, lifecycle: LifecycleOwner, onPositiveClick: () -> Unit) =
      apply {
        // A lifecycle-bound listener is delivered results only while the owner is at least
        // started, and it is removed when the owner is destroyed.
        supportFragmentManager.setFragmentResultListener(ON_POSITIVE_CLICK_REQUEST, lifecycle) { _, _ -> onPositiveClick() }
      }

    fun setPositiveButton(fragment: Fragment, onPositiveClick: () -> Unit) =
      apply {
        // Registers on the fragment's parent FragmentManager, so the dialog must be shown with
        // that same manager for the click to arrive.
        fragment.setFragmentResultListener(ON_POSITIVE_CLICK_REQUEST) { _, _ -> onPositiveClick() }
      }

    @Suppress("unused")
    fun setNegativeButton(supportFragmentManager: FragmentManager, lifecycle: LifecycleOwner, onNegativeClick: () -> Unit) =
      apply {
        supportFragmentManager.setFragmentResultListener(ON_NEGATIVE_CLICK_REQUEST, lifecycle) { _, _ -> onNegativeClick() }
      }

    /**
     * This is a member extension, callable only inside a Builder scope such as the invoke lambda.
     * It sets the text and the listener together but returns Unit, so it cannot be chained.
     */
    fun Fragment.setNegativeButton(@StringRes text: Int, onNegativeClick: () -> Unit) {
      setNegativeBtnText(text)
      setFragmentResultListener(ON_NEGATIVE_CLICK_REQUEST) { _, _ -> onNegativeClick() }
    }

    fun setOnDismiss(supportFragmentManager: FragmentManager, lifecycle: LifecycleOwner, onDismiss: () -> Unit) =
      apply {
        supportFragmentManager.setFragmentResultListener(ON_DISMISS_REQUEST, lifecycle) { _, _ -> onDismiss() }
      }

    fun Fragment.setOnDismiss(onDismiss: () -> Unit) {
      // Like the negative variant, this listens on the receiver fragment's parent FragmentManager.
      setFragmentResultListener(ON_DISMISS_REQUEST) { _, _ -> onDismiss() }
    }
  }
}
