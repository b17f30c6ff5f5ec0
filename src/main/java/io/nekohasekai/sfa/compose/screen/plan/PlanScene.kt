/*
 * Renders the subscription plan picker, a full-screen scene that slides in from the right, and the
 * card that shows each plan. PlanScene reads a PlanViewModel's uiState, loads it on entry and
 * lists the plans for the selected billing period. Tapping a card's button, or supplying a renew
 * target, opens PlanSubscribeSheet. Every exit goes through requestExit, which records the
 * callback to run and starts the slide-out; the container calls that callback once the animation
 * ends. PlanCard derives its price text, billing note and button state from one plan and the
 * period picked in the segmented control.
 */
package io.nekohasekai.sfa.compose.screen.plan

import android.app.Application
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.component.AnimatedSegmentedControl
import io.nekohasekai.sfa.compose.component.AppLoadingIndicator
import io.nekohasekai.sfa.compose.util.RightSlideInOutContainer
import io.nekohasekai.sfa.ktx.showTextToast
import io.nekohasekai.sfa.utils.UserPlan

/**
 * Fixed light palette for the scene; the private colors stay in this file while the internal title
 * and muted colors are visible across the module.
 */
private val PlanBackground = Color(0xFFF5F7FA)
internal val PlanTitleColor = Color(0xFF1B1F2A)
private val PlanIntroColor = Color(0xFF111111)
internal val PlanMutedColor = Color(0xFF757575)
private val PlanAccent = Color(0xFF111111)
private val PlanBlue = Color(0xFF3366FF)

/**
 * An infinite end x makes Compose stretch the gradient over the full width of whatever it is drawn
 * on, so the stripe spans the card at any size.
 */
