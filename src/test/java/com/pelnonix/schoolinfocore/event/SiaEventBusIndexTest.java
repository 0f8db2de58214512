/*
 * Exercises the generated subscriber index through the app's Bus. The first test resolves every
 * entry and checks that lookup goes by exact class. The others register anonymous subclasses,
 * which have no entries of their own, so EventBus falls back to the superclass entry; they check
 * the thread mode and sticky flag each entry gives. The subclasses override handlers to record
 * calls, which works because reflective invocation dispatches to the override.
 */
package com.pelnonix.schoolinfocore.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelnonix.schoolinfocore.event.conversation.ConversationEditedEvent;
import com.pelnonix.schoolinfocore.fragment.MicrositeFragment;
import com.pelnonix.schoolinfocore.fragment.conversation.ChatFragment;
import com.pelnonix.schoolinfocore.fragment.conversation.ConversationsFragment;
import com.pelnonix.schoolinfocore.service.Bus;
import com.pelnonix.schoolinfocore.view.NetworkStatusIndicator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SiaEventBusIndexTest {
    @Test
    public void everyEntryResolvesAgainstItsClassAndOnlyExactClassesHaveEntries() throws Exception {
        // SUBSCRIBER_INDEX is private and static, so it is read by reflection with a null
        // receiver.
        Field field = SiaEventBusIndex.class.getDeclaredField("SUBSCRIBER_INDEX");
        field.setAccessible(true);
        Map<?, ?> entries = (Map<?, ?>) field.get(null);
        // One entry per subscriber class, so adding or removing a subscriber class changes this
        // count.
        assertEquals(60, entries.size());
        SiaEventBusIndex index = new SiaEventBusIndex();
        for (Object subscriberClass : entries.keySet()) {
            // Resolving builds the method list from the names and event types that the entry
            // records.
            SubscriberInfo info = index.getSubscriberInfo((Class<?>) subscriberClass);
            // Throws when a named handler is not declared with that event type.
            assertTrue(info.getSubscriberMethods().length > 0);
        }
        // An anonymous subclass gets no entry because lookup is by exact class, not by
        // inheritance.
        assertNull(index.getSubscriberInfo(new NetworkStatusIndicator() { }.getClass()));
    }

    @Test
    public void eachHandlerRunsOnTheThreadItsEntryNames() throws Exception {
        List<Thread> indicatorThreads = new ArrayList<>();
        List<Thread> micrositeThreads = new ArrayList<>();
        NetworkStatusIndicator indicator = new NetworkStatusIndicator() {
            @Override
            public void onNetworkChanged(NetworkStateChangedEvent event) {
                indicatorThreads.add(Thread.currentThread());
            }
        };
        MicrositeFragment microsite = new MicrositeFragment() {
            @Override
            public void onNetworkChanged(NetworkStateChangedEvent event) {
                micrositeThreads.add(Thread.currentThread());
            }
        };
        Bus.register(indicator);
        Bus.register(microsite);
        try {
            // Posting from a separate thread and joining it separates the POSTING thread mode,
            // which runs on the poster, from MAIN, which is queued for the main looper.
            Thread poster = new Thread(() -> Bus.postSticky(new NetworkStateChangedEvent()));
            poster.start();
            poster.join();
            assertEquals(List.of(poster), micrositeThreads);
            // The indicator's call is still waiting on the main looper at this point.
            assertTrue(indicatorThreads.isEmpty());
            // Robolectric's paused main looper runs queued work only when it is idled.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(Looper.getMainLooper().getThread()), indicatorThreads);
        } finally {
            Bus.unregister(indicator);
            Bus.unregister(microsite);
        }
    }

    @Test
    public void stickyEventIsReplayedOnRegisterOnlyToStickyHandlers() {
        ConversationEditedEvent event = new ConversationEditedEvent();
        // Posted before anyone registers, so a handler can see it only through sticky replay at
        // registration.
        Bus.postSticky(event);
        List<Object> chatEvents = new ArrayList<>();
        List<Object> conversationsEvents = new ArrayList<>();
        ChatFragment chat = new ChatFragment() {
            @Override
            public void onConversationEdited(ConversationEditedEvent edited) {
                chatEvents.add(edited);
            }
        };
        ConversationsFragment conversations = new ConversationsFragment() {
            @Override
            public void onConversationEdited(ConversationEditedEvent edited) {
                conversationsEvents.add(edited);
            }
        };
        Bus.register(chat);
        Bus.register(conversations);
        try {
            // ChatFragment's entry marks its handler sticky, so registering delivers the same
            // instance; ConversationsFragment's entry does not, so that fragment gets nothing.
            assertEquals(List.of(event), chatEvents);
            assertTrue(conversationsEvents.isEmpty());
        } finally {
            Bus.unregister(chat);
            Bus.unregister(conversations);
        }
    }
}
