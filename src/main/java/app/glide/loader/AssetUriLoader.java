/*
 * Maps a file URI that points into the app's assets to a fetcher over the asset path, for either
 * file descriptors or streams. a accepts a URI only when its scheme is "file" and its first path
 * segment is "android_asset". b then strips the fixed prefix and asks the AssetFetcherFactory for
 * a fetcher. Each nested factory builds a loader that uses itself as that AssetFetcherFactory, so
 * the factory chosen decides what data type comes out.
 */
package app.glide.loader;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;

import java.io.InputStream;

public class AssetUriLoader<Data> implements n_2 {

    private static final int ASSET_PREFIX_LENGTH = (android.net.ContentResolver.SCHEME_FILE + ":///android_asset/").length();

    public interface AssetFetcherFactory<Data> {
        DataFetcher<Data> buildFetcher(AssetManager assetManager, String str);
    }

    public final AssetManager assetManager;
    public final AssetFetcherFactory<Data> loaderFactory;

    public AssetUriLoader(AssetManager assetManager, AssetFetcherFactory<Data> factory) {
        this.assetManager = assetManager;
        this.loaderFactory = factory;
    }

    /**
     * The model is cast to Uri, so any other type throws ClassCastException. The asset path is the
     * URI text after its first ASSET_PREFIX_LENGTH characters.
     */
    @Override
    public n_2.a_2 b(Object model, int width, int height, g4.h_2 options) {
        Uri uri = (Uri) model;
        return new n_2.a_2<>(new b5.b_2(uri), loaderFactory.buildFetcher(assetManager, uri.toString().substring(ASSET_PREFIX_LENGTH)));
    }

    @Override
    public boolean a(Object model) {
        Uri uri = (Uri) model;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }

    /**
     * The r argument of a is unused; the loader gets this factory's AssetManager and this factory
     * as its fetcher builder.
     */
    public static class AssetFileDescriptorFactory implements o_2<Uri, AssetFileDescriptor>, AssetFetcherFactory<AssetFileDescriptor> {
        public final AssetManager assetManager;

        public AssetFileDescriptorFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        /**
         * Uses the AssetManager passed in, which AssetUriLoader takes from this same factory.
         */
        @Override
        public DataFetcher<AssetFileDescriptor> buildFetcher(AssetManager assetManager, String s) {
            return new FileDescriptorAssetPathFetcher(assetManager, s);
        }

        @Override
        public n_2<Uri, AssetFileDescriptor> a(r factory) {
            return new AssetUriLoader(assetManager, this);
        }
    }

    public static class AssetStreamFactory implements o_2<Uri, InputStream>, AssetFetcherFactory<InputStream> {
        public final AssetManager assetManager;

        public AssetStreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public DataFetcher<InputStream> buildFetcher(AssetManager assetManager, String s) {
            return new StreamAssetPathFetcher(assetManager, s);
        }

        @Override
        public n_2<Uri, InputStream> a(r factory) {
            return new AssetUriLoader(assetManager, this);
        }
    }
}
