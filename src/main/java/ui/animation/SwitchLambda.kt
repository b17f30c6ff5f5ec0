/*
 * Packs several unrelated two-argument callbacks into one class: kind picks the branch, and
 * captured holds the object that branch needs. Branch 0 is a predicate over two transition states,
 * 2 handles one step of a reorder drag, and 3 is a fold step for a modifier chain. The other
 * branches are composable bodies that either check the changed flags or skip the group, or call a
 * captured host's Content. Each branch casts p1, p2 and captured without checks, so pairing a kind
 * with the wrong captured type throws ClassCastException. The drag branch updates shared reorder
 * state, may start the scroller, and tries the state's mutex before looking for an item to swap
 * with.
 */
package ui.animation

import errors.noWhenBranchMatched
import extensions.LayoutContent
import extensions.toSize
import geometry.Offset
import gestures.Orientation
import graphics.offsetOf
import graphics.rectOf
import helpers.axisOf
import input.ItemLambda
import input.PointerInputChange
import kotlinx.coroutines.launch
import lazylist.ListLayoutInfo
import modifier.ComposedModifier
import modifier.Modifier
import modifier.ModifierElement
import modifier.materialize
import node.NodeOps
import platform.ComposeHostView
import platform.HostLayout
import reorderable.ItemSuspendLambda
import reorderable.Padding
import reorderable.ReorderHandle
import reorderable.ScrollDirection
import reorderable.ScrollerSuspendLambda
import reorderable.StateLambda
import reorderable.StateSuspendLambda
import runtime.Composer
import runtime.ComposerImpl
import runtime.EmptyMarker
import runtime.State
import runtime.setNodeValue
import runtime.updateChangedFlags
import semantics.SemanticsElement
import unit.LayoutDirection
import util.intOffsetOf
import window.OverlayLayout
import window.WindowLambda
import window.WindowLayout

