package io.nekohasekai.sfa.compose.screen.index

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

private val IndexBackground = Color(0xFFF5F7FA)
private val IndexCardBackground = Color.White
private val AnnouncementGradientStart = Color(0xFFCAF4FF)
/**
 * Mid and End are both white, so the cyan fades out over the first half of the span and the second
 * half stays plain white.
 */
private val AnnouncementGradientMid = IndexCardBackground
private val AnnouncementGradientEnd = AnnouncementGradientMid
private val IndexAccent = Color(0xFF3366FF)
private val IndexUploadGreen = Color(0xFF34C759)
private val IndexDownloadBlue = Color(0xFF3366FF)
private val IndexSpeedText = Color(0xFF9CA3AF)
private val IndexConnectedText = Color(0xFF34C759)
private val IndexUncertainYellow = Color(0xFFD99000)
private val IndexTrafficLowRemaining = Color(0xFFFF2C2C)
private val IndexNavSelected = Color(0xFF111111)
private val IndexNavUnselectedBorder = Color(0xFFE5E7EB)
private val IndexPrimaryText = Color(0xFF1B1F2A)
internal val IndexSecondaryText = Color(0xFF6B7280)
private val IndexMuted = Color(0xFF9CA3AF)
private val IndexDivider = Color(0xFFE5E7EB)
private val IndexTrack = Color(0xFFE8ECF2)
private val IndexChipBackground = Color(0xFFF0F2F7)
private val IndexLineEmptyRowBackground = IndexAccent
private val IndexLineEmptyRowForeground = AnnouncementGradientEnd
private val IndexLineEmptyRowIconBorder = IndexLineEmptyRowForeground.copy(alpha = 0.5f)
private const val AnnouncementGradientDegrees = 84f

@Composable
private fun AnnouncementCard(title: String, message: String) {
    val shape = RoundedCornerShape(18.dp)
    // The clip comes before drawBehind so the gradient follows the rounded corners. The
    // transparent container keeps the card from painting over it.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .drawBehind {
                // Linear gradient at a fixed angle, spanning the card's diagonal through its centre
                val radians = Math.toRadians(AnnouncementGradientDegrees.toDouble())
                // The angle runs from +x toward +y, and y grows downward. At 84° the direction is
                // about (0.10, 0.99), so the gradient runs almost top to bottom.
                val directionX = cos(radians).toFloat()
                val directionY = sin(radians).toFloat()
                // Half the diagonal puts both gradient ends on a circle around all four corners,
                // so the whole card is covered at any angle. For a 300×400 card the diagonal is
                // 500 and the radius is 250.
                val radius = sqrt(size.width * size.width + size.height * size.height) / 2f
                val gradientCenter = Offset(size.width / 2f, size.height / 2f)
                drawRect(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            AnnouncementGradientStart,
                            AnnouncementGradientMid,
                            AnnouncementGradientEnd,
                        ),
                        start = Offset(
                            gradientCenter.x - directionX * radius,
                            gradientCenter.y - directionY * radius,
                        ),
                        end = Offset(
                            gradientCenter.x + directionX * radius,
                            gradientCenter.y + directionY * radius,
                        ),
                    ),
                )
            },
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        Column(
            modifier = Modifier.padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Blank text drops the whole row and its 10dp gap. With both blank, only the 18dp
            // padding remains.
            if (title.isNotBlank()) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth().basicMarquee(),
                    color = IndexPrimaryText,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            if (message.isNotBlank()) {
                // With maxLines = 1, basicMarquee scrolls a long message sideways instead of
                // wrapping it.
                Text(
                    text = message,
                    modifier = Modifier.fillMaxWidth().basicMarquee(),
                    color = IndexSecondaryText,
                    lineHeight = 20.sp,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}
