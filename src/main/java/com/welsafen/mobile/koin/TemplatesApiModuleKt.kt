/*
 * Registers single shared instances of the template repository and the remote CfsTemplate service
 * under their interface types.
 */
@file:JvmName("TemplatesApiModuleKt")

package com.welsafen.mobile.koin

import com.welsafen.templates.CfsTemplate
import com.welsafen.templates.DefaultTemplatesRepository
import com.welsafen.templates.RemoteTemplatesService
import com.welsafen.templates.TemplatesService
import org.koin.dsl.module
import templates.TemplateRepository

val templatesApiModule = module {
    // get() resolves the repository's constructor argument when it is first requested, and Koin
    // throws if no definition matches.
    single<TemplateRepository> { DefaultTemplatesRepository(get()) }
    single<TemplatesService<CfsTemplate>> { RemoteTemplatesService() }
}
