// Stand-in for the ad SDK's part (not served): future helpers.
package common;

import app.device.ResultFuture;
import java.util.concurrent.Executor;
import java.util.function.Function;

public final class FutureUtils {
    public static ResultFuture transform(ResultFuture input, Function<Object, Object> fn, Executor executor) {
        return (ResultFuture) input.thenApplyAsync(fn, executor);
    }
}
