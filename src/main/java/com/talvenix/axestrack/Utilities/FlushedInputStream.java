/*
 * InputStream wrapper whose skip keeps going until n bytes have been skipped or the stream ends.
 */
package com.talvenix.axestrack.Utilities;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FlushedInputStream extends FilterInputStream {
    public FlushedInputStream(InputStream inputStream) {
        super(inputStream);
    }
    @Override
    public long skip(long n) throws IOException {
        long totalBytesSkipped = 0L;
        while (totalBytesSkipped < n) {
            long bytesSkipped = in.skip(n - totalBytesSkipped);
            // The wrapped skip may return 0 before the end; reading one byte tells a stall apart
            // from EOF.
            if (bytesSkipped == 0L) {
                int read = read();
                if (read < 0) {
                    break;  // we reached EOF
                }
                else {
                    bytesSkipped = 1; // we read one byte
                }
            }
            totalBytesSkipped += bytesSkipped;
        }
        // Less than n only at EOF; an n of zero or less returns 0.
        return totalBytesSkipped;
    }
}
