// Stand-in: event logger.
package app.device;

public class EventLogger {
}
