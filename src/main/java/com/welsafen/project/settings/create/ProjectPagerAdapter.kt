/*
 * Supplies one page per ProjectSection value to the creation pager, and lets the activity collect
 * the live form fragments in page order.
 */
package com.welsafen.project.settings.create

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welsafen.project.settings.create.launcher.CreateProjectAction
import com.welsafen.project.settings.form.ProjectFormFragment
import com.welsafen.project.settings.form.ProjectSection
import com.welsafen.project.settings.fragments.general.GeneralFragment
import com.welsafen.uicomponents.getFragmentTag

class ProjectPagerAdapter(
    private val activity: AppCompatActivity,
    private val folderData: CreateProjectAction
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return ProjectSection.values().size
    }

    override fun createFragment(position: Int): Fragment {
        return when (val section = ProjectSection(position)) {
            ProjectSection.GENERAL -> {
                // Only a MarkExisting action carries a folder name; for any other action
                // GeneralFragment receives null.
                val folderName = (folderData as? CreateProjectAction.MarkExisting)?.folderName
                GeneralFragment.newInstance(folderName)
            }
            else -> {
                // Built via newInstance on the section's fragment class, which requires a public
                // no-argument constructor.
                section.fragmentClass.newInstance()
            }
        }
    }

    /**
     * Looks up each position's fragment by the shared tag helper; the list keeps page order, which
     * the activity's fold follows.
     */
    @Suppress("UNCHECKED_CAST")
    fun getItems(): List<ProjectFormFragment> = (0 until itemCount).map {
        activity.supportFragmentManager.findFragmentByTag(getFragmentTag(it))
    } as List<ProjectFormFragment>
}
