/*
 * Renders the signed-in user's profile screen from one UserProfileUiState: an account card with
 * balance chips, a subscription card with purchase and renew buttons, a list of navigation rows,
 * then a version label, all inside a scrolling pull-to-refresh container. Data flows one way.
 * UserScene passes the whole state, or counts taken from it, down to the private card composables,
 * and every tap goes back up through the callbacks it received, so no loading or navigation
 * happens here. Only two pieces of state are local: the remembered pull-refresh flag in UserScene
 * and the balance-dialog flag in AccountCard. Everything else is recomputed from the state on each
 * recomposition.
 */
package io.nekohasekai.sfa.compose.screen.index

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material.icons.outlined.DataUsage
import androidx.compose.material.icons.outlined.PersonAdd
import androidx.compose.material.icons.outlined.ReceiptLong
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.ShoppingBag
import androidx.compose.material.icons.outlined.SupportAgent
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.component.AppLoadingIndicator
import io.nekohasekai.sfa.compose.component.SubscriptionGradientCard
import io.nekohasekai.sfa.compose.screen.debug.ApiEndpointDebugEntry
import io.nekohasekai.sfa.compose.screen.plan.SheetConfirmDialog
import io.nekohasekai.sfa.utils.PassportApiClientKt
import java.util.Locale

/**
 * Fixed palette used by the cards below. These are literal colour values rather than MaterialTheme
 * colour roles, so they do not change with the theme, while text styles still come from
 * MaterialTheme.typography.
 */
private val UserBackground = Color(0xFFF5F7FA)
private val UserCardBackground = Color.White
private val UserAccent = Color(0xFF3366FF)
private val UserPrimaryText = Color(0xFF1B1F2A)
private val UserSecondaryText = Color(0xFF6B7280)
private val UserMuted = Color(0xFF9CA3AF)
private val UserDivider = Color(0xFFE5E7EB)
private val UserSubscriptionBadgeActive = Color(0xFF111111)
private val UserSubscriptionExpireExpired = Color(0xFFEF4444)
/**
 * This is a Brush, not a Color, so it can only be applied through a background modifier.
 * SubscriptionCard uses it on a clipped Box for the inactive badge, whereas the active badge uses
 * a plain Surface colour.
 */
private val UserSubscriptionBadgeInactiveGradient = Brush.linearGradient(
    listOf(Color(0xFFFF5C5C), Color(0xFFEF4444), Color(0xFFDC2626)),
)
private val UserBadgeBackground = Color(0xFFE6ECFF)
private val UserChipBackground = Color(0xFFF3F5F9)
private val UserCommissionBadge = Color(0xFFE85D4C)

/**
 * Top card showing the avatar, a name derived from the email, the balance and commission chips,
 * and an error line with retry. It owns the balance-dialog flag. The settings button, commission
 * chip and error row call straight back into the supplied lambdas, and avatarModifier is appended
 * after the clip so the caller can attach behaviour to the avatar image.
 */
