package io.nekohasekai.sfa.compose.model

import io.nekohasekai.libbox.OutboundGroup
import io.nekohasekai.libbox.OutboundGroupItem

/** An outbound group (selector / urltest) as the core reports it, with its items as a list. */
class Group(val outboundGroup: OutboundGroup) {
    val tag: String get() = outboundGroup.tag
    val type: String get() = outboundGroup.type
    val items: List<OutboundGroupItem> = buildList {
        val iterator = outboundGroup.items
        while (iterator.hasNext()) add(iterator.next())
    }
}
