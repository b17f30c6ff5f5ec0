/*
 * Loads the profile text into the editor first, then rewrites the UI state so the same text fills
 * two of its fields.
 */
package io.nekohasekai.sfa.compose.screen.profile

import io.nekohasekai.sfa.database.Profile
import kotlinx.coroutines.flow.update

/**
 * 把加载到的配置写入编辑器，并用内容和配置名称更新界面状态。
 */
internal fun EditProfileContentViewModel.loadConfigurationContent(
    content: String,
    loadedProfile: Profile,
) {
    editor?.let {
        it.resumeAutoScroll()
        it.setTextContent(content)
    }
    _uiState.update {
        // The first four arguments are positional, so what each sets depends on the state class's
        // constructor order.
        it.copy(
            false,
            content,
            content,
            false,
            profileName = loadedProfile.name,
        )
    }
}
