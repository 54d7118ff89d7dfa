/*
 * Koin module for the signature feature: an intent factory that opens SignatureActivity with the
 * URL model as an extra, view models built from parameters passed when they are resolved, a shared
 * watermark renderer, and a per-user signature database. Callers must pass a SignatureUrlModel for
 * the signing view model and a SignatureMode for the add and recent view models. The database sits
 * in the current user scope and can only be built while a session is current.
 */
@file:JvmName("SignatureModule")

package com.welsafen.esignature

import android.content.Context
import android.content.Intent
import com.welsafen.esignature.add.AddSignatureViewModel
import com.welsafen.esignature.disclosure.SignatureDisclosureViewModel
import com.welsafen.esignature.recent.RecentSignatureViewModel
import com.welsafen.esignature.recent.database.SignatureDatabase
import com.welsafen.esignature.recent.database.SignatureDatabaseImpl
import com.welsafen.esignature.recent.database.SignatureFileStorage
import com.welsafen.esignature.view.formfield.FormFieldBarViewModel
import com.welsafen.user.UserSessionStore
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import userscope.currentUserScope

val module = module {
    factory<IntentFactory> {
        object : IntentFactory {
            override fun getIntent(context: Context, signatureUrlModel: SignatureUrlModel): Intent =
                Intent(context, SignatureActivity::class.java).also {
                    it.putExtra("SignatureActivity.SIGNATURE_DATA_EXTRA", signatureUrlModel)
                }
        }
    }

    viewModel { params ->
        SignatureViewModel(androidApplication(), params.get<SignatureUrlModel>())
    }
    viewModel { SignatureDisclosureViewModel(androidApplication()) }
    viewModel { params ->
        val signatureMode = params.get<SignatureMode>()
        AddSignatureViewModel(androidApplication(), signatureMode)
    }
    viewModel { FormFieldBarViewModel(androidApplication()) }
    // Single means one renderer is shared app-wide instead of one per screen.
    single { WatermarkRenderer(androidContext()) }
    viewModel { params ->
        RecentSignatureViewModel(params.get<SignatureMode>())
    }

    currentUserScope {
        scoped<SignatureDatabase> {
            get<UserSessionStore>().current()
                ?.let { "${it.workgroupId}_${it.uid}" }
                ?.let {
                    SignatureDatabaseImpl(
                        context = androidApplication(),
                        databasePrefix = it,
                        signatureFileStorage = SignatureFileStorage(
                            context = androidContext(),
                            storagePrefix = it,
                            dispatchers = get(),
                        ),
                    )
                }
                ?: throw IllegalStateException("Attempted to create Signature database when no user is logged in")
        }
    }
}
