/*
 * Names pool threads "UserTask #1", "UserTask #2" and so on. The atomic counter keeps numbers
 * unique when threads are created concurrently.
 */
package com.avast.android.generic.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class UserTaskThreadFactory implements ThreadFactory {
    private final AtomicInteger threadNumber = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "UserTask #" + threadNumber.getAndIncrement());
    }
}
