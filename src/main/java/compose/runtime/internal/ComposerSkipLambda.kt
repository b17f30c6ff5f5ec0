package compose.runtime.internal

import kotlin.jvm.internal.Lambda

class ComposerSkipLambda(arity: Int) : Lambda<Unit>(arity), (x2.m_2, Int) -> Unit {
    // Only skips to the end of the group when the composer has nothing to execute.
    override fun invoke(composer: x2.m_2, changed: Int) {
        // Low bits equal to 2 mark the input as unchanged, e.g. changed=2 gives isChanged false
        // and flagBit 0.
        val isChanged = (changed and 3) != 2
        val flagBit = changed and 1
        val composerImpl = composer as x2.q_2
        if (!composerImpl.O(flagBit, isChanged)) {
            composerImpl.R()
        }
    }

    companion object {
        @JvmField
        val instance = ComposerSkipLambda(2)
    }
}
