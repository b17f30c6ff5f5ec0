package io.nekohasekai.sfa.utils

/**
 * The Passport API base URL, shared by PassportApiClient and the DNS override in
 * ApiEndpointResolver. The passport.api.base system property points it elsewhere (the stub on
 * this machine in tests).
 */
object ApiClient {
    val API_BASE: String = System.getProperty("passport.api.base") ?: "https://app.passport.example/"
}
