/*
 * Pairs a name string with a path string as one immutable value.
 */
package io.nekohasekai.sfa.terminal

/**
 * Equality and hashing compare both fields together.
 */
data class ImportedFont(
    val name: String,
    val path: String
)
