package ms.bz.bd.c;

import android.content.Context;

import com.bytedance.bdinstall.OooOOO;

/**
 * The device-id base: the context, the handler that gives the raw ids, the two id stores, the
 * suffix added to every id and the cached ids.
 */
public abstract class y0 {
    /** The application context. */
    protected Context OooO00o_2;
    /** The install SDK's handler: its provider gives the raw device ids. */
    protected OooOOO OooO0O0;
    /** The id store the device ids are kept in. */
    protected n1 OooO0OO;
    /** The backup store of the generated ids; may be null. */
    protected n1 OooO0Oo;
    /** The suffix added to each id. */
    protected String OooO0oo = "";
    /** The cached OpenUDID. */
    protected volatile String OooO0o0;
    /** The cached client UDID. */
    protected volatile String OooO0o;
}
