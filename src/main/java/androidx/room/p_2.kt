/*
 * Packs many unrelated suspend bodies into one SuspendLambda subclass, each picked by the integer
 * kind in X. A caller builds an instance through one of the constructors, which puts up to three
 * captured values into Z, b0 and c0. invoke then asks create for a fresh copy that carries those
 * captures, plus the first argument where the body needs it, and runs invokeSuspend on that copy.
 * invokeSuspend branches on X and uses Y as the resume label. Before returning
 * COROUTINE_SUSPENDED, a body saves into Z or b0 any local it must read again after resuming.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.room

import android.content.Context
import android.os.Build
import ie.m1_2
import io.nekohasekai.sfa.compose.screen.order.CapturedAction
import j1.s1_2
import j1.w1_2
import j1.x1_2
import java.util.concurrent.CancellationException
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.math.abs
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import l1.o1
import l1.p1_2
import n1.n1_2
import n1.n2_2
import n1.p2
import n1.q1_2
import n1.t1_2
import r2.y1_2
import x2.r2_2

// Several suspend lambdas share this class: X selects the body that runs and Y holds its resume label.
class p_2(
  capturedA: Any?,
  capturedB: Any?,
  capturedC: Any?,
  completion: Continuation<Any?>?,
  kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
  /**
   * Resume label. It is 0 on first entry, and each body sets it before a call that may suspend, so
   * the next invokeSuspend continues in the matching branch. A label a body does not know goes to
   * its "resume before invoke" branch, which returns null.
   */
  @JvmField var Y: Int = 0
  /**
   * Fixed for the object's life and read by both create and invokeSuspend. Any kind outside 0..28
   * runs the final else body.
   */
  @JvmField val X: Int = kind
  /**
   * Second capture. It is a var because kinds 1 and 10 receive the invoke argument here, and
   * several bodies reuse it to carry a local across a suspension.
   */
  @JvmField var b0: Any? = capturedB
  /**
   * Third capture; no body reassigns it.
   */
  @JvmField val c0: Any? = capturedC
  /**
   * First capture. Many kinds get the invoke argument here through create, and bodies reuse it to
   * carry a local across a suspension.
   */
  @JvmField var Z: Any? = capturedA

  /**
   * Builds kind 21: Z holds the three-argument block, b0 the scope, and c0 the value whose c field
   * becomes the offset passed to the block.
   */
  constructor(
    block: Function3<Any?, Any?, Any?, Any?>,
    scope: q1_2,
    change: f4.w_2,
    completion: Continuation<Any?>?,
  ) : this(block, scope, change, completion, 21)

  /**
   * Builds kind 22 with the job in b0 and the block in c0. Z stays null until create fills it with
   * the scope argument.
   */
  constructor(
    job: ie.f1_2,
    block: Function2<Any?, Any?, Any?>,
    completion: Continuation<Any?>?,
  ) : this(null, job, block, completion, 22)

  /**
   * General constructor for kinds that capture two values; Z starts as null.
   */
  constructor(
    capturedB: Any?,
    capturedC: Any?,
    completion: Continuation<Any?>?,
    kind: Int,
  ) : this(null, capturedB, capturedC, completion, kind)

  /**
   * For kinds that capture only c0; create fills Z or b0 from the argument where the body needs
   * it.
   */
  constructor(
    capturedC: Any?,
    completion: Continuation<Any?>?,
    kind: Int,
  ) : this(null, null, capturedC, completion, kind)

  /**
   * Builds kind 26 with the block in b0 and the completer in c0.
   */
  constructor(
    block: Function2<Any?, Any?, Any?>,
    completer: m5.i_2,
    completion: Continuation<Any?>?,
  ) : this(null, block, completer, completion, 26)

  /**
   * Builds kind 24 with the deferred in b0 and the block in c0.
   */
  constructor(
    deferred: ie.q_2,
    block: Function2<Any?, Any?, Any?>,
    completion: Continuation<Any?>?,
  ) : this(null, deferred, block, completion, 24)

  /**
   * Each run gets a new copy, so Y and the saved fields never carry over between invocations.
   * Kinds that read the argument store it in Z, or in b0 for kinds 1 and 10; the rest drop it. For
   * example, kind 4 copies b0 and c0 and sets Z to value, while kind 3 copies Z, b0 and c0 and
   * ignores value.
   */
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val continuation = completion as Continuation<Any?>
    val copy: p_2 = when (X) {
      0 -> p_2(b0, c0, continuation, 0)
      1 -> p_2(c0, continuation, 1).also { it.b0 = value }
      2 -> p_2(b0, c0, continuation, 2)
      3 -> p_2(Z, b0, c0, continuation, 3)
      4 -> p_2(b0, c0, continuation, 4).also { it.Z = value }
      5 -> p_2(c0, continuation, 5)
      6 -> p_2(Z, b0, c0, continuation, 6)
      7 -> p_2(b0, c0, continuation, 7).also { it.Z = value }
      8 -> p_2(Z, b0, c0, continuation, 8)
      9 -> p_2(Z, b0, c0, continuation, 9)
      10 -> p_2(c0, continuation, 10).also { it.b0 = value }
      11 -> p_2(c0, continuation, 11)
      12 -> p_2(b0, c0, continuation, 12).also { it.Z = value }
      13 -> p_2(b0, c0, continuation, 13).also { it.Z = value }
      14 -> p_2(b0, c0, continuation, 14).also { it.Z = value }
      15 -> p_2(b0, c0, continuation, 15).also { it.Z = value }
      16 -> p_2(Z, b0, c0, continuation, 16)
      17 -> p_2(b0, c0, continuation, 17).also { it.Z = value }
      18 -> p_2(b0, c0, continuation, 18).also { it.Z = value }
      19 -> p_2(b0, c0, continuation, 19).also { it.Z = value }
      20 -> p_2(b0, c0, continuation, 20).also { it.Z = value }
      // Kinds 21, 22, 24 and 26 go through their typed constructors, so a capture of the wrong
      // type fails here with ClassCastException instead of inside the body.
      21 -> p_2(Z as Function3<Any?, Any?, Any?, Any?>, b0 as q1_2, c0 as f4.w_2, continuation)
      22 -> p_2(b0 as ie.f1_2, c0 as Function2<Any?, Any?, Any?>, continuation).also { it.Z = value }
      23 -> p_2(b0, c0, continuation, 23)
      24 -> p_2(b0 as ie.q_2, c0 as Function2<Any?, Any?, Any?>, continuation).also { it.Z = value }
      25 -> p_2(b0, c0, continuation, 25).also { it.Z = value }
      26 -> p_2(b0 as Function2<Any?, Any?, Any?>, c0 as m5.i_2, continuation).also { it.Z = value }
      27 -> p_2(Z, b0, c0, continuation, 27)
      // The else branch below turns every other kind into 29, which invokeSuspend's own else
      // branch handles.
      28 -> p_2(Z, b0, c0, continuation, 28)
      else -> p_2(b0, c0, continuation, 29).also { it.Z = value }
    }
    return copy as Continuation<Unit>
  }

  /**
   * p1 is the lambda argument and p2 the completion. The work runs on the copy, so this instance
   * can be invoked again. The result is Unit, COROUTINE_SUSPENDED or the value the body returns.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return (create(p1, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
  }

  /**
   * Each body first calls getOrThrow on the resume result, so an exception delivered to the
   * continuation is rethrown at the point where the body suspended.
   */
  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    when (X) {
      // Kind 0 emits the names in b0 as a set into tracker.h. After that returns, it copies the
      // values of tracker.b.d under tracker.b.e, so the loop runs over a snapshot and not the live
      // map.
      0 -> {
        val tracker = c0 as s_2
        val tables: Set<*>
        when (Y) {
          0 -> {
            `$result`.getOrThrow()
            val tableNames = b0 as Array<String>
            // setOf drops duplicates: ["a", "a", "b"] becomes {a, b}.
            tables = setOf(*tableNames)
            val flow = tracker.h
            Z = tables
            Y = 1
            if (flow.emit(tables, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> {
            tables = Z as Set<*>
            `$result`.getOrThrow()
          }
          else -> {
            // Reaching this branch means invokeSuspend ran with a label the body never set. The
            // message goes to e8.m_2.y and null is returned. Every kind ends with the same branch.
            e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        val observers = tracker.b
        val lock = observers.e
        lock.lock()
        val snapshot: List<*>
        try {
          // The copy is taken while the lock is held, and the finally block unlocks even if the
          // copy throws.
          snapshot = observers.d.values.toList()
        } finally {
          lock.unlock()
        }
        for (wrapper in snapshot) {
          (wrapper as y_2).a.javaClass
        }
        return Unit
      }
      // Kind 1 does work only when connection.b returns false. It compares each index's counter
      // with its recorded flag under two locks and, if any differ, runs the resulting op list
      // through connection.a with IMMEDIATE. Label 2 is the resume after that call.
      1 -> {
        val tableStates: w_2
        val lock: ReentrantLock
        // Label 2 is handled first because the outer lock was taken before suspending. A failure
        // here must clear f and unlock before it is rethrown.
        if (Y == 2) {
          lock = Z as ReentrantLock
          tableStates = b0 as w_2
          try {
            `$result`.getOrThrow()
          } catch (e: Throwable) {
            tableStates.f = false
            lock.unlock()
            throw e
          }
        } else {
          val connection: x0_2
          val inTransaction: Any?
          when (Y) {
            0 -> {
              `$result`.getOrThrow()
              connection = b0 as x0_2
              b0 = connection
              Y = 1
              inTransaction = connection.b(this)
              if (inTransaction === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> {
              connection = b0 as x0_2
              inTransaction = `$result`.getOrThrow()
            }
            else -> {
              e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
              return null
            }
          }
          // A true result ends the body here, before either lock is taken.
          if (inTransaction as Boolean) return Unit
          val tracker = c0 as i1_2
          tableStates = tracker.h
          lock = tableStates.e
          // This lock stays held until the body ends, including while connection.a is suspended.
          // Each exit below (no ops, a throw, or completion at label 2) unlocks it once.
          lock.lock()
          // Collects the per-table trigger changes; null when nothing has to be synced.
          val ops: Array<v_2?>? = try {
            // f stays true while the sync runs; every exit path sets it back to false.
            tableStates.f = true
            val stateLock = tableStates.a
            stateLock.lock()
            try {
              // d is cleared before the diff is computed. When d is already false, nothing is
              // computed and ops is null.
              if (tableStates.d) {
                tableStates.d = false
                val length = tableStates.b.size
                val changes = arrayOfNulls<v_2>(length)
                var changed = false
                for (i in 0 until length) {
                  // An index counts as observed when its counter is positive. Counter 0 with flag
                  // true gives REMOVE and sets the flag to false; counter 3 with flag false gives
                  // ADD; equal states give NO_OP.
                  val observed = tableStates.b[i] > 0L
                  val current = tableStates.c
                  val op: v_2
                  if (observed != current[i]) {
                    current[i] = observed
                    op = if (observed) v_2.ADD else v_2.REMOVE
                    changed = true
                  } else {
                    op = v_2.NO_OP
                  }
                  changes[i] = op
                }
                // With no index changed, ops is null and connection.a is not called, even though d
                // has already been cleared.
                if (!changed) null else changes
              } else {
                null
              }
            } finally {
              stateLock.unlock()
            }
          } catch (e: Throwable) {
            lock.unlock()
            throw e
          }
          if (ops != null && ops.isNotEmpty()) {
            try {
              val type = w0_2.IMMEDIATE
              // h1_2 receives the whole op array, NO_OP entries included, along with the tracker
              // and the connection.
              val block = h1_2(ops, tracker, connection, null)
              b0 = tableStates
              Z = lock
              Y = 2
              if (connection.a(type, block, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } catch (e: Throwable) {
              tableStates.f = false
              lock.unlock()
              throw e
            }
          }
        }
        tableStates.f = false
        lock.unlock()
        return Unit
      }
      // Kind 2 runs holder.p0 if set, then c0's a with the holder, then holder.q0 if set. q0 runs
      // even when an earlier step failed, and that failure is rethrown after q0 finishes. Labels:
      // 1 after p0, 2 after the block, 3 after q0 on success, 4 after q0 on failure.
      2 -> {
        val holder = b0 as f2.l_2
        var failure: Throwable? = null
        var finished = false
        when (Y) {
          0 -> {
            `$result`.getOrThrow()
            try {
              val onStart = holder.p0
              if (onStart != null) {
                Y = 1
                if ((onStart as Function1<Any?, Any?>).invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
              }
            } catch (e: Throwable) {
              failure = e
            }
          }
          1 -> try {
            `$result`.getOrThrow()
          } catch (e: Throwable) {
            failure = e
          }
          2 -> try {
            `$result`.getOrThrow()
            finished = true
          } catch (e: Throwable) {
            failure = e
          }
          3 -> {
            `$result`.getOrThrow()
            return Unit
          }
          4 -> {
            val error = Z as Throwable
            `$result`.getOrThrow()
            throw error
          }
          else -> {
            e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        // finished becomes true only when resuming at label 2, so the block never runs twice. A
        // failure from p0 skips the block but still reaches q0.
        if (failure == null && !finished) {
          try {
            val block = c0 as g2.f_2
            Y = 2
            if (block.a(holder, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          } catch (e: Throwable) {
            failure = e
          }
        }
        if (failure != null) {
          val onStop = holder.q0
          if (onStop != null) {
            // Z keeps the failure so that label 4 can throw it. If q0 itself fails, the getOrThrow
            // at label 4 throws q0's error instead.
            Z = failure
            Y = 4
            if (onStop.invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          throw failure
        }
        val onStop = holder.q0
        if (onStop != null) {
          Y = 3
          if (onStop.invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        return Unit
      }
      3 -> {
        val backStack: r2_2 = b0 as x2.y0_2
        when (Y) {
          0 -> {
            `$result`.getOrThrow()
            // Acts only when the list has at least two entries. It passes the second-to-last entry
            // and c0's g() to A: with size 3 it uses index 1, and with size 0 or 1 nothing is
            // called.
            if ((backStack.value as List<*>).size > 1) {
              val entry = (backStack.value as List<*>)[(backStack.value as List<*>).size - 2] as f7.h_2
              val transitionState = Z as j1.y0_2
              val progress = (c0 as x2.e1_2).g()
              Y = 1
              if (transitionState.A(progress, entry, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
          }
          1 -> `$result`.getOrThrow()
          else -> {
            e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return Unit
      }
      // Kind 4 collects the flow built from a5.n(8, state), using a collector that holds the scope
      // from Z, the state and c0.
      4 -> {
        val state = b0 as s1_2
        when (Y) {
          0 -> {
            `$result`.getOrThrow()
            val scope = Z as x2.o1
            val flow = x2.r_2.G(a5.n(8, state))
            val collector = g7.z_2(scope, state, c0 as x2.y0_2)
            Y = 1
            if (flow.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> `$result`.getOrThrow()
          else -> {
            e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return Unit
      }
      // Kind 5 calls d on the shared w1_2 value, then suspends in h0's j. When that returns, it
      // copies Y.value into b0 and resumes any continuation waiting in g0 with that value. c(null)
      // in the finally block runs even if that step throws.
      5 -> {
        var transitionState = c0 as x1_2
        val mutex: re.a_2
        when (Y) {
          0 -> {
            `$result`.getOrThrow()
            val seekable = transitionState as j1.y0_2
            ((w1_2.b as hd.f_2).value as j3.a0_2).d(seekable, w1_2.a, seekable.e0)
            val lock = seekable.h0
            // Z and b0 carry the lock object and the transition state into label 1.
            Z = lock
            b0 = transitionState
            Y = 1
            if (lock.j(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            mutex = lock
          }
          1 -> {
            transitionState = b0 as x1_2
            mutex = Z as re.c_2
            `$result`.getOrThrow()
          }
          else -> {
            e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        try {
          val seekable = transitionState as j1.y0_2
          seekable.b0 = seekable.Y.value
          val waiting = seekable.g0
          if (waiting != null) {
            waiting.resumeWith(Result.success(seekable.Y.value))
          }
          // g0 is cleared after the resume, so a waiting continuation is resumed at most once per
          // run.
          seekable.g0 = null
        } finally {
          mutex.c(null)
        }
        return Unit
      }
      // Kind 6 computes a target point and passes it, with drag.b as key, to drag.a's g.
      6 -> {
        val size: r2_2 = c0 as x2.y0_2
        val drag = Z as jk.o_2
        when (Y) {
          0 -> {
            `$result`.getOrThrow()
            val offset = r3.b_2.g(((b0 as x2.y0_2).value as r3.b_2).a, (drag.c.invoke() as r3.b_2).a)
            val x = r3.b_2.d(offset)
            // Size packs width in the high 32 bits and height in the low 32. With width 200,
            // height 100 and an offset of (10, 5), the target is (110, 55).
            val centerX = ((size.value as h5.l_2).a shr 32).toInt() / 2.0f + x
            val y = r3.b_2.e(offset)
            val target = n2.p1_2.c(centerX, ((size.value as h5.l_2).a and 0xffffffffL).toInt() / 2.0f + y)
            val dragger = drag.a
            val key = drag.b
            Y = 1
            if (dragger.g(key, target, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> `$result`.getOrThrow()
          else -> {
            e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return Unit
      }
      // Kind 7 collects the flow from g7.y_2(state, 2) into n(1, c0, scope).
      7 -> {
        when (Y) {
          0 -> {
            `$result`.getOrThrow()
            val scope = Z as CoroutineScope
            val state = b0 as r2_2
            val flow = x2.r_2.G(g7.y_2(state, 2))
            val collector = n(1, c0 as j1.c_2, scope)
            Y = 1
            if (flow.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> `$result`.getOrThrow()
          else -> {
            e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return Unit
      }
      // Kind 8 passes the interaction in b0 to the source's b, then disposes the nullable handle
      // in c0. If b fails, getOrThrow throws and the dispose is skipped.
      8 -> {
        when (Y) {
          0 -> {
            `$result`.getOrThrow()
            val source = Z as p1.k_2
            val interaction = b0 as p1.m_2
            Y = 1
            if ((source as p1.l_2).b(interaction, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> `$result`.getOrThrow()
          else -> {
            e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        val handle = c0 as ie.o0_2?
        handle?.dispose()
        return Unit
      }
      // Same as kind 8, but the interaction is typed as p1.i_2.
      9 -> {
        when (Y) {
          0 -> {
            `$result`.getOrThrow()
            val source = Z as p1.k_2
            val interaction = b0 as p1.i_2
            Y = 1
            if ((source as p1.l_2).b(interaction, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> `$result`.getOrThrow()
          else -> {
            e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        val handle = c0 as ie.o0_2?
        handle?.dispose()
        return Unit
      }
      // Kind 10 reads a Float from b0; null ends the body at once. Otherwise it snaps node.v0 to
      // 0, runs the animation built from that value, and snaps to 0 again. Labels: 1 after the
      // first snap, 2 after the animation, 3 after the final snap, 4 after the snap that precedes
      // a rethrow.
      10 -> {
        val node = c0 as o1
        val animatable = node.v0
        var failure: Throwable? = null
        when (Y) {
          0, 1 -> {
            val velocity: Float
            val spec: j1.j_2
            if (Y == 0) {
              `$result`.getOrThrow()
              val pending = b0 as Float?
              if (pending == null) return Unit
              velocity = pending
              val floatValue: Float = pending
              val offset = node.m0
              val distance = node.n0
              // Duration is ceil(value / (|t(distance)| / 1000)) milliseconds: value 500 with t
              // giving 2000 yields 250. If t gives 0, a positive value becomes Infinity, which
              // toInt clamps to Int.MAX_VALUE.
              val durationMillis = ceil(floatValue / (abs(k4.l_2.v(node).x0.t(distance)) / 1000.0f)).toInt()
              val easing = j1.w_2.c
              // The last numeric argument is (offset - 1200) negated; with offset 200 it is 1000.
              spec = j1.d_2.m(j1.y1_2(durationMillis, 1200, easing), null, (-1200 + offset) * -1, 2)
              b0 = velocity
              Z = spec
              Y = 1
              if (animatable.f(0.0f, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else {
              // A failure from the first snap is rethrown by the getOrThrow below, outside the
              // try, so no snap-back follows it.
              spec = Z as j1.j_2
              velocity = b0 as Float
              `$result`.getOrThrow()
            }
            try {
              val target = node.v0
              // b0 and Z are cleared because label 2 reads neither of them.
              b0 = null
              Z = null
              Y = 2
              if (j1.c_2.c(target, velocity, spec, null, this, 12) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } catch (e: Throwable) {
              failure = e
            }
          }
          2 -> try {
            `$result`.getOrThrow()
          } catch (e: Throwable) {
            failure = e
          }
          3 -> {
            `$result`.getOrThrow()
            return Unit
          }
          4 -> {
            val error = b0 as Throwable
            `$result`.getOrThrow()
            throw error
          }
          else -> {
            e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        // The success path snaps to zero once more and returns Unit whether or not that call
        // suspends.
        if (failure == null) {
          Y = 3
          if (animatable.f(0.0f, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          return Unit
        }
        // Snap back to zero before rethrowing the animation failure.
        b0 = failure
        Z = null
        Y = 4
        if (animatable.f(0.0f, this) !== COROUTINE_SUSPENDED) throw failure
        return COROUTINE_SUSPENDED
      }
      // Kind 11 drains the channel in c0. For each element it clears l4.p1_2.b and calls
      // j3.o_2.a() when j3.o_2.j.h reports pending work. It then cancels the consumer with null on
      // normal end, or with a cause on failure.
      11 -> {
        val consumer: ke.z_2
        var channel: ke.j_2? = null
        when (Y) {
          0 -> {
            `$result`.getOrThrow()
            channel = c0 as ke.j_2
            consumer = channel
          }
          1 -> consumer = Z as ke.z_2
          else -> {
            e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        // On first entry, channel is non-null and a new iterator is made. On resume, channel is
        // null and the iterator comes back from b0.
        try {
          val iterator: ke.e_2
          var hasNext: Any?
          if (channel != null) {
            iterator = ke.e_2(channel)
            Z = consumer
            b0 = iterator
            Y = 1
            hasNext = iterator.b(this)
            if (hasNext === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          } else {
            iterator = b0 as ke.e_2
            `$result`.getOrThrow()
            hasNext = `$result`.getOrThrow()
          }
          while (true) {
            if (!(hasNext as Boolean)) break
            // The element returned by c() is discarded; each arrival only triggers the check
            // below.
            iterator.c()
            l4.p1_2.b.set(false)
            // The check runs while holding the monitor of j3.o_2.c. The a() call happens after the
            // monitor is released.
            val pending = synchronized(j3.o_2.c) {
              val modified = j3.o_2.j.h
              modified != null && modified.h()
            }
            if (pending) {
              j3.o_2.a()
            }
            Z = consumer
            b0 = iterator
            Y = 1
            hasNext = iterator.b(this)
            if (hasNext === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
        } catch (e: Throwable) {
          // A CancellationException is passed on as it is. Any other error is wrapped with a
          // message before the consumer is cancelled and the original error is rethrown.
          var cause: CancellationException? = null
          if (e is CancellationException) {
            cause = e
          }
          if (cause == null) {
            cause = ie.b0_2.a(e, "Channel was consumed, consumer had failed")
          }
          consumer.j(cause)
          throw e
        }
        consumer.j(null)
        return Unit
      }
      // Kind 12 registers a callback built from the producer through tracker.c's a, using the
      // context in c0. It then suspends in o0.d_2.g with the producer and an action holding the
      // tracker and that same callback.
      12 -> {
        val tracker = b0 as l8.b_2
        when (Y) {
          0 -> {
            `$result`.getOrThrow()
            val producer = Z as ke.x
            val callback = c1.q_2(2, producer)
            (tracker.c as m8.a_2).a(c0 as Context, ec.b0_2(3), callback)
            val onClose = CapturedAction(23, tracker, callback)
            Y = 1
            if (o0.d_2.g(producer, onClose, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> `$result`.getOrThrow()
          else -> {
            e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return Unit
      }
      13 -> {
        when (Y) {
          0 -> {
            `$result`.getOrThrow()
            val scope = Z as CoroutineScope
            val flow = b0 as le.h_2
            val channel = (c0 as me.e_2).g(scope)
            Y = 1
            val emitted = le.m_2.k(flow, channel, true, this)
            // A non-suspended result from k is replaced by Unit, so only COROUTINE_SUSPENDED
            // changes the flow of this branch.
            if ((if (emitted !== COROUTINE_SUSPENDED) Unit else emitted) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> `$result`.getOrThrow()
          else -> {
            e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return Unit
      }
      // Kind 14 invokes the block in b0 with the scope from Z and the flow in c0.
      14 -> {
        when (Y) {
          0 -> {
            `$result`.getOrThrow()
            val scope = Z as CoroutineScope
            val block = b0 as le.l_2
            val flow = c0 as le.h_2
            Y = 1
            if (block.invoke(scope, flow, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> `$result`.getOrThrow()
          else -> {
            e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return Unit
      }
      // Kind 15 sets pressed to true, runs the block in c0 with the scope, and sets it back to
      // false on return or on any failure.
      15 -> {
        val pressed = (b0 as n1.o_2).d
        when (Y) {
          0 -> {
            `$result`.getOrThrow()
            val scope = Z as t1_2
            pressed.setValue(true)
            try {
              val block = c0 as Function2<Any?, Any?, Any?>
              Y = 1
              if (block.invoke(scope, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } catch (e: Throwable) {
              pressed.setValue(false)
              throw e
            }
          }
          1 -> try {
            `$result`.getOrThrow()
          } catch (e: Throwable) {
            pressed.setValue(false)
            throw e
          }
          else -> {
            e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        pressed.setValue(false)
        return Unit
      }
      16 -> {
        when (Y) {
          0 -> {
            `$result`.getOrThrow()
            val gesture = Z as n1.o_2
            val scroller = gesture.c
            val dispatcher = gesture.b
            val pointer = b0 as p1_2
            // Builds a kind-15 lambda with the gesture in b0 and this body's c0 as its block. Its
            // completion is null because create supplies the real one, and the scope reaches it
            // through create's argument.
            val inner = p_2(gesture, c0, null, 15)
            Y = 1
            if (ie.b0_2.m(l1.s1_2(pointer, scroller, inner, dispatcher, null), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> `$result`.getOrThrow()
          else -> {
            e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return Unit
      }
      // Kind 17 builds an action from the event and node and passes it to the drag's invoke.
      17 -> {
        when (Y) {
          0 -> {
            `$result`.getOrThrow()
            val event = Z as n1.j_2
            val drag = b0 as n1.m0_2
            val node = c0 as n1.s0_2
            val action = l1.p0_2(2, event, node)
            Y = 1
            if (drag.invoke(action, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> `$result`.getOrThrow()
          else -> {
            e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return Unit
      }
      18 -> {
        val node = b0 as n1.s0_2
        when (Y) {
          0 -> {
            `$result`.getOrThrow()
            val scope = Z as CoroutineScope
            val onStopped = node.K0
            val rawVelocity = (c0 as n1.x).a
            // The velocity from c0 goes through h5.q_2.f with -1.0f when node.L0 is set, and with
            // 1.0f otherwise.
            val velocity = h5.q_2.f(if (node.L0) -1.0f else 1.0f, rawVelocity)
            val orientation = node.H0
            val defaults = n1.q0_2.a
            // Vertical orientation takes the component from h5.q_2.c; every other orientation uses
            // h5.q_2.b.
            val component = if (orientation == n1_2.Vertical) h5.q_2.c(velocity) else h5.q_2.b(velocity)
            Y = 1
            if (onStopped.invoke(scope, component, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> `$result`.getOrThrow()
          else -> {
            e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return Unit
      }
      // Kind 19 builds an action from the scope and owner and passes it to the drag's invoke.
      19 -> {
        when (Y) {
          0 -> {
            `$result`.getOrThrow()
            val scope = Z as n2_2
            val drag = b0 as n1.m0_2
            val owner = c0 as p2
            val action = l1.p0_2(3, scope, owner)
            Y = 1
            if (drag.invoke(action, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> `$result`.getOrThrow()
          else -> {
            e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return Unit
      }
      20 -> {
        when (Y) {
          0 -> {
            `$result`.getOrThrow()
            val scope = Z as t1_2
            val owner = b0 as p2
            // owner.k is assigned before the block starts, so it is already set while the block
            // runs against owner.l.
            owner.k = scope
            val block = c0 as Function2<Any?, Any?, Any?>
            val innerScope = owner.l
            Y = 1
            if (block.invoke(innerScope, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> `$result`.getOrThrow()
          else -> {
            e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return Unit
      }
      // Kind 21 wraps c0's c in an r3.b_2 and calls the press block with the scope and that
      // offset.
      21 -> {
        when (Y) {
          0 -> {
            `$result`.getOrThrow()
            val onPress = Z as Function3<Any?, Any?, Any?, Any?>
            val scope = b0 as q1_2
            val position = (c0 as f4.w_2).c
            val offset = r3.b_2(position)
            Y = 1
            if (onPress.invoke(scope, offset, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> `$result`.getOrThrow()
          else -> {
            e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return Unit
      }
      // Kind 22 waits in job.N, then runs the block in c0 with the scope that was saved in Z
      // across the wait.
      22 -> {
        val scope: CoroutineScope
        when (Y) {
          0 -> {
            `$result`.getOrThrow()
            scope = Z as CoroutineScope
            val job = b0 as ie.f1_2
            Z = scope
            Y = 1
            if (job.N(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> {
            scope = Z as CoroutineScope
            `$result`.getOrThrow()
          }
          2 -> {
            `$result`.getOrThrow()
            return Unit
          }
          else -> {
            e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        val block = c0 as Function2<Any?, Any?, Any?>
        // Z is cleared before the block runs because label 2 does not read it.
        Z = null
        Y = 2
        if (block.invoke(scope, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        return Unit
      }
      // Kind 23 stores the result of source.a into ref.X once it arrives; a failure leaves ref.X
      // unchanged.
      23 -> {
        val ref: kotlin.jvm.internal.v_2
        val value: Any?
        when (Y) {
          0 -> {
            `$result`.getOrThrow()
            ref = b0 as kotlin.jvm.internal.v_2
            val source = c0 as q7.s_2
            Z = ref
            Y = 1
            value = source.a(this)
            if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> {
            ref = Z as kotlin.jvm.internal.v_2
            value = `$result`.getOrThrow()
          }
          else -> {
            e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        ref.X = value
        return Unit
      }
      // Kind 24 runs the block and turns its outcome into a Result. Every Throwable,
      // CancellationException included, becomes a failure. The deferred is then completed through
      // M.
      24 -> {
        val deferred: ie.p_2
        val outcome: Result<Any?>
        when (Y) {
          0 -> {
            `$result`.getOrThrow()
            val scope = Z as CoroutineScope
            deferred = b0 as ie.q_2
            val block = c0 as Function2<Any?, Any?, Any?>
            outcome = try {
              Z = deferred
              Y = 1
              val value = block.invoke(scope, this)
              if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
              Result.success(value)
            } catch (e: Throwable) {
              Result.failure(e)
            }
          }
          1 -> {
            deferred = Z as ie.p_2
            outcome = try {
              Result.success(`$result`.getOrThrow())
            } catch (e: Throwable) {
              Result.failure(e)
            }
          }
          else -> {
            e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        // Success passes the plain value to M; failure passes ie.s_2(error, false) instead.
        val error = outcome.exceptionOrNull()
        val job: m1_2 = deferred as ie.q_2
        if (error == null) {
          job.M(outcome.getOrNull())
        } else {
          job.M(ie.s_2(error, false))
        }
        return Unit
      }
      // Kind 25 collects the flow from b0's a() with a collector that holds a fresh list, the
      // scope and c0.
      25 -> {
        when (Y) {
          0 -> {
            `$result`.getOrThrow()
            val scope = Z as CoroutineScope
            val items = ArrayList<Any?>()
            val flow = (b0 as p1.j_2).a()
            val collector = g7.z_2(items, scope, c0 as y1_2, 8)
            Y = 1
            if (flow.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> `$result`.getOrThrow()
          else -> {
            e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return Unit
      }
      // Kind 26 reports the block's outcome to the completer in c0: b with the value, c with an
      // ordinary error, or cancellation handling for CancellationException.
      26 -> {
        val completer = c0 as m5.i_2
        var scope: CoroutineScope? = null
        when (Y) {
          0 -> {
            `$result`.getOrThrow()
            scope = Z as CoroutineScope
          }
          1 -> {}
          else -> {
            e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        try {
          val value: Any?
          if (scope != null) {
            val block = b0 as Function2<Any?, Any?, Any?>
            Y = 1
            value = block.invoke(scope, this)
            if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          } else {
            // On resume the result is read inside the try, so a failure delivered to the
            // continuation goes through the same catches as one thrown directly.
            value = `$result`.getOrThrow()
          }
          completer.b(value)
        } catch (e: CancellationException) {
          // Cancelling the block cancels the future and releases the completer's references.
          completer.d = true
          val future = completer.b
          if (future != null && future.Y.cancel(true)) {
            completer.a = null
            completer.b = null
            completer.c = null
          }
        } catch (e: Throwable) {
          completer.c(e)
        }
        return Unit
      }
      // Kind 27 may first run a9.q_2 on the dispatcher made from taskExecutor.d, then logs, calls
      // startWork, and suspends in s8.f0_2.a. Label 2 returns the awaited result.
      27 -> {
        val worker = b0 as r8.v_2
        val wrapper = Z as s8.e0_2
        val spec = wrapper.a
        when (Y) {
          0 -> {
            `$result`.getOrThrow()
            val context = wrapper.b
            val updater = c0 as a9.t_2
            val taskExecutor = wrapper.e
            Y = 1
            val foregroundTag = a9.r_2.a
            var outcome: Any = Unit
            // The extra step runs only when spec.q is set and SDK_INT is below 31. Y is already 1,
            // so a non-suspending call just falls through to startWork.
            if (spec.q && Build.VERSION.SDK_INT < 31) {
              val executor = taskExecutor.d
              val value = ie.b0_2.L(ie.b0_2.q(executor), a9.q_2(worker, spec, updater, context, null, 0), this)
              if (value === COROUTINE_SUSPENDED) {
                outcome = value
              }
            }
            if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> `$result`.getOrThrow()
          2 -> return `$result`.getOrThrow()
          else -> {
            e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        val tag = s8.f0_2.a
        r8.w_2.e().a(tag, "Starting work for " + spec.c)
        val future = worker.startWork()
        Y = 2
        // Whatever s8.f0_2.a produces becomes the result of this lambda.
        val value = s8.f0_2.a(future, worker, this)
        if (value !== COROUTINE_SUSPENDED) return value
        return COROUTINE_SUSPENDED
      }
      // Kind 28 runs the block in Z with b0 as its argument, then calls ie.b0_2.j on the scope in
      // c0. A failure in the block skips that call.
      28 -> {
        when (Y) {
          0 -> {
            `$result`.getOrThrow()
            val block = Z as Function2<Any?, Any?, Any?>
            val value = b0
            Y = 1
            if (block.invoke(value, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> `$result`.getOrThrow()
          else -> {
            e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        ie.b0_2.j(c0 as CoroutineScope, t2.e_2())
        return Unit
      }
      else -> {
        // Kind 29, and any other kind, collects the flow made from the function in b0. The
        // collector holds a v_2 ref that is new for each run, the scope, and the block in c0.
        when (Y) {
          0 -> {
            `$result`.getOrThrow()
            val scope = Z as CoroutineScope
            val ref = kotlin.jvm.internal.v_2(0)
            val flow = x2.r_2.G(b0 as Function0<Any?>)
            val collector = g7.z_2(ref, scope, c0 as Function2<Any?, Any?, Any?>, 9)
            Y = 1
            if (flow.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
          }
          1 -> `$result`.getOrThrow()
          else -> {
            e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return Unit
      }
    }
  }
}
