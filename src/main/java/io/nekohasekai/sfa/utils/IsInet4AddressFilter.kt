/*
 * Predicate object that accepts only IPv4 address instances.
 */
package io.nekohasekai.sfa.utils

import java.net.Inet4Address

object IsInet4AddressFilter : (Any) -> Boolean {
    override fun invoke(value: Any): Boolean {
        return value is Inet4Address
    }
}
