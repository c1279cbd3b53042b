// Stand-in for Play services' Task in its completed form: the result it holds.
package tasks;

public final class TaskResult {
    public final Object result;

    public TaskResult(Object result) {
        this.result = result;
    }
}
