// Stand-in for the ad SDK's part (not served): precondition checks.
package common;

import java.util.Objects;

public final class Checks {
    public static <T> T checkNotNull(T value) {
        return Objects.requireNonNull(value);
    }
}
