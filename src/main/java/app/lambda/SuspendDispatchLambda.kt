/*
 * Runs one of two suspend bodies on a captured target. invoke ignores its first two arguments,
 * builds a fresh instance with the given continuation, the same target and the same kind, and runs
 * its body right away. Kind 0 sets a flag on an r_2; any other kind calls the m function held by a
 * q7_2.
 */
package app.lambda

import hd.x
import kotlin.jvm.internal.r_2
import r2.q7_2

/**
 * Three-argument suspend lambda whose body, selected by [kind], acts on [target].
 */
class SuspendDispatchLambda(
  val target: Any?,
  completion: ld.c_2?,
  val kind: Int,
) : nd.i_2(3, completion), wd.q_2 {
  override fun invoke(receiver: Any?, argument: Any?, continuation: Any?): Any? {
    return when (kind) {
      0 -> { val completion = continuation as ld.c_2?; val lambda = SuspendDispatchLambda(target as r_2, completion, 0); lambda.invokeSuspend(x.a); x.a }
      else -> { val completion = continuation as ld.c_2?; val lambda = SuspendDispatchLambda(target as q7_2, completion, 1); lambda.invokeSuspend(x.a); x.a }
    }
  }

  public override fun invokeSuspend(result: Any?): Any? {
    // The incoming result goes to hd.a_2.e before the body touches the target.
    hd.a_2.e(result)
    return when (kind) {
      0 -> { (target as r_2).X = true; x.a }
      else -> { (target as q7_2).m.invoke(); x.a }
    }
  }
}
