/*
 * Declares a data source that is opened against a DataSpec, reports transfers to added listeners,
 * exposes its URI and response headers, and is closed after use.
 */
package app.core;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

public interface DataSource extends DataReader {

  void addTransferListener(TransferListener transferListener);

  void close() throws IOException;

  Map getResponseHeaders();

  Uri getUri();

  long open(DataSpec dataSpec) throws IOException;
}
