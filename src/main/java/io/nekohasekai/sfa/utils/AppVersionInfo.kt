package io.nekohasekai.sfa.utils

/** 应用版本信息（Android 应用配置） */
data class AppVersionInfo(
    val androidVersion: String,
    val androidDownloadUrl: String,
)
