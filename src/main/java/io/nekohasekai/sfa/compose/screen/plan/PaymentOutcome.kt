/*
 * Models a payment attempt's result as either success or failure with a message.
 */
package io.nekohasekai.sfa.compose.screen.plan

sealed class PaymentOutcome {
    data object Success : PaymentOutcome()
    data class Failed(val message: String) : PaymentOutcome()
}
