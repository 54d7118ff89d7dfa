/*
 * Wires the project screens into Koin. Top-level view models take an id or folder info as a
 * resolution parameter, and the application from androidApplication(). The settings and create
 * activities each get a scope that registers a view model under the ProjectFormViewModel type.
 * Resolving that type therefore yields the edit or create variant, depending on which activity's
 * scope is used. Both scopes call declareSharedFormComponents, which supplies the country,
 * timeline and metadata-warning bindings that the form view models fetch with get().
 */
@file:JvmName("SettingsKoinModules")

package settings.di

import android.content.Context
import android.content.Intent
import com.welsafen.commons.launchers.ProjectDetailsLauncher
import com.welsafen.project.countryselect.CountryListUseCase
import com.welsafen.project.countryselect.CountrySelectViewModel
import com.welsafen.project.dashboard.ProjectDashboardViewModel
import com.welsafen.project.projectlocation.ProjectLocationViewModel
import com.welsafen.project.projectlocation.edit.EditLocationViewModel
import com.welsafen.project.projectlocation.geocode.GeocodeService
import com.welsafen.project.settings.ProjectSettingsActivity
import com.welsafen.project.settings.ProjectSettingsViewModel
import com.welsafen.project.settings.create.CreateProjectActivity
import com.welsafen.project.settings.create.CreateProjectViewModel
import com.welsafen.project.settings.edit.EditProjectUseCase
import com.welsafen.project.settings.edit.ProjectEditViewModel
import com.welsafen.project.settings.form.ProjectFormViewModel
import com.welsafen.project.settings.fragments.timeline.TimelineViewModel
import com.welsafen.project.settings.warning.MetadataWarningUseCase
import com.welsafen.project.smart.ProjectDetailsActivity
import com.welsafen.project.smart.ProjectDetailsViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.ScopeDSL
import org.koin.dsl.module

val module = module {
    // The caller must pass the project id as a parameter when resolving this view model.
    viewModel { params ->
        ProjectDetailsViewModel(
            projectId = params.get(),
            app = androidApplication()
        )
    }
    viewModel { params ->
        ProjectDashboardViewModel(
            folderInfo = params.get(),
            app = androidApplication()
        )
    }
    // factory builds a new launcher per request; its Intent targets ProjectDetailsActivity and
    // carries no extras.
    factory<ProjectDetailsLauncher> {
        object : ProjectDetailsLauncher {
            override fun getIntent(context: Context): Intent {
                return Intent(context, ProjectDetailsActivity::class.java)
            }
        }
    }

    viewModel { GeocodeService(androidApplication()) }

    // Project form
    scope<ProjectSettingsActivity> {
        // scoped keeps one EditProjectUseCase per activity scope, built with the parameter of the
        // first request; later requests in that scope reuse it.
        scoped { params ->
            EditProjectUseCase(projectId = params.get())
        }
        // metadataWarningUseCase resolves to the scoped instance that declareSharedFormComponents
        // adds to this same scope.
        viewModel { params ->
            ProjectSettingsViewModel(
                projectId = params.get(),
                metadataWarningUseCase = get()
            )
        }
        // Registered under the shared form type
        viewModel<ProjectFormViewModel> { params ->
            ProjectEditViewModel(
                formType = params.get(),
                metadataWarningUseCase = get(),
                app = androidApplication()
            )
        }
        declareSharedFormComponents()
        viewModel { params ->
            ProjectLocationViewModel(
                projectId = params.get(),
                projectLocationApi = get(),
                application = androidApplication()
            )
        }
        // getOrNull lets callers omit the initial location, which is then null.
        viewModel { params ->
            EditLocationViewModel(
                application = androidApplication(),
                projectId = params.get(),
                initialLocation = params.getOrNull(),
            )
        }
    }

    scope<CreateProjectActivity> {
        // The create scope binds the same ProjectFormViewModel type, here backed by
        // CreateProjectViewModel with folder data as its parameter.
        viewModel<ProjectFormViewModel> { params ->
            CreateProjectViewModel(
                app = androidApplication(),
                metadataWarningUseCase = get(),
                prefs = get(),
                folderData = params.get()
            )
        }
        declareSharedFormComponents()
    }
}

/**
 * Bindings land in the calling scope, so each activity scope holds its own scoped use cases.
 */
private fun ScopeDSL.declareSharedFormComponents() {
    viewModel { params ->
        CountrySelectViewModel(
            selectedCountry = params.getOrNull(),
            countriesUseCase = get(),
            application = androidApplication()
        )
    }
    scoped { CountryListUseCase(get()) }
    scoped {
        MetadataWarningUseCase(
            dispatcherProvider = get(),
            prefs = get()
        )
    }
    // status may be omitted and becomes null; dates must be passed.
    viewModel { params ->
        TimelineViewModel(
            status = params.getOrNull(),
            dates = params.get()
        )
    }
}
