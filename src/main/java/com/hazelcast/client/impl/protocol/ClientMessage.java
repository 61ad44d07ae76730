package com.hazelcast.client.impl.protocol;

/**
 * One frame of the client protocol, held as its bytes. The first four bytes are the whole frame's
 * length, a little-endian int32.
 */
public class ClientMessage {

    private final byte[] frame;

    public ClientMessage(byte[] frame) {
        this.frame = frame;
    }

    public byte[] getFrame() {
        return frame;
    }
}
