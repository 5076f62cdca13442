/*
 * Traces a mark limit over 10 zero bytes. mark(3) caps available to 3, and one read plus a read of
 * 2 use it up. After that, reads give -1 and skip gives 0 until reset restores all 10.
 */
package com.bumptech.glide.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import org.junit.Test;

public class LimitedInputStreamTest {

    @Test
    public void markCapsReadsSkipsAndAvailableUntilReset() throws Exception {
        LimitedInputStream in = new LimitedInputStream(new ByteArrayInputStream(new byte[10]));
        assertEquals(10, in.available());
        in.mark(3);
        assertEquals(3, in.available());
        assertEquals(0, in.read());
        assertEquals(2, in.read(new byte[8], 0, 8));
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(new byte[8], 0, 8));
        assertEquals(0, in.skip(5));
        in.reset();
        assertEquals(10, in.available());
        assertEquals(5, in.skip(5));
    }
}
