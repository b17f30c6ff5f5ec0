/*
 * Builds the shared Compose pieces of an order checkout sheet: a priced order summary, a
 * payment-method picker, a waiting screen, a result screen and a confirm dialog. PaymentStepHeader
 * puts a title row above OrderCheckoutSummary, which is made of OrderAmountRow lines.
 * PaymentStepContent then lists the methods, and each row draws PaymentMethodIcon, which picks its
 * logo through localPaymentIconRes. PaymentStepContent, WaitingPaymentContent and
 * SheetConfirmDialog all end in SheetActionRow, so the cancel/confirm pair looks and behaves the
 * same in each of them. Every composable here keeps no state of its own: callers pass in flags,
 * values and callbacks, and the Sheet* colors and polling constants are the only shared top-level
 * values.
 */
package io.nekohasekai.sfa.compose.screen.plan

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Payment
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.component.AppLoadingIndicator
import io.nekohasekai.sfa.compose.shared.CircleSelectionIndicator
import io.nekohasekai.sfa.compose.theme.confirmationDialogTitle
import io.nekohasekai.sfa.utils.PaymentMethod
import io.nekohasekai.sfa.utils.UserOrderDetail
import java.util.Locale

/**
 * Paired with ORDER_POLL_MAX_ATTEMPTS, 120 attempts spaced 2000 ms apart cover 240 s (4 minutes)
 * of waiting. The attempts are a var so that tests can shorten the wait.
 */
const val ORDER_POLL_INTERVAL_MS = 2000L

var ORDER_POLL_MAX_ATTEMPTS = 120

/**
 * Fixed ARGB colors shared by the sheet composables. They are plain constants, not MaterialTheme
 * colors, so they do not change with the app theme.
 */
val SheetTitleColor = androidx.compose.ui.graphics.Color(0xFF1B1F2A)

val SheetMutedColor = androidx.compose.ui.graphics.Color(0xFF757575)

val SheetAccent = androidx.compose.ui.graphics.Color(0xFF111111)

val SheetSummaryBg = androidx.compose.ui.graphics.Color(0xFFF0F2F8)

/**
 * Same value as SheetAccent. It is also used as the tint of the fallback payment icon.
 */
val SheetSelectedBorder = androidx.compose.ui.graphics.Color(0xFF111111)

val SheetBorder = androidx.compose.ui.graphics.Color(0xFFE0E0E0)

val SheetPeriodRippleColor = androidx.compose.ui.graphics.Color(0xFF9EC5FF)

/**
 * One label/amount line, with the label on the left and "¥" plus formatOrderYuan(value) on the
 * right. The value is passed through unchanged, so the caller chooses which amount field goes into
 * each row.
 */
