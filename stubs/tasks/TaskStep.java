// Stand-in for Play services' SuccessContinuation: the next task from a result.
package tasks;

public interface TaskStep {
    TaskResult produceTrue(Object result);
}
