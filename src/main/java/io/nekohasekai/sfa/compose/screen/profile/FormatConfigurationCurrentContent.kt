package io.nekohasekai.sfa.compose.screen.profile

/**
 * 格式化前读取编辑器当前文本；没有编辑器或文本时为空字符串。
 */
internal fun EditProfileContentViewModel.formatConfigurationCurrentContent(): String =
    editor?.text?.toString().orEmpty()
