/*
 * Handles d by handing a BackgroundTaskRunnable built with selector 6 and this job to the executor
 * returned by r1_2.C().
 */
package app.worker;

import java.util.concurrent.Executor;

import app.camera.BackgroundTaskRunnable;

import n0.m_2;

import n2.r1_2;

public final class BackgroundJob extends m_2 {

    @Override
    public final void d(int jobId) {
        Executor executor = r1_2.C();
        BackgroundTaskRunnable runnable = new BackgroundTaskRunnable(6, this);
        executor.execute(runnable);
    }
}
