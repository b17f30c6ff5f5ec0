package io.nekohasekai.sfa.compose.screen.plan

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.utils.UserPlan

/**
 * Asks the user to confirm changing an existing subscription before onConfirm runs.
 */
@Composable
private fun ChangeSubscriptionDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    SheetConfirmDialog(
        stringResource(R.string.plan_sheet_change_subscription_title),
        stringResource(R.string.plan_sheet_change_subscription_message),
        stringResource(R.string.plan_sheet_cancel),
        stringResource(R.string.ok),
        onDismiss,
        onConfirm,
    )
}

@Composable
private fun PendingOrderDialog(
    message: String?,
    cancelling: Boolean,
    onCancelOrder: () -> Unit,
    onBack: () -> Unit,
) {
    val title = stringResource(R.string.plan_sheet_pending_order_title)
    // Fall back to the generic message when the server sent none
    val body = message?.takeUnless { it.isBlank() }
        ?: stringResource(R.string.plan_sheet_pending_order_message)
    // The two flags follow cancelling in the same way the action row follows submitting.
    SheetConfirmDialog(
        title,
        body,
        stringResource(R.string.plan_sheet_pending_order_back),
        stringResource(R.string.plan_sheet_cancel_pending_order),
        onBack,
        onCancelOrder,
        !cancelling,
        cancelling,
    )
}

/**
 * Lists the periods that have a price in the plan, with the selected one highlighted, then shows
 * any error with a retry button and the cancel and order actions.
 */
@Composable
private fun PeriodStepContent(
    periods: List<PlanPeriodDef>,
    plan: UserPlan,
    selectedPeriod: PlanPeriodDef?,
    onSelectPeriod: (String) -> Unit,
    submitting: Boolean,
    error: String?,
    onCancel: () -> Unit,
    onOrder: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One ripple indication is created once per composition and shared by every period row.
    val rippleIndication = ripple(color = SheetPeriodRippleColor)
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.plan_sheet_period_section),
            modifier = Modifier.padding(top = 4.dp, bottom = 6.dp),
            color = SheetMutedColor,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodySmall,
        )
        // The weight without fill lets this list shrink to leave room for the hint, the error
        // block and the action row below it. It scrolls only when the periods do not fit, and it
        // does not stretch to fill space when there are few of them.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            for (period in periods) {
                // Periods without a price in this plan are not offered
                val price = plan.prices[period.key] ?: continue
                // Selection is matched by key, so a null selectedPeriod leaves every row
                // unselected.
                val selected = period.key == selectedPeriod?.key
                // The source is keyed on the period key. Because unpriced periods are skipped,
                // positions can shift, and a different period at the same position gets a fresh
                // source rather than reusing another row's pressed state.
                val interactionSource = remember(period.key) { MutableInteractionSource() }
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = interactionSource,
                            indication = rippleIndication,
                            onClick = { onSelectPeriod(period.key) },
                        ),
                    shape = RoundedCornerShape(12.dp),
                    color = Color.White,
                    border = BorderStroke(
                        if (selected) 2.dp else 1.dp,
                        if (selected) SheetAccent else Color(0xFFE4E8EE),
                    ),
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 18.dp, vertical = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(period.labelRes),
                            color = SheetTitleColor,
                            fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                        // The label shows the row's price spread over period.months, not the total
                        // price.
                        Text(
                            text = stringResource(
                                R.string.plan_sheet_period_avg,
                                formatAvgMonthlyYuan(price, period.months),
                            ),
                            color = if (selected) SheetAccent else Color(0xFF6F7685),
                            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
        }
        Text(
            text = stringResource(R.string.plan_sheet_hint),
            modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
            color = SheetMutedColor,
            style = MaterialTheme.typography.bodySmall,
        )
        // A null error hides the whole retry block. A blank error still shows it, with the generic
        // save message.
        if (error != null) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = if (error.isBlank()) stringResource(R.string.plan_sheet_order_save_error) else error,
                    color = SheetTitleColor,
                )
                // Retry stays disabled while an order is submitting, so the request cannot be sent
                // twice.
                TextButton(
                    onClick = onRetry,
                    enabled = !submitting,
                ) {
                    Text(text = stringResource(R.string.plan_sheet_retry))
                }
            }
        }
        // While submitting, the action row gets its enabled flag off and its busy flag on.
        SheetActionRow(
            stringResource(R.string.plan_sheet_cancel),
            stringResource(R.string.plan_sheet_order),
            !submitting,
            submitting,
            onDismiss = onCancel,
            onConfirm = onOrder,
        )
    }
}
