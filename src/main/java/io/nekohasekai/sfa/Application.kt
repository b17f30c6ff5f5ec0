/*
 * Stores the app instance in a companion field when the base context attaches, before onCreate,
 * then runs the API endpoint bootstrap on a background thread.
 */
package io.nekohasekai.sfa

import android.content.Context
import android.net.ConnectivityManager
import androidx.core.content.getSystemService
import io.nekohasekai.sfa.utils.ApiEndpointResolver
import kotlin.concurrent.thread
import android.app.Application as AndroidApplication

class Application : AndroidApplication() {
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        application = this
    }

    override fun onCreate() {
        super.onCreate()
        // Cached API IPs first, then the OSS endpoint list, off the main thread.
        thread(name = "ApiEndpointBootstrap") { ApiEndpointResolver.bootstrap() }
    }

    companion object {
        lateinit var application: Application
        /**
         * Resolved on first use, so it needs application set; throws if no ConnectivityManager.
         */
        val connectivity by lazy { application.getSystemService<ConnectivityManager>()!! }
    }
}
