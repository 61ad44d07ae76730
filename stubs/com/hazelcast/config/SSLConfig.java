package com.hazelcast.config;

/**
 * Stand-in for the core library's TLS settings; nothing reads any of them here.
 */
public class SSLConfig {
}
