// Stand-in for the ad SDK's part (not served): a task collecting one signal.
package app.device;

public interface SignalTask {
    int getTaskType();

    ResultFuture start();
}
