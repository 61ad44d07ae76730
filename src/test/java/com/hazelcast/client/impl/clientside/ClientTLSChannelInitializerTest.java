/*
 * Checks what ClientTLSChannelInitializer.initChannel leaves on a bare Channel: socket options, a
 * client-mode SSLEngine in the attribute map, an inbound pipeline that cuts bytes into frames for
 * the registered ClientConnection, and an outbound pipeline that sends the protocol header once.
 */
package com.hazelcast.client.impl.clientside;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hazelcast.client.config.SocketOptions;
import com.hazelcast.client.connection.nio.ClientConnection;
import com.hazelcast.client.impl.protocol.ClientMessage;
import com.hazelcast.config.SSLConfig;
import com.hazelcast.internal.networking.Channel;
import com.hazelcast.internal.networking.ChannelOption;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLEngine;

import org.junit.Test;

public class ClientTLSChannelInitializerTest {

    @Test
    public void initChannelSetsOptionsEngineAndPipeline() throws Exception {
        List<ClientMessage> received = new ArrayList<>();
        Channel channel = new Channel();
        channel.attributeMap().put(ClientConnection.class, new ClientConnection(received::add));
        new ClientTLSChannelInitializer(new SSLConfig(), Runnable::run, new SocketOptions()).initChannel(channel);

        // 128 kilobytes from SocketOptions, times 1024.
        assertEquals(131072, channel.options().getOption(ChannelOption.SO_SNDBUF));
        assertTrue(((SSLEngine) channel.attributeMap().get(SSLEngine.class)).getUseClientMode());

        // the first frame split in its length and in its body
        channel.inboundPipeline().process(new byte[] {6, 0});
        channel.inboundPipeline().process(new byte[] {0, 0, 1});
        // With the two calls before, this makes eleven bytes: a six-byte frame ending in 1,2, then
        // a five-byte frame whose prefix says 5.
        channel.inboundPipeline().process(new byte[] {2, 5, 0, 0, 0, 3});
        assertEquals(2, received.size());
        assertArrayEquals(new byte[] {6, 0, 0, 0, 1, 2}, received.get(0).getFrame());
        byte[] frame = {5, 0, 0, 0, 3};
        assertArrayEquals(frame, received.get(1).getFrame());

        assertArrayEquals(new byte[] {'C', 'B', '2', 5, 0, 0, 0, 3},
                (byte[]) channel.outboundPipeline().process(new ClientMessage(frame)));
        // The header goes out only once, so a second send gives the frame unchanged.
        assertArrayEquals(frame, (byte[]) channel.outboundPipeline().process(new ClientMessage(frame)));
    }
}
