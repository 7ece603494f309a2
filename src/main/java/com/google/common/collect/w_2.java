package com.google.common.collect;

import java.util.Map;

/** Guava's {@link ImmutableMap.Builder} under the short name the view-model map is built with. */
public final class w_2 {

    private w_2() {
    }

    public static final class a_2 {
        private final ImmutableMap.Builder<Object, Object> builder;

        public a_2(int expectedSize) {
            builder = ImmutableMap.builderWithExpectedSize(expectedSize);
        }

        public a_2 b(Object key, Object value) {
            builder.put(key, value);
            return this;
        }

        @SuppressWarnings("unchecked")
        public <K, V> Map<K, V> a() {
            return (Map<K, V>) (Map<?, ?>) builder.build();
        }
    }
}
