/*
 * Puts formatted text into the editor only and leaves the UI state as it was, unlike loading.
 */
package io.nekohasekai.sfa.compose.screen.profile

/**
 * 把格式化后的内容写入编辑器，并恢复自动滚动；没有编辑器时什么也不做。
 */
internal fun EditProfileContentViewModel.setFormattedContent(formatted: String) {
    val editor = editor ?: return
    editor.resumeAutoScroll()
    editor.setTextContent(formatted)
}
