/*
 * Runs one of seventeen suspend lambda bodies from a single class, chosen by kind: 0 through 15
 * each have their own body, and every other value shares the last one. A caller builds an instance
 * holding the captured values in arg and receiver. Calling invoke makes a fresh copy through
 * create, bound to the new continuation, and starts it with invokeSuspend. Each body is a two-step
 * state machine driven by label. Step 0 does the work, sets label to 1 and makes one suspending
 * call. When the coroutine resumes, step 1 rethrows any failure and finishes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import ie.y_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

// Several suspend lambda bodies share this class; [kind] selects the body that runs.
class SuspendLambdaBlock : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * First captured value. For kinds 1 and 15, create replaces it with the value passed to
     * invoke, so for those kinds it carries the call argument rather than a captured one.
     */
    var arg: Any? = null
    /**
     * Second captured value, fixed at construction and copied into every instance that create
     * makes.
     */
    val receiver: Any?
    val kind: Int
    /**
     * Resume point of the state machine: 0 for a fresh run, 1 after the suspending call has been
     * made. Any other value reaches the else branch of each body.
     */
    var label = 0

    /**
     * The arity 2 passed to the superclass matches the two parameters of invoke: the lambda
     * argument and the continuation.
     */
    constructor(arg0: Any?, arg1: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.arg = arg0
        this.receiver = arg1
    }

    /**
     * Leaves arg null. create uses this form only for kinds 1 and 15, and then sets arg to the
     * invoke value.
     */
    constructor(receiver: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
    }

    /**
     * Every call builds a new instance with label 0, so repeated invocations of the same lambda
     * never share step state. Only kinds 1 and 15 use value. For example, kind 1 invoked with X
     * gives a copy whose receiver is unchanged and whose arg is X; the other kinds drop X and copy
     * arg.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> SuspendLambdaBlock(this.arg, this.receiver, completion as Continuation<Any?>?, 0)
            1 -> SuspendLambdaBlock(this.receiver, completion as Continuation<Any?>?, 1).also { it.arg = value }
            2 ->
                SuspendLambdaBlock(this.arg, this.receiver, completion as Continuation<Any?>?, 2)
            3 ->
                SuspendLambdaBlock(this.arg, this.receiver, completion as Continuation<Any?>?, 3)
            4 ->
                SuspendLambdaBlock(this.arg, this.receiver, completion as Continuation<Any?>?, 4)
            5 ->
                SuspendLambdaBlock(this.arg, this.receiver, completion as Continuation<Any?>?, 5)
            6 ->
                SuspendLambdaBlock(this.arg, this.receiver, completion as Continuation<Any?>?, 6)
            7 ->
                SuspendLambdaBlock(this.arg, this.receiver, completion as Continuation<Any?>?, 7)
            8 ->
                SuspendLambdaBlock(this.arg, this.receiver, completion as Continuation<Any?>?, 8)
            9 -> SuspendLambdaBlock(this.arg, this.receiver, completion as Continuation<Any?>?, 9)
            10 -> SuspendLambdaBlock(this.arg, this.receiver, completion as Continuation<Any?>?, 10)
            11 -> SuspendLambdaBlock(this.arg, this.receiver, completion as Continuation<Any?>?, 11)
            12 -> SuspendLambdaBlock(this.arg, this.receiver, completion as Continuation<Any?>?, 12)
            13 -> SuspendLambdaBlock(this.arg, this.receiver, completion as Continuation<Any?>?, 13)
            14 -> SuspendLambdaBlock(this.arg, this.receiver, completion as Continuation<Any?>?, 14)
            // Kind 15 takes the invoke value as arg, like kind 1. Any kind outside 0 to 15,
            // including negative values, is rebuilt as kind 16, which invokeSuspend also sends to
            // its last body.
            15 -> SuspendLambdaBlock(this.receiver, completion as Continuation<Any?>?, 15).also { it.arg = value }
            else -> SuspendLambdaBlock(this.arg, this.receiver, completion as Continuation<Any?>?, 16)
        }
    }

    /**
     * p2 must be a Continuation or the cast throws. The run starts with a successful Unit result,
     * so the first throwOnFailure in step 0 passes.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SuspendLambdaBlock).invokeSuspend(Result.success(Unit))
    }

    /**
     * Each body returns either the COROUTINE_SUSPENDED marker or its final result. After a
     * suspension, resuming this continuation calls this method again with label 1, and that step
     * only checks the result and finishes.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Results are compared to this marker by identity, not equality.
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            // Each run builds a new empty list and passes it, with receiver, into the collector
            // object that is handed to collect.
            0 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val result1 = ArrayList<Any?>()
                        val collector = (this.arg as p1.j_2).a()
                        val collector2 = androidx.room.n(6, result1, this.receiver as x2.y0_2?)
                        // label is set before collect. If collect suspends, the later resume then
                        // lands in step 1 instead of running the collection again.
                        label = 1
                        return if (collector.collect(collector2, this) === suspended) {
                            suspended
                        } else Unit
                    }
                    1 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> e8.m_2.y("call to 'resume' before 'invoke' with coroutine")

                }
                // Reached only through the else branch, if that call returns normally.
                return null
            }
            1 -> {
                // The receiver is cast on every entry, including resume, although only step 0 uses
                // it.
                val rv = this.receiver as q2.a_2
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val collector = rv.m0.a()
                        val collector2 = androidx.room.n(7, rv, this.arg as y_2?)
                        label = 1
                        return  if (collector.collect(collector2, this) === suspended) {
                            suspended
                        } else Unit
                    }
                    1 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> e8.m_2.y("call to 'resume' before 'invoke' with coroutine")

                }
                return null
            }
            2 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Two fixed arguments, 0f and null, are passed along with the two casts. A
                        // result that is not the marker is dropped and Unit is returned.
                        val context = ((arg as f4.z_2).c as j1.c_2)
                        val density = 0f
                        val layoutDirection = this.receiver as j1.j_2
                        label = 1
                        return j1.c_2.c(context, density, layoutDirection, null, this, 12).let {
                            if (it === suspended) { suspended } else Unit
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> e8.m_2.y("call to 'resume' before 'invoke' with coroutine")

                }
                return null
            }
            3 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // The block's result is whatever the arg function returns. If that
                        // function suspends, step 1 returns the resumed value through getOrThrow
                        // rather than Unit.
                        val suspendFlag = (this.receiver as q7.z_2)
                        val lamdba = this.arg as Function2<Any?, Any?, Any?>
                        label = 1
                        return lamdba.invoke(suspendFlag, this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        return result.getOrThrow()
                    }
                    else -> e8.m_2.y("call to 'resume' before 'invoke' with coroutine")

                }
                return null
            }
            4 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val lambda = this.arg as Function2<Any?, Any?, Any?>
                        label = 1
                        // Same pattern as kind 3, but the function receives the receiver's X field
                        // rather than the receiver itself.
                        return lambda.invoke((this.receiver as kotlin.jvm.internal.v_2).X, this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        return result.getOrThrow()
                    }
                    else -> e8.m_2.y("call to 'resume' before 'invoke' with coroutine")

                }
                return null
            }
            5 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val lambda = this.arg as Function2<Any?, Any?, Any?>
                        label = 1
                        // Same pattern again, passing the receiver unchanged to the arg function.
                        return lambda.invoke(this.receiver as q7.n, this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        return result.getOrThrow()
                    }
                    else -> e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
                }
                return null
            }
            6 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val rv = this.arg as r2.y1_2
                        val arg = this.receiver as r2.v1_2
                        // All four fields are written before the suspending call, so b runs with
                        // values copied from receiver. Receiver's d goes into c and its c into d.
                        rv.a = arg.a
                        rv.b = arg.b
                        rv.c = arg.d
                        rv.d = arg.c
                        label = 1
                        return rv.b(this).let {
                            if (it === suspended) { suspended } else Unit
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> e8.m_2.y("call to 'resume' before 'invoke' with coroutine")

                }
                return null
            }
            7 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val rv = this.arg as r2.y1_2
                        label = 1
                        // Delegates to a on arg with the receiver. Any non-marker result becomes
                        // Unit.
                        return rv.a(this.receiver as p1.i_2, this).let {
                            if (it === suspended) { suspended } else Unit
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> e8.m_2.y("call to 'resume' before 'invoke' with coroutine")

                }
                return null
            }
            8 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val collector = (this.arg as p1.j_2).a()
                        val collector2 = i2.a_2(4, this.receiver as x2.w0_2)
                        label = 1
                        // Unlike the earlier kinds, a collect that finishes at once falls through
                        // to the shared return of Unit below. Step 1 also falls through to it
                        // after a resume.
                        if (collector.collect(collector2, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> {
                        e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
                        // Returns null only if the else-branch call returns normally.
                        return null
                    }
                }
                return Unit
            }
            9 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val suspendlambda = this.receiver as j3.t_2
                        val lambda = this.arg as p1.l_2
                        label = 1
                        // The return value of this call is ignored and the block always reports
                        // suspension, so the block reaches step 1 only when the call later resumes
                        // this continuation.
                        le.q0_2.n(lambda.a, r2.b0_2(suspendlambda, 3), this)
                        // Always reports suspension after starting the collection.
                        return suspended
                    }
                    1 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> e8.m_2.y("call to 'resume' before 'invoke' with coroutine")

                }
                return null
            }
            10 -> {
                // Read on every entry, resume included, so isShowing is available for the reset
                // after the suspending call.
                val lambda = arg as r2.q7_2
                val isShowing = lambda.l
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        isShowing.setValue(true)
                        val j = lambda.q
                        val k = lambda.p
                        label = 1
                        if (ie.b0_2.m(l1.s1_2(l1.p1_2.UserInput, j, this.receiver as androidx.room.p_2, k, null), this) === suspended) {
                            return suspended
                        }
                    }
                    // A failed resume throws here, before isShowing is reset to false. On the
                    // success paths, both immediate and resumed, it ends false.
                    1 -> result.throwOnFailure()
                    else -> {
                        e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                isShowing.setValue(false)
                return Unit
            }
            11 -> {
                val rv = this.arg as r4.d_2
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val a = rv.f
                        label = 1
                        // Passes the negation of field b. For example, b = 12.5 gives -12.5.
                        if (a.b(0f - a.b, this) === suspended) {
                            return suspended
                        }
                    }
                    // After an immediate or a resumed completion, control continues past the when.
                    // It clears the boolean state on rv.c.Y and then runs receiver as a Runnable,
                    // in that order.
                    1 -> result.throwOnFailure()
                    else -> {
                        e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (rv.c.Y as x2.i1_2).setValue(false)
                (receiver as Runnable).run()
                return Unit
            }
            12 -> {
                val containerCallback2 = this.arg as q3.b0_2
                val callback = this.receiver as r2.n8_2
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // The call is made only when c() is true. When c() is false, label stays 0
                        // and control goes straight to the final check with no suspension.
                        if ((containerCallback2 as q3.c0_2).c()) {
                            label = 1
                            if (callback.c(l1.p1_2.PreventUserInput, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> {
                        e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // c() is checked again after any suspension, so a change during the wait counts.
                // For example: c() true before, false after, and b() true leads to a() being
                // called.
                if (callback.b() && !(containerCallback2 as q3.c0_2).c()) {
                    callback.a()
                }
                return Unit
            }
            13 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        // The call receives 1000L and this block as its continuation. The log line
                        // after it refers to the same 1000 ms figure.
                        if (ie.b0_2.n(1000L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> {
                        e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                r8.w_2.e().a(v8.h_2.a, "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms")
                (receiver as ke.x).e(v8.b_2(7))
                return Unit
            }
            14 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val rv = this.arg as w1.i_2
                        label = 1
                        // Delegates to a static call with both casts. Any non-marker result
                        // becomes Unit.
                        return n2.k1_2.a(rv, this.receiver as n1.g_2, this).let {
                            if (it === suspended) { suspended } else Unit
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
                }
                return null
            }
            15 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val producer = this.arg as ke.x
                        val controller = this.receiver as w8.b_2
                        val latch = w8.a_2(controller, producer)
                        val tracker = controller.a
                        // Locking on tracker.d makes the add, the size check and the state read
                        // one atomic step for anyone else holding that lock.
                        synchronized(tracker.d) {
                            // add returns false for a latch that is already in the set. In that
                            // case no state is initialised and nothing is sent to the producer.
                            if ((tracker.e as LinkedHashSet<Any?>).add(latch)) {
                                // A size of 1 means this latch is the first entry. An empty set
                                // gets its state read through g(), logged and followed by j(). A
                                // second registration sees size 2 and reuses tracker.f.
                                if ((tracker.e as LinkedHashSet<Any?>).size == 1) {
                                    tracker.f = tracker.g()
                                    r8.w_2.e().a(x8.f_2.a, "${tracker.javaClass.simpleName}: initial state = ${tracker.f}")
                                    tracker.j()
                                }
                                // The producer receives v8.b_2(controller.d()) when controller.e
                                // accepts the current state, and v8.a_2.a otherwise.
                                producer.e(if (controller.e(tracker.f)) v8.b_2(controller.d()) else v8.a_2.a)
                            }
                        }
                        // The callback keeps both the receiver and the latch, and is handed to the
                        // suspending call together with the producer.
                        val lambda = io.nekohasekai.sfa.compose.screen.order.OrderCallback(29, this.receiver, latch)
                        label = 1

                        return o0.d_2.g(producer, lambda, this).let {
                            if (it === suspended) { suspended } else Unit
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
                }
                return null
            }
            else -> {
                // Body for kind 16 and so for every kind outside 0 to 15, because create maps all
                // such values to 16.
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val lambda = this.arg as f4.b0_2
                        val activity = this.receiver as k2.t1_2
                        label = 1
                        // Passes arg, a null, a new object built from the activity cast, this
                        // block and a fixed 7. Any non-marker result becomes Unit.
                        return n1.a3_2.e(lambda, null, k2.l1_2(activity, 2), this, 7).let {
                            if (it === suspended) { suspended } else Unit
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> e8.m_2.y("call to 'resume' before 'invoke' with coroutine")
                }
                return null
            }
        }
    }
}
