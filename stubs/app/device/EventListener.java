// Stand-in: event listener.
package app.device;

public interface EventListener {
}
