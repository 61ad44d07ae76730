package com.hazelcast.client.connection.nio;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

/**
 * Puts the client protocol's header before the first bytes that the channel sends.
 */
public class ClientProtocolEncoder implements Function<byte[], byte[]> {

    private static final byte[] PROTOCOL = "CB2".getBytes(StandardCharsets.US_ASCII);

    private boolean headerSent;

    @Override
    public byte[] apply(byte[] bytes) {
        if (headerSent) {
            return bytes;
        }
        headerSent = true;
        return ByteBuffer.allocate(PROTOCOL.length + bytes.length).put(PROTOCOL).put(bytes).array();
    }
}
