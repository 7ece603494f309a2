package app.core;

import java.util.LinkedHashMap;

/**
 * Builder for network parameters.
 */
public final class NetworkParams extends ParamBuilder {

    public NetworkParams() {
        super(1);
    }

    /**
     * Sets a network event.
     *
     * @param network the network event.
     */
    public final void setNetwork(final NetworkEvent network) {
        // Stored under the fixed key "Network".
        put("Network", network);
    }

    /**
     * Builds the {@link NetworkParamMap} with all the entries currently set in this builder.
     *
     * @return the {@link NetworkParamMap} with all the entries currently set in this builder.
     */
    public final NetworkParamMap buildParams() {
        // The cast requires entries to be a LinkedHashMap, which keeps the order in which entries
        // were put.
        return new NetworkParamMap((LinkedHashMap) entries);
    }
}