@Composable
fun OrderAmountRow(label: String, value: Long) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = label, color = SheetMutedColor, style = MaterialTheme.typography.bodyMedium)
        Text(
            text = "¥" + formatOrderYuan(value),
            color = SheetTitleColor,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Lays out the order card from a UserOrderDetail. The card shows a name line, the price rows in a
 * fixed order, a divider and the amount to pay. Which rows appear depends only on the period and
 * on the sign of the surplus and discount amounts.
 */
@Composable
fun OrderCheckoutSummary(detail: UserOrderDetail) {
    // The literal "reset_price" is the only period value that switches the card into traffic-reset
    // wording.
    val isTrafficReset = detail.period == "reset_price"
    val resetSuffix = stringResource(R.string.traffic_reset_order_suffix)
    // For a reset order on plan "Pro", the name becomes "Pro-" plus the suffix string. A blank
    // plan name is shown as is, without a lone "-suffix".
    val displayName =
        if (isTrafficReset && !detail.planName.isBlank()) "${detail.planName}-$resetSuffix"
        else detail.planName
    // The first row shows listPriceCents under either label. Only the label text changes between a
    // reset order and a plan order.
    val priceLabel =
        if (isTrafficReset) stringResource(R.string.traffic_reset_order_item) else stringResource(R.string.plan_sheet_total_label)
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = Color(0xFFF5F5F5),
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 18.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                text = stringResource(R.string.plan_sheet_order_info),
                color = SheetMutedColor,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodySmall,
            )
            Text(
                text = displayName,
                modifier = Modifier.padding(bottom = 2.dp),
                color = SheetTitleColor,
                style = MaterialTheme.typography.headlineSmall,
            )
            OrderAmountRow(label = priceLabel, value = detail.listPriceCents)
            // The surplus row is hidden only for a reset order whose surplus is zero or negative.
            // A plan order always shows it, even at 0, and a reset order with a surplus of 150
            // shows it.
            if (!(isTrafficReset && detail.surplusAmountCents <= 0)) {
                OrderAmountRow(
                    label = stringResource(R.string.plan_sheet_surplus_label),
                    value = detail.surplusAmountCents,
                )
            }
            // The balance row has no condition and appears even when the amount is zero.
            OrderAmountRow(
                label = stringResource(R.string.plan_sheet_balance_label),
                value = detail.balanceAmountCents,
            )
            // The discount row is shown only for a positive discount. A zero or negative value
            // drops it entirely.
            if (detail.discountAmountCents > 0) {
                OrderAmountRow(
                    label = stringResource(R.string.plan_sheet_discount_label),
                    value = detail.discountAmountCents,
                )
            }
            HorizontalDivider(color = SheetBorder)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.plan_sheet_pay_amount_label),
                    color = SheetTitleColor,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyLarge,
                )
                // The total is read straight from detail.totalAmountCents and is not summed from
                // the rows above, so this line matches whatever the server sent.
                Text(
                    text = "¥" + formatOrderYuan(detail.totalAmountCents),
                    color = SheetAccent,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleLarge,
                )
            }
        }
    }
}

/**
 * Shows a bundled wallet logo when localPaymentIconRes recognises the method. Otherwise it shows
 * the generic Payment vector, tinted with SheetSelectedBorder.
 */
@Composable
fun PaymentMethodIcon(method: PaymentMethod) {
    val iconRes = localPaymentIconRes(
        payment = method.payment,
        name = method.name,
    )
    if (iconRes != null) {
        // ContentScale.Fit keeps the logo's aspect ratio inside a box 22.4dp high and at most
        // 76.8dp wide, so a wide logo is scaled down instead of cropped. The content description
        // is null because the method name is printed next to the icon.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.height(22.4.dp).widthIn(max = 76.8.dp),
            contentScale = ContentScale.Fit,
        )
    } else {
        Icon(
            imageVector = Icons.Default.Payment,
            contentDescription = null,
            modifier = Modifier.size(22.4.dp),
            tint = SheetSelectedBorder,
        )
    }
}

@Composable
fun PaymentMethodSelectionIndicator(selected: Boolean) {
    CircleSelectionIndicator(selected = selected, color = SheetAccent)
}

/**
 * Shows the payment section of the sheet: a heading, then one body state, an optional checkout
 * error and the action row. A selectedMethodId below zero means that no method is chosen.
 */
