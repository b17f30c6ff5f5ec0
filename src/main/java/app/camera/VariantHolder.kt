/*
 * Implements many unrelated roles in one class: an integer kind fixed at construction picks the
 * role, and the three untyped slots first, second and third hold that role's state. Each secondary
 * constructor fills the slots for one role, and each method casts the slots back to the types that
 * role stored. Apart from onSuccess, onFailure and toString, no method checks kind before casting,
 * so callers must use only the methods that match the constructor that built the holder. The roles
 * include RecyclerView child bookkeeping, a tree applier with a current node and a parent stack,
 * cached output-size correction for camera stream maps, an emoji trie matcher, styled-attribute
 * lookups, network monitoring, per-thread values and future callbacks. Several roles guard their
 * slots with a lock kept in another slot, and some pair a registration made in a constructor with
 * a later release method such as shutdown or recycle.
 */
package app.camera

import android.app.Activity
import android.content.ClipDescription
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.hardware.camera2.params.StreamConfigurationMap
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.text.Editable
import android.text.Selection
import android.util.AttributeSet
import android.util.Log
import android.util.Size
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.foreground.SystemForegroundService
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock

/**
 * Holder that plays one of several roles, selected by [kind]; the slots
 * [first], [second] and [third] keep the state of that role.
 */
