package com.avast.android.generic.util;

/**
 * Runs {@link UserTask#doInBackground} with the stored parameters on a
 * background-priority thread.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
class UserTaskWorker extends UserTaskCallable {
    final UserTask task;

    UserTaskWorker(UserTask task) {
        this.task = task;
    }

    @Override
    public Object call() {
        // Lowers the priority on every call, because pool threads are reused across tasks and the
        // priority change stays with the thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        return task.doInBackground(params);
    }
}
