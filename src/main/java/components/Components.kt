/*
 * Draws the screens' shared widgets: the round connect button, an alert with one OK button, a
 * radio-list choice dialog with its DNS form, and a wide link button. The choice dialog keeps the
 * selection only while it is open. It hands the chosen item to the caller's confirm callback as
 * Any?, so callers cast it back.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.vpn.connection.DnsServer
import app.vpn.connection.SettingsState
import com.dogwifhat.app.R
import connectbutton.ConnectButtonState
import theme.Palette

/** The big round button in the middle of the dashboard: green to connect, red while connected. */
@Composable
fun ConnectButton(state: ConnectButtonState, onClick: () -> Unit) {
    // Connected and Connecting share secondaryBrush; Disconnected and Disconnecting fall to
    // primaryBrush.
    val brush = when (state) {
        ConnectButtonState.Connected, ConnectButtonState.Connecting -> Palette.secondaryBrush
        else -> Palette.primaryBrush
    }
    // The clip comes before background and clickable, so the fill and the press ripple are round
    // rather than square.
    Box(
        modifier = Modifier.size(160.dp).clip(CircleShape).background(brush).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The icon has no content description, so screen readers get nothing from it.
        Image(painterResource(R.drawable.ic_power), contentDescription = null, modifier = Modifier.size(64.dp))
    }
}

/** An error alert with one OK button. */
@Composable
fun AppAlertDialog(title: String, text: String, onConfirmClick: () -> Unit, onDismissRequest: () -> Unit = {}) {
    // With the default no-op onDismissRequest, tapping outside or pressing back does not close the
    // alert; it stays until the caller stops composing it.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onClick = onConfirmClick) { Text(stringResource(android.R.string.ok)) } },
        title = { Text(title) },
        text = { Text(text) },
    )
}

/** Picks one of the DNS services of [state]. */
@Composable
fun DnsDialog(state: SettingsState, onConfirm: (Any?) -> Unit, onDismissClick: () -> Unit, onDismissRequest: () -> Unit) {
    // With no stored choice, Cloudflare starts selected. If it is not among dnsServers, no row
    // shows as selected, yet OK still sends Cloudflare.
    ChoiceDialog(state.dnsServers, state.selectedDns ?: DnsServer.Cloudflare, { (it as DnsServer).name }, onConfirm, onDismissClick, onDismissRequest)
}

/** A dialog of radio rows; OK hands the chosen item on. */
@Composable
fun ChoiceDialog(
    items: List<Any>,
    selected: Any,
    label: (Any) -> String,
    onConfirm: (Any?) -> Unit,
    onDismissClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // remember has no key, so a new selected value is ignored while the dialog stays in
    // composition; it is used only when the dialog is shown anew.
    var choice by remember { mutableStateOf(selected) }
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onClick = { onConfirm(choice) }) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = { TextButton(onClick = onDismissClick) { Text(stringResource(android.R.string.cancel)) } },
        text = {
            Column {
                // Items are compared with ==, so an item equal to choice is marked even if it is
                // another instance.
                items.forEach { item ->
                    Row(Modifier.fillMaxWidth().clickable { choice = item }, verticalAlignment = Alignment.CenterVertically) {
                        // The row and the radio button both set the choice, so a tap anywhere on
                        // the row selects it.
                        RadioButton(selected = item == choice, onClick = { choice = item })
                        Text(label(item))
                    }
                }
            }
        },
    )
}

/** A wide link button with an icon, painted with [brush]. */
@Composable
fun GradientLinkButton(text: String, brush: Brush, modifier: Modifier, iconRes: Int, onClick: () -> Unit) {
    // The caller's modifier comes first, so its size or padding applies outside the pill. Padding
    // comes after clickable, so the whole 48 dp pill, side padding included, takes taps.
    Row(
        modifier = modifier.fillMaxWidth().height(48.dp).clip(RoundedCornerShape(24.dp)).background(brush)
            .clickable(onClick = onClick).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        Image(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.size(8.dp))
        Text(text, color = Color.White, fontSize = 16.sp)
    }
}
