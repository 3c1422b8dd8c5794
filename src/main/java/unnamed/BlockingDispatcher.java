/*
 * Coroutine dispatcher that hands each task to the shared default scheduler tagged with the
 * blocking task context; dispatchYield differs from dispatch only in passing true as the final
 * flag.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.LimitedDispatcherKt;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.scheduling.TasksKt;

public final class BlockingDispatcher extends CoroutineDispatcher {
  public static final BlockingDispatcher instance = new BlockingDispatcher();

  @Override
  public final void dispatch(CoroutineContext context, Runnable runnable) {
    DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(runnable, TasksKt.BlockingContext, false);
  }

  @Override
  public final void dispatchYield(CoroutineContext context, Runnable runnable) {
    DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(runnable, TasksKt.BlockingContext, true);
  }

  @Override
  public final CoroutineDispatcher limitedParallelism(int parallelism) {
    LimitedDispatcherKt.checkParallelism(parallelism);
    // A limit at or above the scheduler's maximum pool size restricts nothing, so this dispatcher
    // itself is returned; smaller limits get a limited view from the superclass.
    return parallelism >= TasksKt.MAX_POOL_SIZE ? this : super.limitedParallelism(parallelism);
  }
}
