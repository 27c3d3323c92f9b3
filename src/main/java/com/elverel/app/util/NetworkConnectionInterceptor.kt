/*
 * Stops each OkHttp request early when the active network has neither Wi-Fi nor cellular
 * transport. In that case it asks the application to refresh its update callback, then throws
 * NoConnectivityException, an IOException; otherwise the request proceeds.
 */
package com.elverel.app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.network.interceptors.ConnectivityInterceptor
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

abstract class NetworkConnectionInterceptor : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()

    // The cast throws ClassCastException for any subclass that is not a ConnectivityInterceptor.
    if (!(this as ConnectivityInterceptor).application
        .let {
          val connectivityManager =
            it.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
          val activeNetwork = connectivityManager.activeNetwork
          val capabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork)
          (
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
              capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
            )
        }
    ) {
      application.updateCallback?.refresh()
      throw NoConnectivityException()
    }
    return chain.proceed(request)
  }

  class NoConnectivityException : IOException() {
    override val message: String
      get() = "No network available, please check your WiFi or Data connection"
  }
}
