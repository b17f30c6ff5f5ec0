/*
 * Routes one-argument callbacks by the integer kind fixed at construction. Each branch casts first
 * and second, and the argument where it uses one, to the types that kind expects. It then either
 * forwards all three to a named handler or performs a short inline step. Many branches return x.a;
 * others return an h_2 built from a small number and the two captured values, a d0_2, an r1_2 or
 * an empty string. Any kind not matched from 0 to 28 falls through to the last drawing branch, so
 * type mismatches surface only at invoke time.
 */
package app.lambda

import android.content.Context
import android.net.Uri
import androidx.lifecycle.n0_2
import androidx.room.p0_2
import f7.a0_2
import f7.e0_2
import f7.u_2
import g1.c0_2
import app.ui.nav.d0_2
import hd.x
import ie.y_2
import ie.z_2
import io.nekohasekai.sfa.compose.MainActivity
import io.nekohasekai.sfa.compose.component.qr.onQRScanResult
import io.nekohasekai.sfa.compose.navigation.NewProfileArgs
import io.nekohasekai.sfa.compose.navigation.navigateById
import io.nekohasekai.sfa.compose.screen.account.launchAccountAction
import io.nekohasekai.sfa.compose.screen.configuration.NewProfileViewModel
import io.nekohasekai.sfa.compose.screen.configuration.onProfileUriSelected
import io.nekohasekai.sfa.compose.screen.log.LogViewerViewModel
import io.nekohasekai.sfa.compose.screen.log.onLogUriSelected
import io.nekohasekai.sfa.compose.screen.log.onLogViewerEvent
import io.nekohasekai.sfa.compose.screen.profile.EditProfileViewModel
import io.nekohasekai.sfa.compose.screen.profile.onEditProfileResult
import io.nekohasekai.sfa.compose.screen.qrscan.QRScanViewModel
import io.nekohasekai.sfa.compose.screen.ticket.TicketDetailViewModel
import io.nekohasekai.sfa.compose.screen.ticket.onTicketDetailAction
import io.nekohasekai.sfa.database.preference.KeyValueEntity
import io.nekohasekai.sfa.database.preference.KeyValueEntity_Dao_Impl
import j1.m1_2
import j1.p1_2
import j1.r1_2
import j1.s1_2
import k2.c1_2
import k2.w_2
import k2.z0_2
import kotlin.jvm.internal.t_2
import l4.e1_2
import q3.b0_2
import s3.h0_2
import t.c3_2
import x2.r2_2

/**
 * Holds two captured values and runs the lambda body selected by [kind] on the invocation argument.
 */
