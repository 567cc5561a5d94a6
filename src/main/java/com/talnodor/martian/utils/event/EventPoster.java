package com.talnodor.martian.utils.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts an event on the default EventBus.
 */
public class EventPoster {

    public static void post(Object event) {
        // Only subscribers registered on the default bus receive it.
        EventBus.getDefault().post(event);
    }
}
