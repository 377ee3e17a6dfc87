/*
 * Signal task of type 7. When started, it takes the future from the scheduler and maps its result
 * on the background executor through IndexedFunction variant 1, with this task passed along.
 */
package app.device;

import android.content.Context;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ServiceInitializer
implements SignalTask {
    public final TaskScheduler scheduler;
    public final SignalConfig config;
    public final Context context;
    public final EventLogger logger;

    public ServiceInitializer(TaskScheduler scheduler, SignalConfig config, Context context, EventLogger logger) {
        this.scheduler = scheduler;
        this.config = config;
        this.context = context;
        this.logger = logger;
    }

    @Override
    public final int getTaskType() {
        return 7;
    }

    @Override
    public final ListenableFuture<Object> start() {
        // If the scheduled future fails, Futures.transform passes that failure through without
        // calling the function.
        return Futures.transform(this.scheduler.schedule(), new IndexedFunction(1, this), TaskExecutors.background);
    }
}
