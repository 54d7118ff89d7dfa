/*
 * Binds a ChipData to a Material Chip: its icon, its text resolved through the chip's context, and
 * a single-color background.
 */
package app.workflow

import android.content.res.ColorStateList
import com.google.android.material.chip.Chip

fun Chip.setup(chipData: ChipData) {
  setChipIconResource(chipData.icon)
  text = chipData.getString(context)
  chipBackgroundColor = ColorStateList.valueOf(context.getColor(chipData.backgroundColor))
}
