/*
 * Renders an optional label and a bold, tappable host in one row on a transparent rounded surface;
 * a tap hands url to the system as a VIEW intent. host is only what is shown and url is what is
 * opened, so the two can differ.
 */
package io.nekohasekai.sfa.compose.component

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.nekohasekai.sfa.R

/**
 * Draws the domain as clickable text that opens url, optionally preceded by a label.
 */
@Composable
fun LatestDomainBanner(
    host: String,
    url: String,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalPadding: Dp = 4.dp,
    fontSize: TextUnit = 14.sp,
    textColor: Color = Color.Black,
    showLabel: Boolean = true,
) {
    // Read during composition because the click lambda runs outside it, where LocalContext cannot
    // be read.
    val context = LocalContext.current
    // Uses the theme's bodyMedium style with only fontSize replaced.
    val textStyle = MaterialTheme.typography.bodyMedium.copy(fontSize = fontSize)
    // The surface is transparent, so it only shapes the area and the caller's background shows
    // through.
    Surface(modifier = modifier, shape = RoundedCornerShape(4.dp), color = Color.Transparent) {
        Row(
            modifier = Modifier.padding(vertical = verticalPadding),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (showLabel) {
                // Same colour and style as the host but normal weight, so only the host stands
                // out.
                Text(
                    text = stringResource(R.string.login_latest_domain_label),
                    color = textColor,
                    fontWeight = FontWeight.Normal,
                    style = textStyle,
                )
            }
            // Only this text is clickable; the label and the surrounding padding are not.
            Text(
                text = host,
                modifier = Modifier.clickable { openUrl(context, url) },
                color = textColor,
                fontWeight = FontWeight.SemiBold,
                style = textStyle,
            )
        }
    }
}

// If no activity handles the VIEW intent, startActivity throws ActivityNotFoundException, which
// is not caught here.
private fun openUrl(context: Context, url: String) {
    // Uri.parse does not validate its input, so a malformed url still reaches startActivity.
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
