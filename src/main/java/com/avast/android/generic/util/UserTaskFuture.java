/*
 * Wraps a task's worker and, once the work ends, posts the outcome to the shared handler. A
 * completed task sends message 1 with the result, and a cancelled one sends message 3 with null
 * data.
 */
package com.avast.android.generic.util;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

@SuppressWarnings({"hiding", "rawtypes", "unchecked"})
class UserTaskFuture<Result> extends FutureTask<Result> {
    final UserTask task;

    UserTaskFuture(UserTask task, UserTaskCallable callable) {
        super(callable);
        this.task = task;
    }

    /**
     * Hands the result, or the cancellation, to the UI thread's handler.
     */
    @Override
    protected void done() {
        Result result;
        try {
            // done runs only after completion, so get returns at once here.
            result = get();
        } catch (CancellationException e) {
            UserTask.handler.obtainMessage(3, new UserTaskMessage(task, (Object[]) null)).sendToTarget();
            return;
        } catch (InterruptedException e) {
            // On interruption nothing is posted, so neither onPostExecute nor onCancelled runs.
            return;
        } catch (ExecutionException e) {
            // A failure in doInBackground is rethrown on the pool thread with its original cause,
            // and no message is posted.
            throw new RuntimeException("An error occured while executing doInBackground()", e.getCause());
        }
        UserTask.handler.obtainMessage(1, new UserTaskMessage(task, result)).sendToTarget();
    }
}
