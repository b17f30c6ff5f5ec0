package io.nekohasekai.sfa.compose.screen.plan
