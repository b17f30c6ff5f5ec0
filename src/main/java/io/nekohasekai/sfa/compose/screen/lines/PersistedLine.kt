package io.nekohasekai.sfa.compose.screen.lines

import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.utils.UserServerLine

/** 从设置中读取当前选中的用户服务器线路。 */
internal suspend fun persistedLine(): UserServerLine? =
    UserServerLine.fromStoredOrNull(Settings.boardSelectedUserServerJson)
