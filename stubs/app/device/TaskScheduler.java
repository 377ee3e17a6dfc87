// Stand-in for the ad SDK's part (not served): scheduler giving a future done in the background.
package app.device;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public class TaskScheduler {
    public ListenableFuture<Object> schedule() {
        return Futures.submit(() -> null, TaskExecutors.background);
    }
}
