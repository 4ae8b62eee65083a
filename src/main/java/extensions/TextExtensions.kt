package extensions

/**
 * Text helpers of the order screens: null counts as empty, lists read as one line.
 */
fun String?.isEmptyText(): Boolean = isNullOrEmpty()

/** The text without surrounding blanks; null reads as "". */
fun String?.formatText(): String = orEmpty().trim()

/** The items as one comma-separated line. */
fun List<String>.joinToText(): String = joinToString(", ")
