package com.brivora.student.util.task;

/**
 * One job for TinySyncExecutor. doTask starts the work; whoever sees the work end calls
 * TinySyncExecutor.getInstance().finish() so the next job can run.
 */
public abstract class BaseSyncTask {

    public abstract void doTask();
}
