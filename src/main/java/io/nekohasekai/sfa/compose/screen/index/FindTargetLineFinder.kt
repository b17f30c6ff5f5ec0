package io.nekohasekai.sfa.compose.screen.index

import io.nekohasekai.sfa.compose.model.Group

/**
 * Looks up the target for [lineName] in a single [Group].
 */
internal class FindTargetLineFinder(private val lineName: String) : Function1<Group, Pair<io.nekohasekai.libbox.OutboundGroup, io.nekohasekai.libbox.OutboundGroupItem>?> {
    /**
     * Delegates to findTargetFindIn, so it can be passed wherever a Group-to-pair function is
     * expected.
     */
    override fun invoke(
        group: Group,
    ): Pair<io.nekohasekai.libbox.OutboundGroup, io.nekohasekai.libbox.OutboundGroupItem>? =
        SelectedLineUrlTestViewModel.findTargetFindIn(lineName, group)
}
