// Stand-in for the ad SDK's part (not served): the SDK future; dependent stages stay ResultFutures.
package app.device;

import java.util.concurrent.CompletableFuture;

public class ResultFuture extends CompletableFuture<Object> {
    public <U> CompletableFuture<U> newIncompleteFuture() {
        return (CompletableFuture<U>) (Object) new ResultFuture();
    }
}
