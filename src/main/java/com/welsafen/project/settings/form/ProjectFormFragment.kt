/*
 * Base class for the project form screens. Each subclass checks its own fields and copies its
 * input onto a ProjectData. All subclasses share one activity-scoped ProjectFormViewModel.
 */
package com.welsafen.project.settings.form

import androidx.fragment.app.Fragment
import com.welsafen.project.settings.ProjectComponent
import app.model.address.ProjectData
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class ProjectFormFragment :
    Fragment,
    ProjectComponent {

    constructor() : super()

    constructor(layoutResId: Int) : super(layoutResId)

    val viewModel by activityViewModel<ProjectFormViewModel>()

    abstract fun getUpdatedModel(model: ProjectData): ProjectData

    abstract fun validateFields(): FormValidation
}