class DispatchLambda(val kind: Int, val first: Any?, val second: Any?) :
  wd.l_2 {

  /**
   * The manager argument is not stored; this form always yields kind 23 with the state and value
   * as the captured pair.
   */
  constructor(manager: k2.k_2, state: c0_2, value: w_2) : this(23, state, value)

  /**
   * Each cast is checked only when its branch runs, so pairing a kind with values of other types
   * throws ClassCastException on the first call, not at construction.
   */
  override fun invoke(arg: Any?): Any? {
    when (kind) {
      // Kinds 0 and 1 register the callback with the dispatcher at invoke time and return an h_2
      // tagged 0 or 1 that holds both.
      0 -> { val dispatcher = first as g.b_2; val callback = second as j_2; dispatcher.a(callback); return h_2(0, dispatcher, callback) }
      1 -> { val dispatcher = first as g.b_2; val callback = second as m_2; dispatcher.a(callback); return h_2(1, dispatcher, callback) }
      2 -> {
        val destination = first as u_2
        val controller = (second as f7.l_2).b
        val builder = arg as e0_2
        val options = builder.a
        // Zeroing e and f happens before the ancestor check, so the options keep these values on
        // both returns below.
        options.e = 0
        options.f = 0
        if (destination is f7.w_2) {
          // Pop up to the graph's start only when no ancestor of the destination is current.
          val iterator = a.a_2.n(destination).iterator()
          while (iterator.hasNext()) {
            val ancestor = iterator.next() as u_2
            val current = controller.h()
            // With no current entry the comparison is against null, which a non-null ancestor
            // never matches, so the builder changes below are then applied.
            if (ancestor == current?.Z) {
              return x.a
            }
          }
          builder.a(p0_2.e(controller.i()).Y.b)
          builder.f = false
          builder.g = true
        }
        return x.a
      }
      3 -> { val state = first as r2_2; val item = second as g7.i_2; return h_2(3, state, item) }
      4 -> {
        val navController = first as a0_2
        val owner = second as androidx.lifecycle.x
        val impl = navController.b
        val observer = impl.r
        // Comparing owners first keeps the same observer from being added twice to one lifecycle;
        // on a change it is detached from the old owner, if any, before attaching to the new one.
        if (owner != impl.n) {
          impl.n?.getLifecycle()?.c(observer)
          impl.n = owner
          owner.getLifecycle().a(observer)
        }
        return d0_2()
      }
      // Used as a per-match replacement: start.X is set only while it still holds -1, so it keeps
      // the first match's X, while end.X is overwritten with the latest match's Y + 1, and
      // returning "" removes every match. For matches spanning 2..4 and then 7..9, start.X ends at
      // 2 and end.X at 10.
      5 -> { val start = first as t_2; val end = second as t_2; val match = arg as ee.g_2; if (start.X == -1) start.X = (match as ee.i_2).a().X; end.X = (match as ee.i_2).a().Y + 1; return "" }
      6 -> { val activity = first as MainActivity; val navController = second as a0_2; val args = arg as NewProfileArgs; return MainActivity.openNewProfile(activity, navController, args) }
      7 -> { val viewModel = first as QRScanViewModel; val state = second as c1.j_2; val event = arg as c1.i_2; return onQRScanResult(viewModel, state, event) }
      8 -> { val action = first as wd.a_2; val navController = second as a0_2; val id = arg as Long; return navigateById(action, navController, id) }
      9 -> { val scope = first as y_2; val state = second as w1.a_2; val event = arg as b0_2; return launchAccountAction(scope, state, event) }
      10 -> { val context = first as Context; val viewModel = second as NewProfileViewModel; val uri = arg as Uri; return onProfileUriSelected(context, viewModel, uri) }
      11 -> { val state = first as r2_2; val viewModel = second as LogViewerViewModel; val event = arg as t1.q_2; return onLogViewerEvent(state, viewModel, event) }
      12 -> { val context = first as Context; val viewModel = second as LogViewerViewModel; val uri = arg as Uri; return onLogUriSelected(context, viewModel, uri) }
      13 -> { val viewModel = first as EditProfileViewModel; val navController = second as a0_2; val text = arg as String; return onEditProfileResult(viewModel, navController, text) }
      14 -> { val viewModel = first as TicketDetailViewModel; val context = second as Context; val text = arg as String; return onTicketDetailAction(viewModel, context, text) }
      // Kinds 15 and 16 hand the captured DAO and entity data to its write helpers, using the
      // connection passed in at call time.
      15 -> { val dao = first as KeyValueEntity_Dao_Impl; val entities = second as List<KeyValueEntity>; val connection = arg as x7.a_2; return KeyValueEntity_Dao_Impl.writeEntities(dao, entities, connection) }
      16 -> { val dao = first as KeyValueEntity_Dao_Impl; val entity = second as KeyValueEntity; val connection = arg as x7.a_2; return KeyValueEntity_Dao_Impl.writeEntity(dao, entity, connection) }
      // Passes the entry to holder.a before setting holder.b to true, then returns an h_2 tagged
      // 4.
      17 -> { val holder = first as j1.e0_2; val entry = second as j1.c0_2; holder.a.b(entry); holder.b.setValue(true); return h_2(4, holder, entry) }
      // Passes z_2.UNDISPATCHED as the start mode to ie.b0_2.A together with a g7.a0_2 built from
      // the state, then returns a new r1_2.
      18 -> { val scope = first as y_2; val state = second as s1_2; ie.b0_2.A(scope, null, z_2.UNDISPATCHED, g7.a0_2(state, null), 1); return r1_2() }
      // Kinds 19 and 21 add the captured item to a list on the state (j or i) at invoke time and
      // return an h_2 holding both; kind 20 builds its h_2 without adding anything.
      19 -> { val parent = first as s1_2; val child = second as s1_2; parent.j.add(child); return h_2(5, parent, child) }
      20 -> { val state = first as s1_2; val item = second as m1_2; return h_2(6, state, item) }
      21 -> { val state = first as s1_2; val item = second as p1_2; state.i.add(item); return h_2(7, state, item) }
      22 -> { val handlerHolder = first as je.d_2; val task = second as a0.l_2; handlerHolder.Y.removeCallbacks(task); return x.a }
      // Runs k2.k_2.n over the full range of the layout's text, from 0 to its length.
      23 -> { val state = first as c0_2; val value = second as w_2; val layout = arg as k2.t_2; k2.k_2.n(state, value, layout, 0, layout.f.a.a.Y.length); return x.a }
      24 -> { val scope = first as y_2; val target = second as e1_2; val text = arg as v4.g_2; ie.b0_2.A(scope, null, z_2.UNDISPATCHED, n0_2(target, text, null, 9), 1); return x.a }
      // The manager receives the value before the callback runs, so the callback sees the manager
      // already updated.
      25 -> { val manager = first as z0_2; val callback = second as wd.l_2; val value = arg as w_2; manager.l(value); callback.invoke(value); return x.a }
      26 -> {
        val manager = first as z0_2
        val context = second as Context
        val builder = arg as b2.a_2
        builder.a()
        val menu = builder.a
        // Copy is offered only when manager.h() is true; its action wraps a k2.b0_2 tagged 5 with
        // no follow-up.
        val canCopy = manager.h()
        val copyHandler = k2.b0_2(manager, 5)
        val resources = context.getResources()
        val copyAction = c1_2(copyHandler, null, 0)
        if (canCopy) {
          val label = resources.getString(android.R.string.copy)
          menu.a(c2.d_2(c2.e_2.b, label, android.R.attr
            .actionModeCopyDrawable, copyAction))
        }
        val selection = manager.a
        val items = selection.c(manager.j())
        // Starts true, so with no items, or only empty ones, the select-all entry is left out.
        var allSelected = true
        for (k in 0 until items.size) {
          val item = items.get(k) as k2.l_2
          val text = item.d()
          if (text.Y.length == 0) continue
          val range = selection.a().e(item.a) as w_2?
          if (range == null || Math.abs(range.a.b - range.b.b) != text.Y.length) {
            allSelected = false
            break
          }
        }
        val selectAllFollowUp = k2.b0_2(manager, 6)
        val selectAllHandler = k2.b0_2(manager, 7)
        val selectAllResources = context.getResources()
        val selectAllAction = c1_2(selectAllHandler, selectAllFollowUp, 0)
        // Select-all is added only when some non-empty item is not fully selected; its action
        // pairs handler 7 with follow-up 6.
        if (!allSelected) {
          val label = selectAllResources.getString(android.R.string.selectAll)
          menu.a(c2.d_2(c2.e_2.d, label, android.R.attr.actionModeSelectAllDrawable, selectAllAction))
        }
        // builder.a() is called both before the menu is read and after entries are added.
        builder.a()
        return x.a
      }
      27 -> { val owner = first as p1.k_2; val entry = second as p1.m_2; (owner as p1.l_2).c(entry); return x.a }
      // Kind 28 and the default branch draw the same way after scope.a(); they differ only in
      // where the shape comes from, directly for kind 28 and from holder.f otherwise.
      28 -> { val shape = first as s3.h_2; val brush = second as s3.o_2; val scope = arg as k4.i0_2; scope.a(); c3_2.i(scope, shape, brush, 0.0f, null, 60); return x.a }
      else -> { val holder = first as h0_2; val brush = second as s3.o_2; val scope = arg as k4.i0_2; scope.a(); c3_2.i(scope, holder.f, brush, 0.0f, null, 60); return x.a }
    }
  }
}
