/*
 * View-model subclass of o0_2 that owns one IndexedStore and overrides a() to handle it. A
 * non-empty store goes through StringUtils.check and then an exception, while an empty one has its
 * slots nulled and its size set to 0.
 */
package viewmodel;

import androidx.lifecycle.o0_2;

import collection.IndexedStore;

import com.google.android.gms.internal.ads.fl;

import util.StringUtils;

public final class ItemStoreViewModel extends o0_2 {
    public static final fl DEFAULT_LOCK = new fl(1);

    /**
     * a() reads and writes its size and values fields directly.
     */
    public final IndexedStore store = new IndexedStore();

    @Override
    public final void a() {
        IndexedStore store = this.store;
        int size = store.size;
        // A non-empty store ends in an exception instead of being cleared
        if (size > 0) {
            StringUtils.check(store.values[0]);
            throw null;
        }
        Object[] values = store.values;
        for (int index = 0; index < size; index++) {
            values[index] = null;
        }
        // The size is reset last, after the slots are nulled.
        store.size = 0;
    }
}
