/*
 * Pairs a TaskStatus with an optional typed payload; LicensingTask publishes these as progress and
 * dispatches them by status, and the one-argument constructor leaves the payload null.
 */
package com.avast.android.generic.licensing;

public class TaskResult<T> {
    private T payload = null;
    TaskStatus status;
    
    public TaskResult(TaskStatus status, T payload) {
        super();
        this.status = status;
        this.payload = payload;
    }
    
    public TaskResult(TaskStatus status) {
        this(status, null);
    }
    
    public T getPayload() {
        return payload;
    }
}
