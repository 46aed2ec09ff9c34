/*
 * Registers the domain use cases with Koin so other code can have them injected. Each use case is
 * a factory, so every injection builds a fresh instance. Its constructor arguments come from
 * definitions held elsewhere in the Koin graph.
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
import org.koin.dsl.module

/**
 * With createdAtStart off, Koin builds nothing here at startup, and factory definitions are never
 * created eagerly anyway.
 */
val domainModule = module(createdAtStart = false) {
    factory { GetSharedDataMemoryUseCase(get()) }
    factory { SaveCloudDataUseCase(get()) }
    factory { WebConnectionUseCase(get(), get(), get()) }
    factory { GetCloudConnectionSessionIdUseCase(get(), get()) }
    factory { GetUserAgreementDataUseCase(get()) }
    factory { GetNewAhuDeviceFromNtwScanUseCase(get(), get()) }
    factory { GetAhuDeviceCollectionUseCase(get()) }
    // Each get() is resolved by the matching constructor parameter type. If no definition exists,
    // Koin fails only when this use case is first requested.
    factory { SendRequestToCloudUseCase(get(), get(), get(), get()) }
}
