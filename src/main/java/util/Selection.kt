package util

import android.content.Context
import bible.app.BibleGlobals

/** Told by the verse lists when the selection changes. */
interface VerseListener {
    fun onSelectionChanged()
}

/** The display option, "showOption" of the settings. */
val displayMode: Int
    get() = BibleGlobals.showOption

/** The selected verses, in the order they were tapped: their text with reference, verse numbers and ids. */
val selectedVerses = ArrayList<String>()
/**
 * The three lists run in parallel: index i in each is the same verse, so they must change
 * together.
 */
val selectedNumbers = ArrayList<Int>()
val selectedIds = ArrayList<Int>()

/** The selected verses as one text, a line each. */
val selectedText = StringBuilder()

/** The saved verses, a line each under "favorites" in the "sharedPrefs" preferences. */
val favorites = ArrayList<String>()

/** Starts a verses screen with no verse selected and the reading settings as stored. */
fun setupSelection(context: Context) {
    BibleGlobals.loadSettings(context)
    // Each verses screen starts with nothing selected.
    selectedVerses.clear()
    selectedNumbers.clear()
    selectedIds.clear()
    selectedText.setLength(0)
}

/** Selects the verse, or deselects it when it is selected. */
fun toggleVerse(id: Int, number: Int, text: String) {
    // Membership goes by id only; the number and text of a new entry come from the caller.
    val index = selectedIds.indexOf(id)
    if (index < 0) {
        selectedIds.add(id)
        selectedNumbers.add(number)
        selectedVerses.add(text)
    } else {
        selectedIds.removeAt(index)
        selectedNumbers.removeAt(index)
        selectedVerses.removeAt(index)
    }
    // Rebuilt each time: verses A and B give "A\nB", with no trailing newline.
    selectedText.setLength(0)
    selectedVerses.joinTo(selectedText, "\n")
}

fun getFavorites(context: Context): List<String> {
    // Refilled from preferences on each call; every caller shares this one list.
    favorites.clear()
    context.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).getString("favorites", null)
        ?.let { favorites.addAll(it.split("\n")) }
    return favorites
}

/** Adds the selected verses to the saved ones. */
fun saveFavorites(context: Context) {
    // Reloaded first so new verses are added to what is stored; duplicates are kept.
    getFavorites(context)
    favorites.addAll(selectedVerses)
    context.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).edit()
        .putString("favorites", favorites.joinToString("\n")).apply()
}
