/*
 * Packs an action code and two untyped arguments into a function that takes no arguments. invoke
 * picks the action by kind, casts first and second to the types that action needs, and returns its
 * result, or Unit when the action only has side effects. A cast that does not fit the kind throws
 * ClassCastException only when invoke runs, not at construction. The lower kinds do their work
 * inline: camera stream checks, work run inside a database transaction, field writes, text
 * classification intents, regex matching and back-stack trimming. The higher kinds pass both
 * arguments on to static screen and activity callbacks.
 */
package app.camera

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import java.util.ArrayList
import java.util.HashSet
import java.util.UUID
import io.nekohasekai.sfa.compose.BoardActivity
import io.nekohasekai.sfa.compose.MainActivity
import io.nekohasekai.sfa.compose.component.AnimatedSegmentedControlKt
import io.nekohasekai.sfa.compose.component.UpdateDialogKt
import io.nekohasekai.sfa.compose.navigation.SFANavigationKt
import io.nekohasekai.sfa.compose.screen.account.AccountSettingsSceneKt
import io.nekohasekai.sfa.compose.screen.configuration.NewProfileScreenKt
import io.nekohasekai.sfa.compose.screen.configuration.NewProfileViewModel
import io.nekohasekai.sfa.compose.screen.index.IndexSceneKt
import io.nekohasekai.sfa.compose.screen.index.SelectedLineUrlTestViewModel
import io.nekohasekai.sfa.compose.screen.index.UserProfileUiState
import io.nekohasekai.sfa.compose.screen.index.UserProfileViewModel
import io.nekohasekai.sfa.compose.screen.invite.InviteSceneKt
import io.nekohasekai.sfa.compose.screen.invite.InviteTransferSheetKt
import io.nekohasekai.sfa.compose.screen.invite.InviteViewModel
import io.nekohasekai.sfa.compose.screen.lines.LinesSceneKt
import io.nekohasekai.sfa.compose.screen.lines.LinesViewModel
import x2.r2_2

/**
 * Runs one of several small actions, picked by [kind], on [first] and [second].
 */
