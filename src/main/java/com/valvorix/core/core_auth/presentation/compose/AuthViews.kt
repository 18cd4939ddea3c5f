/*
 * Builds the shared parts of the sign-in screens: the frame with its top bar, the text fields, the
 * error line, the main button and the links. AuthError and AuthButton both read an AuthFormState,
 * error and isLoading, so a screen passes the same state to both and they change together as a
 * request runs. Colors and text styles come from ThemeColors and TextStyles, except for the error
 * text, which uses ErrorColor.
 */
package com.valvorix.core.core_auth.presentation.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.R as RR
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithNoEffect
import com.valvorix.common.common_ui.presentation.compose.toColor
import com.valvorix.core.core_auth.presentation.screen.AuthFormState
import com.valvorix.core.core_network.models.AuthFailedException
import compose.TextStyles
import compose.ThemeColors

/**
 * Created once for the file and used only by AuthError; as a constant, it stays the same in the
 * dark and light themes.
 */
private val ErrorColor = Color(0xFFD32F2F)

/**
 * A sign-in screen: a top bar with [title] (and a back button when [isBack]) over a scrolling
 * column of [content].
 */
@Composable
internal fun AuthScreen(
    title: String,
    isBack: Boolean,
    onBackClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The top bar comes first and then the content, so the bar stays fixed while only the content
    // column scrolls.
    Column(modifier = Modifier.fillMaxSize().background(ThemeColors.screenBackground.toColor())) {
        Row(
            modifier = Modifier.fillMaxWidth().height(56.dp).background(ThemeColors.topBarBackground.toColor()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Without a back button, the title starts at the bar's left edge plus its own 16dp
            // padding.
            if (isBack) {
                // The padding comes after clickableWithNoEffect, so the touch area is the 24dp
                // icon plus 16dp on each side: a 56dp square, the bar's full height.
                Image(
                    painter = painterResource(RR.drawable.ic_back),
                    contentDescription = stringResource(R.string.auth_back),
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .clickableWithNoEffect(onClick = onBackClick)
                        .padding(16.dp)
                        .size(24.dp),
                )
            }
            Text(
                text = title,
                style = TextStyles.h3,
                color = ThemeColors.textPrimary.toColor(),
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
        // verticalScroll comes before padding, so the 16dp padding scrolls with the content; the
        // children are kept 12dp apart.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = content,
        )
    }
}

@Composable
internal fun AuthTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    // A Password keyboard type also masks the typed text, while any other type shows it as typed;
    // singleLine keeps the field to one line.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        singleLine = true,
        visualTransformation =
            if (keyboardType == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * The form's error, if its last request failed: the server's reason, or a general message.
 */
@Composable
internal fun AuthError(state: AuthFormState) {
    // With no error, nothing is emitted, so the column's 12dp spacing adds no empty gap.
    val error = state.error ?: return
    // Only an AuthFailedException shows its own message; any other error, or one with a null
    // message, shows the general auth_error string.
    Text(
        text = (error as? AuthFailedException)?.message ?: stringResource(R.string.auth_error),
        style = TextStyles.body,
        color = ErrorColor,
    )
}

/**
 * The form's main button; it waits while the request runs and until [enabled].
 */
@Composable
internal fun AuthButton(text: String, state: AuthFormState, enabled: Boolean, onClick: () -> Unit) {
    // The button is disabled while loading, whatever enabled says: enabled true with isLoading
    // true gives a disabled button that shows a spinner.
    Button(
        onClick = onClick,
        enabled = enabled && !state.isLoading,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = ThemeColors.buttonBackground.toColor()),
        modifier = Modifier.fillMaxWidth().height(48.dp),
    ) {
        // The 20dp spinner takes the label's place inside the fixed 48dp button, so the button
        // keeps its size while loading.
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = ThemeColors.buttonText.toColor(), strokeWidth = 2.dp)
        } else {
            Text(text = text, style = TextStyles.button, color = ThemeColors.buttonText.toColor())
        }
    }
}

@Composable
internal fun AuthLink(text: String, onClick: () -> Unit) {
    // A full-width TextButton, so the whole row is the touch target, with its label in textBlue1.
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Text(text = text, style = TextStyles.label, color = ThemeColors.textBlue1.toColor())
    }
}
