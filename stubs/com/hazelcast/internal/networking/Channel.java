package com.hazelcast.internal.networking;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Stand-in for the core library's channel, in memory with no socket: bytes are pushed into its
 * inbound pipeline, and what its outbound pipeline gives is what it sends.
 */
public class Channel {

    private final Options options = new Options();
    private final ConcurrentMap<Object, Object> attributeMap = new ConcurrentHashMap<>();
    private final ChannelPipeline inboundPipeline = new ChannelPipeline();
    private final ChannelPipeline outboundPipeline = new ChannelPipeline();

    public Options options() {
        return options;
    }

    public ConcurrentMap<Object, Object> attributeMap() {
        return attributeMap;
    }

    public ChannelPipeline inboundPipeline() {
        return inboundPipeline;
    }

    public ChannelPipeline outboundPipeline() {
        return outboundPipeline;
    }

    public static class Options {

        private final Map<ChannelOption, Object> values = new EnumMap<>(ChannelOption.class);

        public Options setOption(ChannelOption option, Object value) {
            values.put(option, value);
            return this;
        }

        public Object getOption(ChannelOption option) {
            return values.get(option);
        }
    }
}
