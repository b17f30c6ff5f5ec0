/*
 * Shows one support conversation: it gets a view model for this ticket, starts a load once, and
 * draws an error panel, a spinner or the messages from the view model's uiState. Below the
 * messages is either a reply bar or a closed hint. The scene holds the reply text itself and
 * passes it to TicketReplyBar, so it can clear the text when sendReply reports success. Closing
 * goes through a confirm dialog whose buttons stay disabled while uiState.isClosing is true; the
 * close callback hides the dialog and shows a toast either way. The message list scrolls to its
 * last item whenever the message count changes.
 */
package io.nekohasekai.sfa.compose.screen.ticket

import android.app.Application
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.SupportAgent
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.compose.component.AppLoadingIndicator
import io.nekohasekai.sfa.compose.util.RightSlideInOutContainer
import io.nekohasekai.sfa.ktx.showTextToast
import io.nekohasekai.sfa.utils.UserTicketDetail
import io.nekohasekai.sfa.utils.UserTicketMessage

/**
 * One ticket's conversation: the staff's messages on the left, the user's on the right, a reply
 * bar while the ticket is open and the close action in the top bar.
 */
@Composable
fun TicketDetailScene(
    ticketId: Int,
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
) {
    val context = LocalContext.current
    // The view model factory takes an Application, so the context's application context is cast;
    // if it is not an Application, the cast throws ClassCastException.
    val app = context.applicationContext as Application
    // Keyed by the ticket, so each conversation gets its own view model in the activity's store.
    val viewModel: TicketDetailViewModel = viewModel(
        key = "ticket_detail_$ticketId",
        factory = TicketDetailViewModel.Factory(app, ticketId),
    )
    // Each new state the view model emits recomposes this scene; the reads of uiState below all
    // come from that latest value.
    val uiState by viewModel.uiState.collectAsState()
    // Keyed on Unit, this runs once while the scene stays in composition; a retry calls
    // load(forceReload = true) on its own instead of restarting this effect.
    LaunchedEffect(Unit) {
        viewModel.load()
    }
    // Held here rather than inside TicketReplyBar so the send callback can clear it; plain
    // remember keeps it across recompositions but not across a configuration change.
    val replyText = remember { mutableStateOf("") }
    var showCloseConfirm by remember { mutableStateOf(false) }
    // Null until the first load delivers a conversation; the when below treats null without an
    // error as still loading.
    val detail = uiState.detail

    // The system back and the top-bar back button both call the same requestDismiss, so both leave
    // the scene the same way.
    RightSlideInOutContainer(modifier, TicketBackground, onBack) { requestDismiss ->
        BackHandler { requestDismiss() }

        if (showCloseConfirm) {
            // While isClosing is true, the dialog's onDismiss ignores outside taps and the back
            // key, so the dialog stays until closeTicket calls back.
            TicketCloseConfirmDialog(
                closing = uiState.isClosing,
                onConfirm = {
                    viewModel.closeTicket { ok, error ->
                        showCloseConfirm = false
                        // The toast shows the success text, or on failure the error message from
                        // the view model, or the generic close error when that message is null.
                        context.showTextToast(
                            if (ok) context.getString(R.string.ticket_detail_close_success) else error ?: context.getString(R.string.ticket_detail_close_error),
                        )
                    }
                },
                onDismiss = { if (!uiState.isClosing) showCloseConfirm = false },
            )
        }

        // The column below also takes imePadding, so the reply bar moves up with the keyboard
        // instead of being covered by it.
        Scaffold(modifier = Modifier.fillMaxSize(), containerColor = TicketBackground) { innerPadding ->
            Column(Modifier.fillMaxSize().padding(innerPadding).imePadding()) {
                // The close action goes into the bar's trailing slot; for a closed ticket, or
                // before the detail loads, the slot stays empty.
                TicketTopBar(stringResource(R.string.ticket_detail_staff), requestDismiss) {
                    // Only an open ticket can be closed.
                    if (detail != null && !detail.ticket.isClosed) {
                        Text(
                            text = stringResource(R.string.ticket_detail_close),
                            modifier = Modifier
                                .clip(RoundedCornerShape(50))
                                .clickable { showCloseConfirm = true }
                                .padding(horizontal = 8.dp, vertical = 6.dp),
                            color = TicketTitleColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                }
                // weight(1f) gives this box all the height left under the top bar, and the message
                // list inside fills it.
                Box(Modifier.weight(1f).fillMaxWidth()) {
                    // The error check comes first, so a failed reload replaces the conversation
                    // with the error panel even when detail is already loaded.
                    when {
                        // A rejected session offers the login instead of a retry.
                        uiState.errorRes != null -> {
                            Column(
                                modifier = Modifier.align(Alignment.Center).padding(24.dp),
                                verticalArrangement = Arrangement.spacedBy(12.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // A non-blank message from the view model wins over the resource
                                // text; the !! holds because this branch is only reached when
                                // errorRes is not null.
                                Text(
                                    text = uiState.errorMessage?.takeIf { it.isNotBlank() } ?: stringResource(uiState.errorRes!!),
                                    color = TicketTitleColor,
                                    textAlign = TextAlign.Center,
                                )
                                // The label always reads as a retry, but for the no-auth error the
                                // tap goes to the login instead of reloading.
                                Button(
                                    onClick = {
                                        if (uiState.errorRes == R.string.user_info_no_auth) viewModel.goToLogin() else viewModel.load(forceReload = true)
                                    },
                                    shape = RoundedCornerShape(50),
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = TicketPrimaryButtonColor,
                                        contentColor = Color.White,
                                    ),
                                ) { Text(stringResource(R.string.user_info_retry), fontWeight = FontWeight.SemiBold) }
                            }
                        }
                        // No error and no detail yet means the first load is still running.
                        detail == null -> {
                            AppLoadingIndicator(Modifier.align(Alignment.Center))
                        }
                        else -> {
                            Column(Modifier.fillMaxSize()) {
                                // TicketDetailContent is a ColumnScope extension so its list can
                                // take weight(1f) inside this column; that keeps the hint or the
                                // reply bar at the bottom.
                                TicketDetailContent(detail)
                                if (detail.ticket.isClosed) {
                                    Text(
                                        text = stringResource(R.string.ticket_detail_closed_hint),
                                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                                        color = TicketMutedColor,
                                        fontSize = 13.sp,
                                        textAlign = TextAlign.Center,
                                    )
                                } else {
                                    // A send is only possible through this bar, and the bar
                                    // appears only while the ticket is open.
                                    TicketReplyBar(replyText, uiState.isSending) { text ->
                                        viewModel.sendReply(text) { ok, error ->
                                            // The typed text stays after a failure, so the user can
                                            // send it again.
                                            if (ok) {
                                                // Clearing the shared state empties the field and
                                                // disables the send button again, because the text
                                                // is now blank.
                                                replyText.value = ""
                                            } else {
                                                // The long toast uses the error from the view model,
                                                // or the generic reply error when it is null.
                                                context.showTextToast(
                                                    error ?: context.getString(R.string.ticket_detail_reply_error),
                                                    Toast.LENGTH_LONG,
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
        }
    }
}

/**
 * Draws the subject row, the online line and the message list, top to bottom, inside the caller's
 * column.
 */
@Composable
private fun ColumnScope.TicketDetailContent(detail: UserTicketDetail) {
    // Kept across recompositions so the scroll position survives new states; the effect below
    // moves it.
    val listState = rememberLazyListState()
    // A new message (a sent reply, a reload with the staff's answer) scrolls to the end.
    LaunchedEffect(detail.messages.size) {
        // With 5 messages this scrolls to index 4, the newest. Because the effect is keyed on the
        // count, a reload that changes text but not the count does not scroll. With no messages
        // only the placeholder is shown, and nothing scrolls.
        if (detail.messages.isNotEmpty()) listState.animateScrollToItem(detail.messages.size - 1)
    }
    // The subject takes weight(1f), so a long subject wraps and the status chip stays at the end
    // of the row.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = detail.ticket.subject,
            modifier = Modifier.weight(1f),
            color = TicketTitleColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        // The same chip the list cards use, so the status reads the same on both screens.
        TicketStatusChip(detail.ticket.isClosed)
    }
    // This dot and the online text are fixed; they read no field of detail.
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(8.dp).background(TicketAccent, CircleShape))
        Text(stringResource(R.string.ticket_detail_active_online), color = TicketSecondaryColor, fontSize = 12.sp)
    }
    // weight(1f) lets the list take the column's remaining height, which pins whatever the caller
    // places after it to the bottom.
    LazyColumn(
        modifier = Modifier.weight(1f).fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // An empty list gets one placeholder item; items() below then adds nothing.
        if (detail.messages.isEmpty()) {
            item {
                Text(
                    text = stringResource(R.string.ticket_detail_empty_messages),
                    modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                    color = TicketMutedColor,
                    textAlign = TextAlign.Center,
                )
            }
        }
        // Message ids serve as keys, so an id must be unique within the list; LazyColumn throws on
        // a repeated key.
        items(detail.messages, key = { it.id }) { message ->
            if (message.isFromUser) UserMessageBubble(message) else StaffMessageBubble(message)
        }
    }
}

@Composable
private fun StaffMessageBubble(message: UserTicketMessage) {
    // The staff row puts the avatar at the top left, with the header and the bubble stacked beside
    // it.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier = Modifier.size(32.dp).background(TicketStaffAvatarBg, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                Icons.Outlined.SupportAgent,
                contentDescription = stringResource(R.string.ticket_detail_staff_avatar),
                modifier = Modifier.size(18.dp),
                tint = TicketSecondaryColor,
            )
        }
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // The header text is a format resource filled with the message time formatted from
            // createdAtMillis.
            Text(
                text = stringResource(R.string.ticket_detail_message_header_staff, formatMessageTime(message.createdAtMillis)),
                color = TicketMutedColor,
                fontSize = 11.sp,
            )
            // widthIn(max = 280.dp) wraps long messages inside a bubble; the bubble is drawn in
            // StaffBubbleShape with a border in the same shape.
            Text(
                text = message.message,
                modifier = Modifier
                    .widthIn(max = 280.dp)
                    .background(TicketCardBackground, StaffBubbleShape)
                    .border(1.dp, TicketStaffBubbleBorder, StaffBubbleShape)
                    .padding(horizontal = 14.dp, vertical = 10.dp),
                color = TicketTitleColor,
                fontSize = 14.sp,
                lineHeight = 20.sp,
            )
        }
    }
}

@Composable
private fun UserMessageBubble(message: UserTicketMessage) {
    // Alignment.End pushes both the header and the bubble to the right edge, unlike the staff row.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.End,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(
            text = stringResource(R.string.ticket_detail_message_header_me, formatMessageTime(message.createdAtMillis)),
            color = TicketMutedColor,
            fontSize = 11.sp,
        )
        // The user's bubble has a fill but no border, and UserBubbleShape puts the small corner on
        // the right, next to the edge it is aligned to.
        Text(
            text = message.message,
            modifier = Modifier
                .widthIn(max = 280.dp)
                .background(TicketUserBubbleBg, UserBubbleShape)
                .padding(horizontal = 14.dp, vertical = 10.dp),
            color = TicketTitleColor,
            fontSize = 14.sp,
            lineHeight = 20.sp,
        )
    }
}

/** The reply field and its send button; a blank reply can't be sent. */
@Composable
private fun TicketReplyBar(replyText: MutableState<String>, sending: Boolean, onSend: (String) -> Unit) {
    // The border runs around the whole bar and sets it apart from the list above.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, TicketCardBorder)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The field is disabled while a reply is sending, so the text sent cannot change under the
        // request. heightIn lets it grow from 44.dp up to 120.dp as lines are added.
        BasicTextField(
            value = replyText.value,
            onValueChange = { replyText.value = it },
            modifier = Modifier
                .weight(1f)
                .heightIn(min = 44.dp, max = 120.dp)
                .background(TicketReplyFieldBg, RoundedCornerShape(22.dp))
                .border(1.dp, TicketReplyBarBorder, RoundedCornerShape(22.dp))
                .padding(horizontal = 16.dp, vertical = 12.dp),
            enabled = !sending,
            textStyle = MaterialTheme.typography.bodyMedium.copy(color = TicketTitleColor, fontSize = 14.sp),
            cursorBrush = SolidColor(TicketTitleColor),
            decorationBox = { innerTextField ->
                Box {
                    // The hint shows only when the text is empty; whitespace alone hides it even
                    // though the send button stays disabled.
                    if (replyText.value.isEmpty()) {
                        Text(stringResource(R.string.ticket_detail_reply_hint), color = TicketMutedColor, fontSize = 14.sp)
                    }
                    innerTextField()
                }
            },
        )
        // Enabled only when not sending and the text is not blank; the text goes to onSend as
        // typed, without trimming.
        Button(
            onClick = { onSend(replyText.value) },
            enabled = !sending && replyText.value.isNotBlank(),
            shape = RoundedCornerShape(50),
            colors = ButtonDefaults.buttonColors(
                containerColor = TicketPrimaryButtonColor,
                contentColor = Color.White,
            ),
            contentPadding = PaddingValues(horizontal = 18.dp, vertical = 10.dp),
        ) {
            // The spinner replaces the label while the reply is sent, so the button keeps its size.
            if (sending) {
                AppLoadingIndicator(Modifier, 18.dp, 2.dp, Color.White)
            } else {
                Text(stringResource(R.string.ticket_detail_send), fontWeight = FontWeight.Medium)
            }
        }
    }
}

/**
 * Both buttons are disabled while closing, and outside taps go to onDismiss, where the caller
 * ignores them during the close.
 */
@Composable
private fun TicketCloseConfirmDialog(closing: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = TicketBackground,
        title = { Text(stringResource(R.string.ticket_close_confirm_title), color = TicketTitleColor) },
        text = { Text(stringResource(R.string.ticket_close_confirm_message), color = TicketSecondaryColor) },
        confirmButton = {
            TextButton(onClick = onConfirm, enabled = !closing) {
                // The confirm button shows a spinner in place of its label until the close
                // finishes.
                if (closing) {
                    AppLoadingIndicator(Modifier, 18.dp, 2.dp, TicketTitleColor)
                } else {
                    Text(stringResource(R.string.ticket_close_confirm_action), color = TicketTitleColor, fontWeight = FontWeight.SemiBold)
                }
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, enabled = !closing) {
                Text(stringResource(R.string.ticket_cancel), color = TicketTitleColor)
            }
        },
    )
}

/**
 * RoundedCornerShape takes topStart, topEnd, bottomEnd, bottomStart in that order, so the 4.dp
 * corner is the top left, next to the staff avatar.
 */
private val StaffBubbleShape = RoundedCornerShape(4.dp, 16.dp, 16.dp, 16.dp)

/**
 * Here the 4.dp corner is the top right, the edge the user's bubble is aligned to.
 */
private val UserBubbleShape = RoundedCornerShape(16.dp, 4.dp, 16.dp, 16.dp)
