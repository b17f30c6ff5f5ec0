/*
 * Implements several zero-argument callbacks in one class, with the kind field deciding which
 * private method invoke runs. Six untyped fields hold the arguments, and each method casts them to
 * the types its target function expects. The slot a value lands in depends on which constructor
 * was used, so field names do not describe their contents. Kind 0 is built by rememberSaveableImpl
 * and copies fresh state into a c_2 holder. The constructor taking an OrderViewModel fixes kind 3,
 * the one taking a String and y0_2 values fixes kind 7, and the generic constructor takes any
 * kind.
 */
package compose.saveable

import android.content.Context
import compose.saveable.c_2
import compose.saveable.g_2
import compose.saveable.k_2
import ie.y_2
import io.nekohasekai.sfa.compose.MainActivity
import io.nekohasekai.sfa.compose.screen.dashboard.profilesCard
import io.nekohasekai.sfa.compose.screen.order.OrderViewModel
import io.nekohasekai.sfa.compose.screen.order.cancelOrderAction
import io.nekohasekai.sfa.compose.screen.plan.placeOrderAction
import io.nekohasekai.sfa.compose.screen.settings.appSettingsContent
import io.nekohasekai.sfa.compose.screen.settings.mirrorContent
import io.nekohasekai.sfa.compose.screen.settings.mirrorHeader
import io.nekohasekai.sfa.database.Profile
import j3.w_2
import r2.s6_2
import x2.y0_2
import java.util.ArrayList

class ScreenContentInvoker : () -> Any? {
  // Selects which action invoke() runs.
  val kind: Int
  /**
   * Each kind reads these six fields as different types, so the kind and the constructor arguments
   * must match or invoke throws ClassCastException.
   */
  val model: Any?
  val key: Any?
  val context: Any?
  val scope: Any?
  val navigator: Any?
  val onDismiss: Any?

  constructor(
    model: OrderViewModel,
    key: String,
    context: Context,
    scope: y_2,
    navigator: s6_2,
    onDismiss: () -> Unit,
  ) {
    kind = 3
    this.model = model
    this.key = key
    this.context = context
    this.scope = scope
    this.navigator = navigator
    this.onDismiss = onDismiss
  }

  /**
   * The parameter order here differs from the field declaration order, with context, scope and key
   * following model, and callers such as rememberSaveableImpl rely on this order.
   */
  constructor(
    model: Any?,
    context: Any?,
    scope: Any?,
    key: Any?,
    navigator: Any?,
    onDismiss: Any?,
    kind: Int,
  ) {
    this.kind = kind
    this.model = model
    this.context = context
    this.scope = scope
    this.key = key
    this.navigator = navigator
    this.onDismiss = onDismiss
  }

  constructor(
    key: String,
    model: y0_2,
    context: y0_2,
    scope: y0_2,
    navigator: y0_2,
    onDismiss: y0_2,
  ) {
    // Kind 7 reaches the else branch of invoke, which also catches any value outside 0 to 6.
    kind = 7
    this.key = key
    this.model = model
    this.context = context
    this.scope = scope
    this.navigator = navigator
    this.onDismiss = onDismiss
  }

  /**
   * Returns whatever the selected action returns; the kind-0 path returns Unit.
   */
  override fun invoke(): Any? {
    return when (kind) {
      0 -> updateHolder()

      1 -> runMainActivityAction()

      2 -> runProfilesCardAction()

      3 -> runCancelOrderAction()

      4 -> runPlaceOrderAction()

      5 -> runAppSettingsAction()

      6 -> runMirrorContentAction()

      else -> runMirrorHeaderAction()
    }
  }

