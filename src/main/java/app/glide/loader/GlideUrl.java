/*
 * Wraps an image address given as a String or a URL and uses its text as the identity for caching.
 * getCacheKey returns the string form, and equals, hashCode, toString and the digest update all
 * build on it. The headers also take part in equals and hashCode. toURL turns the same text into a
 * percent-encoded URL and keeps the encoded string and the URL after the first call.
 */
package app.glide.loader;

import android.net.Uri;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;

public class GlideUrl implements g4.f_2 {
    /**
     * Filled on the first digest update and reused after that; volatile, so other threads see the
     * bytes once they are set.
     */
    public volatile byte[] cacheKeyBytes;
    public int hashCode;
    public final g_2 headers;
    public URL url;
    public String safeStringUrl;
    public final String stringUrl;
    public final URL unsafeUrl;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GlideUrl)) {
            return false;
        }
        GlideUrl glideUrl = (GlideUrl) obj;
        return getCacheKey().equals(glideUrl.getCacheKey()) && this.headers.equals(glideUrl.headers);
    }

    public String getCacheKey() {
        String str = this.stringUrl;
        if (str == null) {
            URL unsafeUrl = this.unsafeUrl;
            kg.h_2.c(unsafeUrl);
            str = unsafeUrl.toString();
        }
        return str;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed, so a combined hash that happens to be 0 is recomputed on every
        // call.
        int i = this.hashCode;
        if (i == 0) {
            int hashCode = (getCacheKey().hashCode() * 31) + this.headers.hashCode();
            this.hashCode = hashCode;
            return hashCode;
        }
        return i;
    }

    public String toString() {
        return getCacheKey();
    }

    @Override
    public void a(MessageDigest messageDigest) {
        if (this.cacheKeyBytes == null) {
            this.cacheKeyBytes = getCacheKey().getBytes(g4.f_2.a);
        }
        messageDigest.update(this.cacheKeyBytes);
    }

    public GlideUrl(String str) {
        i_2 defaultHeaders = g_2.a;
        this.unsafeUrl = null;
        if (!TextUtils.isEmpty(str)) {
            this.stringUrl = str;
            kg.h_2.c(defaultHeaders);
            this.headers = defaultHeaders;
            return;
        }
        throw new IllegalArgumentException("Must not be null or empty");
    }

    public GlideUrl(URL url) {
        i_2 defaultHeaders = g_2.a;
        kg.h_2.c(url);
        this.unsafeUrl = url;
        this.stringUrl = null;
        kg.h_2.c(defaultHeaders);
        this.headers = defaultHeaders;
    }

    public URL toURL() throws MalformedURLException {
        if (this.url == null) {
            if (TextUtils.isEmpty(this.safeStringUrl)) {
                String str = this.stringUrl;
                if (TextUtils.isEmpty(str)) {
                    URL unsafeUrl = this.unsafeUrl;
                    kg.h_2.c(unsafeUrl);
                    str = unsafeUrl.toString();
                }
                this.safeStringUrl = Uri.encode(str, "@#&=*+-_.,:!?()/~'%;$");
            }
            this.url = new URL(this.safeStringUrl);
        }
        return this.url;
    }
}
