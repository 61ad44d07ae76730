/*
 * Wraps a caller-given handler, and each message passed to handleClientMessage goes straight to
 * it; the example prints frames and the test collects them in a list.
 */
package com.hazelcast.client.connection.nio;

import com.hazelcast.client.impl.protocol.ClientMessage;
import com.hazelcast.util.function.Consumer;

/**
 * The client's connection to a cluster member.
 */
public class ClientConnection {

    private final Consumer<ClientMessage> handler;

    public ClientConnection(Consumer<ClientMessage> handler) {
        this.handler = handler;
    }

    public void handleClientMessage(ClientMessage message) {
        handler.accept(message);
    }
}
