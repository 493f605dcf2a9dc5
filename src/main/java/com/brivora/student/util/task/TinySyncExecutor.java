package com.brivora.student.util.task;

import java.util.LinkedList;

/**
 * Runs queued tasks one at a time, on the thread that calls enqueue/finish (here the main
 * thread). A task counts as running from doTask until finish() is called.
 */
public class TinySyncExecutor {

    private static TinySyncExecutor instance;

    private final LinkedList<BaseSyncTask> queue = new LinkedList<>();
    private BaseSyncTask current;

    public static synchronized TinySyncExecutor getInstance() {
        if (instance == null) {
            instance = new TinySyncExecutor();
        }
        return instance;
    }

    /**
     * Runs the task at once when nothing is running, else after the ones before it.
     */
    public synchronized void enqueue(BaseSyncTask task) {
        queue.add(task);
        if (current == null) {
            runNext();
        }
    }

    /**
     * Ends the running task and starts the next queued one, if any.
     */
    public synchronized void finish() {
        current = null;
        runNext();
    }

    private void runNext() {
        current = queue.poll();
        if (current != null) {
            current.doTask();
        }
    }
}
