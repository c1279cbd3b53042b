// Stand-in for Play services' Tasks.forResult: a task already completed with the result.
package tasks;

public final class TaskResults {
    public static TaskResult completed(Object result) {
        return new TaskResult(result);
    }
}
