package app.backup;

import c6.y_2;

/**
 * Coroutine that relaunches GroupEntriesCoroutine for the fragment.
 */
public final class LaunchEntriesCoroutine extends va.f_2 implements za.p_2 {
    public final EntryListFragment fragment;

    @Override
    public final ta.d_2 b(Object obj, ta.d_2 continuation) {
        // Each start gets its own instance bound to the given continuation; only the fragment is
        // carried over.
        return new LaunchEntriesCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object l(Object obj) {
        qa.e_2.P(obj);
        int screenIndex = EntryListFragment.NO_RESULT;
        EntryListFragment entryListFragment = this.fragment;
        entryListFragment.getClass();
        // A fresh GroupEntriesCoroutine is launched in the scope from y_2.k rather than awaited
        // here, so this body finishes at once.
        qa.g_2.L(y_2.k(entryListFragment), null, 0, new GroupEntriesCoroutine(entryListFragment, null), 3);
        return qa.h_2.a;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // The result of l is discarded; the caller always gets the unit value.
        LaunchEntriesCoroutine coroutine = (LaunchEntriesCoroutine) b((qa.h_2) obj, (ta.d_2) obj2);
        qa.h_2 unit = qa.h_2.a;
        coroutine.l(unit);
        return unit;
    }

    public LaunchEntriesCoroutine(EntryListFragment fragment, ta.d_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }
}
