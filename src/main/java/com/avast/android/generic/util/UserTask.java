package com.avast.android.generic.util;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * <p>UserTask enables proper and easy use of the UI thread. This class allows to
 * perform background operations and publish results on the UI thread without
 * having to manipulate threads and/or handlers.</p>
 *
 * <p>A user task is defined by a computation that runs on a background thread and
 * whose result is published on the UI thread. A task is defined by 3 generic
 * types, called <code>Params</code>, <code>Progress</code> and <code>Result</code>,
 * and 4 steps, called <code>onPreExecute</code>, <code>doInBackground</code>,
 * <code>onProgressUpdate</code> and <code>onPostExecute</code>.</p>
 *
 * <h2>Usage</h2>
 * <p>A user task must be subclassed to be used. The subclass will override at least
 * one method ({@link #doInBackground(Object[])}), and most often will override a second
 * one ({@link #onPostExecute(Object)}.)</p>
 *
 * <p>Here is an example of subclassing:</p>
 * <pre>
 * private class MyTask extends UserTask&lt;Void, Void, T&gt; {
 *     public T doInBackground(Void... params) {
 *         // perform long computation here
 *         return null;
 *     }
 * }
 * </pre>
 */
public abstract class UserTask<Params, Progress, Result> {
    /**
     * The pool keeps 5 core threads and grows toward 15 only once the 15-slot queue is full. Extra
     * threads end after 10 idle seconds. With 15 running and 15 queued, execute is rejected by the
     * executor.
     */
    private static final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<Runnable>(15);
    private static final ThreadFactory threadFactory = new UserTaskThreadFactory();
    private static final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(5, 15, 10, TimeUnit.SECONDS, taskQueue, threadFactory);

    /**
     * A Handler built without arguments binds to the Looper of the current thread. This class must
     * therefore first be loaded on a thread that has a Looper, or initialization fails.
     */
    static final UserTaskHandler handler = new UserTaskHandler();

    /**
     * This is volatile because execute and finish can run on different threads.
     */
    private volatile TaskStatus status = TaskStatus.PENDING;

    private final UserTaskCallable<Params, Result> worker;
    private final FutureTask<Result> future;

    /**
     * Creates a new user task.
     */
    @SuppressWarnings("unchecked")
    public UserTask() {
        // The worker and future are created once per task, so the task can run only once.
        worker = new UserTaskWorker(this);
        future = new UserTaskFuture<Result>(this, worker);
    }

    /**
     * Runs on the calling thread before {@link #doInBackground}.
     *
     * @see #onPostExecute
     * @see #doInBackground
     */
    public void onPreExecute() {
    }

    /**
     * Override this method to perform a computation on a background thread. The
     * parameters passed to this method are the ones given to {@link #execute}.
     *
     * @param params The parameters of the task.
     *
     * @see #onPreExecute()
     * @see #onPostExecute
     */
    public abstract Result doInBackground(Params... params);

    /**
     * Runs on the UI thread after {@link #doInBackground}. The specified result
     * is the value returned by {@link #doInBackground}.
     *
     * @param result The result of the operation computed by {@link #doInBackground}.
     *
     * @see #onPreExecute
     * @see #doInBackground
     */
    public void onPostExecute(Result result) {
    }

    /**
     * Runs on the UI thread when progress values are delivered to the handler.
     *
     * @param values The values indicating progress.
     *
     * @see #doInBackground
     */
    public void onProgressUpdate(Progress... values) {
    }

    /**
     * Runs on the UI thread when the task has been cancelled.
     */
    public void onCancelled() {
    }

    /**
     * Executes the task with the specified parameters. The task returns
     * itself (this) so that the caller can keep a reference to it.
     *
     * @param params The parameters of the task.
     *
     * @throws IllegalStateException If the task is already running or has
     *         already been executed.
     */
    public final UserTask<Params, Progress, Result> execute(Params... params) {
        // Any status other than PENDING throws.
        if (status != TaskStatus.PENDING) {
            switch (status) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task has already been executed "
                            + "(a task can be executed only once)");
            }
        }

        status = TaskStatus.RUNNING;
        // onPreExecute runs on the calling thread before the params are stored and the job is
        // queued.
        onPreExecute();
        // The params are stored before the job is queued, so the worker thread sees them when call
        // runs.
        worker.params = params;
        executor.execute(future);
        return this;
    }

    /**
     * Called from {@link #doInBackground}: the values reach {@link #onProgressUpdate} on the UI thread.
     */
    protected final void publishProgress(Progress... values) {
        handler.obtainMessage(2, new UserTaskMessage<Progress>(this, values)).sendToTarget();
    }

    /**
     * Cancels the task; {@link #onCancelled} then runs on the UI thread instead of {@link #onPostExecute}.
     *
     * @return false when the task could not be cancelled, typically because it has already finished
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    /**
     * @return where the task stands: pending, running or finished
     */
    public final TaskStatus getStatus() {
        return status;
    }

    /**
     * FINISHED is set only after onPostExecute returns. An execute call from inside onPostExecute
     * therefore still reports that the task is running.
     */
    void finish(Result result) {
        onPostExecute(result);
        status = TaskStatus.FINISHED;
    }
}