@Composable
fun PaymentStepContent(
    methods: List<PaymentMethod>,
    isLoading: Boolean,
    error: String?,
    checkoutError: String?,
    isSubmitting: Boolean,
    selectedMethodId: Int,
    showNoExtraPay: Boolean,
    onMethodSelect: (Int) -> Unit,
    retry: () -> Unit,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    // In no-extra-pay mode the heading becomes the no-extra-pay notice and the method list is
    // skipped altogether.
    if (showNoExtraPay) {
        Text(
            text = stringResource(R.string.plan_sheet_no_extra_pay),
            modifier = Modifier.padding(bottom = 4.dp),
            color = SheetMutedColor,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyMedium,
        )
    } else {
        Text(
            text = stringResource(R.string.plan_sheet_payment_section),
            modifier = Modifier.padding(top = 4.dp, bottom = 2.dp),
            color = SheetMutedColor,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    when {
        // The branches are checked in order, so showNoExtraPay wins over loading, loading wins
        // over an error, and an error wins over an empty list. Only the last branch draws the
        // methods.
        showNoExtraPay -> Unit

        isLoading -> {
            Box(
                modifier = Modifier.fillMaxWidth().heightIn(min = 120.dp),
                contentAlignment = Alignment.Center,
            ) {
                AppLoadingIndicator()
            }
        }

        error != null -> {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A blank error string is replaced by the generic load-error text. Retry
                // re-invokes the caller's loader and does not change any state here.
                Text(
                    text = if (error.isBlank()) stringResource(R.string.plan_sheet_payment_load_error) else error,
                    color = SheetTitleColor,
                )
                OutlinedButton(onClick = retry) { Text(text = stringResource(R.string.user_info_retry)) }
            }
        }

        // An empty result without an error reuses the load-error text but offers no retry button.
        methods.isEmpty() -> {
            Text(text = stringResource(R.string.plan_sheet_payment_load_error), color = SheetMutedColor)
        }

        else -> {
            // The list is capped at 320dp high. Longer lists scroll inside the sheet instead of
            // pushing the action row down.
            LazyColumn(
                modifier = Modifier.fillMaxWidth().heightIn(max = 320.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Items are keyed by method id, so ids must be unique. LazyColumn rejects a
                // duplicate key at runtime.
                items(
                    items = methods,
                    key = { it.id },
                ) { method ->
                    val selected = method.id == selectedMethodId
                    // Tapping a row only reports its id through onMethodSelect. The selected look
                    // (2dp accent border and semibold name) appears once the caller passes that id
                    // back as selectedMethodId.
                    Surface(
                        onClick = { onMethodSelect(method.id) },
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(12.dp),
                        color = Color.White,
                        border = BorderStroke(
                            width = if (selected) 2.dp else 1.dp,
                            color = if (selected) SheetAccent else Color(0xFFE4E8EE),
                        ),
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 18.dp, vertical = 16.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The weight takes all remaining width for the icon and name, which
                            // pushes the selection circle to the far right edge.
                            Row(
                                modifier = Modifier.weight(1f),
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                PaymentMethodIcon(method)
                                Text(
                                    text = method.name,
                                    color = SheetTitleColor,
                                    fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
                                    style = MaterialTheme.typography.bodyLarge,
                                )
                            }
                            PaymentMethodSelectionIndicator(selected)
                        }
                    }
                }
            }
        }
    }
    // The checkout error is shown under whichever body branch is active, and a blank string falls
    // back to the generic checkout-error text.
    if (checkoutError != null) {
        Text(
            text = if (checkoutError.isBlank()) stringResource(R.string.plan_sheet_checkout_error) else checkoutError,
            modifier = Modifier.padding(top = 4.dp),
            color = SheetTitleColor,
        )
    }
    // In no-extra-pay mode, confirm depends only on isSubmitting. Otherwise it needs an id of 0 or
    // more, no loading, no error and a non-empty list. For example, id -1 disables confirm, and so
    // does id 3 while isLoading is true. Only the sign of the id is checked, not whether it is in
    // methods. Cancel keeps the default cancelEnabled, so it stays usable during submit.
    SheetActionRow(
        cancel = stringResource(R.string.plan_sheet_cancel),
        confirm = stringResource(R.string.plan_sheet_confirm_pay),
        enabled = if (showNoExtraPay) !isSubmitting
        else selectedMethodId >= 0 && !isLoading && !isSubmitting && error == null && !methods.isEmpty(),
        isSubmitting = isSubmitting,
        onCancel = onCancel,
        onConfirm = onConfirm,
    )
}

/**
 * Draws the sheet title row above the order summary. The back arrow appears only when showHeader
 * is true, and tapping it calls onHeaderClose.
 */
@Composable
fun PaymentStepHeader(
    detail: UserOrderDetail,
    showHeader: Boolean = false,
    onHeaderClose: () -> Unit = {},
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Box(modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp)) {
            if (showHeader) {
                IconButton(
                    onClick = onHeaderClose,
                    modifier = Modifier.align(Alignment.CenterStart),
                    colors = IconButtonDefaults.iconButtonColors(
                        containerColor = Color.Transparent,
                        disabledContainerColor = Color.Transparent,
                    ),
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = stringResource(R.string.login_top_back),
                        tint = SheetTitleColor,
                    )
                }
            }
            // The title is padded 48dp on both sides, matching the minimum row height. This keeps
            // it centred whether or not the back button is present, and stops it from running
            // under the button.
            Text(
                text = stringResource(R.string.plan_sheet_order_title),
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(horizontal = 48.dp),
                color = SheetTitleColor,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge.copy(fontSize = 18.sp, lineHeight = 24.sp),
            )
        }
        OrderCheckoutSummary(detail)
    }
}

