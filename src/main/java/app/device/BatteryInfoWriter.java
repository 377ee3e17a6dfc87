/*
 * Writes a battery reading into a nested Bundle tree, first under "device" and then under
 * "battery". It reuses any nested bundle that BundleUtils returns for those keys.
 */
package app.device;

import android.os.Bundle;

public final class BatteryInfoWriter
implements SignalWriter {
    public final double batteryLevel;
    public final boolean isCharging;

    public BatteryInfoWriter(double batteryLevel, boolean isCharging) {
        this.batteryLevel = batteryLevel;
        this.isCharging = isCharging;
    }

    @Override
    public final void apply(Object object) {
        // The argument must be a Bundle, and any other type throws ClassCastException.
        Bundle bundle = (Bundle)object;
        Bundle deviceBundle = BundleUtils.getOrCreateBundle(bundle, "device");
        // Putting the bundle back makes a newly created child reachable from its parent.
        bundle.putBundle("device", deviceBundle);
        Bundle batteryBundle = BundleUtils.getOrCreateBundle(deviceBundle, "battery");
        deviceBundle.putBundle("battery", batteryBundle);
        batteryBundle.putBoolean("is_charging", this.isCharging);
        batteryBundle.putDouble("battery_level", this.batteryLevel);
    }
}
