/*
 * Opens a File as a stream or as a read-only ParcelFileDescriptor through a pluggable FileOpener.
 * FileStreamFactory and FileDescriptorFactory each hand an opener to FileLoaderFactory, which
 * builds a FileLoader sharing that opener. b creates a new FileFetcher for each request. The
 * fetcher opens the file in loadData and keeps the result in data. It closes that result through
 * the same opener in cleanup, so the handle stays open until cleanup runs.
 */
package app.glide.loader;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileLoader<Data> implements n_2 {
    /**
     * Files are opened with MODE_READ_ONLY, so the descriptor cannot be used to write.
     */
    public static class FileDescriptorFactory extends FileLoaderFactory<ParcelFileDescriptor> {
        public FileDescriptorFactory() {
            super(new FileOpener<ParcelFileDescriptor>() {
                @Override
                public ParcelFileDescriptor open(File file) throws FileNotFoundException {
                    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                }
                @Override
                public void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
                    parcelFileDescriptor.close();
                }
                @Override
                public Class<ParcelFileDescriptor> getDataClass() {
                    return ParcelFileDescriptor.class;
                }
            });
        }
    }

    public static class FileFetcher<Data> implements DataFetcher<Data> {
        /**
         * Set by loadData and read by cleanup. It stays null if the first open throws, and cleanup
         * then closes nothing.
         */
        public Data data;
        public final File file;
        public final FileOpener<Data> fileOpener;

        public FileFetcher(File file, FileOpener<Data> fileOpener) {
            this.file = file;
            this.fileOpener = fileOpener;
        }

        @Override
        public Class<Data> getDataClass() {
            return this.fileOpener.getDataClass();
        }

        @Override
        public void cleanup() {
            // An IOException from close is swallowed, so cleanup does not report it.
            Data data = this.data;
            if (data != null) {
                try {
                    this.fileOpener.close(data);
                } catch (IOException unused) {
                    // Ignored
                }
            }
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @Override
        public g4.a_2 getDataSource() {
            return g4.a_2.LOCAL;
        }

        /**
         * Only FileNotFoundException, the one checked exception open declares, is caught and
         * passed to onLoadFailed, for example for a path that does not exist.
         */
        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super Data> callback) {
            try {
                this.data = fileOpener.open(file);
                callback.onDataReady(this.data);
            } catch (FileNotFoundException e) {
                callback.onLoadFailed(e);
            }
        }
    }

    /**
     * a is final and ignores multiFactory, so subclasses choose behaviour only through the opener
     * passed to the constructor.
     */
    public static class FileLoaderFactory<Data> implements o_2<File, Data> {
        public final FileOpener<Data> fileOpener;

        public FileLoaderFactory(FileOpener<Data> fileOpener) {
            this.fileOpener = fileOpener;
        }

        @Override
        public final n_2<File, Data> a(r multiFactory) {
            return new FileLoader(this.fileOpener);
        }
    }

    public static class FileStreamFactory extends FileLoaderFactory<InputStream> {
        public FileStreamFactory() {
            super(new FileOpener<InputStream>() {
                @Override
                public void close(InputStream inputStream) throws IOException {
                    inputStream.close();
                }
                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }
                @Override
                public InputStream open(File file) throws FileNotFoundException {
                    return new FileInputStream(file);
                }
            });
        }
    }
    
    /**
     * close must release whatever open returned, and getDataClass names the type that open
     * returns.
     */
    public interface FileOpener<Data> {
        void close(Data data) throws IOException;
        Class<Data> getDataClass();
        Data open(File file) throws FileNotFoundException;
    }

    public final FileOpener<Data> fileOpener;
    public FileLoader(FileOpener<Data> fileOpener) {
        this.fileOpener = fileOpener;
    }

    @Override
    public n_2.a_2 b(Object model, int width, int height, g4.h_2 options) {
        File file = (File) model;
        return new n_2.a_2<>(new b5.b_2(file), new FileFetcher<>(file, fileOpener));
    }

    /**
     * Accepts every File without checking that it exists; a missing file surfaces later as
     * FileNotFoundException in loadData.
     */
    @Override
    public boolean a(Object model) {
        File file = (File) model;
        return true;
    }
}
