/*
 * Builds the Tasks screen plus the task cards and grids. TaskAiScreen loads the category list
 * once, keeps the selected chip's index in state and derives both the chips and the selected
 * category's tasks from them, so tapping a chip recomposes both lists. ElementRole draws one card;
 * each GridRow function passes an id range to TaskGrid, which filters the given tasks to that
 * range and lays them out two per row.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.taskAi

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.midarex.chat.gpt.bot.assistant.ai.model.Functional
import com.midarex.chat.gpt.bot.assistant.ai.model.TaskItem
import com.midarex.chat.gpt.bot.assistant.ai.model.parseFunctionalJson
import com.midarex.chat.gpt.bot.assistant.ai.ui.material.PremiumBox
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.borderColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.lightColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Bold
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Medium
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.okColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.switchGray

/**
 * The Tasks tab: the categories of assets/task_data.json as chips, then the selected category's
 * tasks. A task goes to onTaskItemClick.
 */
@Composable
fun TaskAiScreen(
    onClickPrem: (() -> Unit)? = null,
    onTaskItemClick: ((TaskItem) -> Unit)? = null,
    isPremium: Boolean = false,
) {
    val context = LocalContext.current
    var functionals by remember { mutableStateOf<List<Functional>>(emptyList()) }
    // Runs once when the screen enters composition; until it finishes, functionals is empty, so no
    // chips and no tasks are shown.
    LaunchedEffect(Unit) {
        functionals = parseFunctionalJson(context).value
    }
    // Index into functionals, starting at the first category; remember keeps it across
    // recompositions but not across activity recreation.
    val selectedCategory = remember { mutableStateOf(0) }
    val categories = functionals.map { it.name }
    // getOrNull turns an out-of-range index, including index 0 while the list is still empty, into
    // an empty task list instead of an exception.
    val tasks = functionals.getOrNull(selectedCategory.value)?.prompt ?: emptyList()
    // Forwards to the optional callback, so with no onTaskItemClick a tap does nothing.
    val onItemClick: (TaskItem) -> Unit = { onTaskItemClick?.invoke(it) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // Premium users see no PremiumBox; everyone else gets it above the chips.
        if (!isPremium) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
            ) {
                PremiumBox(onClickPrem)
            }
        }

        LazyRow(
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(categories.size) { index ->
                IndexedItemContentLambda(categories, selectedCategory)(this, index)
            }
        }

        // weight(1f) gives the task list all the height left under the banner and chips, so it
        // scrolls instead of pushing them off screen.
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(bottom = 10.dp)
        ) {
            items(tasks.size) { index ->
                ItemsContentLambda(tasks, tasks, onItemClick)(this, index)
            }
        }
    }
}

/**
 * One category chip; the selected one is filled with okColor.
 */
@Composable
fun CategoryItem(category: String, isSelected: Boolean, onClick: () -> Unit) {
    // Clip comes before clickable so the ripple stays inside the rounded shape, and padding comes
    // after it so the padded area also takes taps.
    Text(
        text = category,
        color = if (isSelected) Color.White else Color.Black,
        fontSize = 14.sp,
        fontFamily = nt_Medium,
        maxLines = 1,
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(if (isSelected) okColor else lightColor, RoundedCornerShape(20.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    )
}

/**
 * One task card: icon (when the task has one), title and subtitle.
 */
@Composable
fun ElementRole(onItemClick: (TaskItem) -> Unit, item: TaskItem, modifier: Modifier = Modifier) {
    // Clip, border and background share the 10 dp shape; clickable sits before padding so the
    // whole card, padding included, takes the tap.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .border(1.dp, borderColor, RoundedCornerShape(10.dp))
            .background(lightColor, RoundedCornerShape(10.dp))
            .clickable { onItemClick(item) }
            .padding(12.dp)
    ) {
        // A resource id of 0 means no icon, since real resource ids are never 0; then both the
        // image and its spacer are skipped.
        if (item.iconDrawable != 0) {
            Image(
                painter = painterResource(id = item.iconDrawable),
                contentDescription = item.title,
                modifier = Modifier.size(36.dp)
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        Text(
            text = item.title,
            color = Color.Black,
            fontSize = 14.sp,
            fontFamily = nt_Bold,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        Text(
            text = item.subtitle,
            color = switchGray,
            fontSize = 12.sp,
            fontFamily = nt_Medium,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
fun GridRowSocial(items: List<TaskItem>, onItemClick: (TaskItem) -> Unit) {
    // Ids 201 through 205 only.
    TaskGrid(items, 201..205, onItemClick)
}

@Composable
fun GridRowEducation(items: List<TaskItem>, onItemClick: (TaskItem) -> Unit) {
    TaskGrid(items, 301..399, onItemClick)
}

@Composable
fun GridRowWork(items: List<TaskItem>, onItemClick: (TaskItem) -> Unit) {
    // Work tasks are split: ids 401 to 403 here, 404 to 499 in GridRowWork2.
    TaskGrid(items, 401..403, onItemClick)
}

@Composable
fun GridRowWork2(items: List<TaskItem>, onItemClick: (TaskItem) -> Unit) {
    TaskGrid(items, 404..499, onItemClick)
}

@Composable
fun GridRowFun(items: List<TaskItem>, onItemClick: (TaskItem) -> Unit) {
    TaskGrid(items, 501..599, onItemClick)
}

@Composable
fun GridRowIdeas(items: List<TaskItem>, onItemClick: (TaskItem) -> Unit) {
    TaskGrid(items, 601..699, onItemClick)
}

@Composable
fun GridRowHealth1(items: List<TaskItem>, onItemClick: (TaskItem) -> Unit) {
    TaskGrid(items, 701..703, onItemClick)
}

@Composable
fun GridRowHealth2(items: List<TaskItem>, onItemClick: (TaskItem) -> Unit) {
    TaskGrid(items, 705..799, onItemClick)
}

@Composable
fun GridRowGaming(items: List<TaskItem>, onItemClick: (TaskItem) -> Unit) {
    TaskGrid(items, 801..899, onItemClick)
}

@Composable
fun GridRowCoding(items: List<TaskItem>, onItemClick: (TaskItem) -> Unit) {
    // Coding is split the same way: 901 to 903 here, 904 to 999 in GridRowCoding2.
    TaskGrid(items, 901..903, onItemClick)
}

@Composable
fun GridRowCoding2(items: List<TaskItem>, onItemClick: (TaskItem) -> Unit) {
    TaskGrid(items, 904..999, onItemClick)
}

@Composable
fun GridRowMarketing(items: List<TaskItem>, onItemClick: (TaskItem) -> Unit) {
    TaskGrid(items, 1001..1099, onItemClick)
}

/**
 * Lays out, two to a row, the tasks whose ids fall in one section's range. A section runs from the
 * id its row is shown at up to the next id ItemsContentLambda gives a row of its own.
 */
@Composable
private fun TaskGrid(items: List<TaskItem>, ids: IntRange, onItemClick: (TaskItem) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Keeps list order: five matching tasks give rows of two, two and one; no match leaves an
        // empty column with only its padding.
        items.filter { it.id in ids }.chunked(2).forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                row.forEach { item ->
                    ElementRole(onItemClick, item, Modifier.weight(1f))
                }
                // A lone last item would otherwise stretch across the row; the weighted spacer
                // holds it at half width like the others.
                if (row.size == 1) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
