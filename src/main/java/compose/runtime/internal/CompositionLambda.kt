/*
 * Packs four unrelated two-argument callbacks into one Lambda class, and the variant field set at
 * construction picks which body invoke runs. Variants 0 and 2 treat the arguments as a composer
 * and an int. Variant 1 treats them as an s3.q_2 and a v3.b_2 that are applied to a node, and
 * every other value treats them as an index and an s4.r_2 scope. The untyped owner and content
 * fields are cast to each variant's types only inside invoke, so a mismatched constructor call
 * fails with ClassCastException when invoked, not when built.
 */
package compose.runtime.internal

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import kotlin.jvm.internal.Lambda
import l4.i2_2
import l4.u_2

class CompositionLambda : Lambda<Unit>, (Any?, Any?) -> Unit {
  val variant: Int
  val owner: Any?
  val content: Any?

  constructor(owner: u_2, content: Function2<*, *, *>, changed: Int) : super(2) {
    variant = 2
    this.owner = owner
    this.content = content
  }

  /**
   * Generic constructor where the caller must pair the variant with owner and content of the types
   * that branch casts to.
   */
  constructor(variant: Int, owner: Any?, content: Any?) : super(2) {
    this.variant = variant
    this.owner = owner
    this.content = content
  }

  /**
   * Dispatches on variant; each branch casts the raw arguments and returns Unit through the typed
   * overload or inline code.
   */
  override fun invoke(obj: Any?, obj2: Any?) {
    when(variant) {
            0 -> {
                invoke(obj as x2.m_2, (obj2 as Number).toInt())
                return
            }
            1 -> {
                invoke(obj as s3.q_2, obj2 as v3.b_2)
                return
            }
            2 -> {
                // The second argument is read as a Number, but its value is dropped; a constant
                // x2.r_2.I(1) is passed instead.
                val composer = obj as x2.m_2
                (obj2 as Number).toInt()
                AndroidCompositionLocals_androidKt.a(owner as u_2, content as Function2<*, *, *>, composer, x2.r_2.I(1))
                return
            }
            else -> {
                invoke((obj as Number).toInt(), obj2 as s4.r_2)
                return
            }
        }
  }

  /**
   * Stores target and extra on the owner node and observes content through the snapshot observer
   * only when the coordinator's I() holds; otherwise it only sets I0 to true.
   */
  private operator fun invoke(target: s3.q_2, extra: v3.b_2) {
    val ownerNode = owner as k4.e1_2
    val nodeCoordinator: k4.g0_2 = ownerNode.m0
    if (nodeCoordinator.I()) {
      ownerNode.F0 = target
      ownerNode.E0 = extra
      val snapshotObserver =
        (k4.j0_2.a(nodeCoordinator) as u_2).snapshotObserver
      // Content must be a k4.d1_2 here, so it is passed to the observer call together with the
      // owner node and k4.d_2.c0.
      val observed = content as k4.d1_2
      snapshotObserver
          .a
          .d(ownerNode, k4.d_2.c0, observed)
      ownerNode.I0 = false
    } else {
      ownerNode.I0 = true
    }
  }

  // Runs the content while the flag is set, otherwise deactivates the rest of the group.
  private operator fun invoke(composer: x2.m_2, changed: Int) {
    // Changed 2 gives isChanged false and flagBit 0, and changed 3 gives true and 1.
    val isChanged = (changed and 3) != 2
    val flagBit = changed and 1
    val m1 = composer as x2.q_2
    if (app.compose.menu.O(flagBit, isChanged)) {
        // Owner must be an i4.c0_2 whose g.value holds a Boolean, otherwise the cast throws.
        val value = (owner as i4.c0_2).g.value as Boolean
        val n: Boolean = value
        val pVar = content as (x2.m_2, Int) -> Unit
        app.compose.menu.Z(value)
        // The g call must run before the branch so its result can select between Q() and the
        // reader-range path below.
        val changedJ = m1.g(n)
        if (n) {
            pVar.invoke(m1, 0)
        } else {
            // When n is false and m1.l is not 0, x2.s_2.a is called with the deactivateToEndGroup
            // message before any further work.
            if (m1.l != 0) {
                x2.s_2.a("No nodes can be emitted before calling deactivateToEndGroup")
            }
            if (!app.compose.menu.S) {
                if (!changedJ) {
                    app.compose.menu.Q()
                } else {
                    // The reader's g and h are captured as the group's start and end and passed
                    // with m1.s to x2.r_2.k.
                    val reader = app.compose.menu.G
                    val groupStart = reader.g
                    val groupEnd = reader.h
                    val m2 = app.compose.menu.M
                    m2.d(false)
                    m2.b.X.h(y2.i_2.d)
                    x2.r_2.k(m1.s, groupStart, groupEnd)
                    app.compose.menu.G.t()
                }
            }
        }
        // Resets z to -1 and y to false only when y is set and the reader's i equals z.
        if (m1.y && app.compose.menu.G.i == m1.z) {
            m1.z = -1
            m1.y = false
        }
        // Reached on both n branches, so p(false) runs whenever O returned true.
        m1.p(false)
    } else {
        app.compose.menu.R()
    }
  }

  /**
   * Calls h and emits Unit through f0 only when the owner's b does not accept the scope's g.
   */
  private operator fun invoke(index: Int, scope: s4.r_2) {
    val target = content as n3.d_2
    if (!(owner as i2_2)
        .b
        .b(scope.g)) {
      target.h(index, scope)
      target.f0.e(Unit)
    }
  }
}
