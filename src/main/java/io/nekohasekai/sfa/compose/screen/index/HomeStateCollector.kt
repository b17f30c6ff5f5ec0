/*
 * Merges the selected line, the VPN connection state and the bulk-test flag into one condition,
 * then chooses between the last completed result, a testing state and a repeating URL test of the
 * selected line. Because of collectLatest, any new distinct condition cancels the running wait or
 * loop. The cooldown comes from the model's lastTestedConnectionByLineId and remainingIntervalMs.
 */
package io.nekohasekai.sfa.compose.screen.index

import io.nekohasekai.sfa.compose.screen.index.SelectedLineUrlTestViewModel.TestConditions
import io.nekohasekai.sfa.utils.LineUrlTestCoordinator
import io.nekohasekai.sfa.utils.standalonevpn.StandaloneSingBoxVpn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.isActive

/**
 * Watches the selected line, the VPN connection and the bulk test state, and keeps testing the
 * selected line while the VPN is running.
 */
internal class HomeStateCollector(private val model: SelectedLineUrlTestViewModel) {
  internal suspend fun CoroutineScope.collectTestConditions() =
    combine(
      model.homeState,
      model.vpnConnectionState,
      LineUrlTestCoordinator.bulkTestRunning,
    ) { home, conn, bulk ->
      TestConditions(
        line = home.line,
        connection = conn,
        bulkTestRunning = bulk,
        connectionInProgress = home.connectionInProgress,
      )
    }
      .distinctUntilChanged { old, new -> old.sameConditions(new) }
      .collectLatest { cond ->
        val line = cond.line
        if (line == null) {
          model.restoreLastCompleted(cond.line)
          return@collectLatest
        }
        if (cond.connectionInProgress) {
          model.showTesting(line)
          return@collectLatest
        }
        // While the VPN is stopped or a bulk test runs, no test starts and the last completed
        // result is shown.
        if (!cond.connection.running || cond.bulkTestRunning) {
          model.restoreLastCompleted(cond.line)
          return@collectLatest
        }
        // The line counts as new when its last test was recorded under another connection
        // generation, for example after a reconnect moves the generation from 3 to 4; then it is
        // tested at once with no cooldown wait.
        val isNewLineOrConnection = model.lastTestedConnectionByLineId[line.id] !=
          cond.connection.generation
        if (!isActive || !StandaloneSingBoxVpn.isRunning()) return@collectLatest

        if (!isNewLineOrConnection) {
          val cooldown = model.remainingIntervalMs(line.id)
          if (cooldown > 0L) delay(cooldown)
        }
        // Live state is read again after the wait, since the VPN may have stopped during the
        // delay.
        if (
          !StandaloneSingBoxVpn.isRunning() ||
          LineUrlTestCoordinator.bulkTestRunning.value ||
          model.homeState.value.connectionInProgress
        ) {
          return@collectLatest
        }
        model.runSelectedLineTest(line)

        // Repeats tests until a check returns or a new condition cancels this block.
        while (true) {
          val isNew = model.lastTestedConnectionByLineId[line.id] !=
            cond.connection.generation
          // Until a test is recorded for this generation, it polls every 200 ms; when no cooldown
          // remains, it waits 300_000 ms (five minutes) before the next round.
          if (isNew) {
            delay(200L)
          } else if (model.remainingIntervalMs(line.id) == 0L) {
            delay(300_000L)
          }
          if (!isActive || !StandaloneSingBoxVpn.isRunning()) return@collectLatest
          if (!isNew) {
            val cd = model.remainingIntervalMs(line.id)
            if (cd > 0L) delay(cd)
          }
          if (
            !StandaloneSingBoxVpn.isRunning() ||
            LineUrlTestCoordinator.bulkTestRunning.value ||
            model.homeState.value.connectionInProgress
          ) {
            return@collectLatest
          }
          model.runSelectedLineTest(line)
        }
      }

  /**
   * The line is compared only by id and name, so changes to its other fields do not restart the
   * test loop.
   */
  private fun TestConditions.sameConditions(other: TestConditions): Boolean =
    line?.id == other.line?.id &&
      line?.name == other.line?.name &&
      connection == other.connection &&
      bulkTestRunning == other.bulkTestRunning &&
      connectionInProgress == other.connectionInProgress
}
