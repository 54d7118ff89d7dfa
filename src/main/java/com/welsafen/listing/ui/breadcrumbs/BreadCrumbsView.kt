/*
 * Shows a horizontal breadcrumb trail for a slash-separated folder path, plus a home control that
 * reports the root "/". setPath turns the path into cumulative crumbs, names each one through the
 * injected NodeNameProvider, and submits them to BreadCrumbsAdapter. Taps from the adapter and
 * from the home control both reach the public onItemClicked callback. In the layout editor, names
 * come from the path itself and a sample path is shown.
 */
package com.welsafen.listing.ui.breadcrumbs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsafen.commons.file.getFilenameFromPath
import com.welsafen.listing.adapter.NodeNameProvider
import listing.binding.BreadcrumbsBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.text.ensureSuffix

/**
 * `<empty start>` / Folder 02 / Folder 03
 */
class BreadCrumbsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), KoinComponent {
    var onItemClicked: (String) -> Unit = {}

    /**
     * The lambda reads onItemClicked at tap time, so assigning the property later still takes
     * effect.
     */
    private val adapter = BreadCrumbsAdapter { onItemClicked(it) }
    private val binding: BreadcrumbsBinding by lazy { BreadcrumbsBinding.inflate(LayoutInflater.from(context), this) }
    private val nameProvider: NodeNameProvider by inject()

    init {
        with(binding.recycler) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@BreadCrumbsView.adapter
        }

        binding.layoutHome.setOnClickListener { onItemClicked("/") }

        if (isInEditMode) {
            setPath("/Shared/Very long folder naaaaaaaaaaaaaaame/Project folder/")
        }
    }

    private fun getNameForPath(path: String): String = if (!isInEditMode) {
        nameProvider.breadcrumbFolderName(path)
    } else {
        getFilenameFromPath(path)
    }

    fun setPath(path: String) {
        // Trimming "/Shared/Project/" gives the names Shared and Project, so two crumbs are built
        // and the second is marked last. A path that is empty or only slashes trims to empty and
        // clears the list.
        val items = path
            .trim('/')
            .takeIf { it.isNotEmpty() }
            ?.split("/")
            ?.let { names ->
                // Each crumb's path extends the path of the crumb before it
                names.foldIndexed(emptyList<BreadCrumbItem>()) { index, crumbs, name ->
                    val resultPath = (crumbs.lastOrNull()?.folderPath ?: "").ensureSuffix("/") + name
                    crumbs + BreadCrumbItem(
                        folderPath = resultPath,
                        displayName = getNameForPath(resultPath),
                        isLast = index == names.lastIndex,
                    )
                }
            } ?: emptyList()
        adapter.submitList(items)
        // Scrolls so the deepest crumb is visible. The scroll is skipped for an empty list, whose
        // lastIndex is -1.
        items.lastIndex.takeIf { it >= 0 }?.let { binding.recycler.smoothScrollToPosition(it) }
    }
}
