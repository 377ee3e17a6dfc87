// Stand-in for the ad SDK's part (not served): event logger.
package app.device;

public class EventLogger {
}
