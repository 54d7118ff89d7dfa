/*
 * Registers Koin factories for the three project-folder API classes, so every injection builds a
 * new instance.
 */
package app.projectfolders.di

import com.welsafen.projectfolders.api.ProjectLocationApi
import com.welsafen.projectfolders.api.ProjectUtilsApi
import com.welsafen.projectfolders.api.ProjectsApi
import org.koin.dsl.module

val projectFoldersApiModule = module {
    factory { ProjectsApi() }
    factory { ProjectLocationApi() }
    factory { ProjectUtilsApi() }
}
