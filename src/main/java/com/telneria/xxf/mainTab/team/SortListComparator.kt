/*
 * Orders `TeamAreaData` entries by `firstLetter`, with the special markers placed first and last.
 * Optionally, it first keys on the parent's letter by concatenating it ahead of the entry's own
 * letter.
 */
package com.telneria.xxf.mainTab.team

import com.telneria.xxf.mainTab.team.entry.TeamAreaData

class SortListComparator<T : Any>(val isParentAddress: Boolean) : Comparator<TeamAreaData> {
    // "@" sorts to the front, "#" to the end
    override fun compare(o1: TeamAreaData, o2: TeamAreaData): Int {
        return if ((o1.firstLetter == "@" && o2.firstLetter != "@") || (o2.firstLetter == "#" && o1.firstLetter != "#")) {
            -1
        } else if ((o1.firstLetter == "#" && o2.firstLetter != "#") || (o2.firstLetter == "@" && o1.firstLetter != "@")) {
            1
        } else {
            // For example, a parent "B" with child "A" gives "BA", which sorts after "AZ". Two
            // entries that both carry "@" or both carry "#" fall through to this comparison.
            if (isParentAddress) (o1.parent.firstLetter + o1.firstLetter).compareTo(o2.parent.firstLetter + o2.firstLetter)
            else o1.firstLetter.compareTo(o2.firstLetter)
        }
    }

}
