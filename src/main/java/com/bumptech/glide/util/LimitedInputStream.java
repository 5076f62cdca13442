/*
 * Wraps another stream and, after mark(n), lets at most n more bytes be read or skipped until
 * reset() lifts the cap. With no mark set, every call passes straight through. Each read and skip
 * first shrinks its request with clampToLimit, then subtracts what the wrapped stream actually
 * delivered through updateLimit.
 */
package com.bumptech.glide.util;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/*
    A simple class that wraps another InputStream but truncates the data read from it.
*/

public class LimitedInputStream extends FilterInputStream {
    /**
     * Sentinel meaning that no cap is active, either before any mark or after reset.
     */
    private static final int UNSET = Integer.MIN_VALUE;
    private static final int EOF = -1;

    // Number of bytes to expect
    private int limit = UNSET;

    public LimitedInputStream(@NonNull InputStream in) {
        super(in);
    }

    /**
     * Returns EOF when the cap is used up, and otherwise the request shrunk to the cap. For
     * example, with limit 10 a 25-byte skip is clamped to 10, and with no cap it stays 25.
     */
    private long clampToLimit(long byteCount) {
        if (limit == 0) {
            return EOF;
        }

        if (limit != UNSET) {
            if (byteCount > limit) {
                return limit;
            }
        }

        return byteCount;
    }

    /**
     * An EOF result from the wrapped stream leaves the cap unchanged, so only bytes that were
     * delivered count against it.
     */
    private void updateLimit(long byteCount) {
        if (limit != UNSET) {
            if (byteCount != EOF) {
                limit -= (int) byteCount;
            }
        }
    }

    @Override
    public int available() throws IOException {
        if (limit == UNSET) {
            return super.available();
        }

        return Math.min(limit, super.available());
    }

    @Override
    public synchronized void mark(int readLimit) {
        super.mark(readLimit);

        limit = readLimit;
    }

    @Override
    public int read() throws IOException {
        long clampedByteCount = clampToLimit(1);
        if (clampedByteCount == EOF) {
            return EOF;
        }

        int returnValue = super.read();
        updateLimit(1);
        return returnValue;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();

        // Clearing the cap means reads after reset see the whole underlying stream, not just the
        // bytes left over from the last mark.
        limit = UNSET;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long clampedByteCount = clampToLimit(byteCount);
        if (clampedByteCount == EOF) {
            return 0;
        }

        long returnValue = super.skip(clampedByteCount);
        updateLimit(returnValue);
        return returnValue;
    }

    @Override
    public int read(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
        byteCount = (int) clampToLimit(byteCount);
        if (byteCount == EOF) {
            return EOF;
        }

        byteCount = super.read(buffer, byteOffset, byteCount);
        updateLimit(byteCount);
        return byteCount;
    }
}
