/*
 * Packs fifteen one-argument callbacks into one Function1 class: a constructor stores captured
 * values in four generic fields and sets kind, and invoke casts them back for the matching branch.
 * Kinds 1 to 8 only forward to screen-level functions. Kind 0 navigates, kinds 9, 11 and 12 run
 * per frame of an animation and can cancel it, and kind 10 advances a group of child animations
 * from a frame time. Kind 13 sums item sizes along the list axis, and any kind above 13 starts a
 * text-input session for a focused field. Each branch's casts must match the constructor that
 * built the object, or invoke throws ClassCastException.
 */
@file:Suppress("UNCHECKED_CAST")

package app.navigation

import android.content.Context
import android.net.Uri
import android.os.Bundle

import animation.AnimatedValue
import animation.AnimationSupport
import animation.ChildAnimation
import animation.FrameScope
import animation.LoopTransition
import animation.TrackedState

import callbacks.StopCheck

import collections.EmptyItems

import coroutines.TaskScope

import editing.EditCallback

import functions.ActionCallback

import gestures.Axis
import gestures.ScrollMath
import gestures.ScrollReceiver
import gestures.ScrollTarget

import io.nekohasekai.sfa.compose.BoardActivity
import io.nekohasekai.sfa.compose.screen.connections.ConnectionsScreenKt
import io.nekohasekai.sfa.compose.screen.connections.ConnectionsViewModel
import io.nekohasekai.sfa.compose.screen.dashboard.DashboardScreenKt
import io.nekohasekai.sfa.compose.screen.dashboard.DashboardViewModel
import io.nekohasekai.sfa.compose.screen.dashboard.groups.GroupsScreenKt
import io.nekohasekai.sfa.compose.screen.index.AnimationChecks
import io.nekohasekai.sfa.compose.screen.plan.PlanPeriodDef
import io.nekohasekai.sfa.compose.screen.plan.PlanSceneKt
import io.nekohasekai.sfa.compose.screen.settings.PrivilegeSettingsScreenKt
import io.nekohasekai.sfa.compose.screen.settings.ProfileOverrideScreenKt
import io.nekohasekai.sfa.constant.Status

import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.v_2
import kotlin.math.abs

import lazyitems.MeasuredItem
import lazylist.ListScope
import lazystate.ListLayoutState

import navstack.Destination
import navstack.StackEntry

import runtime.ReadableState
import runtime.WritableState

import textinput.EffectResult
import textinput.FieldState

import textservice.ActiveInput
import textservice.InputHost
import textservice.InputOptions
import textservice.TextValue

import uicore.DeltaConsumer

