package app.database.entries;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;


public final class EntryGroup {
    public final String groupName;
    public final List<EntryWrapper> entries;
    public boolean expended;

    public EntryGroup(String groupName, ArrayList<EntryWrapper> entries) {
        this.groupName = groupName;
        this.entries = entries;
        this.expended = true;
    }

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
        return this.expended == entryGroup.expended;
    }

    @Override
    public final int hashCode() {
        int n2 = this.groupName.hashCode();
        List<EntryWrapper> list = this.entries;
        int n = list == null ? 0 : list.hashCode();
        int n3 = this.expended ? 1 : 0;
        return 31 * (n2 * 31 + n) + n3;
    }

    @Override
    public final String toString() {
        String string = this.groupName;
        List<EntryWrapper> list = this.entries;
        boolean bl = this.expended;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("EntryGroup(groupName=");
        stringBuilder.append(string);
        stringBuilder.append(", entries=");
        stringBuilder.append(list);
        stringBuilder.append(", expended=");
        stringBuilder.append(bl);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
