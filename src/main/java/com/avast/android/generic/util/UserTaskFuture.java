package com.avast.android.generic.util;

import java.util.concurrent.FutureTask;

@SuppressWarnings({"hiding", "rawtypes", "unchecked"})
class UserTaskFuture<Result> extends FutureTask<Result> {
    // The task argument is ignored, and only the callable is wrapped.
    UserTaskFuture(UserTask task, UserTaskCallable callable) {
        super(callable);
    }
}
