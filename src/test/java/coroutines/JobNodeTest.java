/*
 * Tests coroutine job nodes and one-shot block steps. The first test gives a job a state that is
 * either a single node or a circular node list, and checks what removing a node does to the links
 * and the state. The second drives block steps through resume and repeated invokeSuspendRaw calls,
 * counting how often the block runs.
 */
package coroutines;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import jobstates.JobStates;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import lockfree.NodeRef;
import nc.RestrictedBlockStep;
import nc.BlockStep;

import org.junit.Test;

public class JobNodeTest {
    static JobNode node(Job job) {
        // An anonymous subclass, bound to the given job, stands for any node type.
        JobNode node = new JobNode() {};
        node.job = job;
        return node;
    }

    @Test
    public void removingANodeResetsTheJobOrUnlinksItFromTheList() {
        Job job = new Job();
        JobNode lone = node(job);
        job.state = lone;
        lone.remove();
        assertSame(JobStates.EMPTY_ACTIVE, job.state);

        NodeList head = new NodeList();
        JobNode first = node(job), second = node(job);
        // A circular list: head to first to second and back to head.
        head.next = first; first.prev = head;
        first.next = second; second.prev = first;
        second.next = head; head.prev = second;
        job.state = head;
        first.remove();
        assertSame(second, head.next);
        assertSame(head, second.prev);
        // The unlinked node's next becomes a NodeRef; the repeat remove below leaves the list and
        // the state as they were.
        assertTrue(first.next instanceof NodeRef);
        first.remove();
        assertSame(second, head.next);
        assertSame(head, job.state);

        // When the state is another single node, removing a node not in it changes nothing.
        job.state = second;
        first.remove();
        assertSame(second, job.state);
        // toString gives word characters, @, a hex hash, then the job as job@hex in brackets.
        assertTrue(second.toString().matches("\\w*@[0-9a-f]+\\[job@[0-9a-f]+]"));
    }

    static final class Completion implements Continuation<Object> {
        final List<Object> results = new ArrayList<>();
        public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        public void resumeWith(Object result) { results.add(result); }
    }

    @Test
    public void oneShotContinuationsRunTheirBlockOnceThenReturnTheResult() {
        // A one-element array lets the lambda count its runs.
        int[] runs = {0};
        Function2<Object, Object, Object> block = (receiver, cont) -> { runs[0]++; return "ran " + receiver; };
        Completion done = new Completion();
        RestrictedBlockStep restricted = new RestrictedBlockStep(done, block, "r");
        restricted.resumeWith(kotlin.Unit.INSTANCE);
        assertEquals(List.of("ran r"), done.results);
        // After the block has run once, a call returns its argument; the next call throws
        // IllegalStateException.
        assertEquals("later", restricted.invokeSuspendRaw("later"));
        assertThrows(IllegalStateException.class, () -> restricted.invokeSuspendRaw("again"));

        BlockStep withContext = new BlockStep(done, EmptyCoroutineContext.INSTANCE, block, "c");
        assertEquals("ran c", withContext.invokeSuspendRaw(kotlin.Unit.INSTANCE));
        assertEquals("x", withContext.invokeSuspendRaw("x"));
        assertEquals(2, runs[0]);
        assertSame(EmptyCoroutineContext.INSTANCE, withContext.getContext());

        RestrictedBlockStep failed = new RestrictedBlockStep(done, block, "f");
        IllegalStateException cause = new IllegalStateException("boom");
        // A failure result rethrows its cause without running the block, so the count stays 2.
        assertSame(cause, assertThrows(IllegalStateException.class, () -> failed.invokeSuspendRaw(ResultKt.createFailure(cause))));
        assertEquals(2, runs[0]);
    }
}
