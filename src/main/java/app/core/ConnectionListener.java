/*
 * Callback contract through which connection code reports string, flag, payload, detailed and
 * status events to a listener.
 */
package app.core;

import app.event.EventPayload;

public interface ConnectionListener {
    void onStringEvent(String key, String value);

    void onFlagEvent(boolean flag1, int value, boolean flag2);

    void onPayloadEvent(EventPayload payload, boolean flag1, boolean flag2);

    void onDetailEvent(boolean outer, int code, String message, String detail, boolean inner);

    void onStatus(boolean isOpen, int status, String detail, boolean retrying, boolean error);
}
