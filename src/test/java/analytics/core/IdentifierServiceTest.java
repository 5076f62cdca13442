/*
 * Checks IdentifierService's proxy against a local Binder whose onTransact answers by transaction
 * code. It then runs g5's getId with that Binder and with one whose onTransact throws.
 */
package analytics.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;
import java.util.ArrayList;
import java.util.List;
import ms.bz.bd.c.g5;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IdentifierServiceTest {

    /** A remote identifier service: code 1 answers the id, code 2 the limit flag. */
    static class Remote extends Binder {
        final List<Integer> codes = new ArrayList<>();

        /**
         * Records each code, then writes the no-error header that a proxy reads before the
         * payload; code 1 gets a string, and any other code gets the int 1.
         */
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            codes.add(code);
            reply.writeNoException();
            if (code == 1) {
                reply.writeString("oaid-1");
            } else {
                reply.writeInt(1);
            }
            // Returning true tells the caller that the transaction was handled.
            return true;
        }
    }

    @Test
    public void proxyTransactsForIdAndLimit() throws Exception {
        Remote remote = new Remote();
        IdentifierService service = IdentifierService.IdentifierServiceStub.asInterface(remote);
        assertTrue(service instanceof IdentifierService.IdentifierServiceStub.IdentifierServiceProxy);
        assertEquals("oaid-1", service.getOaid());
        assertTrue(service.isLimited());
        // getOaid sent code 1 and isLimited sent code 2, one transaction each.
        assertEquals(List.of(1, 2), remote.codes);
        assertNull(IdentifierService.IdentifierServiceStub.asInterface(null));
    }

    @Test
    public void g5AsksTheBoundServiceForItsStringOrGivesNull() {
        assertEquals("oaid-1", new g5(new Remote()).getId());
        assertNull(new g5(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                throw new IllegalStateException("service gone");
            }
        }).getId());
    }
}