class SwitchCallable(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Any? {
    /**
     * Builds kind 10, so invoke trims the back stack held by state up to entry.
     */
    constructor(state: f7.k_2?, entry: f7.h_2?, flag: Boolean) :
            this(10, state, entry)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val session = first as a0.a2_2
                val outputs = second as List<*>
                val characteristics = session.m
                // Makes sure the stream use case constants are initialized.
                val streamUseCaseOption = StreamUseCaseConstants.STREAM_USE_CASE
                var supported = false
                // SCALER_AVAILABLE_STREAM_USE_CASES exists only from API 33, so on older devices
                // the result stays false.
                if (Build.VERSION.SDK_INT >= 33) {
                    val useCases =
                        characteristics.a(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES) as LongArray?
                    if (useCases != null && useCases.size != 0) {
                        // The primitive longs are boxed into a set, so each output's use case can
                        // be found by a containment check. With an empty outputs list, all returns
                        // true.
                        val available = HashSet<Any?>()
                        for (useCase in useCases) {
                            available.add(useCase)
                        }
                        // Every output needs a stream use case the camera offers.
                        supported = outputs.all { available.contains((it as n0.i2_2).c.X) }
                    }
                }
                supported
            }

            1 -> {
                val id = first as String
                val workManager = second as s8.r_2
                val database = workManager.c
                // The a0.j_2 work runs inside one transaction. s8.h_2.b is called only after
                // runInTransaction returns.
                database.runInTransaction(a0.j_2(database, id, workManager, 2))
                s8.h_2.b(workManager.b, database, workManager.e)
                Unit
            }

            2 -> {
                val workManager = first as s8.r_2
                val uuid = second as UUID
                val database = workManager.c
                // Follows the same pattern as kind 1, keyed by a UUID instead of a string id.
                // workManager.c is the same database that was used for the transaction.
                database.runInTransaction(a0.l_2(8, workManager, uuid))
                s8.h_2.b(workManager.b, workManager.c, workManager.e)
                Unit
            }

            3 -> {
                (first as kotlin.jvm.internal.v_2<Any?>).X = (second as () -> Any?).invoke()
                Unit
            }

            4 -> {
                // Invokes second, casts its result to i4.u_2, passes that to V on first, and wraps
                // the converted value in h5.j_2.
                val size = cb.a_2.M((first as g2.e_2).V((second as () -> Any?).invoke() as i4.u_2))
                h5.j_2(size)
            }

            5 -> {
                (first as c2.d_2).d.invoke(second as c2.g_2)
                Unit
            }

            6 -> {
                val context = first as Context
                val classification = second as TextClassification
                val text = classification.text
                // The request code is the hash of the classified text, or 0 when there is no text.
                // This gives different texts their own PendingIntent keys.
                val activity = PendingIntent.getActivity(
                    context, text?.hashCode() ?: 0,
                    classification.intent, 201326592
                )
                // From API 34 the intent is sent with options built by b0.l_2.f, and a
                // CanceledException is only logged. Below 34, send is called without options and
                // the exception propagates to the caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        activity.send(b0.l_2.f(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $activity error: $e")
                    }
                } else {
                    activity.send()
                }
                Unit
            }

            7 -> {
                val regex = first as ee.k_2
                val input = second as CharSequence
                val matcher = regex.X.matcher(input)
                // find(0) resets the matcher and searches from the start of the input. The first
                // match is wrapped in ee.i_2, and null is returned when nothing matches.
                if (matcher.find(0)) ee.i_2(matcher, input) else null
            }

            8 -> {
                (first as f.j_2).c = second as (() -> Any?)?
                Unit
            }

            9 -> {
                (first as f.m_2).d = second as ((Any?, Any?) -> Any?)?
                Unit
            }

            10 -> {
                val state = first as f7.k_2
                val entry = second as f7.h_2?
                synchronized(state.a) {
                    val backStack = state.b
                    val value = backStack.value as Iterable<*>
                    // Keeps the entries before the given one.
                    val result = ArrayList<Any?>()
                    // With back stack [A, B, C] and entry B, the result is [A]. If entry is
                    // absent, the whole list is copied. A null entry stops at the first null item.
                    for (item in value) {
                        if ((item as f7.h_2?) == entry) break
                        result.add(item)
                    }
                    // Writes the trimmed list back through n. The original list object is not
                    // changed.
                    backStack.n(null, result)
                }
                Unit
            }

            11 -> {
                (first as g7.r_2).e(second as f7.h_2?, false)
                Unit
            }

            // From this kind on, each branch casts both arguments to the callee's parameter types
            // and returns whatever the callback returns.
            12 -> BoardActivity.onStatesUpdate(first as x2.w0_2, second as x2.w0_2)

            13 -> BoardActivity.onStateEvent(first as BoardActivity, second as x2.y0_2)

            14 -> MainActivity.launchStateUpdate(first as ie.y_2, second as x2.y0_2)

            15 -> {
                // Here second is passed before first, unlike most forwarding kinds.
                val onSelect = first as (Any?) -> Any?
                AnimatedSegmentedControlKt.onSegmentClick(second, onSelect)
            }

            16 -> UpdateDialogKt.onDialogAction(first as () -> Any?, second as () -> Any?)

            17 -> SFANavigationKt.onNavigate(first as () -> Any?, second as f7.a0_2)

            18 -> AccountSettingsSceneKt.onAccountAction(first as Context, second as () -> Any?)

            19 -> NewProfileScreenKt.onCreateProfile(first as NewProfileViewModel, second as x2.y0_2)

            20 -> IndexSceneKt.onProfileStateChange(first as UserProfileViewModel, second as r2_2)

            21 -> IndexSceneKt.onStateCallback(first as (Any?, Any?) -> Any?, second as r2_2)

            22 -> IndexSceneKt.onProfileSelect(first as UserProfileUiState, second as (Any?) -> Any?)

            23 -> SelectedLineUrlTestViewModel.updateTestState(
                first as kotlin.jvm.internal.v_2<Any?>,
                second as kotlin.jvm.internal.u_2
            )

            24 -> InviteSceneKt.onInviteStateChange(first as InviteViewModel, second as r2_2)

            // first may be null, because the cast is to a nullable Long.
            25 -> InviteTransferSheetKt.onTransferSelect(first as Long?, second as (Any?) -> Any?)

            26 -> LinesSceneKt.onLinesStateChange(first as LinesViewModel, second as x2.y0_2)

            27 -> LinesSceneKt.onLineCallback(first as LinesViewModel, second as (Any?) -> Any?)

            // Kind 29, and any other kind not matched above, including negative values, falls
            // through to the final branch.
            28 -> LinesSceneKt.onLineSelect(first as LinesViewModel, second as String)

            else -> LinesSceneKt.onLinesRefresh(first as LinesViewModel, second as r2_2)
        }
    }

}
