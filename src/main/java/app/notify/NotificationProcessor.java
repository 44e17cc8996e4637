/*
 * Declares two methods in the shape of Kotlin suspend functions, each taking a Continuation; one
 * also takes a notification payload and an id.
 */
package app.notify;

import kotlin.coroutines.Continuation;

import notification.NotificationPayload;

public interface NotificationProcessor {
  
  Object process(Continuation continuation);
  
  Object processNotification(NotificationPayload notification, int notificationId, Continuation continuation);
}
