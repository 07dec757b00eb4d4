/*
 * Koin definitions. One module registers four view models and the other registers a single shared
 * MainApi. Each get() is resolved from the registered definitions, so the dependencies that
 * MainViewModel and the other view models ask for must be provided by the loaded modules.
 */
package com.teldavia.wifiup.di

import android.os.Bundle

import com.teldavia.wifiup.data.net.MainApi
import com.teldavia.wifiup.data.net.RetrofitServiceProvider
import com.teldavia.wifiup.module.home.HomeViewModel
import com.teldavia.wifiup.module.home.common.CommonViewModel
import com.teldavia.wifiup.module.main.MainViewModel
import com.teldavia.wifiup.module.mine.MineViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object AppModule {

    val viewModelModule = module {
        viewModel {
            MainViewModel(get(), get())
        }
        viewModel {
            HomeViewModel(get())
        }
        viewModel {
            MineViewModel(get())
        }
        // The Bundle is not resolved from the graph. The caller must pass it as a parameter when
        // requesting this view model.
        viewModel {
            (bundle: Bundle) -> CommonViewModel(get(), bundle)
        }
    }

    val netModule = module {
        // single builds the Retrofit client on first request and returns that same instance to
        // every later get().
        single<MainApi> { RetrofitServiceProvider().getBaseApi() }
    }
}
