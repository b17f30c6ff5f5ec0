/*
 * Shows the user's support tickets and overlays on top of them a create sheet and one open
 * conversation. A view model supplies uiState, and a single load starts when the scene enters
 * composition. A pull, a retry and the closing of a conversation each call load(force = true). The
 * pullRefreshing flag is local state that only the pull sets and only the end of a load resets, so
 * other loads never show the pull indicator. openTicketId chooses which conversation, if any, is
 * drawn over the list. TicketTopBar is internal so the detail scene can use the same bar.
 */
package io.nekohasekai.sfa.compose.screen.ticket

import android.app.Application
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.component.AppLoadingIndicator
import io.nekohasekai.sfa.compose.util.RightSlideInOutContainer
import io.nekohasekai.sfa.utils.UserTicket

/** reply_status as the panel numbers it: the last message is the staff's. */
private const val TICKET_REPLY_STATUS_REPLIED = 1

/**
 * The user's tickets with their status and reply status. A tap opens the conversation
 * (TicketDetailScene) over the list; the list reloads when it is closed, so a reply or close shows.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TicketScene(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
) {
    val context = LocalContext.current
    // The view model factory takes an Application, so the cast throws if the application context
    // is not one.
    val app = context.applicationContext as Application
    // There is no key, so the view model store keeps one TicketViewModel for this scene type.
    val viewModel: TicketViewModel = viewModel(factory = TicketViewModel.Factory(app))
    val uiState by viewModel.uiState.collectAsState()
    // Runs once while the scene stays in composition; later loads come from the pull, the retry
    // button or closing a conversation.
    LaunchedEffect(Unit) {
        viewModel.load()
    }
    // Only a refresh the pull started shows the pull indicator.
    var pullRefreshing by remember { mutableStateOf(false) }
    // Any load that ends resets the flag. For example, a pull sets it to true, load(force = true)
    // turns isLoading on, and when isLoading turns off again this effect clears the flag.
    LaunchedEffect(uiState.isLoading) {
        if (!uiState.isLoading) {
            pullRefreshing = false
        }
    }
    var showCreateSheet by remember { mutableStateOf(false) }
    // Null means only the list is shown; an id draws TicketDetailScene for that ticket over the
    // list.
    var openTicketId by remember { mutableStateOf<Int?>(null) }
    // The full-screen spinner appears only before any tickets or error exist.
    val showInitialLoading = uiState.isLoading && uiState.tickets.isEmpty() && uiState.errorRes == null

    // requestDismiss is used both by the back handler and by the top bar's back button.
    RightSlideInOutContainer(modifier, TicketBackground, onBack) { requestDismiss ->
        // While a conversation is open, back closes it first (its own handler).
        BackHandler(enabled = openTicketId == null) { requestDismiss() }

        if (showCreateSheet) {
            // The sheet gets the view model itself, and its callback only hides the sheet.
            TicketCreateSheet(viewModel) { showCreateSheet = false }
        }

        // isRefreshing needs both the flag and a running load, so a forced reload after closing a
        // conversation does not show the pull indicator.
        PullToRefreshBox(
            isRefreshing = pullRefreshing && uiState.isLoading,
            onRefresh = {
                pullRefreshing = true
                viewModel.load(force = true)
            },
            modifier = Modifier.fillMaxSize(),
        ) {
            Scaffold(modifier = Modifier.fillMaxSize(), containerColor = TicketBackground) { innerPadding ->
                Column(Modifier.fillMaxSize().padding(innerPadding)) {
                    TicketTopBar(stringResource(R.string.ticket_page_title), requestDismiss)
                    Box(Modifier.weight(1f).fillMaxWidth()) {
                        // The branch order decides what shows. The spinner appears only for a
                        // first load with nothing shown yet, an error beats the list even when
                        // tickets are loaded, and a reload with tickets already present keeps the
                        // list visible.
                        when {
                            showInitialLoading -> {
                                AppLoadingIndicator(Modifier.align(Alignment.Center))
                            }
                            // A rejected session offers the login instead of a retry.
                            uiState.errorRes != null -> {
                                Column(
                                    modifier = Modifier.align(Alignment.Center).padding(24.dp),
                                    verticalArrangement = Arrangement.spacedBy(12.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ) {
                                    // A non-blank message from the view model wins over the
                                    // resource text; the !! holds because this branch runs only
                                    // when errorRes is not null.
                                    Text(
                                        text = uiState.errorMessage?.takeIf { it.isNotBlank() } ?: stringResource(uiState.errorRes!!),
                                        color = TicketTitleColor,
                                        textAlign = TextAlign.Center,
                                    )
                                    // For the no-auth error the button opens the login; for any
                                    // other error it forces a reload. The label is the same in
                                    // both cases.
                                    Button(
                                        onClick = {
                                            if (uiState.errorRes == R.string.user_info_no_auth) viewModel.goToLogin() else viewModel.load(force = true)
                                        },
                                        shape = RoundedCornerShape(50),
                                        colors = ButtonDefaults.buttonColors(
                                            containerColor = TicketPrimaryButtonColor,
                                            contentColor = Color.White,
                                        ),
                                    ) { Text(stringResource(R.string.user_info_retry)) }
                                }
                            }
                            else -> {
                                LazyColumn(
                                    modifier = Modifier.fillMaxSize(),
                                    contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 24.dp),
                                    verticalArrangement = Arrangement.spacedBy(12.dp),
                                ) {
                                    // The create row is always the first item, even when there are
                                    // no tickets, so a first ticket can still be made.
                                    item { TicketCreateChatItem { showCreateSheet = true } }
                                    // Ticket ids are the item keys, so they must be unique; a
                                    // repeated id makes LazyColumn throw.
                                    items(uiState.tickets, key = { it.id }) { ticket ->
                                        TicketCard(ticket) { openTicketId = ticket.id }
                                    }
                                    // One trailing item shows the empty text when there are no
                                    // tickets and the end-of-list text otherwise.
                                    item {
                                        if (uiState.tickets.isEmpty()) {
                                            Text(
                                                text = stringResource(R.string.ticket_empty),
                                                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                                                color = TicketMutedColor,
                                                textAlign = TextAlign.Center,
                                            )
                                        } else {
                                            Text(
                                                text = stringResource(R.string.ticket_list_end),
                                                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                                                color = TicketMutedColor,
                                                fontSize = 13.sp,
                                                textAlign = TextAlign.Center,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Drawn after the refresh box in the same container, so the conversation covers the list.
        // Its back clears the id first, which turns the list's back handler on again, and then
        // forces a reload so a reply or a close shows in the cards.
        openTicketId?.let { id ->
            TicketDetailScene(
                ticketId = id,
                onBack = {
                    openTicketId = null
                    viewModel.load(force = true)
                },
            )
        }
    }
}

/** The back button and the title centred in the whole bar, not in the space after the button. */
@Composable
internal fun TicketTopBar(title: String, onBack: () -> Unit, action: @Composable () -> Unit = {}) {
    // The three children overlap inside one box; each is aligned on its own, so the title is
    // centred on the full width of the bar.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .height(44.dp),
    ) {
        Box(modifier = Modifier.align(Alignment.CenterStart)) {
            TicketCircleBackButton(onBack)
        }
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = TicketTitleColor,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
        )
        // The action slot is empty by default; the detail scene uses it for its close text.
        Box(modifier = Modifier.align(Alignment.CenterEnd)) {
            action()
        }
    }
}

