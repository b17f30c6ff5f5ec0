/*
 * Supplies the rememberSaveable entry points that restore a value from a SaveableStateRegistry
 * keyed by the composer's compound key and keep a holder in step with it. The wrapper functions
 * copy the inputs array and build a flags mask before delegating to rememberSaveableImpl. That
 * function remembers a c_2 holder, compares keys to decide whether to reuse the held value, and
 * remembers a ScreenContentInvoker of kind 0 that writes the latest state back into the holder.
 * rememberSaveableHolder chains these into a holder of type e_2 with the registry attached.
 */
package compose.saveable

import compose.saveable.c_2
import compose.saveable.e_2
import compose.saveable.g_2
import compose.saveable.i_2
import compose.saveable.k_2
import java.util.Arrays

/**
 * Default saver used by rememberSaveableDefault.
 */
@JvmField
val saver = a0.f_2(21, g7.t_2(2), a2.a_2(27))

fun unsavableMessage(value: Any?): String =
    "$value cannot be saved using the current SaveableStateRegistry. The default implementation " +
        "only supports types which can be stored inside the Bundle. Please consider implementing a " +
        "custom Saver for this class and pass it to rememberSaveable()."

/**
 * Wraps save in i3.a_2 with tag 0 and passes load through unchanged.
 */
fun createSaver(load: (Any?) -> Any?, save: (Any?, Any?) -> Any?): a0.f_2 =
    a0.f_2(21, i3.a_2(0, save), load)

fun rememberSaveableWithInputs(
    inputs: Array<Any?>,
    saver: k_2,
    init: () -> Any?,
    composer: x2.m_2,
    changed: Int,
): Any? {
    // For changed 384, (384 shl 3) and 7168 is 3072, so flags becomes 3456, the same constant
    // rememberSaveableDefault uses.
    return rememberSaveableImpl(
        keys = inputs.copyOf(inputs.size),
        saver = saver,
        init = init,
        composer = composer,
        flags = 384 or ((changed shl 3) and 7168),
        defaultFlags = 0,
    )
}

// Restores the value from the registry on first use, then keeps the holder in sync
// through a side effect.
fun rememberSaveableImpl(
    keys: Array<Any?>,
    saver: k_2,
    init: () -> Any?,
    composer: x2.m_2,
    flags: Int,
    defaultFlags: Int,
): Any? {
    val composerImpl = composer as x2.q_2
    val compoundKeyHash = composerImpl.T
    // Radix 36 keeps the registry key short; hash 35 becomes "z" and 36 becomes "10".
    val str = compoundKeyHash.toString(36)
    val registry = composerImpl.j(i_2.a) as g_2?
    var holder = composerImpl.L()
    var value: Any? = null
    // Only on first composition does the registry get consulted; with no registry or no stored
    // entry, init() supplies the value.
    if (holder === x2.l_2.a) {
        val stored = registry?.d(str)
        val previous: Any? = if (stored != null) saver.g(stored) else null
        val v0 = previous ?: init()
        holder = c_2(saver, registry, str, v0, keys)
        composerImpl.g0(holder)
    }
    val saveableHolder = holder as c_2
    // Arrays.equals compares keys element by element, so changed inputs leave value null and force
    // a fresh init() below.
    if (Arrays.equals(keys, saveableHolder.c0))
    {
        value = saveableHolder.b0
    }
    val result = value ?: init()
    // Boolean or evaluates every operand, so each value is compared on every recomposition; with
    // flags 3456, (flags and 112) is 0, 0 xor 48 is 48, and 48 > 32 so the saver is compared too.
    val changed = composerImpl.h(saveableHolder) or
        ((((flags and 112) xor 48) > 32 && composerImpl.h(saver)) || (flags and 48) == 32) or
        composerImpl.h(registry) or
        composerImpl.f(str) or composerImpl.h(result) or composerImpl.h(keys)
    var rememberedValue = composerImpl.L()
    // Rebuilds the kind-0 invoker when any compared value changed, so it always carries the
    // current holder, saver, registry, key, result and keys.
    if (changed || rememberedValue === x2.l_2.a) {
        rememberedValue = ScreenContentInvoker(saveableHolder, saver, registry, str, result, keys, 0)
        composerImpl.g0(rememberedValue)
    }
    x2.r_2.j(rememberedValue as () -> Unit, composerImpl)
    return result
}

fun rememberSaveableDefault(
    inputs: Array<Any?>,
    init: () -> Any?,
    composer: x2.m_2,
): Any? {
    return rememberSaveableImpl(
        keys = inputs.copyOf(inputs.size),
        saver = saver,
        init = init,
        composer = composer,
        flags = 3456,
        defaultFlags = 0,
    )
}

/**
 * Calls X(1967007413) and later p(false) around the work, and remembers the init factory once so
 * the same instance is reused.
 */
fun rememberSaveableHolder(composer: x2.m_2): e_2 {
    val composerImpl = composer as x2.q_2
    composerImpl.X(1967007413)
    val keys = arrayOfNulls<Any>(0)
    var factory = composerImpl.L()
    if (factory === x2.l_2.a) {
        factory = androidx.room.i_2(11)
        composerImpl.g0(factory)
    }
    val init = factory as () -> Any?
    val holder = rememberSaveableWithInputs(keys, e_2.c0, init, composerImpl, 384) as e_2
    // Sets Z from the current registry on every call, not only the first.
    holder.Z = composerImpl.j(i_2.a) as g_2?
    composerImpl.p(false)
    return holder
}
