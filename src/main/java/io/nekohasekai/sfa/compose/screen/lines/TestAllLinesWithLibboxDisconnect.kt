package io.nekohasekai.sfa.compose.screen.lines

/**
 * Disconnects the URL-test command client, if there is one.
 */
internal suspend fun disconnectUrlTestClient(model: LinesViewModel): Unit? {
    // A null result means there was no client and nothing was disconnected.
    return model.urlTestClient?.disconnect()
}
