/*
 * Koin definitions for the lib, split into two modules. One supplies the account and VIP view
 * models; the other supplies the JSON and HTTP stack. The Retrofit client is registered under a
 * name, and both API interfaces are created from that named client, so they share its base URL and
 * settings.
 */
package com.teldavia.lib.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.teldavia.lib.module.mine.account.AccountManageViewModel
import com.teldavia.lib.module.mine.vip.SeptenaryVipViewModel
import com.teldavia.lib.net.MainApi
import com.teldavia.lib.net.SeptenaryRetrofitServiceProvider
import com.teldavia.lib.net.SimpleRequestApi

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

import retrofit2.Retrofit

object SeptenaryModule {
    /**
     * The lib's backend; SeptenaryLib names the same host.
     */
    private const val BASE_URL = "https://www.app-home.example/"

    /**
     * The qualifier keeps this Retrofit apart from any unnamed Retrofit defined elsewhere, and
     * every lookup below must pass it.
     */
    private val RETROFIT = named("septenaryRetrofit")

    val viewModelModule = module {
        viewModel {
            // The argument is resolved by type from the Koin graph each time a view model is
            // created.
            AccountManageViewModel(get())
        }
        viewModel {
            // Both arguments are resolved by type from the graph, so each needs a matching
            // definition at start time.
            SeptenaryVipViewModel(get(), get())
        }
    }

    val netModule = module {
        // Kotlin data classes (e.g. LoginResp in BaseSpHelper) need the Kotlin adapter factory.
        single<Moshi> { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
        // One client per Koin start, shared by both APIs.
        single<Retrofit>(RETROFIT) { SeptenaryRetrofitServiceProvider().genRetrofitClient(BASE_URL) }
        // Created lazily on first request and then reused as a single instance.
        single<MainApi> { get<Retrofit>(RETROFIT).create(MainApi::class.java) }
        single<SimpleRequestApi> { get<Retrofit>(RETROFIT).create(SimpleRequestApi::class.java) }
    }
}
