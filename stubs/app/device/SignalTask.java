// Stand-in for the ad SDK's part (not served): a task collecting one signal.
package app.device;

import com.google.common.util.concurrent.ListenableFuture;

public interface SignalTask {
    int getTaskType();

    ListenableFuture<Object> start();
}