/**
 * Screen shown while the caller waits for payment. elapsedSeconds is passed as the format argument
 * of the elapsed-time string, so the caller must keep updating it for the counter to move.
 */
@Composable
fun WaitingPaymentContent(
    elapsedSeconds: Int,
    isCancelling: Boolean,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth().heightIn(min = 480.dp)) {
        Text(
            text = stringResource(R.string.plan_sheet_pay_waiting_elapsed, elapsedSeconds),
            modifier = Modifier.align(Alignment.Center),
            color = SheetTitleColor,
            style = MaterialTheme.typography.titleMedium,
        )
        // While cancelling, both buttons are disabled and the cancel label is swapped for a
        // spinner. Pinned to the bottom of the 480dp-minimum box, the row stays in place while the
        // text changes.
        SheetActionRow(
            cancel = stringResource(R.string.plan_sheet_cancel_pay),
            confirm = stringResource(R.string.plan_sheet_pay_completed),
            enabled = !isCancelling,
            cancelEnabled = !isCancelling,
            isCancelling = isCancelling,
            onCancel = onCancel,
            onConfirm = onConfirm,
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
        )
    }
}

/**
 * On success the icon is a green check inside a near-black circle. On failure it is a dark red
 * cross inside a pale red circle. The title string follows the same flag, while the message is
 * shown exactly as the caller passed it.
 */
@Composable
fun PaymentResultContent(success: Boolean, message: String, onBack: () -> Unit) {
    val accentSoft = Color(if (success) 0xFF111111 else 0xFFFFEBEE)
    val accent = Color(if (success) 0xFF34C759 else 0xFFC62828)
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Surface(modifier = Modifier.size(72.dp), shape = CircleShape, color = accentSoft) {
            Box(contentAlignment = Alignment.Center) {
                Icon(
                    imageVector = if (success) Icons.Default.Check else Icons.Default.Close,
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                    tint = accent,
                )
            }
        }
        Text(
            text = stringResource(if (success) R.string.plan_sheet_pay_success else R.string.plan_sheet_pay_failed),
            color = SheetTitleColor,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
        )
        Text(
            text = message,
            color = SheetMutedColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        OutlinedButton(
            onClick = onBack,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.Transparent, contentColor = SheetAccent),
            contentPadding = PaddingValues(vertical = 14.dp),
        ) {
            Text(text = stringResource(R.string.plan_sheet_pay_done), fontWeight = FontWeight.SemiBold)
        }
    }
}

