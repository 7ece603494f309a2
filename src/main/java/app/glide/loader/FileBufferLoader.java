/*
 * Loads a File into a ByteBuffer. b pairs the file with a FileBufferFetcher. Its loadData passes
 * the buffer returned by c5.a_2.a to onDataReady, or an IOException to onLoadFailed. Nothing is
 * held afterwards, so cleanup and cancel have no work.
 */
package app.glide.loader;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class FileBufferLoader implements n_2 {
    public static class FileBufferFactory implements o_2<File, ByteBuffer> {
        @Override
        public n_2<File, ByteBuffer> a(r multiFactory) {
            return new FileBufferLoader();
        }
    }

    public static class FileBufferFetcher implements DataFetcher<ByteBuffer> {
        public final File file;

        public FileBufferFetcher(File file) {
            this.file = file;
        }

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public void cleanup() {
            // no op
        }

        @Override
        public void cancel() {
            // no op
        }

        @Override
        public g4.a_2 getDataSource() {
            return g4.a_2.LOCAL;
        }

        /**
         * Only an IOException reaches onLoadFailed; any other exception from c5.a_2.a propagates
         * to the caller.
         */
        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super ByteBuffer> callback) {
            try {
                ByteBuffer result = c5.a_2.a(file);
                callback.onDataReady(result);
            } catch (IOException e) {
                callback.onLoadFailed(e);
            }
        }
    }

    @Override
    public n_2.a_2 b(Object model, int width, int height, g4.h_2 options) {
        File file = (File) model;
        return new n_2.a_2<>(new b5.b_2(file), new FileBufferFetcher(file));
    }

    /**
     * Accepts every model once the cast to File succeeds; nothing checks that the file exists.
     */
    @Override
    public boolean a(Object model) {
        File file = (File) model;
        return true;
    }
}
