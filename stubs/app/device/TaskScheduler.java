// Stand-in for the ad SDK's part (not served): scheduler giving a future done in the background.
package app.device;

public class TaskScheduler {
    public ResultFuture schedule() {
        return (ResultFuture) new ResultFuture().completeAsync(() -> null, TaskExecutors.background);
    }
}
