/*
 * Wraps one process-wide EventBus behind static calls, so every subscriber and poster in the app
 * shares the same registrations and sticky events. register throws EventBusException for an object
 * that is already registered, and postSticky keeps the latest event of each type for subscribers
 * that register later.
 */
package com.pelnonix.schoolinfocore.service;

import com.pelnonix.schoolinfocore.event.SiaEventBusIndex;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus. Subscribers are found through SiaEventBusIndex.
 */
public final class Bus {
    private static final EventBus BUS = EventBus.builder().addIndex(new SiaEventBusIndex()).build();

    private Bus() {
    }

    public static void register(Object subscriber) {
        BUS.register(subscriber);
    }

    public static void unregister(Object subscriber) {
        BUS.unregister(subscriber);
    }

    public static void postSticky(Object event) {
        BUS.postSticky(event);
    }
}
