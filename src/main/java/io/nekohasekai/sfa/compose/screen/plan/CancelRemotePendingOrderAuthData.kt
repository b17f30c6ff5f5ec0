/*
 * Returns the account auth data stored in Settings, which may be null.
 */
package io.nekohasekai.sfa.compose.screen.plan

import io.nekohasekai.sfa.database.Settings

internal fun cancelRemotePendingOrderAuthData(): String? = Settings.accountAuthData
