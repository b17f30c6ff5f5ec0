/*
 * Supplies the account auth data from Settings, which may be null.
 */
package io.nekohasekai.sfa.compose.screen.plan

import io.nekohasekai.sfa.database.Settings

internal fun confirmPayAuthData(): String? = Settings.accountAuthData