  // Pushes the latest saver, registry, key, value and inputs into the holder and
  // re-registers it when the registry or the key changed.
  private fun updateHolder(): Any? {
    val saveableHolder = this.model as c_2
    val saver = this.context as k_2
    val registry = this.scope as g_2?
    val key = this.key as String
    val inputs = this.onDismiss as Array<Any?>
    var flag = false
    // Registry is compared by identity, so an equal but distinct registry still sets the flag.
    if (saveableHolder.Y !== registry) {
      saveableHolder.Y = registry
      flag = true
    }
    // The key is compared by equality, so changing "a" to "b" sets the flag even with the same
    // registry.
    if (saveableHolder.Z != key) {
      saveableHolder.Z = key
      flag = true
    }

    // Saver, value and inputs are overwritten unconditionally, since none of them triggers
    // re-registration.
    saveableHolder.X = saver
    saveableHolder.b0 = this.navigator
    saveableHolder.c0 = inputs

    val entry = saveableHolder.d0
    // Only an existing entry whose registry or key changed has g0 called on it, is cleared, and is
    // then followed by c().
    if (entry != null && flag) {
      (entry as a0.g0_2).g0()
      saveableHolder.d0 = null
      saveableHolder.c()
    }
    return Unit
  }

  private fun runMainActivityAction(): Any? {
    val model = this.model as y_2
    val context = this.context as y0_2
    val scope = this.scope as y0_2
    // In this kind the key field holds the MainActivity and every other field except model holds a
    // y0_2.
    val key = this.key as MainActivity
    val navigator = this.navigator as y0_2
    val onDismiss = this.onDismiss as y0_2
    return MainActivity.runScopedAction(model, context, scope, key, navigator, onDismiss)
  }

  private fun runProfilesCardAction(): Any? {
    val model = this.model as Profile
    val context = this.context as y_2
    val scope = this.scope as y0_2
    val key = this.key as y0_2
    val navigator = this.navigator as y0_2
    // In this kind the onDismiss field holds the Context.
    val onDismiss = this.onDismiss as Context
    return profilesCard(model, context, scope, key, navigator, onDismiss)
  }

  private fun runCancelOrderAction(): Any? {
    val viewModel = this.model as OrderViewModel
    val context = this.context as Context
    val scope = this.scope as y_2
    val navigator = this.navigator as s6_2
    // The key field holds the order id, and it is moved to the second argument of
    // cancelOrderAction.
    val orderId = this.key as String
    val onDismiss = this.onDismiss as () -> Unit

    return cancelOrderAction(viewModel, orderId, context, scope, navigator, onDismiss)
  }

  private fun runPlaceOrderAction(): Any? {
    val viewModel = this.model as y0_2
    val context = this.context as y0_2
    val scope = this.scope as y0_2
    // In this kind the key field holds the y_2 scope.
    val key = this.key as y_2
    val navigator = this.navigator as s6_2
    val onDismiss = this.onDismiss as () -> Unit

    return placeOrderAction(viewModel, context, scope, key, navigator, onDismiss)
  }

  private fun runAppSettingsAction(): Any? {
    val model = this.model as y_2
    val context = this.context as y0_2
    val scope = this.scope as y0_2
    // In this kind the key field holds the Context.
    val key = this.key as Context
    val navigator = this.navigator as y0_2
    val onDismiss = this.onDismiss as y0_2
    return appSettingsContent(model, context, scope, key, navigator, onDismiss)
  }

  private fun runMirrorContentAction(): Any? {
    val model = this.model as w_2
    val context = this.context as w_2
    val scope = this.scope as y_2
    val key = this.key as y0_2
    // In this kind the navigator field holds an ArrayList.
    val navigator = this.navigator as ArrayList<*>
    val onDismiss = this.onDismiss as y0_2
    return mirrorContent(model, context, scope, key, navigator, onDismiss)
  }

  private fun runMirrorHeaderAction(): Any? {
    // Key is passed first, unlike the other actions.
    val key = this.key as String
    val model = this.model as y0_2
    val context = this.context as y0_2
    val scope = this.scope as y0_2
    val navigator = this.navigator as y0_2
    val onDismiss = this.onDismiss as y0_2
    return mirrorHeader(key, model, context, scope, navigator, onDismiss)
  }
}
