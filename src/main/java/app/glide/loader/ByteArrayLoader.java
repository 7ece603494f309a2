/*
 * Serves an in-memory byte array as data of type Data, with a ByteArrayDecoder deciding whether
 * that is a ByteBuffer or an InputStream. b pairs the array with a ByteArrayFetcher, and the
 * fetcher hands the decoder's result straight to the callback inside loadData. Nothing is opened,
 * so cleanup and cancel have nothing to release.
 */
package app.glide.loader;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteArrayLoader<Data> implements n_2<byte[], Data> {
    public interface ByteArrayDecoder<Data> {
        Data convert(byte[] bArr);

        Class<Data> getDataClass();
    }

    public static class ByteArrayFetcher<Data> implements DataFetcher<Data> {
        public final byte[] bytes;
        public final ByteArrayDecoder<Data> decoder;

        public ByteArrayFetcher(byte[] bArr, ByteArrayDecoder<Data> decoder) {
            this.bytes = bArr;
            this.decoder = decoder;
        }

        public Class<Data> getDataClass() {
            return this.decoder.getDataClass();
        }

        public void cleanup() {
        }

        public void cancel() {
        }

        public g4.a_2 getDataSource() {
            return g4.a_2.LOCAL;
        }

        /**
         * Runs synchronously and has no failure path. The decoder's output is built anew on each
         * call, so each load starts reading at position 0.
         */
        public void loadData(Priority priority, DataFetcher.DataCallback<? super Data> callback) {
            callback.onDataReady(this.decoder.convert(this.bytes));
        }
    }

    public static class ByteArrayBufferFactory implements o_2<byte[], ByteBuffer> {
        public n_2<byte[], ByteBuffer> a(r factory) {
            return new ByteArrayLoader<>(new ByteArrayDecoder<ByteBuffer>(){
                @Override
                public ByteBuffer convert(byte[] bArr) {
                    // The buffer is backed by the same array, so later writes to the array show
                    // through.
                    return ByteBuffer.wrap(bArr);
                }

                @Override
                public Class<ByteBuffer> getDataClass() {
                    return ByteBuffer.class;
                }
            });
        }
    }

    public static class ByteArrayStreamFactory implements o_2<byte[], InputStream> {
        public n_2<byte[], InputStream> a(r factory) {
            return new ByteArrayLoader<>(new ByteArrayDecoder<InputStream>(){
                @Override
                public InputStream convert(byte[] bArr) {
                    // The stream reads from the array itself, without a copy.
                    return new ByteArrayInputStream(bArr);
                }

                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }
            });
        }
    }

    public final ByteArrayDecoder<Data> decoder;

    public ByteArrayLoader(ByteArrayDecoder<Data> decoder) {
        this.decoder = decoder;
    }

    @Override
    public n_2.a_2 b(Object model, int i, int i2, g4.h_2 options) {
        byte[] bArr = (byte[]) model;
        return new n_2.a_2<>(new b5.b_2(bArr), new ByteArrayFetcher<>(bArr, this.decoder));
    }

    /**
     * Accepts every model; the cast means anything that is not a byte[] throws ClassCastException
     * instead of returning false.
     */
    @Override
    public boolean a(Object model) {
        byte[] bArr = (byte[]) model;
        return true;
    }
}
