package com.hazelcast.util.function;

/**
 * Stand-in for the core library's consumer, which can't be had here.
 */
public interface Consumer<T> {

    void accept(T t);
}