// Matches the gateway id and the display name against the bundled wallet logos.
fun localPaymentIconRes(payment: String, name: String): Int? {
    // Both strings are lowercased with Locale.ROOT, so the ASCII keywords match the same way
    // whatever the device language is. The Chinese names are checked against the raw name because
    // they have no case.
    val probe = (payment.lowercase(Locale.ROOT) + " " + name.lowercase(Locale.ROOT))
    return when {
        // Alipay is tested first, so a method whose text names both wallets gets the Alipay logo.
        // For example, payment "WxPay" with name "Card" gives the probe "wxpay card", which maps
        // to WeChat. Unmatched text returns null.
        probe.contains("alipay") || name.contains("支付宝") -> R.drawable.ic_payment_alipay
        probe.contains("wechat") ||
            probe.contains("weixin") ||
            probe.contains("wxpay") ||
            name.contains("微信") -> R.drawable.ic_payment_wechat
        else -> null
    }
}

/**
 * Two equal-width buttons, cancel on the left and confirm on the right. Each can swap its label
 * for a spinner through isCancelling or isSubmitting. Cancel is enabled by default, so a caller
 * must pass cancelEnabled = false to lock it.
 */
@Composable
fun SheetActionRow(
    cancel: String,
    confirm: String,
    enabled: Boolean,
    isSubmitting: Boolean = false,
    cancelEnabled: Boolean = true,
    isCancelling: Boolean = false,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Button(
            onClick = onCancel,
            modifier = Modifier.weight(1f),
            enabled = cancelEnabled,
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFFF1F5F9),
                contentColor = SheetTitleColor,
                disabledContainerColor = Color(0xFFF8FAFC),
                disabledContentColor = SheetMutedColor,
            ),
            contentPadding = PaddingValues(vertical = 14.dp),
        ) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // The label stays laid out while the spinner is shown so the button keeps its size.
                Text(
                    text = cancel,
                    modifier = Modifier.alpha(if (isCancelling) 0f else 1f),
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodyLarge,
                )
                if (isCancelling) {
                    AppLoadingIndicator(Modifier, 20.dp, 2.dp)
                }
            }
        }
        // The disabled container and content colors match the enabled ones. A disabled confirm
        // button therefore looks unchanged and just stops responding to taps.
        Button(
            onClick = onConfirm,
            modifier = Modifier.weight(1f),
            enabled = enabled,
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = SheetAccent,
                contentColor = Color.White,
                disabledContainerColor = SheetAccent,
                disabledContentColor = Color.White,
            ),
            contentPadding = PaddingValues(vertical = 14.dp),
        ) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                Text(
                    text = confirm,
                    modifier = Modifier.alpha(if (isSubmitting) 0f else 1f),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyLarge,
                )
                if (isSubmitting) {
                    AppLoadingIndicator(Modifier, 20.dp, 2.dp, Color.White)
                }
            }
        }
    }
}

/**
 * A centred card with a title, a message and a SheetActionRow. Every flag is passed straight
 * through to that row.
 */
@Composable
fun SheetConfirmDialog(
    title: String,
    message: String,
    cancel: String,
    confirm: String,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    enabled: Boolean = true,
    isSubmitting: Boolean = false,
    cancelEnabled: Boolean = true,
    isCancelling: Boolean = false,
) {
    // Dismissing the dialog by back press or an outside tap calls onCancel, even when
    // cancelEnabled is false. Turning off usePlatformDefaultWidth lets the card take 88% of the
    // window width instead of the platform dialog width.
    Dialog(
        onDismissRequest = onCancel,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(0.88f).padding(vertical = 24.dp),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 28.dp, vertical = 28.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                Text(
                    text = title,
                    color = SheetTitleColor,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.confirmationDialogTitle(),
                )
                Text(text = message, color = SheetMutedColor, style = MaterialTheme.typography.bodyMedium)
                SheetActionRow(
                    cancel = cancel,
                    confirm = confirm,
                    enabled = enabled,
                    isSubmitting = isSubmitting,
                    cancelEnabled = cancelEnabled,
                    isCancelling = isCancelling,
                    onCancel = onCancel,
                    onConfirm = onConfirm,
                )
            }
        }
    }
}
