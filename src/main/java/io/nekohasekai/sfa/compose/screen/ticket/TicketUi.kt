/*
 * Holds the ticket screens' palette plus three small helpers: a circular back button, an
 * open/closed status pill and an HH:mm formatter for message timestamps. Public colors are read by
 * other ticket screens. The status and back-button colors are private because only the two
 * composables here draw with them. Neither composable keeps state; callers pass in the back
 * callback and the closed flag.
 */
package io.nekohasekai.sfa.compose.screen.ticket

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.nekohasekai.sfa.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Colors and small shared composables for the ticket screens (the Kotlin source of TicketUiKt.java).
val TicketBackground = Color.White
val TicketTitleColor = Color(0xFF0F172A)
val TicketSecondaryColor = Color(0xFF475569)
val TicketMutedColor = Color(0xFF94A3B8)
val TicketAccent = Color(0xFF2563EB)
val TicketPrimaryButtonColor = Color(0xFF000000)
/**
 * An alias, not a copy of the hex: changing TicketBackground also changes the card background and,
 * through TicketReplyFieldBg, the reply field.
 */
val TicketCardBackground = TicketBackground
/**
 * Card border, closed-chip background, view border, back border, staff bubble border and user
 * bubble background share one hex value. They are separate vals, so retuning one leaves the rest
 * as they are.
 */
val TicketCardBorder = Color(0xFFF1F5F9)
/**
 * Private: only TicketStatusChip reads these four.
 */
private val TicketStatusOpenBg = Color(0xFFDBEAFE)
private val TicketStatusOpenFg = Color(0xFF2563EB)
private val TicketStatusClosedBg = Color(0xFFF1F5F9)
private val TicketStatusClosedFg = Color(0xFF475569)
val TicketViewBorder = Color(0xFFF1F5F9)
/**
 * Private: only TicketCircleBackButton reads these two.
 */
private val TicketBackBorder = Color(0xFFF1F5F9)
private val TicketBackIconColor = Color(0xFF111111)
val TicketStaffAvatarBg = Color(0xFFE8ECF2)
val TicketStaffBubbleBorder = Color(0xFFF1F5F9)
val TicketUserBubbleBg = Color(0xFFF1F5F9)
/**
 * Follows TicketCardBackground, so in the end it equals TicketBackground.
 */
val TicketReplyFieldBg = TicketCardBackground
val TicketReplyBarBorder = Color(0xFF111111)
val TicketCreateChatColor = Color(0xFF111111)
val TicketCreateChatBorder = Color(0xFFCBD5E1)

/**
 * Circular back button: a 36dp circle with a 1dp TicketBackBorder outline and a 22dp icon tinted
 * TicketBackIconColor.
 */
@Composable
fun TicketCircleBackButton(onBack: () -> Unit) {
    // clip comes before border and clickable, so the press ripple stays inside the circle. The
    // whole 36dp box is the click target, not just the icon.
    Box(
        modifier = Modifier
            .size(36.dp)
            .clip(CircleShape)
            .border(1.dp, TicketBackBorder, CircleShape)
            .clickable(onClick = onBack),
        contentAlignment = Alignment.Center,
    ) {
        // A 22dp icon in a 36dp box leaves 7dp on each side.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.plan_back_cd),
            modifier = Modifier.size(22.dp),
            tint = TicketBackIconColor,
        )
    }
}

/**
 * closed drives background, foreground and label together, so a chip never mixes open and closed
 * styling.
 */
@Composable
fun TicketStatusChip(closed: Boolean) {
    // RoundedCornerShape(50) means 50 percent of the shorter side, so the chip is a pill at any
    // label length.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(if (closed) TicketStatusClosedBg else TicketStatusOpenBg)
            .padding(horizontal = 10.dp, vertical = 3.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(if (closed) R.string.ticket_status_closed else R.string.ticket_status_open),
            color = if (closed) TicketStatusClosedFg else TicketStatusOpenFg,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * HH:mm in the default locale and time zone, for example 14:05. Zero or negative values give an
 * empty string rather than a 1970 time.
 */
fun formatMessageTime(timestamp: Long): String {
    if (timestamp <= 0L) return ""
    // A new SimpleDateFormat is made on each call because that class is not thread-safe. The
    // default locale and time zone are read at call time, so a change shows on the next formatted
    // message.
    return SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(timestamp))
}