private val PlanOceanLineBrush = Brush.linearGradient(
    colorStops = arrayOf(
        0f to Color(0xFF00E5FF).copy(alpha = 0.9f),
        0.25f to Color(0xFF007AFF).copy(alpha = 0.95f),
        0.55f to Color(0xFF7000FF).copy(alpha = 0.85f),
        0.8f to Color(0xFFFF007F).copy(alpha = 0.85f),
        1f to Color(0xFFFFB7D8).copy(alpha = 0.7f),
    ),
    start = Offset(0f, 0f),
    end = Offset(Float.POSITIVE_INFINITY, 0f),
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlanScene(
    modifier: Modifier = Modifier,
    renewTarget: PlanRenewTarget? = null,
    onBack: () -> Unit = {},
    onExit: () -> Unit = onBack,
) {
    val context = LocalContext.current
    val app = context.applicationContext as Application
    // The factory builds the view model from the Application, and viewModel() keeps one instance
    // per owner, so recomposition reuses it and its state.
    val viewModel: PlanViewModel = viewModel(factory = PlanViewModel.Factory(app))
    val uiState by viewModel.uiState.collectAsState()
    // Keyed on Unit, so this runs once when the scene enters composition; pull-to-refresh and
    // retry call load(true) instead.
    LaunchedEffect(Unit) {
        viewModel.load()
    }
    // 仅由下拉触发的刷新才显示下拉刷新指示器
    var pullRefreshing by remember { mutableStateOf(false) }
    // Clears the flag when any load finishes, so a later load that was not started by a pull does
    // not show the pull indicator.
    LaunchedEffect(uiState.isLoading) {
        if (!uiState.isLoading) {
            pullRefreshing = false
        }
    }
    // The full-screen spinner appears only on a first load with nothing to show; a refresh with
    // plans already loaded keeps the list visible.
    val showInitialLoading = uiState.isLoading && uiState.plans.isEmpty() && uiState.errorRes == null

    // If the stored key is not among the options, the last option is used; with no options
    // selectedPeriod is null, the control is hidden and cards show no price or button.
    val periodOptions = remember(uiState.plans) { availablePeriods(uiState.plans) }
    val selectedPeriod = remember(periodOptions, uiState.selectedPeriodKey) {
        periodOptions.find { it.key == uiState.selectedPeriodKey }
            ?: periodOptions.lastOrNull()
    }
    // The sheet opens only while both subscribePlan and sheetPeriodKey are non-null; dismissing
    // clears both.
    var subscribePlan by remember { mutableStateOf<UserPlan?>(null) }
    var sheetPeriodKey by remember { mutableStateOf<String?>(null) }
    // Keyed on renewTarget, so a new target resets the flag and can open the sheet again, while
    // the same target opens it at most once.
    var renewSheetOpened by remember(renewTarget) { mutableStateOf(false) }
    // 退出时要执行的动作；在滑出动画结束后才调用
    var pendingExitAction by remember { mutableStateOf(onBack) }
    // rememberUpdatedState lets the back handler, effect and sheet callbacks call the latest
    // onBack and onExit without being recreated.
    val currentOnBack by rememberUpdatedState(onBack)
    val currentOnExit by rememberUpdatedState(onExit)

    // The third argument runs after the slide-out, and requestDismiss starts that animation;
    // pendingExitAction is set before dismissal so the right callback runs.
    RightSlideInOutContainer(modifier, PlanBackground, { pendingExitAction() }) { requestDismiss ->
        fun requestExit(exitAction: () -> Unit = currentOnBack) {
            pendingExitAction = exitAction
            requestDismiss()
        }

        // The system back gesture takes the same animated exit as the toolbar arrow instead of
        // closing the screen at once.
        BackHandler { requestExit() }

        // Re-runs when plans, loading state, target or the opened flag change, so it waits until
        // loading ends with a non-empty plan list before acting on the target.
        LaunchedEffect(uiState.plans, uiState.isLoading, renewTarget, renewSheetOpened) {
            val target = renewTarget
            if (target == null || renewSheetOpened) return@LaunchedEffect
            if (uiState.isLoading || uiState.plans.isEmpty()) return@LaunchedEffect
            // An unknown plan id shows a toast and leaves with onBack instead of showing the
            // picker.
            val plan = uiState.plans.find { it.id == target.planId }
            if (plan == null) {
                context.showTextToast(context.getString(R.string.plan_renew_plan_not_found), Toast.LENGTH_SHORT)
                requestExit()
                return@LaunchedEffect
            }
            // A target period key is passed as the preference only when isResetPeriodKey accepts
            // it; otherwise null goes in and defaultPeriodKeyForPlan chooses the period.
            val preferredPeriodKey = if (isResetPeriodKey(target.periodKey ?: "")) {
                target.periodKey
            } else {
                null
            }
            val periodKey = defaultPeriodKeyForPlan(plan, preferredPeriodKey)
            // An explicit "reset_price" request on a plan with no price under that key shows a
            // toast and exits, even though a default period was already computed.
            if (target.periodKey == "reset_price" && plan.prices["reset_price"] == null) {
                context.showTextToast(context.getString(R.string.traffic_reset_unavailable), Toast.LENGTH_SHORT)
                requestExit()
                return@LaunchedEffect
            }
            // When no period key can be chosen, nothing opens and renewSheetOpened stays false, so
            // the effect may try again when its keys change.
            if (periodKey != null) {
                // Syncs the segmented control with the sheet's period before setting the flag that
                // stops this effect from running again.
                viewModel.selectPeriod(periodKey)
                subscribePlan = plan
                sheetPeriodKey = periodKey
                renewSheetOpened = true
            }
        }

        // The third lambda lets the sheet switch its period; the fourth closes the sheet by
        // clearing both values; a purchase and the trailing callback both end the flow with
        // onExit.
        if (subscribePlan != null && sheetPeriodKey != null) {
            PlanSubscribeSheet(
                subscribePlan!!,
                sheetPeriodKey!!,
                { sheetPeriodKey = it },
                {
                    subscribePlan = null
                    sheetPeriodKey = null
                },
                onPlanPurchased = { requestExit(currentOnExit) },
            ) { requestExit(currentOnExit) }
        }

        // The indicator shows only while a pull-started load is running; onRefresh sets the flag
        // before starting the load so the indicator appears right away.
        PullToRefreshBox(
            isRefreshing = pullRefreshing && uiState.isLoading,
            onRefresh = {
                pullRefreshing = true
                viewModel.load(true)
            },
            modifier = Modifier.fillMaxSize(),
        ) {
            Scaffold(modifier = Modifier.fillMaxSize(), containerColor = PlanBackground) { innerPadding ->
                Column(Modifier.fillMaxSize().padding(innerPadding)) {
                    // Header and period control are hidden behind the first-load spinner so only
                    // the spinner is shown.
                    if (!showInitialLoading) {
                        Box(Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp)) {
                            IconButton(
                                onClick = { requestExit() },
                                modifier = Modifier.align(Alignment.CenterStart),
                            ) {
                                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.plan_back_cd))
                            }
                            Text(
                                text = stringResource(R.string.plan_title_choose),
                                modifier = Modifier.align(Alignment.Center),
                                color = PlanTitleColor,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.titleLarge.copy(fontSize = 18.sp, lineHeight = 24.sp),
                            )
                        }
                        if (periodOptions.isNotEmpty()) {
                            Box(
                                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 4.dp),
                                contentAlignment = Alignment.Center,
                            ) {
                                // Selecting a segment stores only its key in the view model;
                                // selectedPeriod is derived from it again on the next state.
                                AnimatedSegmentedControl(
                                    periodOptions,
                                    selectedPeriod,
                                    { viewModel.selectPeriod(it.key) },
                                    { stringResource(it.labelRes) },
                                    Modifier.fillMaxWidth(),
                                )
                            }
                        }
                    }
                    Box(Modifier.weight(1f).fillMaxWidth()) {
                        // Branch order matters: initial loading comes first, then an error even if
                        // plans are already loaded, then the empty text, and only then the list.
                        when {
                            showInitialLoading -> {
                                AppLoadingIndicator(Modifier.align(Alignment.Center))
                            }
                            uiState.errorRes != null -> {
                                Column(
                                    modifier = Modifier.align(Alignment.Center).padding(24.dp),
                                    verticalArrangement = Arrangement.spacedBy(12.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ) {
                                    Text(
                                        text = uiState.errorMessage?.takeIf { it.isNotBlank() } ?: stringResource(uiState.errorRes!!),
                                        color = PlanTitleColor,
                                    )
                                    // A missing-login error sends the user to login, since
                                    // retrying would fail again; any other error forces a reload.
                                    OutlinedButton(onClick = {
                                        if (uiState.errorRes == R.string.user_info_no_auth) viewModel.goToLogin() else viewModel.load(true)
                                    }) { Text(stringResource(R.string.user_info_retry)) }
                                }
                            }
                            uiState.plans.isEmpty() -> {
                                Text(
                                    text = stringResource(R.string.plan_empty),
                                    modifier = Modifier.align(Alignment.Center),
                                    color = PlanMutedColor,
                                )
                            }
                            else -> {
                                LazyColumn(
                                    modifier = Modifier.fillMaxSize(),
                                    contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 24.dp),
                                    verticalArrangement = Arrangement.spacedBy(16.dp),
                                ) {
                                    // Plan ids are the item keys, so they must be unique, which
                                    // LazyColumn requires.
                                    items(uiState.plans, key = { it.id }) { plan ->
                                        PlanCard(plan, selectedPeriod) {
                                            // Uses the stored selected key as the preference; when
                                            // defaultPeriodKeyForPlan returns null the tap does
                                            // nothing and no sheet opens.
                                            defaultPeriodKeyForPlan(plan, uiState.selectedPeriodKey)?.let {
                                                sheetPeriodKey = it
                                                subscribePlan = plan
                                            }
                                        }
                                    }
                                    item { Spacer(Modifier.height(16.dp)) }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * A card for one plan; with a null period it shows the name, stripe and bullets but no price row
 * or button.
 */
@Composable
private fun PlanCard(plan: UserPlan, period: PlanPeriodDef?, onSelect: () -> Unit) {
    val price = period?.let { plan.prices[it.key] }
    // The monthly average line is produced only for periods with a positive month count and a
    // price in the plan; a period with zero months gets none.
    val avgMonthly = if (period != null && price != null && period.months > 0) {
        stringResource(R.string.plan_avg_monthly, formatAvgMonthlyYuan(price, period.months))
    } else {
        null
    }
    // Bullets are parsed again only when plan.content changes, not on every recomposition.
    val bullets = remember(plan.content) { planContentBullets(plan.content) }
    val periodLabel = period?.labelRes?.let { stringResource(it) } ?: ""
    val canSubscribe = period != null && price != null
    // Three outcomes: a subscribable period shows price and period label, a period without a price
    // shows the unavailable text, and no period gives an empty label; canSubscribe means price is
    // non-null, so the !! holds.
    val buttonText = when {
        canSubscribe -> stringResource(R.string.plan_subscribe, formatYuan(price!!), periodLabel)
        period != null -> stringResource(R.string.plan_subscribe_period_unavailable)
        else -> ""
    }
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, Color(0xFFE5E7EB)),
    ) {
        Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(
                text = plan.name,
                color = PlanTitleColor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall,
            )
            Spacer(Modifier.fillMaxWidth().height(3.dp).background(PlanOceanLineBrush, CircleShape))
            if (price != null) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Bottom,
                ) {
                    Row(verticalAlignment = Alignment.Bottom) {
                        // For a period of one or more months the large figure is the monthly
                        // average with "per month" ("每月"); otherwise it is the full price marked
                        // "one-time" ("单次").
                        val priceText = if (period != null && period.months > 0) {
                            "¥" + formatAvgMonthlyYuan(price, period.months)
                        } else {
                            "¥" + formatYuan(price)
                        }
                        val unitText = if (period != null && period.months > 0) "每月" else "单次"
                        Text(
                            text = priceText,
                            style = MaterialTheme.typography.headlineLarge.copy(
                                color = PlanBlue,
                                fontSize = 32.sp,
                                fontWeight = FontWeight.Bold,
                            ),
                        )
                        Spacer(Modifier.width(4.dp))
                        Text(
                            text = unitText,
                            modifier = Modifier.padding(bottom = 4.dp),
                            color = PlanMutedColor,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    Column(
                        modifier = Modifier.padding(bottom = 2.dp),
                        horizontalAlignment = Alignment.End,
                    ) {
                        // The full price for the period always appears on the right, whether or
                        // not the large figure is the monthly average.
                        Text(
                            text = "¥" + formatYuan(price),
                            color = PlanTitleColor,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        Spacer(Modifier.height(2.dp))
                        // With a period label, a monthly period reads "billed by <label>" and a
                        // zero-month period reads "reset traffic"; with no label the note is empty
                        // and not drawn.
                        val billingNote = if (periodLabel.isNotEmpty()) {
                            if (period != null && period.months > 0) "按${periodLabel}计费" else "重置流量"
                        } else {
                            ""
                        }
                        if (billingNote.isNotEmpty()) {
                            Text(
                                text = billingNote,
                                color = PlanMutedColor,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                }
            }
            // The intro heading is drawn only when the plan content yielded at least one bullet.
            if (bullets.isNotEmpty()) {
                Text(
                    text = stringResource(R.string.plan_intro_section),
                    color = PlanIntroColor,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall,
                )
                Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    bullets.forEach { bullet ->
                        Text(
                            text = bullet,
                            modifier = Modifier.fillMaxWidth(),
                            color = PlanMutedColor,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }
            // The button is shown only when a period is selected and disabled when the plan has no
            // price for it, so onSelect runs only for a priced period.
            if (period != null) {
                Button(
                    onClick = onSelect,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = canSubscribe,
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = PlanAccent,
                        contentColor = Color.White,
                        disabledContainerColor = Color(0xFFF0F0F0),
                        disabledContentColor = PlanMutedColor,
                    ),
                    contentPadding = PaddingValues(vertical = 14.dp),
                ) {
                    Text(
                        text = buttonText,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
        }
    }
}
