package io.nekohasekai.sfa

import android.content.Context
import android.net.ConnectivityManager
import androidx.core.content.getSystemService
import android.app.Application as AndroidApplication

class Application : AndroidApplication() {
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        application = this
    }

    companion object {
        lateinit var application: Application
        val connectivity by lazy { application.getSystemService<ConnectivityManager>()!! }
    }
}
