/*
 * Groups the work registry, task runner and work-record DAO that the foreground move in
 * ActionDispatcher reads. The DAO is fetched once from the database when the object is built.
 */
package lorsalia;

import androidx.work.impl.WorkDatabase;

import executor.TaskRunner;

import processing.WorkRegistry;

import workcore.WorkLog;

import workspec.WorkRecordDao;

public final class ForegroundUpdater {
    public final WorkRegistry tracker;
    public final TaskRunner launcher;
    public final WorkRecordDao workSpecDao;

    static {
        WorkLog.tagFor("WMFgUpdater");
    }

    public ForegroundUpdater(final WorkDatabase workDatabase, final WorkRegistry tracker, final TaskRunner launcher) {
        this.tracker = tracker;
        this.launcher = launcher;
        this.workSpecDao = workDatabase.g();
    }
}
