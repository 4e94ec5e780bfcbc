/*
 * Holds the parameters that UserTask.execute stores before the call runs.
 */
package com.avast.android.generic.util;

import java.util.concurrent.Callable;

abstract class UserTaskCallable<Params, Result> implements Callable<Result> {
    Params[] params;
}