/** The list's first row: opens the create sheet. */
@Composable
private fun TicketCreateChatItem(onClick: () -> Unit) {
    // The whole bordered row is the click target, and the icon and label are centred together.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .border(1.dp, TicketCreateChatBorder, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Filled.Add, contentDescription = null, modifier = Modifier.size(20.dp), tint = TicketCreateChatColor)
        Text(
            text = stringResource(R.string.ticket_create_chat),
            color = TicketCreateChatColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

@Composable
private fun TicketCard(ticket: UserTicket, onClick: () -> Unit) {
    // The whole card is clickable, so the view pill drawn at the bottom opens the ticket only
    // because it is part of the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(TicketCardBackground)
            .border(1.dp, TicketCardBorder, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // One line with an ellipsis, and weight(1f) so the status chip keeps its place at the
            // end.
            Text(
                text = ticket.subject,
                modifier = Modifier.weight(1f),
                color = TicketTitleColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            TicketStatusChip(ticket.isClosed)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label text comes from TicketViewModelKt.formatLastReplyLabel, given the
                // ticket's updatedAtMillis.
                Text(
                    text = stringResource(R.string.ticket_last_reply, TicketViewModelKt.formatLastReplyLabel(ticket.updatedAtMillis)),
                    color = TicketMutedColor,
                    fontSize = 12.sp,
                )
                // The staff answered last: the reply the Profile badge counts.
                if (ticket.replyStatus == TICKET_REPLY_STATUS_REPLIED) {
                    Text(
                        text = stringResource(R.string.ticket_status_replied),
                        color = TicketAccent,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
            // The pill has no click handler of its own; a tap on it reaches the card's handler.
            Text(
                text = stringResource(R.string.ticket_view),
                modifier = Modifier
                    .border(1.dp, TicketViewBorder, RoundedCornerShape(50))
                    .padding(horizontal = 12.dp, vertical = 4.dp),
                color = TicketSecondaryColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}
