/*
 * Wraps an existing ItemViewHolder as a FileRowViewHolder over the same views, so FileRowPresenter
 * can bind it. entryId becomes eId and isChecked becomes checked. Unlike
 * RowViewHolderFactory.create, it adds no listeners and changes no focus settings.
 */
package com.welsafen.mobile.common.ui.listing.refactor

import app.ui.itemviews.ItemViewHolder

fun ItemViewHolder.toFileViewHolder(): FileRowViewHolder =
    FileRowViewHolder(
        itemView,
        rowLayout = rowLayout,
        label = label,
        sublabel = sublabel,
        galleryRowSenstivieInfo = galleryRowSenstivieInfo,
        icon = icon,
        markOfflineOutOfDate = markOfflineOutOfDate,
        markOfflineUpToDate = markOfflineUpToDate,
        newBadge = newBadge,
        comments = comments,
        overflow = overflow,
        selectionMode = selectionMode,
        eId = entryId,
        checked = isChecked,
        overflowTouchArea = overflowTouchArea,
        selectionTouchArea = selectionTouchArea,
        statusIconsHolder = statusIconsHolder,
        version = version,
        collaboration = collaboration,
        lock = lock,
        standardUserAccessIcon = standardUserAccessIcon
    )
