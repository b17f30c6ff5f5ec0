/*
 * Shows the installed version as a centered, muted label. When an update is offered, it also shows
 * a full-width accent banner that opens the download link. UserVersionFooter renders nothing
 * unless all three of its inputs allow it. The label reads its version from
 * BuildConfig.VERSION_NAME through a formatted string resource.
 */
package io.nekohasekai.sfa.compose.screen.index

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.nekohasekai.sfa.BuildConfig
import io.nekohasekai.sfa.R

private val VersionFooterAccent = Color(0xFF3366FF)
private val VersionFooterMuted = Color(0xFF9CA3AF)

@Composable
fun UserCurrentVersionLabel(modifier: Modifier = Modifier) {
    // VERSION_NAME is passed as the format argument of R.string.user_current_version. fillMaxWidth
    // lets TextAlign.Center center the text across the full width instead of within the text's own
    // bounds.
    Text(
        text = stringResource(R.string.user_current_version, BuildConfig.VERSION_NAME),
        modifier = modifier.fillMaxWidth(),
        color = VersionFooterMuted,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall,
    )
}

@Composable
fun UserVersionFooter(showUpdate: Boolean, latestVersion: String?, downloadUrl: String?) {
    // Hidden when showUpdate is false or either string is null or blank.
    if (!showUpdate || latestVersion.isNullOrBlank() || downloadUrl.isNullOrBlank()) {
        // This returns before LocalContext is read, so the hidden case composes no nodes at all.
        return
    }
    val context = LocalContext.current
    // Opens the URL with the VIEW action. Uri.parse does not validate, so a malformed URL surfaces
    // only when startActivity runs.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(VersionFooterAccent)
            .clickable(role = Role.Button) {
                // Because of the isNullOrBlank check above, the compiler treats downloadUrl as a
                // non-null String here.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)))
            }
            .padding(horizontal = 20.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The version gets a literal V prefix, so a latestVersion of 1.2.0 reads as V1.2.0. This
        // text and the label below are hard-coded rather than string resources.
        Text(
            text = "请立即下载最新版本 V$latestVersion",
            color = Color.White,
            style = MaterialTheme.typography.bodyMedium,
        )
        // SpaceBetween pushes this action label to the right end of the banner, opposite the
        // message.
        Text(
            text = "去下载",
            color = Color.White,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
