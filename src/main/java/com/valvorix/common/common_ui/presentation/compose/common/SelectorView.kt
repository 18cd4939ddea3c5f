/*
 * A dropdown selector. Its expanded state is held with remember, a tap on the title opens the
 * menu, and picking an option closes the menu before onItemSelected is called.
 */
package com.valvorix.common.common_ui.presentation.compose.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.color
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorItem
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadItem
import compose.TextStyles
import compose.ThemeColors

/**
 * The chosen option's title; a tap opens the list of options, and picking one reports it.
 */
@Composable
fun SelectorView(items: SelectorItem, onItemSelected: (SquadItem) -> Unit, modifier: Modifier = Modifier) {
    // This state is kept per call site and is lost when the composable leaves composition. The
    // menu starts closed.
    var expanded by remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        // Shows selectedItemTitle from the model rather than the last option picked, so the caller
        // has to pass an updated SelectorItem for the title to change.
        Text(
            text = items.selectedItemTitle,
            modifier = Modifier.clickable { expanded = true }.padding(vertical = 4.dp),
            style = TextStyles.label,
            color = ThemeColors.accent.color,
        )
        // DropdownMenu anchors to the enclosing Box, so the list opens next to the title.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Every option is listed, including the one that is already chosen.
            items.items.forEach { item ->
                DropdownMenuItem(onClick = {
                    expanded = false
                    onItemSelected(item)
                }) {
                    Text(text = item.displayedTitle, style = TextStyles.body)
                }
            }
        }
    }
}