@Suppress("UNCHECKED_CAST")
class VariantHolder(@JvmField val kind: Int, @Suppress("UNUSED_PARAMETER") flag: Boolean) :
    q0.ResultCallback, c5.LocaleDelegate, compose.saveable.InputContentInfo, j6.NodeApplier,
    x2.StateDependent, m9.ConnectivityChecker, n0.ObservableSource, m5.ResultResolver {

    /**
     * Third slot. Its type depends on kind; examples are the per-format size cache, the
     * hidden-view list, the current tree node, the main-thread value and the connectivity
     * callback.
     */
    @JvmField
    var third: Any? = null

    /**
     * First slot. For most roles it holds the main collaborator, such as the child callback, the
     * styled-attribute context, the tree root or the connectivity manager.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second slot. It often holds a lock, a bitset, a stack or a shared reusable object for the
     * role.
     */
    @JvmField
    var second: Any? = null

    /**
     * Builds default slot contents for kinds that need no outside objects. Kind 8 gets three weak
     * maps, kind 9 gets an atomic map reference plus a lock object used by get and set, and kind
     * 14 gets three VariantBox sets read by add, isQueued and hasPending. Kind 19 gets an observer
     * map, kind 26 puts one empty list in both first and second, and every other kind gets only a
     * monitor in third, which currentLocales synchronizes on.
     */
    constructor(kind: Int) : this(kind, false) {
        when (kind) {
            8 -> {
                first = WeakHashMap<Any, Any>()
                second = WeakHashMap<Any, Any>()
                third = WeakHashMap<Any, Any>()
            }
            9 -> {
                first = AtomicReference(app.compose.support.ThreadMaps.EMPTY)
                second = Any()
            }
            14 -> {
                first = h0.VariantBox(20)
                second = h0.VariantBox(20)
                third = h0.VariantBox(20)
            }
            19 -> {
                first = androidx.lifecycle.h0_2<Any?>()
                second = HashMap<Any?, Any?>()
            }
            26 -> {
                first = Collections.EMPTY_LIST
                second = first
            }
            else -> third = z8.Monitor()
        }
    }

    /**
     * Generic constructor that stores the slots as given. Roles whose state is built elsewhere use
     * it, such as the future callbacks, unregister and the deep-link text in toString.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind, false) {
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Same as the generic constructor, but the flag is also forwarded to the primary constructor,
     * which does not keep it.
     */
    constructor(third: Any?, flag: Boolean, first: Any?, second: Any?, kind: Int) : this(kind, flag) {
        this.third = third
        this.first = first
        this.second = second
    }

    /**
     * Dependency ordering role. first is the input list, second is the resolved order with
     * matching capacity, and third is the set of dependencies currently being visited, which
     * addDependency uses to detect cycles.
     */
    constructor(list: ArrayList<*>) : this(24, false) {
        first = list
        second = ArrayList<Any?>(list.size)
        third = HashSet<Any?>(3)
    }

    /**
     * Lifecycle dispatch role. second is a main-looper handler, so postDispatch always posts on
     * the main thread whatever thread calls it.
     */
    constructor(service: SystemForegroundService) : this(2, false) {
        first = androidx.lifecycle.z_2(service, true)
        second = Handler(Looper.getMainLooper())
    }

    /**
     * Frame queue role. first is a deque of at most three frames, guarded by the plain object in
     * second. third only decides whether enqueue closes evicted frames.
     */
    constructor(callback: RemoveCallback?) : this(29, false) {
        second = Any()
        first = ArrayDeque<Any?>(3)
        third = callback
    }

    /**
     * RecyclerView child role. second is a bitset marking hidden children by raw position, and
     * third lists the hidden views, so the filtered counts and indexes skip them.
     */
    constructor(childCallback: o7.ChildCallback) : this(21, false) {
        first = childCallback
        second = hf.IndexBits()
        third = ArrayList<View>()
    }

    /**
     * Output size role. third caches a corrected size array per format, first wraps the stream
     * configuration map, and second holds the quirk data that getOutputSizes reads.
     */
    constructor(map: StreamConfigurationMap, corrector: ComboHolder) : this(3, false) {
        third = HashMap<Int, Array<Size>?>()
        HashMap<Any, Any>()
        HashMap<Any, Any>()
        first = KindHolder(11, map)
        second = corrector
    }

    /**
     * first is the view. second is a lazy value from a factory that receives this holder; it is
     * created with LazyThreadSafetyMode.NONE, so it has no synchronization and must be read from
     * one thread only.
     */
    constructor(view: View) : this(1, false) {
        first = view
        val factory = a5.LazyFactory(0, this)
        second = lazy(LazyThreadSafetyMode.NONE, factory)
        third = h0.VariantBox(view)
    }

    /**
     * Styled-attributes role. The TypedArray in second stays open until recycle is called.
     */
    constructor(context: Context, array: TypedArray) : this(28, false) {
        first = context
        second = array
    }

    /**
     * Location role; third starts as a fresh LocationState alongside the context and manager.
     */
    constructor(context: Context, manager: LocationManager) : this(16, false) {
        third = app.ui.LocationState()
        first = context
        second = manager
    }

    /**
     * Registers a callback for internet-capable networks as soon as the holder is built. shutdown
     * unregisters the same callback object, which is kept in third for that reason.
     */
    constructor(manager: ConnectivityManager, observer: s9.NetworkObserver) : this(18, false) {
        first = manager
        second = observer
        val callback = m9.ConnectivityCallback(0, this)
        third = callback
        manager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            callback
        )
    }

    /**
     * Constraint-measure role. first collects widgets for updateHierarchy, second is the single
     * MeasureSpecs reused by every measure call, and third is the container that solveLinearSystem
     * lays out.
     */
    constructor(container: p5.WidgetContainer) : this(25, false) {
        first = ArrayList<Any?>()
        second = q5.MeasureSpecs()
        third = container
    }

    /**
     * Emoji matcher role. second supplies the trie root, first a span factory and third the glyph
     * checker used by hasGlyph. The slots are filled before the exception loop because process
     * reads second.
     */
    constructor(
        metadata: MetadataSource,
        spanFactory: n0.ReplacementFactory,
        glyphChecker: s6.PaintGlyphChecker,
        exceptions: Set<*>
    ) : this(27, false) {
        first = spanFactory
        second = metadata
        third = glyphChecker
        if (!exceptions.isEmpty()) {
            // Each exception is an array of code points, turned into a string and run through the
            // trie with maxMatches 1 and processAll true. Only the first match is reported, and
            // the paint glyph check is skipped.
            for (codePoints in exceptions as Set<IntArray>) {
                val text = String(codePoints, 0, codePoints.size)
                val callback = e0.KeyedCallback(text, 2)
                process(text, 0, text.length, 1, true, callback)
            }
        }
    }

    /**
     * Font role. third keeps font.snapshot so isStale can compare it by identity with the value
     * first reports later; second links to a parent holder that is checked in turn.
     */
    constructor(font: z4.ResolvedFont, parent: VariantHolder?) : this(7, false) {
        first = font
        second = parent
        third = font.snapshot
    }

    /**
     * Tree applier role. first is the root and third the current node, which starts at the root;
     * second is the parent stack that down pushes and up pops.
     */
    constructor(root: k4.TreeNode) : this(15, false) {
        first = root
        second = ArrayList<Any?>()
        third = root
    }

    /**
     * Window layout role. third caches the last layout state per activity in a weak map, and
     * second is the lock around that map.
     */
    constructor(host: m7.LayoutCallbackHost) : this(22, false) {
        first = host
        second = ReentrantLock()
        third = WeakHashMap<Activity, l8.WindowLayoutState>()
    }

    /**
     * Keeps the owner in third and an unset flag in second, then schedules a ScheduledTask on the
     * executor taken from the owner's second slot after a 2000 ms delay. first holds the returned
     * scheduled handle.
     */
    constructor(owner: ComboHolder) : this(0, false) {
        third = owner
        second = AtomicBoolean(false)
        first = (owner.second as ExecutorHolder).third.schedule(ScheduledTask(this, 0), 2000L, TimeUnit.MILLISECONDS)
    }

    /**
     * Returns true only when the node has a lookahead root and is in the first or second set; the
     * third set is not checked.
     */
    fun isQueued(node: k4.TreeNode): Boolean {
        val hasLookahead = node.lookaheadRoot != null
        val queued = ((first as h0.VariantBox).first as k4.NodeSet).contains(node)
                || ((second as h0.VariantBox).first as k4.NodeSet).contains(node)
        return hasLookahead && queued
    }

    /**
     * Success callback. Kind 4 stores the runtime and the application context into the provider
     * state, kind 5 clears the tracker's pending future, and every other kind passes the pending
     * result in first to the completer in second.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            4 -> {
                val provider = first as b1.CameraProviderState
                provider.cameraX = second as h0.CameraRuntime?
                provider.context = n2.ContextUtil.applicationContext(third as Context)
            }
            5 -> {
                (third as c1.PreviewStreamTracker).pendingFuture = null
            }
            else -> {
                q0.FutureChains.propagate(first as vb.PendingResult, second as m5.ResultCompleter)
            }
        }
    }

    /**
     * Removes from the tail because enqueue adds at the head, so the tail holds the oldest frame.
     * The monitor on second is reentrant, so enqueue can call this method while it already holds
     * the lock.
     */
    fun dequeueOldest(): Any? {
        synchronized(second!!) {
            return (first as ArrayDeque<Any?>).removeLast()
        }
    }

    fun detachViewFromParent(index: Int) {
        // Maps the filtered index to a raw offset. Its hidden bit is dropped before any holder
        // check, so the bitset stays aligned with the children.
        val offset = getOffset(index)
        (second as hf.IndexBits).remove(offset)
        val recyclerView = (first as o7.ChildCallback).recyclerView
        val childAt = recyclerView.getChildAt(offset)
        if (childAt != null) {
            val holder = RecyclerView.I(childAt)
            if (holder != null) {
                // A holder that is already detached and not ignored raises an error and returns,
                // so RecyclerView.c is not reached for it.
                if (holder.isDetached() && !holder.isIgnored()) {
                    e8.Messages.raiseWith(
                        StringBuilder("called detach on an already detached child ").append(holder),
                        recyclerView.y()
                    )
                    return
                }
                // Marks the holder with the 256 bit; attachViewToParent clears the same bit,
                // written there as 0x100.
                holder.addFlags(256)
            }
        }
        RecyclerView.c(recyclerView, offset)
    }

    /**
     * Queues only frames whose capture result shows a focused autofocus state and converged
     * exposure and white balance. Any other frame, including one without camera frame info, is
     * closed at once.
     */
    fun enqueue(imageProxy: h0.FrameProxy) {
        val info = imageProxy.imageInfo()
        val isCameraInfo = info is r0.CameraFrameInfo
        var oldest: Any? = null
        val result: n0.CaptureResultView?
        if (isCameraInfo) {
            result = (info as r0.CameraFrameInfo).captureResult
        } else {
            result = null
        }
        if (result == null || (result.afState() != n0.AfState.LOCKED_FOCUSED && result.afState() != n0.AfState.PASSIVE_FOCUSED
                    || (result.aeState() != n0.AeState.CONVERGED || result.awbState() != n0.AwbState.CONVERGED))
        ) {
            imageProxy.close()
            return
        }
        synchronized(second!!) {
            // When three frames are already queued, the oldest is taken out before the new one
            // goes in at the head, so the deque never grows past three.
            if ((first as ArrayDeque<Any?>).size >= 3) {
                oldest = dequeueOldest()
            }
            (first as ArrayDeque<Any?>).addFirst(imageProxy)
        }
        // An evicted frame is closed outside the lock, and only when a remove callback was given
        // at construction.
        if ((third as RemoveCallback?) != null && oldest != null) {
            (oldest as h0.FrameProxy).close()
        }
    }

    /**
     * Reads the value for the calling thread. The main thread reads third directly with no lock;
     * other threads search the current map snapshot and get null when they have no entry.
     */
    fun get(): Any? {
        val threadId = app.compose.support.ThreadMaps.currentThreadId()
        if (threadId == app.compose.support.MainThread.ID) {
            return third
        }
        // Reads the map without the lock. set swaps in a new map through the atomic reference when
        // it adds an entry, so this read sees one published map or the next.
        val map = (first as AtomicReference<Any?>).get() as app.compose.support.ThreadMap
        val index = map.find(threadId)
        if (index >= 0) {
            return map.values[index]
        }
        return null
    }

    fun getChildAt(index: Int): View? {
        val offset = getOffset(index)
        return (first as o7.ChildCallback).recyclerView.getChildAt(offset)
    }

    /**
     * Filtered count is the raw child count minus the hidden list size; for example, 10 children
     * with 2 hidden gives 8.
     */
    fun getChildCount(): Int {
        return (first as o7.ChildCallback).recyclerView.childCount - (third as ArrayList<*>).size
    }

    /**
     * Adds a cancellation listener that runs on the direct executor, stores the completer in the
     * future held in third, and returns a debug tag built from the callable in second.
     */
    override fun attach(completer: m5.ResultCompleter): Any? {
        completer.addCancellationListener(androidx.fragment.app.j_2(12, this), n2.CameraExecutors.direct())
        (third as p0.ScheduledFutureImpl).completerRef.set(completer)
        return "HandlerScheduledFuture-" + (second as Callable<*>).toString()
    }

    /**
     * A non-zero resource id is loaded through ColorLoader first. If that returns null, or the
     * attribute has no resource id, the TypedArray's own color state list is returned.
     */
    fun getColorStateList(index: Int): ColorStateList? {
        val array = second as TypedArray
        if (array.hasValue(index)) {
            val resourceId = array.getResourceId(index, 0)
            if (resourceId != 0) {
                val list = va.ColorLoader.load(first as Context, resourceId)
                if (list != null) {
                    return list
                }
            }
        }
        return array.getColorStateList(index)
    }

    fun getCurrent(): Any? {
        return third
    }

    /**
     * A non-zero resource id goes through DrawableLoader; otherwise the TypedArray resolves the
     * drawable itself.
     */
    fun getDrawable(index: Int): Drawable? {
        val array = second as TypedArray
        if (array.hasValue(index)) {
            val resourceId = array.getResourceId(index, 0)
            if (resourceId != 0) {
                return cb.DrawableLoader.load(first as Context, resourceId)
            }
        }
        return array.getDrawable(index)
    }

    /**
     * Unlike getDrawable, this returns null rather than falling back when the attribute is absent
     * or has no resource id. Loading goes through the shared TintedDrawables manager while its
     * lock is held.
     */
    fun getDrawableIfKnown(index: Int): Drawable? {
        if ((second as TypedArray).hasValue(index)) {
            val resourceId = (second as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val manager = t.TintedDrawables.get()
                val context = first as Context
                val drawable = synchronized(manager) {
                    manager.delegate.load(context, resourceId, true)
                }
                return drawable
            }
        }
        return null
    }

    /**
     * Loads a font for the attribute's resource id and reuses one TypedValue, created on first use
     * and kept in third, across calls. Returns null when the id is 0 or the context is restricted.
     */
    fun getFont(index: Int, style: Int, callback: t.TypefaceCallback?): Typeface? {
        val resourceId = (second as TypedArray).getResourceId(index, 0)
        if (resourceId != 0) {
            if ((this.third as TypedValue?) == null) {
                this.third = TypedValue()
            }
            val context = first as Context
            val value = this.third as TypedValue
            if (!context.isRestricted) {
                return y5.FontLoader.load(context, resourceId, value, style, callback, true, false)
            }
        }
        return null
    }

    /** Maps a child index that ignores hidden children to the index in the RecyclerView. */
    fun getOffset(index: Int): Int {
        // Converts a filtered index to a raw offset. The offset moves ahead by the shortfall diff
        // until offset minus countSetBefore(offset) equals index, then steps past set bits at that
        // position. Example: bit 1 is set, countSetBefore(1) returns 0 and index is 1; diff is
        // 1-(1-0)=0, bit 1 is set so offset moves to 2, which is returned. Negative indexes and
        // indexes past the children return -1.
        val bits = second as hf.IndexBits
        if (index >= 0) {
            val childCount = (first as o7.ChildCallback).recyclerView.childCount
            var offset = index
            while (offset < childCount) {
                val diff = index - (offset - bits.countSetBefore(offset))
                if (diff == 0) {
                    while (bits.isSet(offset)) {
                        offset++
                    }
                    return offset
                }
                offset += diff
            }
        }
        return -1
    }

    /**
     * Results are cached per format and handed out as clones, so a caller that changes the array
     * does not change the cached copy.
     */
    fun getOutputSizes(format: Int): Array<Size>? {
        val cache = this.third as HashMap<Int, Array<Size>?>
        val containsKey = cache.containsKey(format)
        var sizes: Array<Size>? = null
        if (containsKey) {
            if (cache[format] == null) {
                return null
            }
            return cache[format]!!.clone()
        }
        // A lookup that throws is logged and then treated like a null result.
        try {
            sizes = ((first as KindHolder).first as StreamConfigurationMap).getOutputSizes(format)
        } catch (e: Throwable) {
            p0.CameraLog.reportError("StreamConfigurationMapCompat", "Failed to get output sizes for " + format, e)
        }
        // Only a non-empty result is corrected and cached. Null or empty results are logged and
        // returned unchanged, so the next call for that format queries the map again.
        if (sizes != null && sizes.size != 0) {
            val corrector = second as ComboHolder
            val list = ArrayList<Size>(Arrays.asList(*sizes))
            // When the extra-size quirk object is present, two sizes are appended, but only for
            // format 34 on one specific brand and model; every other case adds nothing.
            if ((corrector.first as ExtraSupportedOutputSizeQuirk?) != null) {
                val extraSizes: Array<Size>
                if (format == 34 && "motorola".equals(Build.BRAND, ignoreCase = true)
                    && "moto e5 play".equals(Build.MODEL, ignoreCase = true)
                ) {
                    extraSizes = arrayOf(Size(1440, 1080), Size(960, 720))
                } else {
                    extraSizes = arrayOf()
                }
                if (extraSizes.size > 0) {
                    list.addAll(Arrays.asList(*extraSizes))
                }
            }
            // excluder.key is compared against "0" and "1" as the camera id in the branches below.
            val excluder = corrector.second as e0.KeyedCallback
            val excluded: List<Size>
            // Exclusions apply only when the excluded-sizes quirk is registered. Each branch then
            // matches brand and device, picks sizes by camera id and format, and yields an empty
            // list for any id or format it does not name.
            if ((d0.QuirkLookup.shared.find(ExcludedSupportedSizesQuirk::class.java) as ExcludedSupportedSizesQuirk?) == null) {
                excluded = ArrayList()
            } else {
                val cameraId = excluder.key
                val brand = Build.BRAND
                val toExclude: ArrayList<Size>
                if ("OnePlus".equals(brand, ignoreCase = true) && "OnePlus6".equals(Build.DEVICE, ignoreCase = true)) {
                    toExclude = ArrayList()
                    if (cameraId == "0" && format == 256) {
                        toExclude.add(Size(4160, 3120))
                        toExclude.add(Size(4000, 3000))
                    }
                    excluded = toExclude
                } else if ("OnePlus".equals(brand, ignoreCase = true) && "OnePlus6T".equals(Build.DEVICE, ignoreCase = true)) {
                    toExclude = ArrayList()
                    if (cameraId == "0" && format == 256) {
                        toExclude.add(Size(4160, 3120))
                        toExclude.add(Size(4000, 3000))
                    }
                    excluded = toExclude
                } else if ("HUAWEI".equals(brand, ignoreCase = true) && "HWANE".equals(Build.DEVICE, ignoreCase = true)) {
                    toExclude = ArrayList()
                    if (cameraId == "0" && (format == 34 || format == 35)) {
                        toExclude.add(Size(720, 720))
                        toExclude.add(Size(400, 400))
                    }
                    excluded = toExclude
                } else if (ExcludedSupportedSizesQuirk.e()) {
                    toExclude = ArrayList()
                    if (cameraId == "0") {
                        if (format != 34) {
                            if (format == 35) {
                                toExclude.add(Size(4128, 2322))
                                toExclude.add(Size(3088, 3088))
                                toExclude.add(Size(3264, 2448))
                                toExclude.add(Size(3264, 1836))
                                toExclude.add(Size(2048, 1536))
                                toExclude.add(Size(2048, 1152))
                                toExclude.add(Size(1920, 1080))
                            }
                        } else {
                            toExclude.add(Size(4128, 3096))
                            toExclude.add(Size(4128, 2322))
                            toExclude.add(Size(3088, 3088))
                            toExclude.add(Size(3264, 2448))
                            toExclude.add(Size(3264, 1836))
                            toExclude.add(Size(2048, 1536))
                            toExclude.add(Size(2048, 1152))
                            toExclude.add(Size(1920, 1080))
                        }
                    } else if (cameraId == "1" && (format == 34 || format == 35)) {
                        toExclude.add(Size(3264, 2448))
                        toExclude.add(Size(3264, 1836))
                        toExclude.add(Size(2448, 2448))
                        toExclude.add(Size(1920, 1920))
                        toExclude.add(Size(2048, 1536))
                        toExclude.add(Size(2048, 1152))
                        toExclude.add(Size(1920, 1080))
                    }
                    excluded = toExclude
                } else if (ExcludedSupportedSizesQuirk.d()) {
                    toExclude = ArrayList()
                    if (cameraId == "0") {
                        if (format != 34) {
                            if (format == 35) {
                                toExclude.add(Size(2048, 1536))
                                toExclude.add(Size(2048, 1152))
                                toExclude.add(Size(1920, 1080))
                            }
                        } else {
                            toExclude.add(Size(4128, 3096))
                            toExclude.add(Size(4128, 2322))
                            toExclude.add(Size(3088, 3088))
                            toExclude.add(Size(3264, 2448))
                            toExclude.add(Size(3264, 1836))
                            toExclude.add(Size(2048, 1536))
                            toExclude.add(Size(2048, 1152))
                            toExclude.add(Size(1920, 1080))
                        }
                    } else if (cameraId == "1" && (format == 34 || format == 35)) {
                        toExclude.add(Size(2576, 1932))
                        toExclude.add(Size(2560, 1440))
                        toExclude.add(Size(1920, 1920))
                        toExclude.add(Size(2048, 1536))
                        toExclude.add(Size(2048, 1152))
                        toExclude.add(Size(1920, 1080))
                    }
                    excluded = toExclude
                } else if (!"REDMI".equals(brand, ignoreCase = true) || !"joyeuse".equals(Build.DEVICE, ignoreCase = true)) {
                    val modelSizes: ArrayList<Size>
                    if (ExcludedSupportedSizesQuirk.c()) {
                        modelSizes = ArrayList()
                        excluded = modelSizes
                        if (format == 35) {
                            modelSizes.add(Size(3840, 2160))
                            modelSizes.add(Size(3264, 2448))
                            modelSizes.add(Size(3200, 2400))
                            modelSizes.add(Size(2688, 1512))
                            modelSizes.add(Size(2592, 1944))
                            modelSizes.add(Size(2592, 1940))
                            modelSizes.add(Size(1920, 1440))
                        }
                    } else if (ExcludedSupportedSizesQuirk.b()) {
                        modelSizes = ArrayList()
                        excluded = modelSizes
                        if (format == 35) {
                            modelSizes.add(Size(4032, 3024))
                            modelSizes.add(Size(4000, 3000))
                            modelSizes.add(Size(3264, 2448))
                            modelSizes.add(Size(3200, 2400))
                            modelSizes.add(Size(3024, 3024))
                            modelSizes.add(Size(2976, 2976))
                            modelSizes.add(Size(2448, 2448))
                        }
                    } else {
                        p0.CameraLog.report(
                            "ExcludedSupportedSizesQuirk",
                            "Cannot retrieve list of supported sizes to exclude on this device."
                        )
                        excluded = Collections.EMPTY_LIST as List<Size>
                    }
                } else {
                    toExclude = ArrayList()
                    if (cameraId == "0" && format == 256) {
                        toExclude.add(Size(9280, 6944))
                    }
                    excluded = toExclude
                }
            }
            // removeAll drops every Size equal to an excluded one, including duplicates in the
            // list.
            if (!excluded.isEmpty()) {
                list.removeAll(excluded)
            }
            // An empty corrected list is still cached and returned; the log entry is the only
            // signal.
            if (list.isEmpty()) {
                p0.CameraLog.report("OutputSizesCorrector", "Sizes array becomes empty after excluding problematic output sizes.")
            }
            val corrected = list.toTypedArray()
            cache.put(format, corrected)
            return corrected.clone()
        }
        p0.CameraLog.report("StreamConfigurationMapCompat", "Retrieved output sizes array is null or empty for format " + format)
        return sizes
    }

    fun getUnfilteredChildAt(index: Int): View? {
        return (first as o7.ChildCallback).recyclerView.getChildAt(index)
    }

    fun getUnfilteredChildCount(): Int {
        return (first as o7.ChildCallback).recyclerView.childCount
    }

    /** Checks whether the paint can draw the glyph; the result is cached in the glyph's flags. */
    fun hasGlyph(sequence: CharSequence, start: Int, end: Int, glyph: s6.EmojiGlyph): Boolean {
        // The two low bits of cacheFlags hold the cached answer: 0 means unchecked, 2 means the
        // glyph is drawable and 1 means it is not; bit 4 is kept and every other bit is cleared on
        // update. Example: flags 4 with a drawable glyph becomes 4 or 2 = 6, and 6 and 3 = 2
        // returns true without another paint check on later calls.
        if ((glyph.cacheFlags and 3) == 0) {
            val checker = this.third as s6.PaintGlyphChecker
            val table = glyph.metadata()
            val offset = table.offsetOf(8)
            if (offset != 0) {
                (table.buffer as ByteBuffer).getShort(offset + table.position)
            }
            // The per-thread StringBuilder from BUILDER is created on first use and cleared before
            // each check, so repeated checks on one thread share one buffer.
            val builders = s6.PaintGlyphChecker.BUILDER
            if (builders.get() == null) {
                builders.set(StringBuilder())
            }
            val builder = builders.get() as StringBuilder
            builder.setLength(0)
            var index = start
            while (index < end) {
                builder.append(sequence[index])
                index++
            }
            val paint = checker.paint
            val text = builder.toString()
            // The paint is asked about exactly the characters from start to end, with surrogate
            // pairs kept intact.
            val hasGlyph = paint.hasGlyph(text)
            val keptFlags = glyph.cacheFlags and 4
            glyph.cacheFlags = if (hasGlyph) keptFlags or 2 else keptFlags or 1
        }
        return (glyph.cacheFlags and 3) == 2
    }

    /**
     * Adds the view to the hidden list and saves its accessibility importance, preferring a
     * pending value (anything other than -1) over the view's current one. It then sets importance
     * 4, or, when L() returns true, stores 4 as pending and queues the holder on o1.
     */
    fun hideViewInternal(view: View) {
        (third as ArrayList<View>).add(view)
        val callback = first as o7.ChildCallback
        val holder = RecyclerView.I(view)
        if (holder != null) {
            val itemView = holder.itemView
            val recyclerView = callback.recyclerView
            val pending = holder.pendingImportance
            if (pending != -1) {
                holder.savedImportance = pending
            } else {
                holder.savedImportance = itemView.getImportantForAccessibility()
            }
            if (recyclerView.L()) {
                holder.pendingImportance = 4
                recyclerView.o1.add(holder)
                return
            }
            itemView.setImportantForAccessibility(4)
        }
    }

    /**
     * True when any of the three node sets has an entry.
     */
    fun hasPending(): Boolean {
        return !(((first as h0.VariantBox).first as k4.NodeSet).isEmpty()
                && ((third as h0.VariantBox).first as k4.NodeSet).isEmpty()
                && ((second as h0.VariantBox).first as k4.NodeSet).isEmpty())
    }

    /**
     * Stale unless the value from first is still the identical object kept in third and no parent
     * up the chain is stale; a null parent ends the walk.
     */
    fun isStale(): Boolean {
        if ((first as x2.ValueState).getValue() === third) {
            val parent = second as VariantHolder?
            if (parent == null || !parent.isStale()) {
                return false
            }
        }
        return true
    }

    /**
     * Fills the shared specs from the widget, calls the measurer, and copies the measured size,
     * baseline flag and baseline back onto the widget. Returns the needsSolverPass value the
     * measurer left, after resetting it to false beforehand.
     */
    fun measure(strategy: Int, widget: p5.LayoutWidget, measurer: s5.WidgetMeasurer): Boolean {
        val specs = second as q5.MeasureSpecs
        val behaviors = widget.dimensionBehaviors
        val defaults = widget.matchConstraintDefaults
        specs.horizontalBehavior = behaviors[0]
        specs.verticalBehavior = behaviors[1]
        specs.horizontalDimension = widget.getWidth()
        specs.verticalDimension = widget.getHeight()
        specs.needsSolverPass = false
        specs.strategy = strategy
        val horizontalMatch = specs.horizontalBehavior == 3
        val verticalMatch = specs.verticalBehavior == 3
        // A dimension with behaviour 3, a positive dimensionRatio and a match default of 4 is
        // handed to the measurer as behaviour 1. For example, horizontal behaviour 3 with ratio
        // 1.5 and defaults[0] 4 is passed as 1.
        val horizontalRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalRatio = verticalMatch && widget.dimensionRatio > 0.0f
        if (horizontalRatio && defaults[0] == 4) {
            specs.horizontalBehavior = 1
        }
        if (verticalRatio && defaults[1] == 4) {
            specs.verticalBehavior = 1
        }
        measurer.measure(widget, specs)
        widget.setWidth(specs.measuredWidth)
        widget.setHeight(specs.measuredHeight)
        widget.hasBaseline = specs.measuredHasBaseline
        widget.setBaselineDistance(specs.measuredBaseline)
        // strategy is reset so a later user of the shared specs does not inherit this call's
        // value.
        specs.strategy = 0
        return specs.needsSolverPass
    }

    /**
     * Compares and stores under the lock, and returns early when the new state equals the cached
     * one, so an unchanged layout is not delivered again. Callbacks run after the lock is
     * released, and only callbacks registered for the same activity receive the state.
     */
    fun onWindowLayoutChanged(activity: Activity, newInfo: l8.WindowLayoutState) {
        val cache = this.third as WeakHashMap<Activity, l8.WindowLayoutState>
        val lock = second as ReentrantLock
        lock.lock()
        try {
            if (newInfo == cache[activity]) {
                return
            }
            cache.put(activity, newInfo)
        } finally {
            lock.unlock()
        }
        val iterator = ((first as m7.LayoutCallbackHost).delegate as o8.CallbackRegistry).callbacks.iterator()
        while (iterator.hasNext()) {
            val callback = iterator.next() as o8.ActivityCallback
            if (callback.activity != activity) {
                continue
            }
            callback.lastInfo = newInfo
            callback.consumer.accept(newInfo)
        }
    }

    /**
     * Inserts into the current node set by down. insertTopDown does nothing, so all insertion
     * happens bottom-up.
     */
    override fun insertBottomUp(index: Int, instance: Any?) {
        val node = instance as k4.TreeNode
        (third as k4.TreeNode).insertAt(index, node)
    }

    fun postDispatch(event: androidx.lifecycle.o_2) {
        // A runnable left by the previous call is run directly before the new one is created and
        // posted at the front of the main queue.
        val previous = this.third as LifecycleDispatchRunnable?
        if (previous != null) {
            previous.run()
        }
        val runnable = LifecycleDispatchRunnable(first as androidx.lifecycle.z_2, event)
        this.third = runnable
        (second as Handler).postAtFrontOfQueue(runnable)
    }

    /**
     * Pushes the current node onto the stack in second and makes the given node current; up
     * restores the pushed one.
     */
    override fun down(node: Any?) {
        (second as ArrayList<Any?>).add(this.third)
        this.third = node
    }

    /** Walks the emoji trie over [start, end) and reports each match to [callback]. */
    fun process(
        sequence: CharSequence,
        start: Int,
        end: Int,
        maxMatches: Int,
        processAll: Boolean,
        callback: s6.GlyphCallback
    ): Any? {
        // Walks the trie from the root in second one code point at a time. Each step gives action
        // 1 (no match, so retry one code point after matchStart), 2 (move deeper into a candidate)
        // or 3 (a complete emoji ended before the current code point, so report the range from
        // matchStart to index). Scanning stops when index reaches end, when maxMatches is reached,
        // or when the callback returns false.
        val state = s6.ProcessorState((second as MetadataSource).second as s6.TrieNode)
        var index = start
        var codePoint = Character.codePointAt(sequence, index)
        var matches = 0
        var keepGoing = true
        // Each outer pass starts a new candidate at the current index.
        outer@ while (true) {
            val matchStart = index
            inner@ while (index < end && matches < maxMatches && keepGoing) {
                val children = state.currentNode.children
                val next: s6.TrieNode?
                if (children == null) {
                    next = null
                } else {
                    next = children.get(codePoint) as s6.TrieNode?
                }
                val action: Int
                // Outside a match, a missing child resets the state, and a present child starts a
                // match with count 1.
                if (state.state != 2) {
                    if (next == null) {
                        state.reset()
                        action = 1
                    } else {
                        state.state = 2
                        state.currentNode = next
                        state.matchCount = 1
                        action = 2
                    }
                } else if (next != null) {
                    state.currentNode = next
                    state.matchCount++
                    action = 2
                } else if (codePoint == 65038) {
                    state.reset()
                    action = 1
                } else if (codePoint != 65039) {
                    // A trie miss inside a match ends it. A node with a glyph is flushed, but a
                    // one-code-point match is kept only when isPresentationDefault is true; a node
                    // without a glyph is dropped.
                    val current = state.currentNode
                    if (current.glyph != null) {
                        if (state.matchCount == 1) {
                            if (!state.isPresentationDefault()) {
                                state.reset()
                                action = 1
                            } else {
                                state.flushNode = state.currentNode
                                state.reset()
                                action = 3
                            }
                        } else {
                            state.flushNode = current
                            state.reset()
                            action = 3
                        }
                    } else {
                        state.reset()
                        action = 1
                    }
                } else {
                    // Inside a match, code point 65039 is consumed without moving the node or
                    // counting, while 65038 resets the state.
                    action = 2
                }
                // lastCodePoint records every code point examined, whatever action follows.
                state.lastCodePoint = codePoint
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue@inner
                        }
                        // Without processAll, a match whose glyph the paint can already draw is
                        // skipped: it is neither reported nor counted, and scanning resumes at
                        // index.
                        if (!processAll && hasGlyph(sequence, matchStart, index, state.flushNode.glyph)) {
                            continue@outer
                        }
                        keepGoing = callback.onMatch(sequence, matchStart, index, state.flushNode.glyph)
                        matches++
                        continue@outer
                    }
                    // Advances by one or two chars, depending on whether the code point is a
                    // surrogate pair.
                    index = Character.charCount(codePoint) + index
                    if (index < end) {
                        codePoint = Character.codePointAt(sequence, index)
                    }
                    continue@inner
                }
                // After a miss the scan restarts one code point past where the candidate began,
                // not where it failed. For example, a candidate from 0 that fails at 4 resumes at
                // 1, or at 2 when the code point at 0 is a surrogate pair.
                index = Character.charCount(Character.codePointAt(sequence, matchStart)) + matchStart
                if (index < end) {
                    codePoint = Character.codePointAt(sequence, index)
                }
                continue@outer
            }
            // A candidate still open at the end of the range is flushed under the same rules as
            // action 3, if the match limit and keepGoing allow.
            if (state.state == 2 && state.currentNode.glyph != null && (state.matchCount > 1 || state.isPresentationDefault())
                && matches < maxMatches && keepGoing
                && (processAll || !hasGlyph(sequence, matchStart, index, state.currentNode.glyph))
            ) {
                callback.onMatch(sequence, matchStart, index, state.currentNode.glyph)
            }
            // The callback decides what process returns.
            return callback.result()
        }
    }

    override fun getDescription(): ClipDescription? {
        return second as ClipDescription?
    }

    fun recycle() {
        (second as TypedArray).recycle()
    }

    /**
     * Requires an attached node. Restores its interop view, clears its cleared and deactivated
     * state, resets its modifier nodes, then gives it a fresh semantics id and moves every
     * registry entry from the old id to the new one.
     */
    override fun reuse() {
        val node = this.third as k4.TreeNode
        val chain = node.nodes
        if (!node.isAttached()) {
            h4.LayoutErrors.fail("onReuse is only expected on attached node")
        }
        // If the interop view has left its holder it is added back; otherwise the holder's onReuse
        // callback runs.
        val holder = node.interopHolder
        if (holder != null) {
            val view = holder.view
            if (view.getParent() !== holder) {
                holder.addView(view)
            } else {
                holder.onReuse.invoke()
            }
        }
        val reuseTracker = node.reuseTracker
        if (reuseTracker != null) {
            reuseTracker.reuse(false)
        }
        node.isCleared = false
        // A deactivated node only has its flag cleared. An active node's attached entries go
        // through three full passes (begin, reset, end), so every entry begins resetting before
        // any resets and all end afterwards.
        if (node.isDeactivated) {
            node.isDeactivated = false
        } else {
            var head = node.nodes.head
            var current = head
            while (current != null) {
                if (current.isAttached) {
                    current.beginReset()
                }
                current = current.child
            }
            current = head
            while (current != null) {
                if (current.isAttached) {
                    current.reset()
                }
                current = current.child
            }
            while (head != null) {
                if (head.isAttached) {
                    head.endReset()
                }
                head = head.child
            }
        }
        // The old id is kept so stale entries can be removed after the new id is assigned.
        val oldId = node.semanticsId
        val owner = node.owner
        // The rect manager entry is removed before the id changes and inserted again at the end.
        if (owner != null) {
            val rectManager = (owner as l4.ComposeHostView).getRectManager()
            if (rectManager != null) {
                rectManager.remove(node)
            }
        }
        // The new id comes from a shared atomic counter, so concurrent reuses never receive the
        // same value.
        node.semanticsId = s4.IdGenerator.counter.addAndGet(1)
        val idOwner = node.owner
        if (idOwner != null) {
            val hostView = idOwner as l4.ComposeHostView
            // Rekeys the host's layout node map from the old id to the new one.
            hostView.getLayoutNodes_2().remove(oldId)
            hostView.getLayoutNodes_2().set(node.semanticsId, node)
        }
        // Marks each entry reused, walking from the tail through parent links.
        var tail = chain.tail
        while (tail != null) {
            tail.markReused()
            tail = tail.parent
        }
        chain.refresh()
        // Semantics are invalidated only when the chain reports has(8).
        if (chain.has(8)) {
            node.invalidateSemantics()
        }
        k4.TreeNode.notifyReused(node)
        val captureOwner = node.owner
        if (captureOwner != null) {
            val hostView = captureOwner as l4.ComposeHostView
            // For content capture, the old id is reported as gone only if it had been reported,
            // and the new id is recorded and reported only when its semantics configuration has
            // the tracked key.
            if (l4.ComposeHostView.contentCaptureEnabled()) {
                val capture = hostView.contentCapture
                if (capture != null) {
                    val captureView = capture.view
                    val session = capture.session
                    val reportedIds = capture.reportedIds
                    if (reportedIds.contains(oldId)) {
                        session.notifyChange(captureView, oldId, false)
                    }
                    val config = node.semanticsConfiguration()
                    if (config != null && config.entries.containsKey(s4.SemanticsKeys.trackedKey)) {
                        reportedIds.add(node.semanticsId)
                        session.notifyChange(captureView, node.semanticsId, true)
                    }
                }
            }
        }
        val rectOwner = node.owner
        if (rectOwner != null) {
            val rectManager = (rectOwner as l4.ComposeHostView).getRectManager()
            if (rectManager != null) {
                rectManager.insert(node, true)
            }
        }
    }

    /**
     * The main thread writes third with no lock. Other threads take the lock in second and either
     * overwrite their existing entry in place or publish the map returned by withEntry through the
     * atomic reference.
     */
    fun set(value: Any?) {
        val threadId = app.compose.support.ThreadMaps.currentThreadId()
        if (threadId == app.compose.support.MainThread.ID) {
            this.third = value
            return
        }
        synchronized(second!!) {
            val map = (first as AtomicReference<Any?>).get() as app.compose.support.ThreadMap
            val index = map.find(threadId)
            if (index >= 0) {
                map.values[index] = value
                return
            }
            (first as AtomicReference<Any?>).set(map.withEntry(threadId, value))
        }
    }

    override fun insertTopDown(index: Int, instance: Any?) {}

    /**
     * Clears the container's minimum sizes before setting width and height, then restores them
     * with negatives clamped to 0; for example, minWidth -5 comes back as 0 and 40 as 40. Finally
     * the root in third is laid out with the given pass.
     */
    fun solveLinearSystem(container: p5.WidgetContainer, pass: Int, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        if (minWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = minWidth
        }
        if (minHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = minHeight
        }
        val root = this.third as p5.WidgetContainer
        root.pass = pass
        root.layout()
    }

    /**
     * Forwards the end of a change batch to the host view that owns the root, when there is one.
     */
    override fun onEndChanges() {
        val owner = (first as k4.TreeNode).owner
        if (owner != null) {
            (owner as l4.ComposeHostView).onEndApplyChanges()
        }
    }

    /**
     * Acts only on views that were in the hidden list. The saved importance is put back at once,
     * or, when L() returns true, stored as pending with the holder queued on o1; savedImportance
     * is then reset to 0.
     */
    fun unhideViewInternal(view: View) {
        if ((third as ArrayList<View>).remove(view)) {
            val callback = first as o7.ChildCallback
            val holder = RecyclerView.I(view)
            if (holder != null) {
                val recyclerView = callback.recyclerView
                val savedImportance = holder.savedImportance
                if (recyclerView.L()) {
                    holder.pendingImportance = savedImportance
                    recyclerView.o1.add(holder)
                } else {
                    val itemView = holder.itemView
                    itemView.setImportantForAccessibility(savedImportance)
                }
                holder.savedImportance = 0
            }
        }
    }

    /**
     * Moves count children of the current node from one index to another.
     */
    override fun move(from: Int, to: Int, count: Int) {
        (third as k4.TreeNode).move(from, to, count)
    }

    /**
     * Removes the provider in third from the list stored under the key. The list is written back
     * only when entries remain.
     */
    fun unregister() {
        val registry = first as g1.KeyValueStore
        val key = second as String
        val providers = registry.lookup(key) as MutableList<Any?>?
        if (providers != null) {
            providers.remove(third as () -> Any?)
        }
        if (providers != null && !providers.isEmpty()) {
            registry.store(key, providers)
        }
    }

    /**
     * Builds new items only when nothing is cached or the default LocaleList is a different object
     * from the cached one, compared by identity. The check and the update both run under the
     * monitor in third, so concurrent callers share one result.
     */
    override fun currentLocales(): c5.LocaleItems {
        val locales = LocaleList.getDefault()
        synchronized(third as z8.Monitor) {
            val cached = second as c5.LocaleItems?
            if (cached == null || locales !== (first as LocaleList?)) {
                val size = locales.size()
                val items = ArrayList<c5.LocaleItem>(size)
                for (index in 0 until size) {
                    items.add(c5.LocaleItem(locales.get(index)))
                }
                val result = c5.LocaleItems(items)
                first = locales
                second = result
                return result
            }
            return cached
        }
    }

    /**
     * Refills first with the children that have behaviour 3 in either dimension, then sets the
     * container's graph to invalidated.
     */
    fun updateHierarchy(container: p5.WidgetContainer) {
        val variableWidgets = first as ArrayList<Any?>
        variableWidgets.clear()
        val size = container.children.size
        for (index in 0 until size) {
            val widget = container.children.get(index) as p5.LayoutWidget
            val behaviors = widget.dimensionBehaviors
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                variableWidgets.add(widget)
            }
        }
        container.graph.invalidated = true
    }

    /**
     * Removes count children of the current node, starting at index.
     */
    override fun remove(index: Int, count: Int) {
        (third as k4.TreeNode).removeAt(index, count)
    }

    override fun getInputContentInfo(): Any? {
        return null
    }

    /**
     * True as soon as any network reports the internet capability; with no networks the result is
     * false.
     */
    override fun isOnline(): Boolean {
        val manager = first as ConnectivityManager
        val allNetworks = manager.allNetworks
        for (network in allNetworks) {
            val networkCapabilities = manager.getNetworkCapabilities(network)
            if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return true
            }
        }
        return false
    }

    /**
     * Under the map lock, the first observer added schedules LiveDataTask(this, 1) on the main
     * executor; later observers get a KindTask on their own executor. Adding an observer again
     * replaces its executor and, because the map is not empty, takes the second path.
     */
    override fun addObserver(executor: Executor, observer: n0.ValueObserver) {
        synchronized(second as HashMap<Any?, Any?>) {
            val observers = second as HashMap<Any?, Any?>
            val empty = observers.isEmpty()
            observers.put(observer, executor)
            if (empty) {
                n2.CameraExecutors.main().execute(n0.LiveDataTask(this, 1))
            } else {
                executor.execute(n0.KindTask(4, this, observer as c1.PreviewStreamTracker))
            }
        }
    }

    override fun getContentUri(): Uri? {
        return first as Uri?
    }

    override fun requestPermission() {}

    override fun getLinkUri(): Uri? {
        return third as Uri?
    }

    /**
     * When the map becomes empty, LiveDataTask(this, 0) is scheduled on the main executor;
     * removing an unknown observer from an already empty map schedules it as well.
     */
    override fun removeObserver(observer: n0.ValueObserver) {
        synchronized(second as HashMap<Any?, Any?>) {
            (second as HashMap<Any?, Any?>).remove(observer)
            if ((second as HashMap<Any?, Any?>).isEmpty()) {
                n2.CameraExecutors.main().execute(n0.LiveDataTask(this, 0))
            }
        }
    }

    /**
     * Calls block with the current node first and the value second.
     */
    override fun apply(value: Any?, block: (Any?, Any?) -> Any?) {
        block.invoke(getCurrent(), value)
    }

    /**
     * Pops the parent pushed by down and makes it current; calling up with an empty stack throws
     * IndexOutOfBoundsException.
     */
    override fun up() {
        val stack = second as ArrayList<Any?>
        third = stack.removeAt(stack.size - 1)
    }

    /**
     * A malformed tag resolves to the undetermined locale; this is logged, and the locale is still
     * returned.
     */
    override fun parseLanguageTag(tag: String): Locale {
        val locale = Locale.forLanguageTag(tag)
        if (locale.toLanguageTag() == "und") {
            Log.e(
                "Locale",
                "The language tag " + tag
                        + " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
            )
        }
        return locale
    }

    /**
     * Undoes the registration made by the ConnectivityManager constructor, using the same callback
     * object.
     */
    override fun shutdown() {
        (first as ConnectivityManager).unregisterNetworkCallback(third as m9.ConnectivityCallback)
    }

    /**
     * Kind 10 prints the uri, action and mime type from first, second and third, skipping null
     * parts. Kind 21 prints the hidden bits and the hidden count, and every other kind uses the
     * default text.
     */
    override fun toString(): String {
        when (kind) {
            10 -> {
                val mimeType = this.third as String?
                val action = second as String?
                val builder = StringBuilder("NavDeepLinkRequest{")
                val uri = first as Uri?
                if (uri != null) {
                    builder.append(" uri=")
                    builder.append(uri.toString())
                }
                if (action != null) {
                    builder.append(" action=")
                    builder.append(action)
                }
                if (mimeType != null) {
                    builder.append(" mimetype=")
                    builder.append(mimeType)
                }
                return builder.append(" }").toString()
            }
            21 -> return (second as hf.IndexBits).toString() + ", hidden list:" + (this.third as ArrayList<*>).size
            else -> return super.toString()
        }
    }

    /**
     * Routes by ordinal. 0 adds to first and the lookahead set, 1 adds to second and the lookahead
     * set, 2 adds to the lookahead set when the node has a lookahead root and otherwise to first,
     * and 3 does the same with second. Any other ordinal calls Unreachable.fail.
     */
    fun add(node: k4.TreeNode, requestKind: k4.RequestKind) {
        val firstSet = first as h0.VariantBox
        val secondSet = second as h0.VariantBox
        val lookaheadSet = this.third as h0.VariantBox
        val ordinal = requestKind.ordinal
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        if (node.lookaheadRoot != null) {
                            lookaheadSet.add(node)
                            return
                        }
                        secondSet.add(node)
                        return
                    }
                    pf.Unreachable.fail()
                    return
                }
                if (node.lookaheadRoot != null) {
                    lookaheadSet.add(node)
                    return
                }
                firstSet.add(node)
                return
            }
            secondSet.add(node)
            lookaheadSet.add(node)
            return
        }
        firstSet.add(node)
        lookaheadSet.add(node)
    }

    /**
     * A negative index appends at the end; any other index is a filtered index mapped through
     * getOffset. The hidden bit is inserted before the view is added, so the bitset lines up with
     * the raw children.
     */
    fun addView(view: View, index: Int, hidden: Boolean) {
        val parent: ViewGroup = (first as o7.ChildCallback).recyclerView
        val offset: Int
        if (index < 0) {
            offset = parent.childCount
        } else {
            offset = getOffset(index)
        }
        (second as hf.IndexBits).insert(offset, hidden)
        if (hidden) {
            hideViewInternal(view)
        }
        parent.addView(view, offset)
        (first as o7.ChildCallback).recyclerView.dispatchChildAttached(view)
    }

    /**
     * Same offset mapping as addView. A holder that is neither detached nor ignored raises an
     * error and returns before RecyclerView.b is called.
     */
    fun attachViewToParent(view: View, index: Int, params: ViewGroup.LayoutParams, hidden: Boolean) {
        val recyclerView = (first as o7.ChildCallback).recyclerView
        val offset: Int
        if (index < 0) {
            offset = recyclerView.childCount
        } else {
            offset = getOffset(index)
        }
        (second as hf.IndexBits).insert(offset, hidden)
        if (hidden) {
            hideViewInternal(view)
        }
        val holder = RecyclerView.I(view)
        if (holder != null) {
            if (!holder.isDetached() && !holder.isIgnored()) {
                e8.Messages.raiseWith(
                    StringBuilder("Called attach on a child which is not detached: ").append(holder),
                    recyclerView.y()
                )
                return
            }
            // Clears the 0x100 bit, which detachViewFromParent sets as 256.
            holder.flags = holder.flags and 0x100.inv()
        }
        RecyclerView.b(recyclerView, view, offset, params)
    }

    /**
     * Empties the parent stack, makes the root current again, and removes all of the root's
     * children.
     */
    fun clear() {
        (second as ArrayList<Any?>).clear()
        third = first
        (first as k4.TreeNode).removeAll()
    }

    /**
     * Depth-first ordering. A dependency already resolved is ignored, and one still being visited
     * raises a cycle error listing the visiting set. resolveWith receives this holder, so any
     * addDependency call it makes runs while the dependency is marked as visiting. Afterwards the
     * dependency is appended, or put first when it is a PriorityDependency, unless it was already
     * added during resolution.
     */
    fun addDependency(dependency: pc.Dependency) {
        val visiting = this.third as HashSet<pc.Dependency>
        val resolved = second as ArrayList<pc.Dependency>
        if (!resolved.contains(dependency)) {
            if (!visiting.contains(dependency)) {
                visiting.add(dependency)
                dependency.resolveWith(this)
                visiting.remove(dependency)
                if (!resolved.contains(dependency)) {
                    if (hc.PriorityDependency::class.java.isAssignableFrom(dependency.javaClass)) {
                        resolved.add(0, dependency)
                        return
                    }
                    resolved.add(dependency)
                    return
                }
            } else {
                e8.Messages.raiseFor(visiting, "Cyclic dependency chain found: ")
            }
        }
    }

    override fun onFailure(t: Throwable) {
        when (kind) {
            // Failure while setting up the provider: a KindRunnable of kind 7 runs on the main
            // thread, then the runtime is shut down and all provider state is cleared.
            4 -> {
                val provider = first as b1.CameraProviderState
                val task = KindRunnable(7, provider)
                if (n2.ThreadUtil.isMainThread()) {
                    task.run()
                } else {
                    // Off the main thread the task is posted and the caller blocks on a latch. A
                    // failed post trips the expect check, a 30000 ms timeout throws
                    // IllegalStateException, and an interrupt is rethrown through
                    // androidx.fragment.app.t_2.
                    val latch = CountDownLatch(1)
                    o0.Checks.expect(
                        "Unable to post to main thread",
                        Handler(Looper.getMainLooper()).post(n0.KindTask(7, task, latch))
                    )
                    try {
                        if (!latch.await(30000L, TimeUnit.MILLISECONDS)) {
                            throw IllegalStateException("Timeout to wait main thread execution")
                        }
                    } catch (e: InterruptedException) {
                        throw androidx.fragment.app.t_2(e)
                    }
                }
                val cameraX = provider.cameraX as h0.CameraRuntime?
                val shutdownResult: vb.PendingResult
                // With no runtime, the shutdown future is the already completed EMPTY result.
                if (cameraX != null) {
                    shutdownResult = cameraX.shutdown()
                } else {
                    shutdownResult = q0.CompletedResult.EMPTY
                }
                // The futures and both collections are updated under provider.lock; cameraX and
                // context are cleared after the lock is released.
                synchronized(provider.lock) {
                    provider.initFuture = null
                    provider.shutdownFuture = shutdownResult
                    (provider.cameraMap as HashMap<*, *>).clear()
                    (provider.ownerSet as HashSet<*>).clear()
                }
                provider.cameraX = null
                provider.context = null
            }
            5 -> {
                (third as c1.PreviewStreamTracker).pendingFuture = null
                // Removes every listener in first from the capture control, then empties the list.
                val pending = first as ArrayList<Any?>
                if (!pending.isEmpty()) {
                    val size = pending.size
                    var index = 0
                    while (index < size) {
                        val item = pending.get(index)
                        index++
                        val listener = item as n0.CaptureListener
                        (second as n0.CaptureControl).removeListener(listener)
                    }
                    pending.clear()
                }
            }
            else -> {
                // A cancellation fails the completer with a ShutdownException whose message is the
                // text in third followed by " cancelled."; any other failure completes it with
                // null.
                val cancelled = t is CancellationException
                val completer = second as m5.ResultCompleter
                if (cancelled) {
                    o0.Checks.expect(null, completer.fail(h0.ShutdownException((third as String) + " cancelled.", t)))
                } else {
                    completer.complete(null)
                }
            }
        }
    }

    companion object {
        @JvmField
        var instance: VariantHolder? = null

        /**
         * Deletes a whole emoji span with one key press when no modifier keys are held and the
         * selection is collapsed. It applies when forward delete is at the span start, backspace
         * is at the span end, or the cursor is strictly inside. Example: span 3..5 with the cursor
         * at 5 and backspace deletes 3..5 and returns true; the cursor at 3 with backspace matches
         * nothing and returns false.
         */
        @JvmStatic
        fun deleteEmojiSpan(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean {
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    val spans = editable.getSpans(selectionStart, selectionEnd, s6.EmojiGlyphSpan::class.java)
                    if (spans != null && spans.size > 0) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            if (forwardDelete && spanStart == selectionStart || !forwardDelete && spanEnd == selectionStart
                                || selectionStart > spanStart && selectionStart < spanEnd
                            ) {
                                editable.delete(spanStart, spanEnd)
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }

        /**
         * The returned holder owns the TypedArray, which recycle releases once lookups are
         * finished.
         */
        @JvmStatic
        fun obtainStyledAttributes(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int): VariantHolder {
            return VariantHolder(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
        }

        /**
         * The changed network's state comes from isOnline rather than from a query; every other
         * network is queried for the internet capability, and the loop stops at the first one that
         * is online.
         */
        @JvmStatic
        fun onConnectivityChange(holder: VariantHolder, network: Network, isOnline: Boolean) {
            val allNetworks = (holder.first as ConnectivityManager).allNetworks
            var anyOnline = false
            for (candidate in allNetworks) {
                val online: Boolean
                if (candidate == network) {
                    online = isOnline
                } else {
                    val networkCapabilities = (holder.first as ConnectivityManager).getNetworkCapabilities(candidate)
                    online = networkCapabilities != null
                            && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
                if (online) {
                    anyOnline = true
                    break
                }
            }
            // Under the observer's lock, an observer whose target is still present gets connected
            // updated, while one whose target is gone is released.
            val observer = holder.second as s9.NetworkObserver
            synchronized(observer) {
                (observer.target.get() as d9.ObservedOwner?)?.let {
                    observer.connected = anyOnline
                } ?: observer.release()
            }
        }
    }
}
