// Stand-in for the ad SDK's part (not served): the SDK executors.
package app.device;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

public final class TaskExecutors {
    public static final Executor background = ForkJoinPool.commonPool();
}
