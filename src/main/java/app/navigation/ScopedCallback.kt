/*
 * Packs four unrelated one-argument callbacks into one Function1 class. A constructor stores the
 * captured values in four generic fields plus a flag and fixes kind; invoke casts the fields back
 * and runs the branch that kind selects. Kind 0 marks two BooleanRefs and pops a StackEntry
 * through an EntryNavigator, kind 1 forwards to a list-content builder, kind 2 writes scale, alpha
 * and transform origin onto a graphics layer, and every other kind handles a tap on a text field.
 * Each field's meaning depends on kind, so the casts in a branch must match the constructor that
 * built the object, or invoke throws ClassCastException.
 */
@file:Suppress("UNCHECKED_CAST")

package app.navigation

import animation.ActiveState

import collections.ArrayQueue

import focus.FocusHandle

import graphics.LayerScope
import graphics.LayerScopeImpl
import graphics.OriginValue

import io.nekohasekai.sfa.compose.screen.ticket.TicketSceneKt

import keyboard.KeyboardControllerImpl

import kotlin.jvm.internal.Ref

import lazylist.ListScope

import navstack.StackEntry

import pointer.TapEvent

import ranges.TextSpan

import runtime.ReadableState
import runtime.WritableState

import selection.SelectionHandler

import textinput.FieldState
import textinput.HandleMode

import textservice.OffsetMap
import textservice.TextValue

/** Single function object whose behaviour is chosen by [kind]; the other fields hold the captured values. */
class ScopedCallback : Function1<Any?, Any?> {

    /**
     * Picks the branch in invoke: 0, 1 and 2 have their own cases and any other value, including
     * the 3 set by the text-field constructor, reaches the tap handler.
     */
    @JvmField val kind: Int
    /**
     * Read by branches 1, 2 and the tap branch; branch 0 only passes it on to pop.
     */
    @JvmField val flag: Boolean
    /**
     * Source, inner, outer and bounds hold captured values whose types are fixed by kind and
     * recovered by casts in invoke.
     */
    @JvmField val source: Any?
    @JvmField val inner: Any?
    @JvmField val outer: Any?
    @JvmField val bounds: Any?

