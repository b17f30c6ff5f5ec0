/*
 * Key function that ignores its item and returns null for every input.
 */
package io.nekohasekai.sfa.compose.screen.lines

object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
