/*
 * Brings the stored installation entry up to date and reports the outcome. It reads the entry
 * under a JVM-wide lock and a cross-process lock, then registers it or refreshes its token. It
 * writes the result back under the same locks, caches the ID once registered, and then notifies
 * state listeners of either the reached state or an exception. The task's other index just
 * delegates to the store's own registration method.
 */
package installations;

import util.StringUtils;

import android.text.TextUtils;

import common.AppInstance;

import java.io.IOException;
import java.util.Iterator;

import locks.ProcessLock;

import persisted.EntryStatus;
import persisted.InstallationEntry;

public final class RegistrationTask implements Runnable {
    public final boolean forceRefresh;
    // 0 registers or refreshes the stored entry; any other value delegates to the store.
    public final int index;
    public final InstallationStore owner;

    public RegistrationTask(InstallationStore installationStore, boolean forceRefresh, int index) {
        this.index = index;
        this.owner = installationStore;
        this.forceRefresh = forceRefresh;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Stays null on success; otherwise it holds the exception that listeners are told about at
        // the end.
        Exception exc = null;
        InstallationEntry entry;
        InstallationEntry updated = null;
        int i = this.index;
        InstallationStore installationStore = this.owner;
        boolean forceRefresh = this.forceRefresh;
        switch (i) {
            case 0:
                Object obj = InstallationStore.entryLock;
                // The static lock guards threads in this process and the process lock guards other
                // processes. The finally block releases the process lock even if readEntry throws.
                synchronized (obj) {
                    AppInstance app = installationStore.app;
                    app.checkNotDeleted();
                    ProcessLock processLock = ProcessLock.acquire(app.applicationContext);
                    try {
                        entry = installationStore.entryStore.readEntry();
                    } finally {
                        if (processLock != null) {
                            processLock.release();
                        }
                    }
                }
                try {
                    EntryStatus status = entry.status;
                    // Errored or unregistered entries are registered anew. Others are refreshed
                    // only when forced or when the token checker asks for it, and otherwise the
                    // task returns without notifying anyone.
                    if (status != EntryStatus.REGISTER_ERROR && status != EntryStatus.UNREGISTERED) {
                        if (!forceRefresh && !installationStore.tokenChecker.shouldRefresh(entry)) {
                            return;
                        }
                        updated = installationStore.fetchAuthToken(entry);
                    } else {
                        updated = installationStore.registerInstallation(entry);
                    }
                } catch (InstallationException e) {
                    exc = e;
                }
                // The new entry is written back under the same pair of locks as the read, so other
                // readers see either the old entry or the new one.
                if (exc == null) {
                    synchronized (obj) {
                        AppInstance app2 = installationStore.app;
                        app2.checkNotDeleted();
                        ProcessLock processLock2 = ProcessLock.acquire(app2.applicationContext);
                        try {
                            installationStore.entryStore.writeEntry(updated);
                        } finally {
                            if (processLock2 != null) {
                                processLock2.release();
                            }
                        }
                    }
                    synchronized (installationStore) {
                        if (!installationStore.idListeners.isEmpty() && !TextUtils.equals(entry.installationId, updated.installationId)) {
                            Iterator it = installationStore.idListeners.iterator();
                            if (it.hasNext()) {
                                StringUtils.verify(it.next());
                                throw null;
                            }
                        }
                    }
                    // Only a fully registered entry updates the cached ID.
                    if (updated.status == EntryStatus.REGISTERED) {
                        String str = updated.installationId;
                        synchronized (installationStore) {
                            installationStore.cachedId = str;
                        }
                    }
                    // Two outcomes become failures: REGISTER_ERROR gives an InstallationException,
                    // and NOT_GENERATED or ATTEMPT_MIGRATION gives an IOException telling the
                    // caller to retry. Any other status is reported as reached.
                    EntryStatus updatedStatus = updated.status;
                    if (updatedStatus == EntryStatus.REGISTER_ERROR) {
                        exc = new InstallationException();
                    } else if (updatedStatus == EntryStatus.NOT_GENERATED || updatedStatus == EntryStatus.ATTEMPT_MIGRATION) {
                        exc = new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.");
                    } else {
                        installationStore.notifyStateReached(updated);
                        return;
                    }
                }
                // Each listener that returns true from onException is removed, so it hears about
                // at most one failure.
                synchronized (installationStore.listenerLock) {
                    Iterator it2 = installationStore.stateListeners.iterator();
                    while (it2.hasNext()) {
                        if (((StateListener) it2.next()).onException(exc)) {
                            it2.remove();
                        }
                    }
                }
                return;
            // Any index other than 0 runs the store's registration with the same force flag.
            default:
                installationStore.doRegistration(forceRefresh);
                return;
        }
    }
}
