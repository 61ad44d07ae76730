/*
 * Holds fixed socket settings with no setters: buffer size in kilobytes, reuse-address,
 * keep-alive, linger in seconds and no-delay. The initializer test expects the 128-kilobyte buffer
 * as SO_SNDBUF 131072, which is 128 × 1024 bytes.
 */
package com.hazelcast.client.config;

/**
 * The client's socket settings.
 */
public class SocketOptions {

    // in kilobytes
    private final int bufferSize = 128;
    private final boolean reuseAddress = true;
    private final boolean keepAlive = true;
    private final int lingerSeconds = 3;
    private final boolean tcpNoDelay = true;

    public int getBufferSize() {
        return bufferSize;
    }

    public boolean isReuseAddress() {
        return reuseAddress;
    }

    public boolean isKeepAlive() {
        return keepAlive;
    }

    public int getLingerSeconds() {
        return lingerSeconds;
    }

    public boolean isTcpNoDelay() {
        return tcpNoDelay;
    }
}
