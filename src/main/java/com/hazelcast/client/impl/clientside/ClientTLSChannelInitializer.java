/*
 * Prepares client-side channels that run over TLS by filling in the steps of the base TLS
 * initializer, which is given the SSL config and executor. configChannel copies the client's
 * socket options onto each channel. initPipeline needs the channel's attribute map to already hold
 * its ClientConnection: it wires a decoder that passes decoded messages to that connection, plus
 * two outbound encoders.
 */
package com.hazelcast.client.impl.clientside;

import com.hazelcast.client.config.SocketOptions;
import com.hazelcast.client.connection.nio.ClientConnection;
import com.hazelcast.client.connection.nio.ClientProtocolEncoder;
import com.hazelcast.client.impl.protocol.ClientMessage;
import com.hazelcast.client.impl.protocol.util.ClientMessageDecoder;
import com.hazelcast.client.impl.protocol.util.ClientMessageEncoder;
import com.hazelcast.config.SSLConfig;
import com.hazelcast.internal.networking.Channel;
import com.hazelcast.internal.networking.ChannelOption;
import com.hazelcast.nio.ssl.AbstractTLSChannelInitializer;
import com.hazelcast.util.function.Consumer;

import java.util.concurrent.Executor;

public class ClientTLSChannelInitializer extends AbstractTLSChannelInitializer {

    private final SocketOptions socketOptions;

    public ClientTLSChannelInitializer(SSLConfig sslConfig, Executor scheduler, SocketOptions socketOptions) {
        super(sslConfig, scheduler);
        this.socketOptions = socketOptions;
    }

    /**
     * Send and receive buffers get the same size in bytes, e.g. a buffer size of 128 gives 131072.
     * The read timeout is fixed at 0 and heap buffers are forced, whatever the options say.
     */
    @Override
    protected void configChannel(Channel channel) {
        // buffer size is configured in kilobytes
        channel.options()
                .setOption(ChannelOption.SO_SNDBUF, 1024 * socketOptions.getBufferSize())
                .setOption(ChannelOption.SO_RCVBUF, 1024 * socketOptions.getBufferSize())
                .setOption(ChannelOption.SO_REUSEADDR, socketOptions.isReuseAddress())
                .setOption(ChannelOption.SO_KEEPALIVE, socketOptions.isKeepAlive())
                .setOption(ChannelOption.SO_LINGER, socketOptions.getLingerSeconds())
                .setOption(ChannelOption.SO_TIMEOUT, 0)
                .setOption(ChannelOption.TCP_NODELAY, socketOptions.isTcpNoDelay())
                .setOption(ChannelOption.DIRECT_BUF, false);
    }

    /**
     * Initializes the channel pipeline.
     *
     * @param channel The channel that is initialized.
     */
    @Override
    protected void initPipeline(final Channel channel) {
        // The connection is looked up by its class key and cast, so it must have been stored
        // before this runs.
        final ClientConnection connection = (ClientConnection) channel.attributeMap().get(ClientConnection.class);
        // Each decoded message goes straight to the connection's handler.
        final ClientMessageDecoder clientMessageDecoder = new ClientMessageDecoder(connection, new Consumer<ClientMessage>() {
            @Override
            public void accept(ClientMessage message) {
                connection.handleClientMessage(message);
            }
        });

        channel.inboundPipeline()
                .addLast(clientMessageDecoder);
        channel.outboundPipeline()
                .addLast(new ClientMessageEncoder());
        // Added after the message encoder, so it sits later in the outbound pipeline.
        channel.outboundPipeline()
                .addLast(new ClientProtocolEncoder());
    }

    @Override
    public boolean forClient() {
        // Tells the base initializer that this side of the channel is the client.
        return true;
    }
}
