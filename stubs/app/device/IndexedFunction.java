// Stand-in for the ad SDK's part (not served): indexed callback; 1 reads the battery state.
package app.device;

import static android.os.BatteryManager.*;

import android.content.Intent;
import android.content.IntentFilter;
import com.google.common.base.Function;

public final class IndexedFunction implements Function<Object, Object> {
    private final int index;
    private final Object target;

    public IndexedFunction(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    public Object apply(Object object) {
        switch (index) {
            case 1:
                Intent i = ((ServiceInitializer) target).context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                int s = i.getIntExtra(EXTRA_STATUS, -1);
                return new BatteryInfoWriter(i.getIntExtra(EXTRA_LEVEL, -1) / (double) i.getIntExtra(EXTRA_SCALE, -1),
                        s == BATTERY_STATUS_CHARGING || s == BATTERY_STATUS_FULL);
            default:
                throw new UnsupportedOperationException();
        }
    }
}
