/*
 * Tells the Koin container how to build each screen's ViewModel from use cases. Every viewModel
 * block is a recipe Koin runs when a screen asks for that ViewModel, and each get call finds one
 * use case in the container by its type. No use case is declared here, so this module must be
 * loaded together with modules that declare them.
 */
package com.renvoto.komfoventcloud.di

import com.renvoto.komfoventcloud.domain.usecases.GetAhuDeviceCollectionUseCase
import com.renvoto.komfoventcloud.domain.usecases.GetCloudConnectionSessionIdUseCase
import com.renvoto.komfoventcloud.domain.usecases.GetNewAhuDeviceFromNtwScanUseCase
import com.renvoto.komfoventcloud.domain.usecases.GetSharedDataMemoryUseCase
import com.renvoto.komfoventcloud.domain.usecases.GetUserAgreementDataUseCase
import com.renvoto.komfoventcloud.domain.usecases.SaveCloudDataUseCase
import com.renvoto.komfoventcloud.domain.usecases.SendRequestToCloudUseCase
import com.renvoto.komfoventcloud.domain.usecases.WebConnectionUseCase
import com.renvoto.komfoventcloud.presentation.AfterSplashViewModel
import com.renvoto.komfoventcloud.presentation.AgreementViewModel
import com.renvoto.komfoventcloud.presentation.DeviceListViewModel
import com.renvoto.komfoventcloud.presentation.MainViewModel
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.SchedulerEditorModel
import com.renvoto.komfoventcloud.presentation.SchedulerViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin resolves get only when a ViewModel is built, so a missing use case declaration throws when
 * that ViewModel is first requested, not when the module loads.
 */
val appModule = module {
    viewModel {
        // Whether these view models share one SendRequestToCloudUseCase instance depends on
        // whether that use case is declared as single or factory.
        MainViewModel(
            saveCloudDataUseCase = get<SaveCloudDataUseCase>(),
            getSharedDataMemoryUseCase = get<GetSharedDataMemoryUseCase>(),
            sendRequestToCloudUseCase = get<SendRequestToCloudUseCase>(),
            getAhuDeviceCollectionUseCase = get<GetAhuDeviceCollectionUseCase>()
        )
    }
    viewModel {
        SchedulerViewModel(
            getSharedDataMemoryUseCase = get<GetSharedDataMemoryUseCase>(),
            sendRequestToCloudUseCase = get<SendRequestToCloudUseCase>()
        )
    }
    viewModel {
        // The parameter named getNotifyCenterDataUseCase receives the WebConnectionUseCase
        // instance, because the type argument picks the declaration, not the parameter name.
        AfterSplashViewModel(
            getNotifyCenterDataUseCase = get<WebConnectionUseCase>(),
            getCloudConnectionSessionIdUseCase = get<GetCloudConnectionSessionIdUseCase>(),
            getAhuDeviceCollectionUseCase = get<GetAhuDeviceCollectionUseCase>(),
            sendRequestToCloudUseCase = get<SendRequestToCloudUseCase>()
        )
    }
    viewModel {
        DeviceListViewModel(
            getCloudConnectionSessionIdUseCase = get<GetCloudConnectionSessionIdUseCase>(),
            getNewAhuDeviceFromNtwScanUseCase = get<GetNewAhuDeviceFromNtwScanUseCase>(),
            getAhuDeviceCollectionUseCase = get<GetAhuDeviceCollectionUseCase>(),
            sendRequestToCloudUseCase = get<SendRequestToCloudUseCase>()
        )
    }
    viewModel {
        ParameterListViewModel(
            getAhuDeviceCollectionUseCase = get<GetAhuDeviceCollectionUseCase>(),
            sendRequestToCloudUseCase = get<SendRequestToCloudUseCase>(),
            getSharedDataMemoryUseCase = get<GetSharedDataMemoryUseCase>()
        )
    }
    viewModel {
        // Each ViewModel owner gets its own SchedulerEditorModel, which survives configuration
        // changes until that owner is cleared.
        SchedulerEditorModel(
            getSharedDataMemoryUseCase = get<GetSharedDataMemoryUseCase>(),
            sendRequestToCloudUseCase = get<SendRequestToCloudUseCase>()
        )
    }
    viewModel {
        // AgreementViewModel is the only ViewModel here that receives GetUserAgreementDataUseCase.
        AgreementViewModel(
            getAhuDeviceCollectionUseCase = get<GetAhuDeviceCollectionUseCase>(),
            sendRequestToCloudUseCase = get<SendRequestToCloudUseCase>(),
            getCloudConnectionSessionIdUseCase =  get<GetCloudConnectionSessionIdUseCase>(),
            getUserAgreementDataUseCase = get<GetUserAgreementDataUseCase>()
        )
    }
}
