/*
 * Supplies an activity's ViewModelStore as a no-argument function object for lazy view model
 * lookups.
 */
package com.renvoto.komfoventcloud.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// Activity (from androidx.activity.viewModels)
class ParameterListViewModelStoreProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {

    /**
     * The store is read at call time, not at construction.
     */
    override operator fun invoke(): ViewModelStore = activity.viewModelStore

}
