// Stand-in: a task collecting one signal.
package app.device;

public interface SignalTask {
    int getTaskType();

    ResultFuture start();
}
