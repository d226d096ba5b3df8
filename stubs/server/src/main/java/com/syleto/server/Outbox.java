/*
 * Part of the replacement of the app's server: the codes it would send by e-mail or SMS are kept
 * here, and printed, instead of being delivered.
 */
package com.syleto.server;

import java.util.ArrayList;
import java.util.List;

public class Outbox {

    private final List<String[]> messages = new ArrayList<>();

    synchronized void send(String to, String text) {
        messages.add(new String[]{to, text});
        System.out.println("[outbox] to " + to + ": " + text);
    }

    /** The text of the last message sent to this address or number, or null. */
    public synchronized String lastTo(String to) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i)[0].equals(to)) {
                return messages.get(i)[1];
            }
        }
        return null;
    }
}
