// Stand-in for the ad SDK's part (not served): precondition checks.
package common;

public final class Checks {
    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }
}
