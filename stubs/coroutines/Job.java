// Stand-in for kotlinx.coroutines' JobSupport state: the job's state and its atomic updater.
package coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class Job {
    public volatile Object state = jobstates.JobStates.EMPTY_ACTIVE;

    public static final AtomicReferenceFieldUpdater<Job, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(Job.class, Object.class, "state");
}
