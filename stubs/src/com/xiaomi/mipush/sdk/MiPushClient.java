// Stand-in for Xiaomi MiPush (com.xiaomi.mipush.sdk.MiPushClient): no Xiaomi server. Each call is
// recorded in CALLS (e.g. "registerPush appId", "setAlias u1", "subscribe xiaomi") and the current
// alias/topic state is kept, readable through getAllAlias / getAllTopic.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MiPushClient {

    public static final List<String> CALLS = Collections.synchronizedList(new ArrayList<String>());
    private static final Set<String> ALIASES = Collections.synchronizedSet(new LinkedHashSet<String>());
    private static final Set<String> TOPICS = Collections.synchronizedSet(new LinkedHashSet<String>());

    public static void registerPush(Context context, String appId, String appKey) {
        CALLS.add("registerPush " + appId);
    }

    /**
     * The alias is stored at once and no command result comes back. MiPush answers setAlias
     * asynchronously through the app's PushMessageReceiver.
     */
    public static void setAlias(Context context, String alias, String category) {
        CALLS.add("setAlias " + alias);
        ALIASES.add(alias);
    }

    public static void unsetAlias(Context context, String alias, String category) {
        CALLS.add("unsetAlias " + alias);
        ALIASES.remove(alias);
    }

    public static void subscribe(Context context, String topic, String category) {
        CALLS.add("subscribe " + topic);
        TOPICS.add(topic);
    }

    public static void unsubscribe(Context context, String topic, String category) {
        CALLS.add("unsubscribe " + topic);
        TOPICS.remove(topic);
    }

    public static List<String> getAllAlias(Context context) {
        synchronized (ALIASES) {
            return new ArrayList<>(ALIASES);
        }
    }

    public static List<String> getAllTopic(Context context) {
        synchronized (TOPICS) {
            return new ArrayList<>(TOPICS);
        }
    }
}