    constructor(
        poppedRef: Ref.BooleanRef,
        handledRef: Ref.BooleanRef,
        navigator: EntryNavigator,
        flag: Boolean,
        queue: ArrayQueue
    ) {
        // Kind 0 keeps two refs, the navigator and the queue; pop later receives flag and the
        // queue from here.
        kind = 0
        source = poppedRef
        inner = handledRef
        outer = navigator
        this.flag = flag
        bounds = queue
    }

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                // Both refs are set to true before pop is called, so they are already true while
                // pop runs.
                val isTransitionTaskCompletedOnOldAnimator = source as Ref.BooleanRef
                val isTransitionTaskCompletedOnNewAnimator = inner as Ref.BooleanRef
                val saveable = outer as EntryNavigator
                val animator = bounds as ArrayQueue
                val entry = p0 as StackEntry
                isTransitionTaskCompletedOnOldAnimator.element = true
                isTransitionTaskCompletedOnNewAnimator.element = true
                saveable.pop(entry, flag, animator)
                Unit
            }

            // Passes flag, then source, inner, outer and bounds in that order, and finally the
            // ListScope argument; the builder's return value becomes invoke's result.
            1 -> {
                val uiState = source as List<*>
                val ticketDetailOpen = inner as WritableState
                val mutableState = outer as WritableState
                val snackbar = bounds as ReadableState
                val composer = p0 as ListScope
                TicketSceneKt.ticketListContent(
                    flag,
                    uiState,
                    ticketDetailOpen,
                    mutableState,
                    snackbar,
                    composer
                )
            }

            2 -> {
                // The active state from source decides the values for an active pane; outer
                // supplies scale and bounds supplies alpha when flag is false.
                val paneDragged = (source as ActiveState).active
                val currentMovementX: ReadableState = inner as WritableState
                val lastX = outer as ReadableState
                val lastMovementX = bounds as ReadableState
                val transparency = p0 as LayerScope

                val isActive = flag
                var scaleY = 0.8f
                var paneAngle = 1.0f
                // Scale X: when flag is false it is the value held by outer; when flag is true it
                // is 1 while the active state is true, else 0.8.
                val paneAlpha = if (!isActive) {
                    (lastX.value as Number).toFloat()
                } else if (paneDragged.value as Boolean) {
                    1.0f
                } else {
                    0.8f
                }
                val layer = transparency as LayerScopeImpl
                layer.setScaleX(paneAlpha)
                // Scale Y keeps its 0.8 start value only when flag is true and the active state is
                // false, so it ends up equal to scale X in every case.
                if (!isActive) {
                    scaleY = (lastX.value as Number).toFloat()
                } else if (paneDragged.value as Boolean) {
                    scaleY = 1.0f
                }
                layer.setScaleY(scaleY)
                // Alpha: when flag is false it comes from bounds; when flag is true it is 0 while
                // the active state is false and stays 1 while it is true.
                if (!isActive) {
                    paneAngle = (lastMovementX.value as Number).toFloat()
                } else if (!(paneDragged.value as Boolean)) {
                    paneAngle = 0.0f
                }
                layer.setAlpha(paneAngle)
                // The transform origin is read from inner as a packed OriginValue and applied
                // unchanged.
                layer.setTransformOrigin((currentMovementX.value as OriginValue).packed)
                Unit
            }

            else -> {
                val state = source as FieldState
                val focusHandle = inner as FocusHandle
                val toolbarContent = outer as SelectionHandler
                val offsetMap = bounds as OffsetMap
                val backEventProgress = p0 as TapEvent
                // Without focus, the tap only requests focus; with focus, the keyboard controller
                // is shown if the state has one.
                if (!state.hasFocus()) {
                    FocusHandle.request(focusHandle)
                } else {
                    val gestureConsumeSize = state.keyboard
                    if (gestureConsumeSize != null) {
                        (gestureConsumeSize as KeyboardControllerImpl).show()
                    }
                }
                // Focus is checked again here, and the tap is only placed when flag is true.
                if (state.hasFocus() && flag) {
                    if (state.handleMode() != HandleMode.Selection) {
                        // Outside selection mode the tap position is turned into an offset through
                        // the layout info, mapped back with toOriginal, and sent to onValueChange
                        // as a copy of the current value with the collapsed span from that offset
                        // to itself.
                        val customBounds = state.layoutInfo()
                        if (customBounds != null) {
                            val position = backEventProgress.position
                            val valueBox = state.valueBox
                            val mapMethod = state.onValueChange
                            val calc = offsetMap.toOriginal(customBounds.offsetAt(position, true))
                            mapMethod.invoke(
                                TextValue.copyWith(valueBox.current as TextValue, null, TextSpan.of(calc, calc), 5)
                            )
                            // The handle mode becomes Cursor only when the text is non-empty; with
                            // empty text the mode is left unchanged.
                            if (state.textDelegate.text.raw.length > 0) {
                                val agTitleBarList = HandleMode.Cursor
                                state.handleModeState.value = agTitleBarList
                            }
                        }
                    } else {
                        // In selection mode the tap goes to the selection handler and the value is
                        // not changed.
                        toolbarContent.onTap(backEventProgress)
                    }
                }
                Unit
            }
        }
    }

    /**
     * Builds the tap-handling callback (kind 3); the flag decides whether a tap on a focused field
     * moves the cursor or goes to selection.
     */
    constructor(
        state: FieldState,
        toolbarAlpha: FocusHandle,
        hasToolbarContent: Boolean,
        bottomBlockAlpha: SelectionHandler,
        paneVisualState: OffsetMap
    ) {
        kind = 3
        source = state
        inner = toolbarAlpha
        this.flag = hasToolbarContent
        outer = bottomBlockAlpha
        this.bounds = paneVisualState
    }

    /**
     * Lets the caller choose kind; the parameter types fit branches 1 and 2, where inner, outer
     * and bounds are read as states.
     */
    constructor(
        flag: Boolean,
        source: Any?,
        inner: WritableState,
        outer: ReadableState,
        bounds: ReadableState,
        kind: Int
    ) {
        this.kind = kind
        this.flag = flag
        this.source = source
        this.inner = inner
        this.outer = outer
        this.bounds = bounds
    }
}