/** Single function object whose behaviour is chosen by [kind]; the other fields hold the captured values. */
class SwitchedCallback : Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke: 0 to 13 each have a case and every larger value falls to the
     * text-input branch.
     */
    @JvmField val kind: Int
    /**
     * Scope, state, callback and result have no fixed type; each branch decides what they hold and
     * casts them.
     */
    @JvmField val scope: Any?
    @JvmField val state: Any?
    @JvmField val callback: Any?
    @JvmField val result: Any?

    constructor(
        target: AnimatedValue,
        holder: TrackedState,
        onUpdate: Function1<Any?, Any?>?,
        changed: Ref.BooleanRef
    ) {
        // The animation-frame callback is always kind 9; callback may be null, and the branch then
        // only updates state.
        kind = 9
        scope = target
        state = holder
        callback = onUpdate
        result = changed
    }

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                // Sets the ref before navigating, so it is already true while navigate runs; the
                // entry passed to invoke goes along with an empty item list.
                val done = result as Ref.BooleanRef
                val navigator = scope as EntryNavigator
                val destination = state as Destination
                val args = callback as Bundle?
                val entry = p0 as StackEntry
                done.element = true
                navigator.navigate(destination, args, entry, EmptyItems.INSTANCE)
                Unit
            }

            // Kinds 1 to 8 share one shape: cast result, scope, state and callback, cast the
            // argument, pass them in that order to a single function, and return what it returns.
            1 -> {
                val boardTypes = result as Function0<Any?>
                val boardIdArg = scope as WritableState
                val optionsMap = state as WritableState
                val setId = callback as WritableState
                val autoOpenArg = p0 as Boolean
                BoardActivity.onToggle(
                    boardTypes,
                    boardIdArg,
                    optionsMap,
                    setId,
                    autoOpenArg
                )
            }

            // Kinds 2 to 5 take a ListScope argument and build list content; only the captured
            // types differ.
            2 -> {
                val paddingValues = result as ActionCallback
                val searchChipsValue = scope as ReadableState
                val viewModel = state as ConnectionsViewModel
                val scrollState = callback as Function1<Any?, Any?>
                val composer = p0 as ListScope
                ConnectionsScreenKt.connectionsListContent(
                    paddingValues,
                    searchChipsValue,
                    viewModel,
                    scrollState,
                    composer
                )
            }

            3 -> {
                val isVisibleState = result as ReadableState
                val viewModel = scope as DashboardViewModel
                val statusState = state as Function1<Any?, Any?>
                val queryState = callback as Status
                val composer = p0 as ListScope
                DashboardScreenKt.dashboardListContent(
                    isVisibleState,
                    viewModel,
                    statusState,
                    queryState,
                    composer
                )
            }

            4 -> {
                val queryValue = result as ReadableState
                val updateQuery = scope as Function1<Any?, Any?>
                val applyChips = state as ActionCallback
                val boardTypes = callback as Function1<Any?, Any?>
                val composer = p0 as ListScope
                GroupsScreenKt.groupsListContent(
                    queryValue,
                    updateQuery,
                    applyChips,
                    boardTypes,
                    composer
                )
            }

            5 -> {
                val searchState = result as ReadableState
                val selectedPlanHolder = scope as PlanPeriodDef
                val maxChipsHolder = state as WritableState
                val currentPlanHolder = callback as WritableState
                val composer = p0 as ListScope
                PlanSceneKt.planListContent(
                    searchState,
                    selectedPlanHolder,
                    maxChipsHolder,
                    currentPlanHolder,
                    composer
                )
            }

            // Kind 6 takes a Uri as its argument; kinds 7 and 8 take a Boolean.
            6 -> {
                val pendingFileUri = result as TaskScope
                val launchWorkoutSetup = scope as WritableState
                val context = state as Context
                val showDialog = callback as WritableState
                val data = p0 as Uri
                PrivilegeSettingsScreenKt.onFilePicked(
                    pendingFileUri,
                    launchWorkoutSetup,
                    context,
                    showDialog,
                    data
                )
            }

            // Kinds 7 and 8 hold the same kinds of values but in different fields: 7 keeps a
            // second state in state and a function in callback, 8 a function in state and a
            // Context in callback.
            7 -> {
                val launcherState = result as TaskScope
                val container = scope as WritableState
                val state = this.state as WritableState
                val callback = this.callback as Function1<Any?, Any?>
                val newValue = p0 as Boolean
                ProfileOverrideScreenKt.onToggleOverride(
                    launcherState,
                    container,
                    state,
                    callback,
                    newValue
                )
            }

            8 -> {
                val wifiState = result as TaskScope
                val state = scope as WritableState
                val callback = this.state as Function1<Any?, Any?>
                val safely = this.callback as Context
                val newValue = p0 as Boolean
                ProfileOverrideScreenKt.onToggleWithContext(
                    wifiState,
                    state,
                    callback,
                    safely,
                    newValue
                )
            }

            // Runs on each animation frame: the frame state is copied into the animated value,
            // then the frame value is clamped.
            9 -> {
                val mutatePriority = scope as AnimatedValue
                val currentState = state as TrackedState
                val callback = this.callback as Function1<Any?, Any?>?
                val executed = result as Ref.BooleanRef
                val interruption = p0 as FrameScope
                AnimationSupport.updateState(interruption, mutatePriority.internalState)
                val valueState = interruption.valueState
                // If clamping changed the value, both the internal state and the tracked state get
                // the clamped value, the listener is told, the frame animation is cancelled and
                // the ref marks that this happened; otherwise only the listener is told.
                val clamped = AnimatedValue.clamp(mutatePriority, valueState.value)
                if (clamped != valueState.value) {
                    mutatePriority.internalState.valueState.value = clamped
                    currentState.valueState.value = clamped
                    callback?.invoke(mutatePriority)
                    interruption.cancel()
                    executed.element = true
                } else {
                    callback?.invoke(mutatePriority)
                }
                Unit
            }

            10 -> {
                // Advances a group of child animations for one frame; the argument is the frame
                // time in nanoseconds.
                val currentTimeNanos: ReadableState = result as WritableState
                val ad = scope as LoopTransition
                val interruption = state as Ref.FloatRef
                val nanosState = callback as TaskScope
                val frameTime = p0 as Long
                // If result holds a non-null state, its value replaces the frame time when
                // computing play time, while startTime below is still taken from the frame time.
                val stateValue = currentTimeNanos.value as ReadableState?
                val v = if (stateValue != null) (stateValue.value as Number).toLong() else frameTime
                val childAnimations = ad.animations
                // Long.MIN_VALUE is treated as not yet started; a start, or a change in duration
                // scale, resets startTime to this frame and flags every child to restart.
                if (ad.startTime == Long.MIN_VALUE ||
                    interruption.element != AnimationSupport.durationScale(nanosState.scopeContext())
                ) {
                    ad.startTime = frameTime
                    val os = childAnimations.items
                    val size = childAnimations.size
                    for (idx in 0 until size) {
                        (os[idx] as ChildAnimation).restart = true
                    }
                    // The scale seen at this reset is stored in the FloatRef so the next frame can
                    // detect a change.
                    interruption.element = AnimationSupport.durationScale(nanosState.scopeContext())
                }

                val durationScale = interruption.element
                // With a duration scale of 0 every child jumps to its target value and is flagged
                // to restart; runningState is not touched in this case.
                if (durationScale == 0f) {
                    val os = childAnimations.items
                    val size = childAnimations.size
                    for (idx in 0 until size) {
                        val animation = os[idx] as ChildAnimation
                        animation.valueState.value = animation.spec.targetValue
                        animation.restart = true
                    }
                } else {
                    // Play time is the elapsed nanoseconds divided by the scale: startTime 1,000,
                    // time 5,000 and scale 2 give 2,000.
                    val playTime = ((v - ad.startTime) / durationScale).toLong()
                    val os = childAnimations.items
                    val size = childAnimations.size
                    var allFinished = true
                    for (idx in 0 until size) {
                        val animation = os[idx] as ChildAnimation
                        // Finished children are skipped; each unfinished child clears its owner's
                        // pending flag before being advanced.
                        if (!animation.finished) {
                            animation.owner.pendingState.value = false

                            // A restarting child takes the current play time as its offset, so its
                            // elapsed time starts at 0: with offset 2,000, play time 3,000 on a
                            // later frame gives elapsed 1,000.
                            if (animation.restart) {
                                animation.restart = false
                                animation.startOffset = playTime
                            }

                            // The child's value and finished flag both come from its spec at the
                            // same elapsed time.
                            val elapsed = playTime - animation.startOffset
                            animation.valueState.value = animation.spec.valueAt(elapsed)
                            animation.finished = AnimationChecks.isFinishedAt(animation.spec, elapsed)
                        }

                        if (!animation.finished) {
                            allFinished = false
                        }
                    }
                    // The group stays running while at least one child is unfinished.
                    ad.runningState.value = !allFinished
                }
                Unit
            }

            11 -> {
                val lastValue = result as Ref.FloatRef
                // Scrolls by the change in the animated value since the last frame and stores the
                // current velocity.
                val fn = scope as ScrollReceiver
                val currentVelocity = state as Ref.FloatRef
                val frameClock = p0 as FrameScope
                // Delta is measured from the last seen value, which is then moved to the current
                // value whether or not the scroll used all of it.
                val delta = (frameClock.valueState.value as Number).toFloat() - lastValue.element
                val terminalVel = fn.scrollBy(delta)
                lastValue.element = (frameClock.valueState.value as Number).toFloat()
                currentVelocity.element =
                    (frameClock.converter.fromVector.invoke(frameClock.velocityVector) as Number).toFloat()
                // ScrollBy's result is compared with the delta; if they differ by more than half a
                // pixel (delta 10, result 9) the frame animation is cancelled.
                if (abs(delta - terminalVel) > 0.5f) {
                    frameClock.cancel()
                }
                callback!!
                Unit
            }

            12 -> {
                val lastValue = result as Ref.FloatRef
                // Like kind 11, but the delta goes through a DeltaConsumer with a target, and a
                // stop check can end the animation.
                val fn = scope as DeltaConsumer
                val currentVelocity = state as ScrollTarget
                val callback = this.callback as StopCheck
                val receiverScope = p0 as FrameScope
                val delta = (receiverScope.valueState.value as Number).toFloat() - lastValue.element

                // A negligible delta is neither consumed nor added to the last value, so small
                // changes build up against the old value until they count.
                if (!ScrollMath.isNegligible(delta)) {
                    // If the consumer leaves a non-negligible rest, the animation is cancelled and
                    // the branch returns at once, skipping the value update and the stop check.
                    if (!ScrollMath.isNegligible(delta - fn.consume(currentVelocity, delta))) {
                        receiverScope.cancel()
                        return Unit
                    }
                    lastValue.element += delta
                }
                // The stop check sees the value accumulated so far; true cancels the animation.
                if (callback.invoke(lastValue.element) as Boolean) {
                    receiverScope.cancel()
                }
                Unit
            }

            13 -> {
                // Adds one entry per measured item: the sum of its sizes along the layout axis,
                // appended to the optional list.
                val arrangementPos = result as MutableList<Int>?
                val arrangementPlaceableIndex = scope as Ref.IntRef
                val placeables = state as List<*>
                val sizes = callback as ListLayoutState
                val resolvedSlots = p0 as MeasuredItem
                val measureResult = resolvedSlots.sizes
                // Items without sizes count as 0 entries, so they add a position of 0.
                val mainAxisPos = if (measureResult != null) measureResult.count() else 0
                var position = 0
                for (i in 0 until mainAxisPos) {
                    val axis = sizes.axis
                    val current = resolvedSlots.sizes
                    var packed = 0L
                    val placeableSize: Long
                    // Each size is packed into a Long: vertical layouts read the low 32 bits,
                    // horizontal ones the high 32; a packed value of 0x0000006400000032 counts 50
                    // vertically and 100 horizontally.
                    if (axis == Axis.Vertical) {
                        if (current != null) {
                            packed = current.sizeAt(i)
                        }
                        placeableSize = 0xffffffffL and packed
                    } else {
                        if (current != null) {
                            packed = current.sizeAt(i)
                        }
                        placeableSize = packed shr 32
                    }
                    position += placeableSize.toInt()
                }

                arrangementPos?.add(position)

                // The shared counter grows by one per item but stops at the size of the captured
                // list.
                if (arrangementPlaceableIndex.element != placeables.size) {
                    arrangementPlaceableIndex.element++
                }
                Unit
            }

            else -> {
                val placeholder = result as FieldState
                // Any kind above 13 runs here: it starts a text-input session for the field and
                // always returns a new EffectResult.
                val mutableState = scope as InputHost
                val state = this.state as TextValue
                val throttlesValue = callback as InputOptions
                // An unfocused field gets no session; only the empty result is returned.
                if (placeholder.hasFocus()) {
                    val valueBox = placeholder.valueBox
                    val setState = placeholder.onValueChange
                    val changePortGroupImplDrawer = placeholder.onImeAction
                    // The holder goes to EditCallback while still empty; it is filled with the new
                    // ActiveInput after the session starts, so the callback's holder ends up
                    // referring to it.
                    val inputRef = v_2(0)
                    val editCallback = EditCallback(valueBox, setState, inputRef, 24)
                    val fn = mutableState.service

                    // The session gets the current text value, the input options, the edit
                    // callback and the field's IME action handler.
                    fn.startInput(state, throttlesValue, editCallback, changePortGroupImplDrawer)

                    // The same ActiveInput is stored in three places: the host's active reference,
                    // the holder, and the field state.
                    val layoutResult = ActiveInput(mutableState, fn)
                    mutableState.activeRef.set(layoutResult)
                    inputRef.X = layoutResult
                    placeholder.activeInput = layoutResult
                }
                EffectResult()
            }
        }
    }

    /**
     * Takes kind from the caller; it serves every branch except 9 and 13, which have their own
     * constructors.
     */
    constructor(result: Any?, scope: Any?, state: Any?, callback: Any?, kind: Int) {
        this.kind = kind
        this.result = result
        this.scope = scope
        this.state = state
        this.callback = callback
    }

    /**
     * Always builds kind 13: result gets the list, scope the counter, state the items and callback
     * the layout state.
     */
    constructor(
        list: ArrayList<Int>?,
        counter: Ref.IntRef,
        items: List<*>,
        variant: Int,
        layoutState: ListLayoutState
    ) {
        kind = 13
        result = list
        scope = counter
        state = items
        callback = layoutState
    }
}
