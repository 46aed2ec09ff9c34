/*
 * Builds, on each call, a Koin view model factory for ParameterListViewModel from a fixed owner,
 * qualifier, parameter supplier and scope, in the no-argument function shape that lazy view model
 * delegates take as a factory producer.
 */
package com.renvoto.komfoventcloud.presentation.activities

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ParameterListViewModelFactoryProducer(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val function: Function0<ParametersHolder>?,
    private val scope: Scope
) : Function0<ViewModelProvider.Factory> {

    /**
     * The opt-in is needed because getViewModelFactory is marked as Koin internal API.
     */
    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): ViewModelProvider.Factory =
        getViewModelFactory(owner, ParameterListViewModel::class, qualifier, function, scope = scope)

}
