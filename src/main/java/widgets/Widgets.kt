/*
 * Shared button and dialog composables. AppButton takes its colour from the button type and its
 * height from the size, and swaps the label for a spinner while loading. GradientButton draws a
 * pill-shaped clickable box filled with a brush, and ProtocolDialog maps settings state onto a
 * generic choice dialog.
 */
package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.vpn.connection.SettingsState
import buttons.ButtonSize
import buttons.ButtonType
import co.talrilio.vpn.based.network.model.Protocol
import components.ChoiceDialog
import theme.Palette

/** A filled button with a text, or a spinner while [isLoading]. */
@Composable
fun AppButton(text: String?, type: ButtonType, onClick: () -> Unit, modifier: Modifier, size: ButtonSize, isLoading: Boolean) {
    // Palette.primary holds the colour's packed bits as a Long, so toULong restores the exact
    // value Color needs. Every type other than Primary is dark grey.
    val container = if (type == ButtonType.Primary) Color(Palette.primary.toULong()) else Color.DarkGray
    // Disabling while loading blocks repeated taps; size L is 56dp tall and every other size 48dp.
    Button(
        onClick = onClick,
        modifier = modifier.height(if (size == ButtonSize.L) 56.dp else 48.dp),
        enabled = !isLoading,
        colors = ButtonDefaults.buttonColors(containerColor = container, contentColor = Color.White),
    ) {
        // A null text shows as an empty label.
        if (isLoading) CircularProgressIndicator(Modifier.size(20.dp), color = Color.White) else Text(text.orEmpty())
    }
}

/** A wide rounded button painted with [brush]. */
@Composable
fun GradientButton(onClick: () -> Unit, brush: Brush, modifier: Modifier, content: @Composable () -> Unit) {
    // Clipping before the background and clickable keeps both the gradient and the touch ripple
    // inside the rounded shape. A 26dp radius on a 52dp height makes the ends fully round.
    Box(
        modifier = modifier.fillMaxWidth().height(52.dp).clip(RoundedCornerShape(26.dp)).background(brush).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) { content() }
    }
}

/** Picks one of the protocols of [state]. */
@Composable
fun ProtocolDialog(state: SettingsState, onConfirm: (Any?) -> Unit, onDismissClick: () -> Unit, onDismissRequest: () -> Unit) {
    // With no protocol selected, Protocol.NONE is passed as the current choice; each item's label
    // is its name.
    ChoiceDialog(state.protocols, state.selectedProtocol ?: Protocol.NONE, { (it as Protocol).name }, onConfirm, onDismissClick, onDismissRequest)
}
