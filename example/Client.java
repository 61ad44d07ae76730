/*
 * Drives a client channel by hand with no socket: it puts a ClientConnection that prints each
 * received frame into the attribute map, lets ClientTLSChannelInitializer set the channel up, then
 * pushes raw bytes through the inbound pipeline and one message through the outbound pipeline.
 */
import com.hazelcast.client.config.SocketOptions;
import com.hazelcast.client.connection.nio.ClientConnection;
import com.hazelcast.client.impl.clientside.ClientTLSChannelInitializer;
import com.hazelcast.client.impl.protocol.ClientMessage;
import com.hazelcast.config.SSLConfig;
import com.hazelcast.internal.networking.Channel;
import com.hazelcast.internal.networking.ChannelOption;

import java.util.Arrays;

public class Client {

    public static void main(String[] args) throws Exception {
        Channel channel = new Channel();
        channel.attributeMap().put(ClientConnection.class, new ClientConnection(
                message -> System.out.println("Received: " + Arrays.toString(message.getFrame()))));
        new ClientTLSChannelInitializer(new SSLConfig(), Runnable::run, new SocketOptions()).initChannel(channel);
        System.out.println("Send buffer: " + channel.options().getOption(ChannelOption.SO_SNDBUF));

        // two frames, the second split over two reads
        channel.inboundPipeline().process(new byte[] {6, 0, 0, 0, 'h', 'i', 7, 0});
        // These five bytes complete a 7-byte frame whose first two length bytes, 7,0, arrived with
        // the previous call, so "bye" is printed only now.
        channel.inboundPipeline().process(new byte[] {0, 0, 'b', 'y', 'e'});

        // As the first send, the result begins with the three protocol header bytes ahead of the
        // frame.
        byte[] sent = (byte[]) channel.outboundPipeline().process(new ClientMessage(new byte[] {6, 0, 0, 0, 'h', 'i'}));
        System.out.println("Sent: " + Arrays.toString(sent));
    }
}
