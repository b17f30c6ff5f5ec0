package io.nekohasekai.sfa.compose.screen.login

import io.nekohasekai.sfa.R

/**
 * The brand art and its description on the login screen.
 */
object Branding {
    val loginLogoRes: Int = R.drawable.ic_launcher_foreground
    val LoginLogoContentDescriptionRes: Int = R.string.app_name
}
