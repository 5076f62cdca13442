package ms.bz.bd.c;

import android.content.Context;

import com.bytedance.bdinstall.DeviceIdHandler;

/**
 * The device-id base: the context, the handler that gives the raw ids, the two id stores, the
 * suffix added to every id and the cached ids.
 */
public abstract class y0 {
    /** The application context. */
    protected Context context;
    /** The install SDK's handler: its provider gives the raw device ids. */
    protected DeviceIdHandler handler;
    /** The id store the device ids are kept in. */
    protected n1 idStore;
    /** The backup store of the generated ids; may be null. */
    protected n1 backupStore;
    /** The suffix added to each id. */
    protected String idSuffix = "";
    /** The cached OpenUDID. */
    protected volatile String cachedOpenUdid;
    /** The cached client UDID. */
    protected volatile String cachedClientUdid;
}
