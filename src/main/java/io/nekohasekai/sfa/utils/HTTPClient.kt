package io.nekohasekai.sfa.utils

import android.os.Build
import io.nekohasekai.sfa.BuildConfig

class HTTPClient {
    companion object {
        /**
         * The app name and version, then the Android release.
         */
        fun getUserAgent(): String = "SFA/${BuildConfig.VERSION_NAME} (Android ${Build.VERSION.RELEASE})"
    }
}
