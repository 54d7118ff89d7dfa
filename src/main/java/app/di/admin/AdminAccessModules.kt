/*
 * Koin module that registers the three admin access API clients as factories, so each injection
 * gets a new instance.
 */
@file:JvmName("AdminAccessModules")

package app.di.admin

import com.welsafen.adminaccessapi.AdminAccessGroupsApi
import com.welsafen.adminaccessapi.AdminAccessRolesApi
import com.welsafen.adminaccessapi.AdminAccessUsersApi
import org.koin.dsl.module

val adminAccessApiModule = module {
    factory { AdminAccessUsersApi() }
    factory { AdminAccessGroupsApi() }
    factory { AdminAccessRolesApi() }
}
