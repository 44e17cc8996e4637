package notification;

/**
 * A received notification handed to a NotificationProcessor.
 */
public interface NotificationPayload {
}
