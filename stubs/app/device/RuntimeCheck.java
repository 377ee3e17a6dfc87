// Stand-in for the ad SDK's part (not served): the FIPS-only switch, off in this build.
package app.device;

public final class RuntimeCheck {
    public static boolean isSupported() {
        return false;
    }
}
