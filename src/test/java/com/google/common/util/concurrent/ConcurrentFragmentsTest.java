/*
 * Tests Guava concurrency pieces and helpers of this build: listener events and their toString,
 * the lock-cycle exception's message and stack trimming, AggregateState's atomic helper and the
 * blocking coroutine dispatcher. The helper trimmed feeds a chosen trace into ExampleStackTrace's
 * constructor through an anonymous subclass and records what the constructor sets. It does this
 * through the static fields given and set, so each call overwrites the previous call's values.
 */
package com.google.common.util.concurrent;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.scheduling.TasksKt;

import org.junit.Test;

import unnamed.BlockingDispatcher;
import unnamed.SafeAtomicHelper;

public class ConcurrentFragmentsTest {
    /**
     * Read by the anonymous subclass in trimmed as the trace its getStackTrace returns; set has to
     * be a field because the subclass assigns it.
     */
    private static StackTraceElement[] given;
    private static StackTraceElement[] set;

    private static StackTraceElement frame(String className) {
        return new StackTraceElement(className, "m", null, 1);
    }

    /** The trace ExampleStackTrace's constructor is given and what it sets in its place. */
    private static List<StackTraceElement> trimmed(StackTraceElement... frames) {
        given = frames;
        // Reset first, so a constructor that never calls setStackTrace leaves null and not the
        // trace from the previous call.
        set = null;
        // The object itself is discarded; only the overrides' effects on given and set matter, and
        // they happen during construction.
        new ExampleStackTrace(new LockGraphNode("a"), new LockGraphNode("b")) {
            @Override
            public StackTraceElement[] getStackTrace() {
                return given;
            }

            @Override
            public void setStackTrace(StackTraceElement[] trace) {
                set = trace;
            }
        };
        return Arrays.asList(set);
    }

    @Test
    public void eventsCallTheirListenerMethodAndDescribeThemselves() {
        // Each listener method appends one line, so the final list shows which method each event
        // called and in what order.
        List<String> calls = new ArrayList<>();
        Service.Listener listener = new Service.Listener() {
            @Override
            public void stopping(Service.State from) {
                calls.add("stopping " + from);
            }

            @Override
            public void failed(Service.State from, Throwable cause) {
                calls.add("failed " + from + " " + cause.getMessage());
            }
        };
        ListenerCallQueue.Event<Service.Listener> stopping = new StoppingEvent(Service.State.RUNNING);
        ListenerCallQueue.Event<Service.Listener> failed = new FailedEvent(Service.State.STARTING, new Exception("boom"));
        stopping.call(listener);
        failed.call(listener);
        new HealthyEvent().call(new ServiceManager.Listener() {
            @Override
            public void healthy() {
                calls.add("healthy");
            }
        });
        assertEquals(Arrays.asList("stopping RUNNING", "failed STARTING boom", "healthy"), calls);
        // toString names the event and lists its arguments in braces, while an event without
        // arguments prints empty parentheses.
        assertEquals("stopping({from = RUNNING})", stopping.toString());
        assertEquals("failed({from = STARTING, cause = java.lang.Exception: boom})", failed.toString());
        assertEquals("healthy()", new HealthyEvent().toString());
    }

    @Test
    public void cycleExceptionNamesBothLocksAndTrimsItsOwnFrames() {
        ExampleStackTrace e = new ExampleStackTrace(new LockGraphNode("a"), new LockGraphNode("b"));
        assertEquals("a -> b", e.getMessage());
        // Built directly here, the exception drops its own constructor frames, so its top frame is
        // this test method.
        assertEquals(getClass().getName(), e.getStackTrace()[0].getClassName());
        StackTraceElement caller = frame("app.Caller");
        // Worked case: the ExampleStackTrace and LockGraphNode frames are cut from the top, and
        // the trace restarts at app.Caller with x kept after it.
        assertEquals(Arrays.asList(caller, frame("x")),
                trimmed(frame(ExampleStackTrace.class.getName()), frame(LockGraphNode.class.getName()), caller, frame("x")));
        // A trace that starts with CycleDetectingLockFactory and WithExplicitOrdering frames is
        // emptied entirely, the caller frame included.
        assertEquals(Collections.emptyList(), trimmed(frame(CycleDetectingLockFactory.class.getName()),
                frame(CycleDetectingLockFactory.WithExplicitOrdering.class.getName()), caller));
    }

    @Test
    public void aggregateStateUsesFieldUpdaters() {
        // AggregateState is abstract, so an empty anonymous subclass gives an instance.
        AggregateState state = new AggregateState() {};
        // Starting at 2 makes the decrement below return 1.
        state.remaining = 2;
        Set<Throwable> seen = Collections.emptySet();
        assertTrue(AggregateState.ATOMIC_HELPER instanceof SafeAtomicHelper);
        // The first swap succeeds because seenExceptions starts null. The second fails because it
        // is no longer null, and the field keeps seen.
        assertTrue(AggregateState.ATOMIC_HELPER.compareAndSetSeenExceptions(state, null, seen));
        assertFalse(AggregateState.ATOMIC_HELPER.compareAndSetSeenExceptions(state, null, null));
        assertSame(seen, state.seenExceptions);
        assertEquals(1, AggregateState.ATOMIC_HELPER.decrementAndGetRemainingCount(state));
    }

    @Test
    public void blockingDispatcherRunsOnTheSharedSchedulerAndChecksParallelism() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        String[] thread = new String[1];
        // The task records its thread name and counts down, so the await below can wait up to five
        // seconds for it.
        BlockingDispatcher.instance.dispatch(EmptyCoroutineContext.INSTANCE, () -> {
            thread[0] = Thread.currentThread().getName();
            ran.countDown();
        });
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // Threads of the shared coroutine scheduler carry this name prefix, and the actual name is
        // used as the failure message.
        assertTrue(thread[0], thread[0].startsWith("DefaultDispatcher-worker-"));
        // Asking for the full pool size returns the dispatcher itself, a smaller limit returns a
        // different dispatcher, and zero is rejected.
        assertSame(BlockingDispatcher.instance, BlockingDispatcher.instance.limitedParallelism(TasksKt.MAX_POOL_SIZE));
        assertNotSame(BlockingDispatcher.instance, BlockingDispatcher.instance.limitedParallelism(2));
        assertThrows(IllegalArgumentException.class, () -> BlockingDispatcher.instance.limitedParallelism(0));
    }
}
