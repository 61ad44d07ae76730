package com.hazelcast.client.impl.protocol.util;

import com.hazelcast.client.impl.protocol.ClientMessage;

import java.util.function.Function;

/**
 * Writes each outgoing message as its frame's bytes.
 */
public class ClientMessageEncoder implements Function<ClientMessage, byte[]> {

    @Override
    public byte[] apply(ClientMessage message) {
        return message.getFrame();
    }
}
