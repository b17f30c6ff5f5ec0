/*
 * Implements a parameterless action whose body is picked by the integer X, with each branch
 * casting the captured Y to the type it needs. Some branches only forward: they run a Runnable,
 * call a Callable or return Y itself. Others consult the platform, such as sending a
 * RemoteAction's PendingIntent by SDK level or reflectively checking window-extension classes.
 * Kinds 21 to 28 forward to provideValue on the named classes, and any kind outside 0 to 28 reads
 * the context of an ie.y_2 scope. X and Y are both fixed at construction, so a mismatch between
 * them only surfaces as a failed cast when invoke runs.
 */
package androidx.lifecycle

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import io.nekohasekai.sfa.bg.ServiceNotification
import io.nekohasekai.sfa.compose.base.BaseViewModel
import io.nekohasekai.sfa.compose.screen.configuration.NewProfileScreenKt
import io.nekohasekai.sfa.compose.screen.lines.LinesSceneKt
import io.nekohasekai.sfa.compose.screen.lines.LinesViewModel
import io.nekohasekai.sfa.database.ProfileDatabase_Impl
import io.nekohasekai.sfa.database.preference.KeyValueDatabase_Impl
import io.nekohasekai.sfa.xposed.hooks.hidevpn.ConnectivityServiceHookHelper
import io.nekohasekai.sfa.xposed.hooks.hidevpn.HookNetworkInterfaceGetName
import java.lang.reflect.Modifier
import java.util.concurrent.Callable
import x2.i1_2

/** Parameterless action whose body is chosen by [X]; [Y] holds the captured value. */
class x0_2(@JvmField val X: Int, @JvmField val Y: Any?) : wd.a_2 {

