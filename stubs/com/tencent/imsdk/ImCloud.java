/*
 * Stand-in for Tencent's IM cloud (not to be had): the accounts it knows (identifier and user
 * signature, registered by the API server stand-in when it adds a user), the identifier this
 * device is signed in as, and the messages it received, by conversation peer.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImCloud {
    private static final Map<String, String> accounts = new HashMap<>();
    private static final Map<String, List<TIMMessage>> messages = new HashMap<>();
    private static String signedIn;

    /** Empties the cloud: no accounts, nobody signed in, no messages. */
    public static synchronized void reset() {
        accounts.clear();
        messages.clear();
        signedIn = null;
    }

    public static synchronized void addAccount(String identifier, String userSig) {
        accounts.put(identifier, userSig);
    }

    static synchronized boolean signIn(String identifier, String userSig) {
        if (identifier == null || identifier.isEmpty() || !userSig.equals(accounts.get(identifier))) {
            return false;
        }
        signedIn = identifier;
        return true;
    }

    /** The identifier this device is signed in as, or null. */
    public static synchronized String signedIn() {
        return signedIn;
    }

    static synchronized void deliver(String peer, TIMMessage message) {
        messages.computeIfAbsent(peer, key -> new ArrayList<>()).add(message);
    }

    /** The messages sent to the peer's conversation, oldest first. */
    public static synchronized List<TIMMessage> messages(String peer) {
        return new ArrayList<>(messages.getOrDefault(peer, new ArrayList<>()));
    }
}
