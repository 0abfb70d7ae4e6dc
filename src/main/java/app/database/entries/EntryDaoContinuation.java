/*
 * Continuation for upsertEntry: l stores the resumed value, sets label's top bit, and calls
 * upsertEntry again, passing itself and a null entry.
 */
package app.database.entries;

public final class EntryDaoContinuation extends va.c_2 {
    public Object result;
    public int label;

    public final EntryRepository dao;

    public EntryDaoContinuation(EntryRepository dao, ta.d_2 continuation) {
        super(continuation);

        this.dao = dao;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return dao.upsertEntry(null, this);
    }
}
