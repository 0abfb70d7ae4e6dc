package app.util

/**
 * The order of the group sections of the entry lists: the unnamed group first, then the named
 * ones by name, ignoring case.
 */
class GroupComparator<T> : Comparator<Pair<String, T>> {
    override fun compare(a: Pair<String, T>, b: Pair<String, T>): Int = when {
        a.first.isEmpty() && b.first.isEmpty() -> 0
        a.first.isEmpty() -> -1
        b.first.isEmpty() -> 1
        else -> a.first.compareTo(b.first, ignoreCase = true)
    }
}
