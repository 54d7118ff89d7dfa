/*
 * Resolves the add-signature view model through Koin, in the activity's view model store, so that
 * store keeps returning one instance. Creation extras come from the producer when one is given,
 * and otherwise from the activity's defaults. The Koin scope is the activity's, and the parameters
 * are forwarded unchanged.
 */
package com.welsafen.esignature.add

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ViewModelFactory(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier? = null,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: ParametersDefinition? = null
) : () -> AddSignatureViewModel {
    override fun invoke(): AddSignatureViewModel = resolveViewModel(
        AddSignatureViewModel::class,
        activity.viewModelStore,
        extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = activity.getKoinScope(),
        parameters = parameters
    )
}
