package com.hazelcast.internal.networking;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Stand-in for the core library's inbound and outbound pipelines: passes what it is given through
 * its handlers in the order added, and gives what the last one gives; null stops it.
 */
public class ChannelPipeline {

    private final List<Function<Object, Object>> handlers = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public ChannelPipeline addLast(Function<?, ?> handler) {
        handlers.add((Function<Object, Object>) handler);
        return this;
    }

    public Object process(Object input) {
        Object value = input;
        for (int i = 0; i < handlers.size() && value != null; i++) {
            value = handlers.get(i).apply(value);
        }
        return value;
    }
}
