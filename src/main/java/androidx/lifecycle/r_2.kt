/*
 * Implements one suspend function of two arguments whose body is picked by the integer X, fixed at
 * construction. The captured object sits in Z, and create copies it with the same X into a fresh
 * instance that also stores the first argument in Y. invoke casts its two arguments to ie.y_2 and
 * ld.c_2, builds such an instance through create and runs invokeSuspend on it, so Y is set only on
 * instances made by create. Kinds 0 and 1 come from the three-argument constructor, and kinds 2
 * and 3 are set by the constructors taking a wd.a_2 or a wd.p_2.
 */
package androidx.lifecycle

import ie.m1_2
import ie.s1_2
import ie.w1_2
import java.util.concurrent.CancellationException

/** Suspend block whose body is chosen by [X]; [Z] holds the captured value and [Y] the scope. */
class r_2 : nd.i_2, wd.p_2 {
    /**
     * Set only by create. Every branch of invokeSuspend casts it to ie.y_2, so a block not built
     * by create fails that cast.
     */
    @JvmField
    var Y: Any? = null

    /**
     * Selects the branch in create and invokeSuspend. Any value other than 0, 1 or 2 runs the last
     * branch of each.
     */
    @JvmField
    val X: Int

    /**
     * Captured object whose type each branch assumes: s_2 for 0, i2.i_2 for 1, wd.a_2 for 2 and
     * wd.p_2 otherwise.
     */
    @JvmField
    val Z: Any?

    constructor(block: wd.a_2, completion: ld.c_2?) : super(2, completion) {
        X = 2
        Z = block
    }

    /**
     * The caller gives the kind directly. create uses this form for kinds 0 and 1, so Z is passed
     * on without a cast.
     */
    constructor(captured: Any?, completion: ld.c_2?, kind: Int) : super(2, completion) {
        X = kind
        Z = captured
    }

    constructor(block: wd.p_2, completion: ld.c_2?) : super(2, completion) {
        X = 3
        Z = block
    }

    /**
     * Kinds 2 and 3 recast Z so that the typed constructor sets X again, while kinds 0 and 1 reuse
     * the general constructor with the same kind.
     */
    override fun create(o: Any?, completion: ld.c_2?): ld.c_2 {
        when (X) {
            0 -> {
                val block = r_2(Z, completion, 0)
                block.Y = o
                return block
            }
            1 -> {
                val block = r_2(Z, completion, 1)
                block.Y = o
                return block
            }
            2 -> {
                val block = r_2(Z as wd.a_2, completion)
                block.Y = o
                return block
            }
            else -> {
                val block = r_2(Z as wd.p_2, completion)
                block.Y = o
                return block
            }
        }
    }

    /**
     * Every kind rebuilds through create before running. For kind 0 the result of invokeSuspend is
     * dropped and hd.x.a is returned instead.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as ie.y_2
        val completion = o1 as ld.c_2
        if (X == 0) {
            val unit = hd.x.a
            (create(scope, completion) as r_2).invokeSuspend(unit)
            return unit
        }
        return (create(scope, completion) as r_2).invokeSuspend(hd.x.a)
    }

    public override fun invokeSuspend(o: Any?): Any? {
        when (X) {
            0 -> {
                // Each branch passes the incoming result to hd.a_2.e before it reads Y or Z.
                hd.a_2.e(o)
                val scope = Y as ie.y_2
                val observer = Z as s_2
                val lifecycle = observer.X
                // The observer is added only while the lifecycle state compares at or after
                // INITIALIZED; otherwise ie.b0_2.k is called on the scope's context.
                if (lifecycle.b().compareTo(p_2.INITIALIZED) >= 0) {
                    lifecycle.a(observer)
                } else {
                    ie.b0_2.k(scope.D(), null)
                }
                return hd.x.a
            }
            1 -> {
                hd.a_2.e(o)
                val scope = Y as ie.y_2
                val owner = Z as i2.i_2
                // Takes out any stored job, leaving null, and hands it to the new n0_2 body that
                // ie.b0_2.A starts in this scope.
                val previous = owner.b.getAndSet(null) as ie.f1_2?
                val ref = owner.b
                val job: s1_2 = ie.b0_2.A(scope, null, null, n0_2(previous, owner, null, 6), 3)
                // Retries only when the compare-and-set fails but the slot reads null again.
                // Returns true if the new job was stored, or false if another value got there
                // first.
                while (true) {
                    val stored: Boolean
                    if (ref.compareAndSet(null, job)) {
                        stored = true
                    } else {
                        if (ref.get() == null) {
                            continue
                        }
                        stored = false
                    }
                    return stored
                }
            }
            2 -> {
                hd.a_2.e(o)
                val context = (Y as ie.y_2).D()
                val block = Z as wd.a_2
                try {
                    val state = w1_2()
                    state.d0 = ie.b0_2.w(ie.b0_2.t(context), true, state)
                    val updater = w1_2.e0
                    // Spins on the state's e0 field. A value of 0 passes after a compare-and-set,
                    // 2 and 3 pass directly, and any other value goes to w1_2.m before the throw.
                    // The block then runs, with state.l() in finally.
                    while (true) {
                        val current = updater.get(state)
                        if (current != 0) {
                            if (current != 2 && current != 3) {
                                w1_2.m(current)
                                throw NullPointerException()
                            }
                        } else if (!updater.compareAndSet(state, current, 0)) {
                            continue
                        }
                        try {
                            return block.invoke()
                        } finally {
                            state.l()
                        }
                    }
                } catch (e: InterruptedException) {
                    // An interrupt during the blocking run is rethrown as a CancellationException
                    // whose cause is the InterruptedException.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(e)
                }
            }
            else -> {
                hd.a_2.e(o)
                // Reads the ld.d_2.X element of the scope's context as ie.u_2. The same dispatcher
                // is used both to start the body and to wait.
                val dispatcher = (Y as ie.y_2).D().get(ld.d_2.X) as ie.u_2
                val deferred = ie.b0_2.b()
                val body = androidx.room.p_2(deferred, Z as wd.p_2, null)
                ie.b0_2.z(ie.z0_2.X, dispatcher, ie.z_2.UNDISPATCHED, body)
                // Interrupts are ignored; waiting is retried while the state is still a b1_2.
                while (m1_2.X.get(deferred) is ie.b1_2) {
                    try {
                        // Each attempt runs ie.b0_2.E on the dispatcher with a z0_2 body over the
                        // deferred, and returns that result if it is not interrupted.
                        return ie.b0_2.E(dispatcher, androidx.room.z0_2(deferred, null, 15))
                    } catch (e: InterruptedException) {
                        continue
                    }
                }
                // This line is reached only once the state read through m1_2.X is no longer a
                // b1_2.
                return deferred.z()
            }
        }
    }
}
