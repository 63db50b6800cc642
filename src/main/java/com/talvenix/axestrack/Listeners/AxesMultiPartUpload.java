/*
 * Reports upload progress while a multipart HTTP body is written. writeTo wraps the destination
 * stream in a CountingOutputStream. That stream forwards each write to the real stream and then
 * passes the running byte total to the ProgressListener given at construction.
 */
package com.talvenix.axestrack.Listeners;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

public class AxesMultiPartUpload extends MultipartEntity {

    /**
     * Not checked for null; every write through the wrapper calls it.
     */
    private final ProgressListener listener;

    public AxesMultiPartUpload(final ProgressListener listener) {
        super();
        this.listener = listener;
    }

    public AxesMultiPartUpload(final HttpMultipartMode mode, final ProgressListener listener) {
        super(mode);
        this.listener = listener;
    }

    public AxesMultiPartUpload(final HttpMultipartMode mode, final String boundary, final Charset charset, final ProgressListener listener) {
        super(mode, boundary, charset);
        this.listener = listener;
    }

    @Override
    public void writeTo(final OutputStream outstream) throws IOException {
        // A new wrapper is built on each call, so the count restarts at zero every time the entity
        // is written.
        super.writeTo(new CountingOutputStream(outstream, listener));
    }

    public static class CountingOutputStream extends FilterOutputStream {

        private final ProgressListener listener;
        /**
         * Cumulative bytes written since this wrapper was created.
         */
        private long transferred;

        public CountingOutputStream(final OutputStream out, final ProgressListener listener) {
            super(out);
            this.listener = listener;
            this.transferred = 0;
        }

        /**
         * Overrides FilterOutputStream's array write, which would otherwise pass the bytes one at
         * a time through write(int). The delegate write runs first, so if it throws, neither the
         * total nor the listener changes.
         */
        public void write(byte[] b, int off, int len) throws IOException {
            out.write(b, off, len);
            this.transferred += len;
            // Writing 4096 bytes and then 1024 bytes reports 4096 and then 5120.
            this.listener.transferred(this.transferred);
        }

        public void write(int b) throws IOException {
            out.write(b);
            this.transferred++;
            this.listener.transferred(this.transferred);
        }

    }

    public static interface ProgressListener {
        void transferred(long num);
    }

}
