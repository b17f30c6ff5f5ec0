package io.nekohasekai.sfa.compose.screen.profile

/**
 * 保存前读取编辑器当前文本；没有编辑器或文本时为空字符串。
 */
internal fun EditProfileContentViewModel.saveConfigurationCurrentContent(): String =
    editor?.text?.toString().orEmpty()
