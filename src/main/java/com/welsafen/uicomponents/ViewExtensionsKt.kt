/*
 * Extension helpers for ViewPager2 paging, looking up fragments created by a FragmentStateAdapter,
 * clearing a bottom sheet's background and sizing a dialog's width. Each one acts directly on its
 * receiver and keeps no state.
 */
package com.welsafen.uicomponents

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * FragmentStateAdapter tags its fragments with "f" plus the item id. For example, id 3 gives "f3",
 * which can be passed to findFragmentByTag.
 */
fun FragmentStateAdapter.getFragmentTag(position: Int) = "f${getItemId(position)}"

@Suppress("unused")
fun Context.getLayoutInflater(): LayoutInflater = LayoutInflater.from(this)

fun ViewPager2.goBack() {
  // ViewPager2 clamps the index to the valid range, so on page 0 this stays put.
  setCurrentItem(this.currentItem - 1, true)
}

fun ViewPager2.goNext() {
  setCurrentItem(this.currentItem + 1, true)
}

fun BottomSheetDialogFragment.hideDefaultBackground() {
  (view?.parent as View).apply {
    val transparentColor = Color.TRANSPARENT
    backgroundTintMode = PorterDuff.Mode.CLEAR
    backgroundTintList = ColorStateList.valueOf(transparentColor)
    setBackgroundColor(transparentColor)
  }
}

@Suppress("unused")
fun DialogFragment.setWidthPercent(percentage: Int) {
  // For example, 90 on a screen 1080 px wide gives 972 px, and the height wraps the content.
  val percent = percentage.toFloat() / 100
  val dm: DisplayMetrics = Resources.getSystem().displayMetrics
  val rect = dm.run { Rect(0, 0, widthPixels, heightPixels) }
  val percentWidth = rect.width() * percent
  // Does nothing until the dialog and its window exist.
  dialog?.window?.setLayout(percentWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
}