@Composable
private fun AccountCard(
    state: UserProfileUiState,
    onAccountAction: () -> Unit,
    onRetry: () -> Unit,
    onCommission: () -> Unit,
    avatarModifier: Modifier = Modifier,
) {
    val avatarDescription = stringResource(R.string.user_account_avatar_cd)
    val emailPlaceholder = stringResource(R.string.user_account_email_placeholder)
    // A blank email falls back to the placeholder string, so the title and subtitle below always
    // have text to show before the profile loads.
    val emailText = state.email.ifBlank { emailPlaceholder }
    // A non-blank errorMessage wins over the resource id, and a blank message counts as missing.
    // When both are absent, errorText is null and no error row is drawn.
    val errorText = state.errorMessage?.takeIf { it.isNotBlank() }
        ?: state.errorRes?.let { stringResource(it) }
    // The flag is remembered across recompositions but is not saved across configuration changes,
    // so the dialog closes when the screen is recreated.
    var showBalanceDialog by remember { mutableStateOf(false) }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = UserCardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
        ) {
            // The settings button appears only once an email is known. The negative offset pushes
            // it into the card's 20dp padding so it sits near the corner rather than inside the
            // content.
            if (state.email.isNotBlank()) {
                IconButton(
                    onClick = onAccountAction,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(x = 12.dp, y = (-12).dp),
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Settings,
                        contentDescription = null,
                        tint = UserPrimaryText,
                    )
                }
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The 32dp end padding reserves room for the settings button at the top end, so a
                // long email does not run under it. The space is kept even when the button is
                // hidden.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 32.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_user_profile_default),
                        contentDescription = avatarDescription,
                        modifier = Modifier
                            .size(64.8.dp)
                            .clip(CircleShape)
                            .then(avatarModifier),
                        contentScale = ContentScale.Crop,
                    )
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        // substringBefore returns the text before the first @. When there is no @,
                        // as with the placeholder, it returns the whole text, so a non-empty value
                        // never produces an empty title.
                        Text(
                            text = emailText.substringBefore("@"),
                            color = UserPrimaryText,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleLarge,
                        )
                        Text(
                            text = emailText,
                            color = UserSecondaryText,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
                // The chips render only when a balance is known. A missing commission is then
                // shown as zero rather than hiding its chip.
                if (state.balanceCents != null) {
                    // Amounts are kept in cents and divided by 100.0 before formatting. Locale.US
                    // pins the decimal point, so 12345 cents becomes 123.45 on every device
                    // locale; the commission value uses the same rule.
                    val balance = String.format(Locale.US, "%.2f", state.balanceCents / 100.0)
                    val commission = String.format(
                        Locale.US,
                        "%.2f",
                        (state.commissionBalanceCents ?: 0L) / 100.0,
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The balance chip opens the local confirmation dialog instead of calling
                        // out. clip comes before clickable, so the ripple follows the rounded
                        // shape.
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .clip(RoundedCornerShape(12.dp))
                                .clickable(role = Role.Button) { showBalanceDialog = true }
                                .background(UserChipBackground)
                                .padding(horizontal = 12.dp, vertical = 9.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = stringResource(R.string.user_account_balance_label),
                                color = UserSecondaryText,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(
                                text = "CN\u00a5 $balance",
                                color = UserPrimaryText,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                        // The commission chip calls onCommission directly. UserScene passes
                        // onInvite here, so this chip triggers the same callback as the invite
                        // row.
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .clip(RoundedCornerShape(12.dp))
                                .clickable(role = Role.Button, onClick = onCommission)
                                .background(UserChipBackground)
                                .padding(horizontal = 12.dp, vertical = 9.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = stringResource(R.string.user_account_commission_label),
                                color = UserSecondaryText,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(
                                text = "CN\u00a5 $commission",
                                color = UserPrimaryText,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    }
                } else if (state.isLoading && state.balanceCents == null) {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                        AppLoadingIndicator(Modifier, 24.dp, 2.dp)
                    }
                }
                // The error row is hidden while loading, so tapping retry makes it disappear until
                // the request finishes. The whole row, not just the retry label, is the click
                // target.
                if (!state.isLoading && errorText != null) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(role = Role.Button, onClick = onRetry),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = errorText,
                            modifier = Modifier.weight(1f),
                            color = UserSecondaryText,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        Text(
                            text = stringResource(R.string.user_info_retry),
                            color = UserAccent,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                }
            }
        }
    }
    // The dialog is drawn outside the Card, so it is not laid out as card content. The balance is
    // formatted here the same way as on the chip. Both dialog lambdas only clear the flag, so
    // either button just dismisses it.
    if (showBalanceDialog && state.balanceCents != null) {
        val balance = String.format(Locale.US, "%.2f", state.balanceCents / 100.0)
        SheetConfirmDialog(
            stringResource(R.string.user_account_balance_dialog_title, balance),
            stringResource(R.string.user_account_balance_dialog_message),
            stringResource(R.string.plan_sheet_pending_order_back),
            stringResource(R.string.ok),
            { showBalanceDialog = false },
            { showBalanceDialog = false },
        )
    }
}

/**
 * Subscription card with the plan name, status badge, expiry line, purchase/switch and renew
 * buttons, and its own error row. It reads the subscription fields of the state plus isLoading and
 * email, and forwards onBuy, onRenew and onRetry unchanged.
 */
