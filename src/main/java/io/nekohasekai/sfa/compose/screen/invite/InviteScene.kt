/*
 * Builds the invite screen: InviteScene gets an InviteViewModel from a factory that takes the
 * Application, collects its uiState, and shows one of three bodies: a centred loading indicator, a
 * full-screen error with one action button, or a scrolling column of cards. The private
 * composables hold no state of their own. They take values from the collected state, and their
 * callbacks lead back to view-model methods such as transferCommission, obtainInviteLink,
 * loadMoreCommissionLogs, load and goToLogin. LaunchedEffect blocks keyed on the error and toast
 * fields show toasts and then reset those fields through the view model. The only local state is
 * whether the transfer sheet is open: the summary card opens it, and it closes on dismissal when
 * no transfer is running, or when the transfer-success toast arrives.
 */
package io.nekohasekai.sfa.compose.screen.invite

import android.app.Application
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CardGiftcard
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.component.AppLoadingIndicator
import io.nekohasekai.sfa.compose.screen.order.OrderCircleBackButton
import io.nekohasekai.sfa.compose.util.rememberAnimatedFloatValue
import io.nekohasekai.sfa.ktx.showTextToast
import io.nekohasekai.sfa.utils.InviteCommissionLog

/**
 * Colour constants shared by every composable below. The card background reuses the page
 * background, and the card border and the grid divider use the same colour value.
 */
private val InviteBackground = Color.White
private val InviteTitleColor = Color(0xFF0F172A)
private val InviteMutedColor = Color(0xFF94A3B8)
private val InviteSecondaryColor = Color(0xFF475569)
private val InviteAccent = Color(0xFF2563EB)
private val InviteButtonColor = Color.Black
private val InviteCardBackground = InviteBackground
private val InviteCardBorder = Color(0xFFF1F5F9)
private val InviteGridDivider = Color(0xFFF1F5F9)
private val InviteSettledGreen = Color(0xFF16A34A)
private val InviteSettledGreenBg = Color(0xFFDCFCE7)
private val InvitePendingOrange = Color(0xFFD97706)
private val InvitePendingOrangeBg = Color(0xFFFFF7ED)

/**
 * Draws one commission log. The left column holds a status pill, the masked invitee email, and a
 * second line with date, time and type. The right side shows the signed amount. The single settled
 * flag picks the pill text, the pill colours and the amount colour, so these always agree.
 */
