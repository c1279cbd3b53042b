// Stand-in for Play services' Task: how it completed.
package tasks;

public interface PendingTask<T> {
    boolean isSuccessful();

    boolean isCanceled();

    Exception getException();
}
