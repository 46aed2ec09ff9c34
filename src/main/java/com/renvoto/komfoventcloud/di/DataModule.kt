/*
 * Maps each domain repository interface to one data-layer implementation, so callers request the
 * interface type from Koin and never build implementations themselves. Each binding is a single:
 * Koin creates one shared instance the first time it is requested and reuses it afterward. The
 * module must be loaded into Koin before any of these types can be resolved.
 */
package com.renvoto.komfoventcloud.di

import com.renvoto.komfoventcloud.data.repository.CloudServerRepositoryImpl
import com.renvoto.komfoventcloud.data.repository.GoogleTestRepositoryImpl
import com.renvoto.komfoventcloud.data.repository.InternalMemRepositoryImpl
import com.renvoto.komfoventcloud.data.repository.NotifyCenterDataRepositoryImpl
import com.renvoto.komfoventcloud.data.repository.NtwScanObservableDataFactoryImpl
import com.renvoto.komfoventcloud.data.repository.ScanNetworkRepositoryImpl
import com.renvoto.komfoventcloud.data.repository.SharedPrefAhuDataStorageImpl
import com.renvoto.komfoventcloud.data.repository.UserAgreementDownloaderImpl
import com.renvoto.komfoventcloud.data.storage.DataStorageInterface
import com.renvoto.komfoventcloud.domain.repository.CloudServerRepInterface
import com.renvoto.komfoventcloud.domain.repository.GoogleTestRepInterface
import com.renvoto.komfoventcloud.domain.repository.InternalMemRepoInterface
import com.renvoto.komfoventcloud.domain.repository.NotifyCenterRepInterface
import com.renvoto.komfoventcloud.domain.repository.ObservableFactoryInterface
import com.renvoto.komfoventcloud.domain.repository.ScanNetworkRepInterface
import com.renvoto.komfoventcloud.domain.repository.UserAgreementDownloaderInterface
import org.koin.dsl.module

val dataModule =
    module {

        // get() asks Koin for the constructor argument by its expected type. If no loaded module
        // provides that type, creating this instance throws.
        single<DataStorageInterface> { SharedPrefAhuDataStorageImpl(get()) }
        single<InternalMemRepoInterface> { InternalMemRepositoryImpl(get()) }
        // These implementations take no constructor arguments, so they need no other Koin bindings
        // to be created.
        single<NotifyCenterRepInterface> { NotifyCenterDataRepositoryImpl() }
        single<CloudServerRepInterface> { CloudServerRepositoryImpl() }
        single<GoogleTestRepInterface> { GoogleTestRepositoryImpl() }
        single<UserAgreementDownloaderInterface> { UserAgreementDownloaderImpl() }
        single<ScanNetworkRepInterface> { ScanNetworkRepositoryImpl() }
        single<ObservableFactoryInterface> { NtwScanObservableDataFactoryImpl() }
    }
