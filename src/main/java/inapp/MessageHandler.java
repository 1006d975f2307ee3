/*
 * Callback interface receiving one in-app message at a time.
 */
package inapp;

import message.Message;

/** Gets each in-app message that is due for display. */
public interface MessageHandler {
    void handle(Message message);
}