    override fun invoke(): Any? {
        when (X) {
            0 -> {
                return w0_2.g(Y as h1_2)
            }
            1 -> {
                val database = (Y as androidx.room.l_2).a
                // True when the database is not in compatibility mode. Otherwise the result
                // depends on whether it reports itself as open internally.
                return !database.inCompatibilityMode() || database.`isOpenInternal$room_runtime`()
            }
            2 -> {
                (Y as Runnable).run()
                return hd.x.a
            }
            3 -> {
                return (Y as Callable<*>).call()
            }
            4 -> {
                return Y
            }
            5 -> {
                val owner = Y as e.f0_2
                return e.d0_2(owner)
            }
            6 -> {
                return (Y as g2.e_2).h0()
            }
            7 -> {
                (Y as c2.g_2).close()
                return hd.x.a
            }
            8 -> {
                val actionIntent = (Y as RemoteAction).actionIntent
                // On SDK 34 and later, the intent is sent with options built from
                // ActivityOptions.makeBasic(), and a CanceledException is logged rather than
                // thrown. On older releases it is sent without options, and a cancellation
                // propagates to the caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        actionIntent.send(b0.l_2.f(ActivityOptions.makeBasic()).toBundle())
                    } catch (canceled: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $actionIntent error: $canceled")
                    }
                } else {
                    actionIntent.send()
                }
                return hd.x.a
            }
            9 -> {
                val node: l3.q_2 = Y as f2.l_2
                // Returns f2.j_2.b(node) only when the node's l0 flag is set; otherwise it returns
                // c2.c_2.b.
                return if (node.l0) f2.j_2.b(node) else c2.c_2.b
            }
            10 -> {
                val owner = Y as f5.b_2
                val size: i1_2 = owner.Z
                // Returns null when the packed size value equals that constant or r3.e_2.c accepts
                // it; otherwise the value goes to owner.X.b. Because the holder is read three
                // times, each read sees its current value.
                return if ((size.getValue() as r3.e_2).a == 9205357640488583168L ||
                    r3.e_2.c((size.getValue() as r3.e_2).a)
                ) null else owner.X.b((size.getValue() as r3.e_2).a)
            }
            11 -> {
                val entryState = (Y as f7.h_2).f0
                // Access needs both entryState.i to be set and a lifecycle state other than
                // DESTROYED. Each failing path passes its message to e8.m_2.y and then returns
                // null.
                if (entryState.i) {
                    if (entryState.j.d != p_2.DESTROYED) {
                        return (pb.f_2.f(entryState.a, entryState.m.getValue() as e1_2, 4)
                            .a(kotlin.jvm.internal.w_2.a(i7.b_2::class.java)) as i7.b_2).a
                    }
                    e8.m_2.y("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                } else {
                    e8.m_2.y("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                return null
            }
            12 -> {
                return Y as g5.o_2
            }
            13 -> {
                // Ordinals 0 to 3 map to the same integer; any other ordinal calls pf.g_2.b() and
                // yields null.
                val ordinal = (Y as i0.a_2).a().ordinal
                when (ordinal) {
                    0 -> return 0
                    1 -> return 1
                    2 -> return 2
                    3 -> return 3
                    else -> {
                        pf.g_2.b()
                        return null
                    }
                }
            }
            14 -> {
                // Looks up the input_method service through the context of the b member. The
                // non-null cast fails if the lookup returns null.
                val systemService = (Y as i2.m_2).b.getContext().getSystemService("input_method")
                return systemService as InputMethodManager
            }
            15 -> {
                // False is passed as the fullEditor flag, so the connection is not treated as a
                // full editor.
                return BaseInputConnection((Y as i2.t_2).a, false)
            }
            16 -> {
                val holder = Y as i3.c_2
                val adapter = holder.X
                val value = holder.b0
                val result: Any?
                if (value != null) {
                    result = adapter.i(holder, value)
                } else {
                    e8.m_2.x("Value should be initialized")
                    result = null
                }
                return result
            }
            17 -> {
                val registry = (Y as i3.j_2).Z
                if (registry != null) {
                    // Fills a fresh empty bundle from the registry and returns it only if
                    // something was written. A null registry or an empty bundle both give null.
                    val bundle: Bundle = o0.d_2.i(*arrayOf<hd.i_2>())
                    registry.c(bundle)
                    if (!bundle.isEmpty()) {
                        return bundle
                    }
                }
                return null
            }
            18 -> {
                return f7.r_2(Y as String)
            }
            19 -> {
                val loader = Y as i8.a_2
                // True only when getWindowExtensions is public and returns exactly the
                // WindowExtensions class from the same loader. A missing class or method throws
                // from loadClass or getDeclaredMethod rather than returning false.
                val providerClass = loader.a.loadClass("androidx.window.extensions.WindowExtensionsProvider")
                val getter = providerClass.getDeclaredMethod("getWindowExtensions")
                val extensionsClass = loader.a.loadClass("androidx.window.extensions.WindowExtensions")
                return getter.returnType == extensionsClass && Modifier.isPublic(getter.modifiers)
            }
            20 -> {
                return g1.a1_2(Y as Array<Any?>)
            }
            21 -> {
                return ServiceNotification.provideValue(Y as ServiceNotification)
            }
            22 -> {
                return BaseViewModel.provideValue(Y as BaseViewModel)
            }
            23 -> {
                return NewProfileScreenKt.provideValue(Y as f.p_2)
            }
            24 -> {
                return LinesSceneKt.provideValue(Y as LinesViewModel)
            }
            25 -> {
                return ProfileDatabase_Impl.provideValue(Y as ProfileDatabase_Impl)
            }
            26 -> {
                return KeyValueDatabase_Impl.provideValue(Y as KeyValueDatabase_Impl)
            }
            27 -> {
                return ConnectivityServiceHookHelper.provideValue(Y as ConnectivityServiceHookHelper)
            }
            28 -> {
                return HookNetworkInterfaceGetName.provideValue(Y as HookNetworkInterfaceGetName)
            }
            else -> {
                // Reached for every kind outside 0 to 28; it passes the context of the ie.y_2
                // scope to j1.d_2.l.
                return j1.d_2.l((Y as ie.y_2).D())
            }
        }
    }
}
