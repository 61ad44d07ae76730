package com.hazelcast.nio.ssl;

import com.hazelcast.config.SSLConfig;
import com.hazelcast.internal.networking.Channel;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import java.util.concurrent.Executor;

/**
 * Stand-in for the core library's TLS channel initializer. It makes the TLS engine and keeps it in
 * the channel's attribute map under {@code SSLEngine.class}, but encrypts nothing.
 */
public abstract class AbstractTLSChannelInitializer {

    public AbstractTLSChannelInitializer(SSLConfig sslConfig, Executor executor) {
    }

    public void initChannel(Channel channel) throws Exception {
        configChannel(channel);
        SSLEngine engine = SSLContext.getDefault().createSSLEngine();
        engine.setUseClientMode(forClient());
        channel.attributeMap().put(SSLEngine.class, engine);
        initPipeline(channel);
    }

    protected abstract void configChannel(Channel channel);

    protected abstract void initPipeline(Channel channel);

    public abstract boolean forClient();
}
