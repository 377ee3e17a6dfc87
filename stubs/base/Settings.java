// Stand-in for the ad SDK's part (not served): SDK settings, key/value properties.
package base;

import java.util.Properties;

public final class Settings extends Properties {
}
