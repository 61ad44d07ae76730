/*
 * Reassembles frames from byte chunks: each call appends the chunk to the bytes left over from
 * earlier calls, hands every complete frame to the consumer, and keeps the rest for the next call.
 * It returns null, which makes ChannelPipeline stop, so no handler after it runs.
 */
package com.hazelcast.client.impl.protocol.util;

import com.hazelcast.client.connection.nio.ClientConnection;
import com.hazelcast.client.impl.protocol.ClientMessage;
import com.hazelcast.util.function.Consumer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.function.Function;

/**
 * Cuts the bytes that arrive into frames by their length and hands each whole frame on.
 */
public class ClientMessageDecoder implements Function<byte[], Void> {

    private final Consumer<ClientMessage> consumer;
    /**
     * Holds the bytes of an incomplete frame or length prefix between calls; empty at the start.
     */
    private byte[] pending = new byte[0];

    public ClientMessageDecoder(ClientConnection connection, Consumer<ClientMessage> consumer) {
        this.consumer = consumer;
    }

    @Override
    public Void apply(byte[] bytes) {
        byte[] buffer = Arrays.copyOf(pending, pending.length + bytes.length);
        System.arraycopy(bytes, 0, buffer, pending.length, bytes.length);
        int offset = 0;
        // Fewer than four bytes cannot yet give a length, so they wait for the next chunk.
        while (buffer.length - offset >= 4) {
            int length = ByteBuffer.wrap(buffer, offset, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
            // The length includes its own four prefix bytes, so 6,0,0,0,'h','i' is a whole
            // six-byte frame.
            if (buffer.length - offset < length) {
                break;
            }
            consumer.accept(new ClientMessage(Arrays.copyOfRange(buffer, offset, offset + length)));
            offset += length;
        }
        // Leftover bytes are copied out, so later calls never read the caller's array.
        pending = Arrays.copyOfRange(buffer, offset, buffer.length);
        return null;
    }
}
