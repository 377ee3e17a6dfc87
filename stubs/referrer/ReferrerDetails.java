// Stand-in for the Install Referrer library's details: the bundle the referrer service answered.
package referrer;

import android.os.Bundle;

/**
 * Holds only the raw bundle, without the library's getters such as getInstallReferrer.
 */
public final class ReferrerDetails {
    public final Bundle bundle;

    public ReferrerDetails(Bundle bundle) {
        this.bundle = bundle;
    }
}
