package com.hazelcast.internal.networking;

/**
 * Stand-in for the core library's channel options: the ones the client sets.
 */
public enum ChannelOption {
    SO_SNDBUF, SO_RCVBUF, SO_REUSEADDR, SO_KEEPALIVE, SO_LINGER, SO_TIMEOUT, TCP_NODELAY, DIRECT_BUF
}
