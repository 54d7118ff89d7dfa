/*
 * Lists the project form sections in declaration order. Each section ties a numeric id to a title
 * for editing, a title for creation, the fragment class that renders it, and a name for analytics.
 * The invoke operator lets callers write ProjectSection(position) to look up a section by its id.
 */
package com.welsafen.project.settings.form

import androidx.annotation.StringRes
import com.welsafen.project.settings.fragments.address.AddressFragment
import com.welsafen.project.settings.fragments.general.GeneralFragment
import com.welsafen.project.settings.fragments.timeline.TimelineFragment
import app.ids.StringIds

enum class ProjectSection(
    val id: Int,
    @StringRes val title: Int,
    @StringRes val titleCreate: Int,
    internal val fragmentClass: Class<out ProjectFormFragment>,
    val analyticsName: String,
) {
    GENERAL(
        id = 0,
        title = StringIds.project_settings_general,
        titleCreate = StringIds.create_project_general,
        fragmentClass = GeneralFragment::class.java,
        analyticsName = "General",
    ),
    TIMELINE(
        id = 1,
        title = StringIds.project_settings_timeline,
        titleCreate = StringIds.create_project_timeline,
        fragmentClass = TimelineFragment::class.java,
        analyticsName = "Timeline",
    ),
    ADDRESS(
        id = 2,
        title = StringIds.project_settings_address,
        titleCreate = StringIds.create_project_address,
        fragmentClass = AddressFragment::class.java,
        analyticsName = "Address",
    ),
    ;

    companion object {
        /**
         * Matches on id rather than on ordinal, so ProjectSection(1) returns TIMELINE. A position
         * with no matching id makes first throw NoSuchElementException.
         */
        operator fun invoke(position: Int): ProjectSection =
            ProjectSection.values().first { section -> section.id == position }
    }
}
