package io.nekohasekai.sfa.compose.screen.index

import io.nekohasekai.sfa.compose.screen.index.SelectedLineUrlTestViewModel.VpnConnectionState

// Bumps the generation each time the VPN goes from stopped to running.
internal class VpnConnectionStateTransform : suspend (VpnConnectionState, Boolean) -> VpnConnectionState {
  /**
   * Example: stopped at generation 2, then running gives 3. Later running updates keep 3, and
   * stopping keeps 3.
   */
  override suspend fun invoke(
    state: VpnConnectionState,
    running: Boolean,
  ) = VpnConnectionState(
    running = running,
    generation = state.generation + if (running && !state.running) 1L else 0L,
  )
}
