/*
 * Holds a named list of entry wrappers plus an expanded flag, and gives value-style equality,
 * hashing and text over all three fields. The flag starts true on construction and is the only
 * field that can change later, so a group's equality and hash change when it is toggled.
 */
package app.database.entries;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;


public final class EntryGroup {
    public final String groupName;
    public final List<EntryWrapper> entries;
    public boolean expanded;

    public EntryGroup(String groupName, ArrayList<EntryWrapper> entries) {
        this.groupName = groupName;
        this.entries = entries;
        this.expanded = true;
    }

    /**
     * Names and lists are compared with a null-safe equality, so two groups that both have null
     * entries are equal when the other fields match.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EntryGroup)) {
            return false;
        }
        EntryGroup entryGroup = (EntryGroup)object;
        if (!Intrinsics.areEqual(this.groupName, entryGroup.groupName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entries, entryGroup.entries)) {
            return false;
        }
        return this.expanded == entryGroup.expanded;
    }

    @Override
    public final int hashCode() {
        int nameHash = this.groupName.hashCode();
        List<EntryWrapper> list = this.entries;
        int entriesHash = list == null ? 0 : list.hashCode();
        int expandedHash = this.expanded ? 1 : 0;
        // Combines the parts as 31*(31*name + entries) + flag: an expanded group adds 1, and a
        // null entries list contributes 0.
        return 31 * (nameHash * 31 + entriesHash) + expandedHash;
    }

    @Override
    public final String toString() {
        String name = this.groupName;
        List<EntryWrapper> list = this.entries;
        boolean expanded = this.expanded;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("EntryGroup(groupName=");
        stringBuilder.append(name);
        stringBuilder.append(", entries=");
        stringBuilder.append(list);
        stringBuilder.append(", expanded=");
        stringBuilder.append(expanded);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