@Composable
private fun SubscriptionCard(
    state: UserProfileUiState,
    onRetry: () -> Unit,
    onBuy: () -> Unit,
    onRenew: () -> Unit,
) {
    val planName = state.subscriptionPlanName.ifBlank {
        stringResource(R.string.user_subscription_plan_empty)
    }
    // The expired suffix is appended even to the placeholder, so an expired subscription with no
    // display text shows the placeholder followed by the suffix.
    val expireDisplay = (state.subscriptionExpireDisplay.ifBlank {
        stringResource(R.string.user_subscription_expire_placeholder)
    }) + (if (state.subscriptionExpired) {
        stringResource(R.string.user_subscription_expire_expired_suffix)
    } else {
        ""
    })
    val expireColor = if (state.subscriptionExpired) UserSubscriptionExpireExpired else UserPrimaryText
    // Same precedence as the account error: a non-blank subscriptionErrorMessage first, then
    // subscriptionErrorRes, otherwise no error row.
    val errorText = state.subscriptionErrorMessage?.takeIf { it.isNotBlank() }
        ?: state.subscriptionErrorRes?.let { stringResource(it) }
    val badge = if (state.subscriptionActive) {
        stringResource(R.string.user_subscription_badge)
    } else {
        stringResource(R.string.user_subscription_badge_inactive)
    }
    // The label reads "switch" only for a positive plan id whose name isTrialPlanName rejects.
    // Plan id 0 gives "purchase", and so does plan id 3 when isTrialPlanName accepts the name.
    // Both labels still call onBuy.
    val actionText = if (state.subscriptionPlanId > 0 && !PassportApiClientKt.isTrialPlanName(state.subscriptionPlanName)) {
        stringResource(R.string.user_subscription_switch)
    } else {
        stringResource(R.string.user_subscription_purchase)
    }
    SubscriptionGradientCard {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.user_subscription_section),
                color = UserPrimaryText,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall,
            )
            // The badge slot shows a spinner only while loading with a blank email. Once an email
            // is present, reloading keeps the current badge visible.
            if (state.isLoading && state.email.isBlank()) {
                AppLoadingIndicator(Modifier, 20.dp, 2.dp)
            } else {
                val badgeShape = RoundedCornerShape(20.dp)
                val badgeModifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp)
                if (state.subscriptionActive) {
                    Surface(
                        shape = badgeShape,
                        color = UserBadgeBackground,
                    ) {
                        Text(
                            text = badge,
                            modifier = badgeModifier,
                            color = UserSubscriptionBadgeActive,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                } else {
                    Box(
                        modifier = Modifier
                            .clip(badgeShape)
                            .background(UserSubscriptionBadgeInactiveGradient),
                    ) {
                        Text(
                            text = badge,
                            modifier = badgeModifier,
                            color = Color.White,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }
        }
        Text(
            text = planName,
            color = UserPrimaryText,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.user_subscription_expire_label),
                color = UserSecondaryText,
                style = MaterialTheme.typography.bodyMedium,
            )
            Text(
                text = expireDisplay,
                color = expireColor,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Button(
                onClick = onBuy,
                modifier = Modifier
                    .weight(1f)
                    .height(36.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = UserChipBackground,
                    contentColor = UserPrimaryText,
                ),
                elevation = null,
                contentPadding = PaddingValues(0.dp),
            ) {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // graphicsLayer with alpha 0.99f forces the icon into its own offscreen layer.
                    // That layer lets the SrcAtop rectangle below blend only with the icon's
                    // pixels rather than with whatever was drawn behind the button.
                    Icon(
                        imageVector = Icons.Outlined.ShoppingBag,
                        contentDescription = null,
                        modifier = Modifier
                            .size(18.dp)
                            .graphicsLayer(alpha = 0.99f)
                            .drawWithCache {
                                onDrawWithContent {
                                    drawContent()
                                    // This is drawn after drawContent with SrcAtop, so the
                                    // gradient only colours the glyph's own pixels.
                                    drawRect(
                                        brush = Brush.linearGradient(
                                            listOf(Color(0xFF833AB4), Color(0xFFFD1D1D), Color(0xFFFCAF45)),
                                        ),
                                        blendMode = BlendMode.SrcAtop,
                                    )
                                }
                            },
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = actionText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
            // The renew button is present only when showRenewButton is set. canRenew separately
            // controls whether it is enabled, so it can be visible but greyed out with the
            // disabled colours.
            if (state.showRenewButton) {
                Button(
                    onClick = onRenew,
                    modifier = Modifier
                        .weight(1f)
                        .height(36.dp),
                    enabled = state.canRenew,
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(0xFF111111),
                        contentColor = Color.White,
                        disabledContainerColor = UserChipBackground,
                        disabledContentColor = UserMuted,
                    ),
                    elevation = null,
                    contentPadding = PaddingValues(0.dp),
                ) {
                    Text(
                        text = stringResource(R.string.user_subscription_renew),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
        }
        // Same layout as the account card's error row, but with the subscription error fields.
        // Both rows call the same onRetry.
        if (!state.isLoading && errorText != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(role = Role.Button, onClick = onRetry),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = errorText,
                    modifier = Modifier.weight(1f),
                    color = UserSecondaryText,
                    style = MaterialTheme.typography.bodySmall,
                )
                Text(
                    text = stringResource(R.string.user_info_retry),
                    color = UserAccent,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
    }
}

/**
 * List card of five navigation rows separated by dividers, where each row just calls its lambda.
 * The two counts become badges only when positive.
 */
@Composable
private fun SupportCard(
    pendingOrderCount: Int,
    ticketRepliedCount: Int,
    onInvite: () -> Unit,
    onOrders: () -> Unit,
    onTraffic: () -> Unit,
    onSupport: () -> Unit,
    onLogout: () -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = UserCardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        Column {
            SupportRow(
                title = stringResource(R.string.user_invite),
                icon = Icons.Outlined.PersonAdd,
                onClick = onInvite,
            )
            // The 55.6dp inset is the 18dp row padding plus the 21.6dp icon plus the 16dp spacer,
            // so each divider starts exactly under the row titles. Change these values together if
            // the row layout changes.
            HorizontalDivider(
                modifier = Modifier.padding(start = 55.6.dp),
                thickness = 1.dp,
                color = UserDivider,
            )
            SupportRow(
                title = stringResource(R.string.user_orders),
                icon = Icons.Outlined.ReceiptLong,
                onClick = onOrders,
                badge = pendingOrderCount.takeIf { it > 0 },
                badgeDescription = pendingOrderCount.takeIf { it > 0 }?.let {
                    stringResource(R.string.user_orders_pending_badge_cd, it)
                },
            )
            HorizontalDivider(
                modifier = Modifier.padding(start = 55.6.dp),
                thickness = 1.dp,
                color = UserDivider,
            )
            SupportRow(
                title = stringResource(R.string.user_traffic_details),
                icon = Icons.Outlined.DataUsage,
                onClick = onTraffic,
            )
            HorizontalDivider(
                modifier = Modifier.padding(start = 55.6.dp),
                thickness = 1.dp,
                color = UserDivider,
            )
            // No badgeDescription is passed here, so SupportRow falls back to the
            // user_support_ticket_badge_cd string for this badge's accessibility text.
            SupportRow(
                title = stringResource(R.string.user_support_online),
                icon = Icons.Outlined.SupportAgent,
                onClick = onSupport,
                badge = ticketRepliedCount.takeIf { it > 0 },
            )
            HorizontalDivider(
                modifier = Modifier.padding(start = 55.6.dp),
                thickness = 1.dp,
                color = UserDivider,
            )
            SupportRow(
                title = stringResource(R.string.user_logout),
                icon = Icons.Filled.ExitToApp,
                onClick = onLogout,
            )
        }
    }
}

/**
 * One clickable 62dp row: icon, title taking the remaining width, an optional count badge, and a
 * chevron. The badge circle appears only for a non-null badge.
 */
@Composable
private fun SupportRow(
    title: String,
    icon: ImageVector,
    onClick: () -> Unit,
    badge: Int? = null,
    badgeDescription: String? = null,
) {
    // Whenever badge is non-null, badgeText is non-null too, because the fallback formats the
    // count. The empty-string default below therefore never applies to a drawn badge, since the
    // Box is skipped when badge is null.
    val badgeText = badgeDescription
        ?: badge?.let { stringResource(R.string.user_support_ticket_badge_cd, it) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(62.dp)
            .clickable(role = Role.Button, onClick = onClick)
            .padding(horizontal = 18.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(21.6.dp),
            tint = UserPrimaryText,
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = UserPrimaryText,
            style = MaterialTheme.typography.bodyLarge,
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            badge?.let {
                Box(
                    modifier = Modifier
                        .size(19.dp)
                        .clip(CircleShape)
                        .background(
                            Brush.linearGradient(
                                listOf(Color(0xFFF91A3F), Color(0xFFE1306C), Color(0xFF833AB4)),
                            ),
                        )
                        .semantics { contentDescription = badgeText ?: "" },
                    contentAlignment = Alignment.Center,
                ) {
                    // includeFontPadding is turned off so the digits centre vertically inside the
                    // 19dp circle instead of sitting low.
                    Text(
                        text = it.toString(),
                        modifier = Modifier.wrapContentSize(),
                        color = Color.White,
                        style = TextStyle(
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                        ),
                    )
                }
            }
            Icon(
                imageVector = Icons.Outlined.ChevronRight,
                contentDescription = stringResource(R.string.user_support_chevron_cd),
                modifier = Modifier.size(19.2.dp),
                tint = Color(0xFF111111),
            )
        }
    }
}

/**
 * Public entry point. It takes the whole UserProfileUiState plus one callback per action, all
 * defaulting to no-ops, and arranges the three cards and the version label in a scrolling column
 * under a pull-to-refresh box.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserScene(
    modifier: Modifier = Modifier,
    state: UserProfileUiState = UserProfileUiState(),
    onRetry: () -> Unit = {},
    onPullRefresh: () -> Unit = {},
    onBuy: () -> Unit = {},
    onRenew: () -> Unit = {},
    onAccountAction: () -> Unit = {},
    onOrders: () -> Unit = {},
    onInvite: () -> Unit = {},
    onTraffic: () -> Unit = {},
    onSupport: () -> Unit = {},
    onLogout: () -> Unit = {},
    onApiEndpointChanged: () -> Unit = {},
) {
    // Set only by a user pull, so loads started any other way do not show the pull indicator even
    // while state.isLoading is true.
    var pullRefreshing by remember { mutableStateOf(false) }
    // Drop the local pull indicator once the state reports the refresh is over
    LaunchedEffect(state.isPullRefreshing) {
        if (!state.isPullRefreshing) {
            pullRefreshing = false
        }
    }
    // ApiEndpointDebugEntry wraps the whole screen, receives onApiEndpointChanged, and supplies
    // the modifier that AccountCard applies to the avatar. The indicator needs both a user pull
    // and a load or pull-refresh reported by state. After a pull with isLoading true it shows.
    // Once isLoading and isPullRefreshing are both false it hides, even before the effect above
    // clears the flag.
    ApiEndpointDebugEntry(onApiEndpointChanged) { avatarModifier ->
        PullToRefreshBox(
            isRefreshing = pullRefreshing && (state.isLoading || state.isPullRefreshing),
            onRefresh = {
                pullRefreshing = true
                onPullRefresh()
            },
            modifier = modifier.fillMaxSize(),
        ) {
            // background is applied before verticalScroll and padding, so the colour fills the
            // whole viewport while the padding scrolls with the content.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(UserBackground)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp)
                    .padding(top = 16.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // onInvite is passed as onCommission, so the commission chip and the invite row
                // trigger the same action.
                AccountCard(
                    state = state,
                    onAccountAction = onAccountAction,
                    onRetry = onRetry,
                    onCommission = onInvite,
                    avatarModifier = avatarModifier,
                )
                SubscriptionCard(
                    state = state,
                    onRetry = onRetry,
                    onBuy = onBuy,
                    onRenew = onRenew,
                )
                // Only the two counts and the callbacks are passed here, so SupportCard does not
                // recompose from unrelated state fields through its own parameters.
                SupportCard(
                    pendingOrderCount = state.pendingOrderCount,
                    ticketRepliedCount = state.ticketStaffRepliedCount,
                    onInvite = onInvite,
                    onOrders = onOrders,
                    onTraffic = onTraffic,
                    onSupport = onSupport,
                    onLogout = onLogout,
                )
                UserCurrentVersionLabel(Modifier.padding(top = 8.dp))
            }
        }
    }
}
