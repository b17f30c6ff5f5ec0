package app.navigation

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.a1_2
import androidx.lifecycle.w0_2
import androidx.lifecycle.z_2
import androidx.room.i_2
import animation.IndexedLambda
import base.LazyHolder
import bundle.BundleFactory
import kotlin.jvm.internal.w_2
import navstack.Destination
import navstack.StackEntry
import navstack.ViewModelStoreSource
import savedstate.StateController
import stateowner.StateRegistryImpl

/**
 * Per-destination state holder: lifecycle registry, saved-state controller, view-model store,
 * argument bundle and view-model provider of the originating [StackEntry].
 */
class NavEntry(
	@JvmField val source: StackEntry,
) {
	@JvmField val destination: Destination = source.destination
	@JvmField val savedArgs: Bundle? = source.arguments
	@JvmField var currentState: Lifecycle.State = source.hostState
	@JvmField val viewModel: ViewModelStoreSource? = source.viewModelStoreSource
	@JvmField val route: String = source.id
	@JvmField val defaultArgs: Bundle? = source.savedState

	@JvmField val savedStateController = StateController(StateRegistryImpl(source, IndexedLambda(17, source)))

	@JvmField val lifecycleRegistry = z_2(source, true)

	// Upper bound for the state applied in updateLifecycle().
	@JvmField var maxState: Lifecycle.State = Lifecycle.State.INITIALIZED

	@JvmField val viewModelStore: a1_2 = LazyHolder(i_2(13)).value as a1_2

	@JvmField val viewModelProvider = LazyHolder(i_2(14))

	@JvmField var attached = false

	/**
	 * Returns null when there are no arguments; otherwise a new bundle holding the same entries,
	 * so adding or removing keys in it leaves savedArgs unchanged.
	 */
	fun copySavedState(): Bundle? {
		val args = savedArgs ?: return null
		val bundle = BundleFactory.of()
		bundle.putAll(args)
		return bundle
	}

	// Attaches and restores the saved state once, then moves the lifecycle to the lower of both states.
	fun updateLifecycle() {
		// The attached flag makes attach and restore run only on the first call; later calls only
		// move the lifecycle.
		if (!attached) {
			savedStateController.attach()
			attached = true
			if (viewModel != null) w0_2.c(source)
			// Restore runs after attach and after the step that depends on viewModel being
			// non-null.
			savedStateController.restore(defaultArgs)
		}

		// Applies the lower of the two states. For example, currentState RESUMED with maxState
		// STARTED applies STARTED, so the entry never goes above maxState.
		if (currentState.ordinal < maxState.ordinal) {
			lifecycleRegistry.h(currentState)
		} else {
			lifecycleRegistry.h(maxState)
		}
	}

	override fun toString(): String = w_2.a(StackEntry::class.java).c() + "($route)" + " destination=$destination"
}