/** [kind] selects the case; [captured] is the value that case works on. */
class SwitchLambda(
    val kind: Int,
    val captured: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Stores view as captured with the given kind; flags is not kept.
     */
    constructor(view: ComposeHostView, flags: Int, kind: Int) : this(kind, view)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val initial = p1 as EnterExitState
                val target = p2 as EnterExitState
                val postExit = EnterExitState.PostExit
                // True only when both states are PostExit and the exit transition's data does not
                // hold, e.g. PostExit to PostExit with hold false gives true, and any other state
                // gives false.
                return initial == postExit && target == postExit && !(captured as ExitTransitionImpl).data.hold
            }
            1 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                // Bit 0 of changed, and whether its low two bits differ from 2, go to
                // shouldExecute; when it declines, the whole group is skipped instead of
                // rebuilding the nodes.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val contents = captured as List<*>
                    val size = contents.size
                    for (index in 0 until size) {
                        val content = contents[index] as Function2<Composer, Int, Any?>
                        val hash = composer.compoundKeyHash
                        // Folds the 64-bit compound key hash into an int by xoring its upper half
                        // into the lower, e.g. 0x100000002 becomes 3.
                        val keyHash = (hash xor (hash ushr 32)).toInt()
                        val factory = NodeOps.factory
                        // Each content gets its own reusable node: a new one is created with
                        // NodeOps.factory while inserting, otherwise the existing node is reused,
                        // and end(true) closes it after the content runs.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        // The folded key hash is written to the node before its content is
                        // invoked.
                        setNodeValue(composer, keyHash, NodeOps.setKeyHash)
                        content.invoke(composer, 0)
                        composer.end(true)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // Drag step: moves the dragged item, scrolls near the edges and looks for an item to swap with.
                val change = p1 as PointerInputChange
                val dragAmount = p2 as Offset
                // The change is consumed first, then the drag amount is added to draggedDelta so
                // the offset calculations below see the new total.
                change.consume()
                val state = (captured as ReorderHandle).state
                val mutex = state.mutex
                val scroller = state.scroller
                val collection = state.collection
                val draggedDelta = state.draggedDelta
                draggedDelta.value = draggedDelta.value + dragAmount
                val draggingItem = state.draggingItem()
                // When no item is being dragged, the step ends after updating draggedDelta.
                if (draggingItem != null) {
                    // The pending offset is adjusted and applied to the state; start is the item's
                    // layout position plus that offset, and end adds the item size, giving the
                    // dragged item's bounds.
                    val itemOffset = state.adjustOffset(state.pendingOffset())
                    state.applyOffset(itemOffset)
                    val position = draggingItem.offset()
                    val start = offsetOf(position.x.toFloat(), position.y.toFloat()) + itemOffset
                    val itemSize = toSize(draggingItem.size())
                    val end = offsetOf(itemSize.width + start.x, itemSize.height + start.y)
                    val layoutInfo = collection.layoutInfo()
                    val thresholdPadding = state.thresholdPadding
                    val info = layoutInfo.info as ListLayoutInfo
                    val orientation = info.orientation
                    val reversed = info.reverseLayout
                    // Orientation ordinal 0 takes the top and bottom threshold padding, ordinal 1
                    // takes start and end.
                    var padding = when (orientation.ordinal) {
                        0 -> Padding(thresholdPadding.top, thresholdPadding.bottom)
                        1 -> Padding(thresholdPadding.start, thresholdPadding.end)
                        else -> {
                            noWhenBranchMatched()
                            return null
                        }
                    }
                    // A reversed layout swaps the two paddings before the scroll area is computed.
                    if (reversed) {
                        padding = Padding(padding.end, padding.start)
                    } else if (reversed) {
                        noWhenBranchMatched()
                        return null
                    }
                    // scrollAreaOffsets gives the range whose two ends the probe point is measured
                    // against.
                    val range = layoutInfo.scrollAreaOffsets(padding)
                    val areaStart = range.start
                    val areaEnd = range.end
                    // Mode 1 applies when the list is reversed, or when the direction is Rtl and
                    // the orientation Horizontal; the anchor is then the item's end minus
                    // handleOffset, otherwise its start plus handleOffset.
                    val mode = if (!(collection.layoutInfo().info as ListLayoutInfo).reverseLayout &&
                        (state.layoutDirection != LayoutDirection.Rtl || state.orientation() != Orientation.Horizontal)
                    ) {
                        0
                    } else {
                        1
                    }
                    val anchor: Offset
                    if (mode == 1) {
                        anchor = end - state.handleOffset
                    } else {
                        if (mode != 0) {
                            noWhenBranchMatched()
                            return null
                        }
                        anchor = start + state.handleOffset
                    }
                    val axis = state.orientation()
                    // The before-content padding is subtracted along the main axis: ordinal 0
                    // shifts y, ordinal 1 shifts x.
                    val beforePadding = -(collection.layoutInfo().info as ListLayoutInfo).beforeContentPadding
                    val paddingOffset = when (axis.ordinal) {
                        0 -> intOffsetOf(0, beforePadding)
                        1 -> intOffsetOf(beforePadding, 0)
                        else -> {
                            noWhenBranchMatched()
                            return null
                        }
                    }
                    val probe = anchor + offsetOf(paddingOffset.x.toFloat(), paddingOffset.y.toFloat())
                    // Distances from the probe to each end of the area are clamped at zero, so a
                    // probe past an edge counts as distance 0.
                    var distanceToStart = axisOf(probe, state.orientation()) - areaStart
                    if (distanceToStart < 0f) {
                        distanceToStart = 0f
                    }
                    var distanceToEnd = areaEnd - axisOf(probe, state.orientation())
                    if (distanceToEnd < 0f) {
                        distanceToEnd = 0f
                    }
                    val threshold = state.scrollThreshold
                    val scrolling: Boolean
                    // Near the start the scroller runs backward, near the end forward, with speed
                    // (1 - (d + t) / 2t) * 10; e.g. threshold 100 and distance 20 give (1 - 0.6) *
                    // 10 = 4, and distance 0 gives 5.
                    if (distanceToStart < threshold) {
                        val speed = (1 - ((distanceToStart + threshold) / (threshold * 2)).coerceIn(0f, 1f)) * 10
                        scrolling = scroller.start(
                            ScrollDirection.BACKWARD,
                            speed,
                            StateLambda(state, 2),
                            StateSuspendLambda(state, null, 0),
                        )
                    } else if (distanceToEnd < threshold) {
                        val speed = (1 - ((distanceToEnd + threshold) / (threshold * 2)).coerceIn(0f, 1f)) * 10
                        scrolling = scroller.start(
                            ScrollDirection.FORWARD,
                            speed,
                            StateLambda(state, 3),
                            StateSuspendLambda(state, null, 1),
                        )
                    } else {
                        // Outside both thresholds, ScrollerSuspendLambda kind 1 is launched in the
                        // scroller's scope and scrolling is false.
                        scroller.scope.launch(block = ScrollerSuspendLambda(scroller, null, 1))
                        scrolling = false
                    }
                    // The swap search runs only if the mutex is free at once, no scroller job is
                    // active and no scroll was just started; otherwise this step makes no swap.
                    if (mutex.tryLock()) {
                        val job = scroller.job
                        if ((job == null || !job.isActive) && !scrolling) {
                            // Candidates are the visible items that the dragged bounds meet,
                            // filtered by ItemLambda kind 8 with draggingItem; a found target is
                            // handed to a coroutine in the state's scope.
                            val target = state.findTargetItem(
                                rectOf(start, end),
                                collection.layoutInfo().visibleItems(),
                                itemFilter = ItemLambda(8, draggingItem),
                            )
                            if (target != null) {
                                state.scope.launch(block = ItemSuspendLambda(state, draggingItem, target, null, 1))
                            }
                        }
                        // The lock is released as soon as the coroutine is launched, not when the
                        // launched swap finishes.
                        mutex.unlock(null)
                    }
                }
                return Unit
            }
            3 -> {
                val acc = p1 as Modifier
                var element: Modifier = p2 as ModifierElement
                val composer = captured as Composer
                // A ComposedModifier is replaced by the materialized result of its factory, run
                // with the captured Composer, before it is appended with then.
                if (element is ComposedModifier) {
                    val factory = element.factory as Function3<Modifier, Composer, Int, Modifier>
                    element = materialize(factory.invoke(Modifier, composer, 0), composer)
                }
                return acc.then(element)
            }
            4 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                // Runs the captured view's Content with flags 0 only when shouldExecute allows;
                // otherwise the group is skipped.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    (captured as ComposeHostView).Content(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                (captured as HostLayout).Content(composer, updateChangedFlags(0x1))
                return Unit
            }
            6 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // WindowLambda.defaultProperties is remembered on first composition, while the
                    // slot still holds EmptyMarker.value, and reused after that.
                    var remembered = composer.rememberedValue()
                    if (remembered === EmptyMarker.value) {
                        remembered = WindowLambda.defaultProperties
                        composer.updateRememberedValue(remembered)
                    }
                    val block = remembered as Function1<Any?, Unit>
                    val composable = SemanticsElement(block, false)
                    // The captured State is read each time this runs, so LayoutContent gets its
                    // current content.
                    val onActive = (captured as State<*>).value as Function2<Composer, Int, Unit>
                    LayoutContent(composable, onActive, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                (captured as WindowLayout).Content(composer, updateChangedFlags(0x1))
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                (captured as OverlayLayout).Content(composer, updateChangedFlags(0x1))
                return Unit
            }
        }
    }
}
