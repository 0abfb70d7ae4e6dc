/*
 * Robolectric tests of the entry store: inserting, listing, updating, moving to the trash,
 * restoring, deleting and purging expired trash. Each test calls the repository directly inside
 * runBlocking. Trash state is read back both from the lists and from two observable values, the
 * trash count and the newInTrash flag. The database, the DAO and those values are held statically,
 * so freshDatabase clears them before each test.
 */
package app.database.entries

import com.app.authentictor.database.EntriesDatabase
import com.app.authentictor.database.EntryData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** EntryRepository and its top-level functions on the app's Room database. */
@RunWith(RobolectricTestRunner::class)
class EntryRepositoryTest {

    /**
     * Builds an active entry with a fixed secret; only the id and type vary, and the id also fills
     * the issuer and label.
     */
    private fun entry(id: String, type: String = "TOTP") =
        EntryData(id, type, "JBSWY3DPEHPK3PXP", 6, 30, 0, "Issuer $id", "label $id", "SHA1", "")

    @Before
    fun freshDatabase() {
        EntriesDatabase.instance = null
        EntryRepository.dao = null
        EntryRepository.getTrashCount().value = 0
        EntryRepository.newInTrash.value = false
    }

    @Test
    fun insertsListsAndUpdates() = runBlocking {
        EntryRepository.insertEntry(entry("a"))
        EntryRepository.insertEntry(entry("b", "HOTP"))
        assertEquals(listOf("a", "b"), EntryRepository.activeEntries().map { it.id }.sorted())

        val hotp = EntryRepository.activeEntries().first { it.id == "b" }
        hotp.label = "renamed"
        hotp.counter = 5
        // Updating with the same id replaces the stored row, so the list still has two entries
        // afterwards.
        EntryRepository.updateEntry(hotp)
        val stored = EntryRepository.activeEntries().first { it.id == "b" }
        assertEquals("renamed", stored.label)
        assertEquals(5L, stored.counter)
        assertEquals(2, EntryRepository.activeEntries().size)
    }

    @Test
    fun trashRestoreAndDeleteForever() = runBlocking {
        val a = entry("a")
        EntryRepository.insertEntry(a)
        EntryRepository.insertEntry(entry("b"))

        moveEntryToTrash(a)
        assertEquals(listOf("b"), EntryRepository.activeEntries().map { it.id })
        val trashed = EntryRepository.trashedEntries()
        assertEquals(listOf("a"), trashed.map { it.id })
        // The trash deadline is 90 days ahead; toDays truncates, so the milliseconds that pass
        // after trashing usually turn 90 days into 89.
        val daysLeft = TimeUnit.MILLISECONDS.toDays(trashed[0].removeTime - System.currentTimeMillis())
        assertTrue(daysLeft in 89..90)
        assertEquals(1, EntryRepository.getTrashCount().value)
        assertTrue(EntryRepository.newInTrash.value)

        restoreEntry(trashed[0])
        assertEquals(listOf("a", "b"), EntryRepository.activeEntries().map { it.id }.sorted())
        assertEquals(0, EntryRepository.trashedEntries().size)
        assertEquals(0, EntryRepository.getTrashCount().value)

        deleteEntry(EntryRepository.activeEntries().first { it.id == "b" })
        // deleteEntry removes the row for good: allEntries, which also lists trashed rows, no
        // longer has b.
        assertEquals(listOf("a"), EntryRepository.allEntries().map { it.id })
    }

    @Test
    fun expiredTrashIsPurgedAndCounted() = runBlocking {
        // old has a removal time already in the past; recent is trashed now, with a deadline
        // ahead.
        val old = entry("old").apply { removeTime = System.currentTimeMillis() - 1000 }
        val recent = entry("recent").apply { removeToTrash() }
        EntryRepository.insertEntry(old)
        EntryRepository.insertEntry(recent)
        EntryRepository.insertEntry(entry("active"))

        // Counting also purges: old is deleted, leaving recent as the one trashed entry, and
        // loadEntries from the DAO sees the same two rows.
        countTrashedEntries(EntryRepository.getTrashCount())
        assertEquals(1, EntryRepository.getTrashCount().value)
        assertEquals(listOf("active", "recent"), EntryRepository.allEntries().map { it.id }.sorted())
        assertEquals(2, EntryRepository.getDao()!!.loadEntries().size)
    }
}