@Composable
private fun InviteCommissionLogRow(log: InviteCommissionLog) {
    // Computed once per composition and reused for all four status-dependent choices below, rather
    // than asking the mapping helper again each time.
    val settled = InviteMappingKt.isInviteCommissionSettled(log.status)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the left column only the width left over after the amount text is
        // measured, so a long email is shortened instead of pushing the amount out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // RoundedCornerShape(50) is a percentage, so each corner is half the pill's height
                // and the ends are fully rounded at any text size.
                Surface(
                    shape = RoundedCornerShape(50),
                    color = if (settled) InviteSettledGreenBg else InvitePendingOrangeBg,
                ) {
                    Text(
                        text = if (settled) {
                            stringResource(R.string.invite_commission_settled)
                        } else {
                            stringResource(R.string.invite_commission_pending)
                        },
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 3.dp),
                        color = if (settled) InviteSettledGreen else InvitePendingOrange,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
                // maxLines = 1 with Ellipsis keeps the email on one line within the width left
                // after the pill and the 8dp spacing.
                Text(
                    text = InviteMappingKt.maskInviteEmail(log.inviteeEmail),
                    color = InviteTitleColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // Joins the formatted creation time and the type with a middle dot. When typeLabel is
            // blank, including whitespace only, the first-order string resource is used instead,
            // so such a log reads as "<time> · <first-order text>".
            Text(
                text = "${InviteMappingKt.formatInviteCommissionDateTime(log.createdAtMillis)} · ${log.typeLabel.ifBlank { stringResource(R.string.invite_commission_first_order) }}",
                color = InviteMutedColor,
                fontSize = 12.sp,
            )
        }
        // The amount comes from integer cents through the mapping helper. The start padding keeps
        // a gap from the left column even when the email fills all its width.
        Text(
            text = InviteMappingKt.formatInviteCommissionSignedYuan(log.amountCents),
            modifier = Modifier.padding(start = 8.dp, top = 2.dp),
            color = if (settled) InviteSettledGreen else InvitePendingOrange,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * Draws the commission list: a header with title and count, a card with the rows or an empty
 * message, and a load-more button when hasMore is true. count comes from the caller and is not
 * derived from list.size, so the header number can differ from the number of rows drawn.
 */
@Composable
private fun InviteCommissionSection(
    list: List<InviteCommissionLog>,
    count: Int,
    hasMore: Boolean,
    loadingMore: Boolean,
    onLoadMore: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.invite_commission_section),
                color = InviteTitleColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            // count is passed as a format argument to the plural-free string resource, so the
            // resource decides where the number appears.
            Text(
                text = stringResource(R.string.invite_commission_count, count),
                color = InviteMutedColor,
                fontSize = 13.sp,
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(InviteCardBackground, RoundedCornerShape(16.dp))
                .padding(vertical = 4.dp),
        ) {
            // When the list is empty, only the message is drawn, but hasMore is still checked
            // below, so a load-more button can appear under the empty message if the state reports
            // more logs.
            if (list.isEmpty()) {
                Text(
                    text = stringResource(R.string.invite_commission_empty),
                    color = InviteMutedColor,
                    fontSize = 14.sp,
                    modifier = Modifier.padding(20.dp),
                )
            } else {
                // index > 0 puts a divider above every row except the first, so there are dividers
                // only between rows; three logs give two inset dividers.
                list.forEachIndexed { index, log ->
                    if (index > 0) {
                        HorizontalDivider(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = InviteGridDivider,
                        )
                    }
                    InviteCommissionLogRow(log)
                }
            }
            // This divider has no horizontal padding, unlike the inset row dividers, so it runs
            // across the whole card to set the button apart from the list.
            if (hasMore) {
                HorizontalDivider(color = InviteGridDivider)
                // Disabled while loadingMore, so further taps cannot call onLoadMore again while a
                // page is loading. The white indicator is drawn on the disabled container colour
                // during that time.
                Button(
                    onClick = onLoadMore,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    enabled = !loadingMore,
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = InviteButtonColor,
                        contentColor = Color.White,
                        disabledContainerColor = InviteGridDivider,
                        disabledContentColor = InviteMutedColor,
                    ),
                ) {
                    if (loadingMore) {
                        AppLoadingIndicator(Modifier, 20.dp, 2.dp, Color.White)
                    } else {
                        Text(
                            text = stringResource(R.string.invite_load_more_commission),
                            fontWeight = FontWeight.Medium,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the withdrawable balance in yuan as an animated number, with a transfer button and a hint.
 * The displayed figure and the button's enabled state are both derived from balanceCents.
 */
@Composable
private fun InviteCommissionSummaryCard(
    balanceCents: Long,
    transferring: Boolean,
    onTransfer: () -> Unit,
) {
    // Cents to yuan as a Float, for example 12345 cents becomes 123.45.
    val commissionInOne = balanceCents / 100f
    // Negative balances are shown as zero, so -500 cents displays 0.00. The button below still
    // checks the raw cents value.
    val targetText = if (commissionInOne < 0) 0f else commissionInOne
    // The text shows animatedBalance, not targetText, so a new balance is reached through the
    // helper's animation and not in one jump.
    val animatedBalance = rememberAnimatedFloatValue(targetText, true)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = stringResource(R.string.invite_balance_label),
            color = InviteSecondaryColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Bottom alignment puts the small currency prefix on the same bottom edge as the large
            // number. Its 4.2dp bottom padding then lifts it away from that edge.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.Bottom,
            ) {
                Text(
                    "CN¥ ",
                    modifier = Modifier.padding(bottom = 4.2.dp),
                    color = InviteTitleColor,
                    fontSize = 15.4.sp,
                    fontWeight = FontWeight.Bold,
                )
                // Locale.US forces a dot as the decimal separator and exactly two decimals on any
                // device locale, so 123.456 shows as "123.46" and 5 shows as "5.00".
                Text(
                    text = String.format(java.util.Locale.US, "%.2f", animatedBalance),
                    color = InviteTitleColor,
                    fontSize = 33.6.sp,
                    fontWeight = FontWeight.Black,
                    lineHeight = 33.6.sp,
                )
            }
            // Enabled only when the balance is strictly positive and no transfer is running. With
            // 0 or negative cents the sheet cannot be opened from here.
            Button(
                onClick = onTransfer,
                enabled = balanceCents > 0 && !transferring,
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(
                    containerColor = InviteButtonColor,
                    contentColor = Color.White,
                    disabledContainerColor = InviteGridDivider,
                    disabledContentColor = InviteMutedColor,
                ),
                contentPadding = PaddingValues(horizontal = 19.2.dp, vertical = 9.6.dp),
            ) {
                Text(stringResource(R.string.invite_transfer), fontWeight = FontWeight.Medium)
            }
        }
        Text(
            text = stringResource(R.string.invite_transfer_hint),
            color = InviteMutedColor,
            fontSize = 12.sp,
            lineHeight = 18.sp,
        )
    }
}

/**
 * A gradient card with a title and a hint. Below them it shows either the invite code with a copy
 * button, or, when the code is blank, a full-width button that asks for a link.
 */
@Composable
private fun InviteLinkCard(
    inviteCode: String,
    obtainingLink: Boolean,
    onObtainLink: () -> Unit,
    onCopy: () -> Unit,
) {
    // clip comes before background so the gradient is cut to the rounded corners. The border is
    // drawn afterwards with the same 16dp shape so it follows that edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(Brush.linearGradient(listOf(Color(0xFFF8FAFC), Color(0xFFE2E8F0))))
            .border(1.dp, InviteCardBorder, RoundedCornerShape(16.dp)),
    ) {
        Column(
            modifier = Modifier.padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Outlined.CardGiftcard,
                    contentDescription = null,
                    modifier = Modifier.size(23.4.dp),
                    tint = InviteTitleColor,
                )
                Text(
                    text = stringResource(R.string.invite_link_section_title),
                    color = InviteTitleColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            Text(
                text = stringResource(R.string.invite_link_section_hint),
                color = InviteSecondaryColor,
                fontSize = 13.sp,
                lineHeight = 19.sp,
            )
            // isNotBlank means a code made only of whitespace also shows the obtain button. Once
            // the state holds a non-blank code, the card switches to showing the code and the copy
            // button.
            if (inviteCode.isNotBlank()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Box(
                            modifier = Modifier
                                .size(10.dp)
                                .background(InviteAccent, CircleShape),
                        )
                        // weight(1f) lets the label and code take the width between the dot and
                        // the copy button.
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = stringResource(R.string.invite_code_label),
                                color = InviteSecondaryColor,
                                fontSize = 12.sp,
                            )
                            Text(
                                inviteCode,
                                modifier = Modifier.padding(top = 2.dp),
                                color = InviteTitleColor,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                    }
                    // The copy itself is done by the caller through onCopy. This card only
                    // supplies the button and the accessibility label of its icon.
                    IconButton(
                        onClick = onCopy,
                        modifier = Modifier.size(32.dp),
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = InviteButtonColor,
                            contentColor = Color.White,
                        ),
                    ) {
                        Icon(
                            imageVector = Icons.Outlined.ContentCopy,
                            contentDescription = stringResource(R.string.invite_copy_short),
                            modifier = Modifier.size(16.dp),
                        )
                    }
                }
            } else {
                // Disabled while obtainingLink, and its label is replaced by a loading indicator,
                // so only one request is started from this button at a time.
                Button(
                    onClick = onObtainLink,
                    enabled = !obtainingLink,
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = InviteButtonColor,
                        contentColor = Color.White,
                    ),
                    contentPadding = PaddingValues(vertical = 12.dp),
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    if (obtainingLink) {
                        AppLoadingIndicator(Modifier, 22.dp, 2.dp, Color.White)
                    } else {
                        Text(
                            text = stringResource(R.string.invite_obtain_link),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows a title, a quote line and a two-by-two grid of figures: registered count and rate in the
 * first row, pending and total commission in the second, with cents converted to yuan.
 */
@Composable
private fun InviteStatsSection(
    registeredCount: Int,
    commissionRatePercent: Int,
    pendingCents: Long,
    totalCents: Long,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = stringResource(R.string.invite_stats_section_title),
            color = InviteTitleColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = stringResource(R.string.invite_stats_gold_quote),
            modifier = Modifier.padding(vertical = 4.dp),
            color = InviteTitleColor,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // Each cell gets weight(1f), so both rows split the width equally and the columns line
            // up between the two rows.
            Row(modifier = Modifier.fillMaxWidth()) {
                InviteStatCellNew(
                    value = registeredCount.toString(),
                    unit = "人",
                    label = stringResource(R.string.invite_stat_registered_short),
                    modifier = Modifier.weight(1f),
                )
                InviteStatCellNew(
                    value = commissionRatePercent.toString(),
                    unit = "%",
                    label = stringResource(R.string.invite_stat_rate_short),
                    modifier = Modifier.weight(1f),
                )
            }
            Row(modifier = Modifier.fillMaxWidth()) {
                // Cents become yuan through Double division and are then given two decimals in the
                // US locale, so 150 shows as "1.50". Unlike the summary card, negative values are
                // not set to zero here.
                InviteStatCellNew(
                    value = String.format(java.util.Locale.US, "%.2f", pendingCents / 100.0),
                    unit = "元",
                    label = stringResource(R.string.invite_stat_pending),
                    modifier = Modifier.weight(1f),
                )
                InviteStatCellNew(
                    value = String.format(java.util.Locale.US, "%.2f", totalCents / 100.0),
                    unit = "元",
                    label = stringResource(R.string.invite_stat_total),
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

/**
 * Draws one grid figure: a large value with a small unit beside it on the same bottom edge, and a
 * label underneath. No caller here passes color, so the title colour is used.
 */
@Composable
private fun InviteStatCellNew(
    value: String,
    unit: String,
    label: String,
    modifier: Modifier = Modifier,
    color: Color = InviteTitleColor,
) {
    // The caller's modifier, which carries the weight, comes first, so the weight sets the cell
    // width and the 4dp padding then insets the content within it.
    Column(
        modifier = modifier.padding(horizontal = 4.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            Text(value, color = color, fontSize = 24.sp, fontWeight = FontWeight.Bold, lineHeight = 28.sp)
            Text(
                unit,
                modifier = Modifier.padding(bottom = 2.dp),
                color = InviteSecondaryColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
        }
        Text(label, color = InviteSecondaryColor, fontSize = 12.sp)
    }
}

/**
 * A 44dp-high bar with the back button aligned to the start and the title centred in the whole
 * box, so the title stays centred whatever the width of the button.
 */
@Composable
private fun InviteTopBar(onBack: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .height(44.dp),
    ) {
        Box(modifier = Modifier.align(Alignment.CenterStart)) {
            OrderCircleBackButton(onClick = onBack)
        }
        Text(
            text = stringResource(R.string.user_invite),
            modifier = Modifier.align(Alignment.Center),
            color = InviteTitleColor,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Public entry point. onBack serves both the system back gesture and the top-bar button, so both
 * ways out behave the same.
 */
@Composable
fun InviteScene(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
) {
    // Sends system back presses to the same onBack callback used by the top bar.
    BackHandler(onBack = onBack)
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    val application = context.applicationContext as Application
    // viewModel() ties the instance to the current ViewModelStoreOwner, so the same view model and
    // its state outlive recomposition. The factory is how it receives the Application.
    val viewModel: InviteViewModel = viewModel(
        factory = InviteViewModel.Factory(application),
    )
    // Every branch and effect below reads from this collected snapshot, and it recomposes on each
    // emission of uiState.
    val state by viewModel.uiState.collectAsState()
    // Held with remember, so the sheet flag outlives recomposition but is not restored after the
    // Activity is recreated.
    var showTransferSheet by remember { mutableStateOf(false) }

    // Keyed on Unit, so the first load runs once when the scene enters composition and not on
    // later recompositions. Only the retry button passes force = true.
    LaunchedEffect(Unit) {
        viewModel.load()
    }

    // Restarts whenever either error field changes. A non-blank errorMessage wins over errorRes.
    // With errorRes set and errorMessage blank or null, the toast shows the resource text.
    LaunchedEffect(state.errorRes, state.errorMessage) {
        val message = state.errorMessage?.takeIf { it.isNotBlank() }
            ?: state.errorRes?.let { context.getString(it) }
        if (message != null) {
            context.showTextToast(message)
            // Clearing after the toast resets the keys, so the same error appearing again fires a
            // new toast. Without logs the error stays for the full-screen error and its button.
            if (state.commissionLogs.isNotEmpty()) viewModel.clearError()
        }
    }

    // Keyed on toastRes. clearToast after showing resets the key, so the same resource can trigger
    // a toast again later. On a successful transfer the sheet is closed here.
    LaunchedEffect(state.toastRes) {
        state.toastRes?.let { res ->
            context.showTextToast(context.getString(res))
            if (res == R.string.invite_transfer_success) {
                showTransferSheet = false
            }
            viewModel.clearToast()
        }
    }

    // The sheet is drawn outside the Scaffold and only while the flag is true. It reads the
    // balance and the submitting flag from the same state as the summary card.
    if (showTransferSheet) {
        InviteTransferSheet(
            availableCents = state.commissionBalanceCents,
            isSubmitting = state.isTransferring,
            onDismiss = {
                if (!state.isTransferring) {
                    // Dismissal is ignored while isTransferring, so the sheet stays open during a
                    // transfer. After a success, the toast effect above closes it.
                    showTransferSheet = false
                }
            },
            onConfirm = viewModel::transferCommission,
        )
    }

    // The padding the Scaffold reports is applied to the inner Column, so the top bar and body
    // stay clear of the insets it reserves.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        containerColor = InviteBackground,
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
        ) {
            InviteTopBar(onBack = onBack)
            // weight(1f) gives the body all the height left under the top bar, which the loading
            // and error branches need to centre their content.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                when {
                    // The spinner covers the whole body only when nothing is available to show
                    // yet: loading, zero balance and no logs. A refresh with a non-zero balance or
                    // any logs falls through to the content branch, so data stays on screen.
                    state.isLoading && state.commissionBalanceCents == 0L && state.commissionLogs.isEmpty() -> {
                        AppLoadingIndicator(modifier = Modifier.align(Alignment.Center))
                    }
                    // The full-screen error needs no logs and no load in progress. The balance is
                    // not checked, so a non-zero balance with no logs still shows this screen.
                    // When logs exist, the error is shown only as a toast and is cleared by the
                    // effect above.
                    state.errorRes != null && state.commissionLogs.isEmpty() && !state.isLoading -> {
                        Column(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(24.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // errorRes!! cannot fail here because the branch condition requires
                            // errorRes to be non-null. The message choice matches the one used for
                            // the error toast.
                            Text(
                                text = state.errorMessage?.takeIf { it.isNotBlank() }
                                    ?: stringResource(state.errorRes!!),
                                color = InviteTitleColor,
                            )
                            // A no-auth error sends the user to login instead of reloading. Any
                            // other error starts a forced reload.
                            Button(
                                onClick = {
                                    if (state.errorRes == R.string.user_info_no_auth) {
                                        viewModel.goToLogin()
                                    } else {
                                        viewModel.load(force = true)
                                    }
                                },
                                shape = RoundedCornerShape(50),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = InviteButtonColor,
                                    contentColor = Color.White,
                                ),
                            ) {
                                Text(stringResource(R.string.user_info_retry), fontSize = 12.sp)
                            }
                        }
                    }
                    else -> {
                        // Also covers loading while data is already present, and errors that
                        // arrive while logs exist. All cards share one vertical scroll.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState())
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                        ) {
                            // The transfer button only opens the sheet. The transfer itself starts
                            // from the sheet's onConfirm, which is viewModel::transferCommission.
                            InviteCommissionSummaryCard(
                                balanceCents = state.commissionBalanceCents,
                                transferring = state.isTransferring,
                                onTransfer = { showTransferSheet = true },
                            )
                            // onCopy puts the state's current inviteCode on the clipboard and
                            // confirms with a toast. The card shows this button only when the code
                            // is not blank.
                            InviteLinkCard(
                                inviteCode = state.inviteCode,
                                obtainingLink = state.isObtainingLink,
                                onObtainLink = viewModel::obtainInviteLink,
                                onCopy = {
                                    clipboardManager.setText(AnnotatedString(state.inviteCode))
                                    context.showTextToast(
                                        context.getString(R.string.invite_code_copy_success),
                                        0,
                                    )
                                },
                            )
                            InviteStatsSection(
                                registeredCount = state.registeredCount,
                                commissionRatePercent = state.commissionRatePercent,
                                pendingCents = state.pendingCommissionCents,
                                totalCents = state.totalCommissionCents,
                            )
                            // The header count is commissionTotal from the state, not the number
                            // of logs loaded so far, and load-more pages go through
                            // loadMoreCommissionLogs.
                            InviteCommissionSection(
                                list = state.commissionLogs,
                                count = state.commissionTotal,
                                hasMore = state.hasMoreCommissionLogs,
                                loadingMore = state.isLoadingMore,
                                onLoadMore = viewModel::loadMoreCommissionLogs,
                            )
                            // A footer note at the end of the scrolling column, with bottom
                            // padding so it does not end flush against the bottom edge.
                            Text(
                                text = stringResource(R.string.invite_commission_footer),
                                color = InviteMutedColor,
                                fontSize = 12.sp,
                                lineHeight = 18.sp,
                                modifier = Modifier.padding(bottom = 8.dp),
                            )
                        }
                    }
                }
            }
        }
    }
}
