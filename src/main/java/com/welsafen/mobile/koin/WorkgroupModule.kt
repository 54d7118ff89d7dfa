/*
 * Registers workgroup services as Koin singletons, each built once on first use.
 */
package com.welsafen.mobile.koin

import android.content.Context
import com.welsafen.services.CoroutineService
import com.welsafen.workgroup.WorkgroupPredicateHelper
import com.welsafen.workgroup.WorkgroupServiceBridge
import org.koin.core.module.Module
import org.koin.core.qualifier.named

public val workgroupModule: Module = org.koin.dsl.module {
    // Consumers must ask for CoroutineService with this same named qualifier; an unqualified
    // request does not resolve to this helper.
    single<CoroutineService>(named<WorkgroupPredicateHelper>()) {
        val context = get<Context>()
        return@single WorkgroupPredicateHelper(context)
    }
    single<WorkgroupServiceBridge> { WorkgroupServiceBridge() }
}
