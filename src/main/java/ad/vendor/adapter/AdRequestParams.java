/*
 * Holds the values for an ad request. Each format has an immutable subclass that carries the slot
 * id plus the fields its loader needs; these are set once in the constructor and read through
 * getters. Interstitial and banner share SizedParams, while reward video and full-screen need only
 * the slot id. Nothing here checks its input, so a null slot id or a zero size reaches the loader
 * unchanged.
 */
package ad.vendor.adapter;

import android.view.ViewGroup;

/**
 * What an ad request asks for: the slot id, and per format the values that MediationAdManager reads.
 */
public class AdRequestParams {

    /**
     * The mediation slot id that the loaders hand to the SDK; every subclass sets it through this
     * constructor.
     */
    private final String slotId;

    public AdRequestParams(String slotId) {
        this.slotId = slotId;
    }

    public String getSlotId() {
        return slotId;
    }

    public static class FeedParams extends AdRequestParams {
        private final int type;
        /**
         * A loader that takes a container, as FeedAdLoader.load does, sizes its ads to the
         * container's width, or to 0 when the container is null.
         */
        private final ViewGroup container;
        /**
         * Held as a plain Object, so its callback type is not checked here.
         */
        private final Object callback;

        public FeedParams(String slotId, int type, ViewGroup container, Object callback) {
            super(slotId);
            this.type = type;
            this.container = container;
            this.callback = callback;
        }

        public int getType() {
            return type;
        }

        public ViewGroup getContainer() {
            return container;
        }

        public Object getCallback() {
            return callback;
        }
    }

    public static class SplashParams extends AdRequestParams {
        /**
         * SplashAdLoader.load takes int width and height, so these floats must be converted before
         * they reach it; a cast truncates, so 360.7 becomes 360.
         */
        private final float width;
        private final float height;
        /**
         * SplashAdLoader.load never reads its viewType; it only hands that value back through
         * onReady.
         */
        private final int type;

        public SplashParams(String slotId, float width, float height, int type) {
            super(slotId);
            this.width = width;
            this.height = height;
            this.type = type;
        }

        public float getWidth() {
            return width;
        }

        public float getHeight() {
            return height;
        }

        public int getType() {
            return type;
        }
    }

    public static class NativeParams extends AdRequestParams {
        /**
         * NativeAdLoader.request uses count as the SDK slot's ad count and width as the image
         * width. NativeAdLoader.load sends 0 as the height in the place of type, so type never
         * reaches the SDK there.
         */
        private final int count;
        private final int width;
        private final int type;

        public NativeParams(String slotId, int count, int width, int type) {
            super(slotId);
            this.count = count;
            this.width = width;
            this.type = type;
        }

        public int getCount() {
            return count;
        }

        public int getWidth() {
            return width;
        }

        public int getType() {
            return type;
        }
    }

    /** Interstitial and banner requests: a count and a size. */
    public static class SizedParams extends AdRequestParams {
        /**
         * Count and size are stored as floats here, while BannerAdLoader.load takes ints for them.
         */
        private final int count;
        private final float width;
        private final float height;

        public SizedParams(String slotId, int count, float width, float height) {
            super(slotId);
            this.count = count;
            this.width = width;
            this.height = height;
        }

        public int getCount() {
            return count;
        }

        public float getWidth() {
            return width;
        }

        public float getHeight() {
            return height;
        }
    }

    /**
     * Adds nothing to SizedParams; the distinct type lets loadInterstitial accept interstitial
     * requests only.
     */
    public static class InterstitialParams extends SizedParams {
        public InterstitialParams(String slotId, int count, float width, float height) {
            super(slotId, count, width, height);
        }
    }

    /**
     * Adds nothing to SizedParams; the distinct type is what loadBanner requires.
     */
    public static class BannerParams extends SizedParams {
        public BannerParams(String slotId, int count, float width, float height) {
            super(slotId, count, width, height);
        }
    }

    /**
     * The slot id alone is enough, because FullScreenAdLoader.load needs nothing more.
     */
    public static class RewardVideoParams extends AdRequestParams {
        public RewardVideoParams(String slotId) {
            super(slotId);
        }
    }

    public static class FullScreenParams extends AdRequestParams {
        public FullScreenParams(String slotId) {
            super(slotId);
        }
    }

    public static class DrawParams extends AdRequestParams {
        /**
         * There is no height field, only a count and a width.
         */
        private final int count;
        private final float width;

        public DrawParams(String slotId, int count, float width) {
            super(slotId);
            this.count = count;
            this.width = width;
        }

        public int getCount() {
            return count;
        }

        public float getWidth() {
            return width;
        }
    }

    /** A full-screen video request: a view type and, under getWidth, the user id. */
    public static class FullScreenVideoParams extends AdRequestParams {
        private final int count;
        /**
         * FullScreenVideoAdLoader.load takes an int and a String in these positions and passes
         * neither to the SDK; it loads by slot id alone.
         */
        private final String width;

        public FullScreenVideoParams(String slotId, int count, String width) {
            super(slotId);
            this.count = count;
            this.width = width;
        }

        public int getCount() {
            return count;
        }

        public String getWidth() {
            return width;
        }
    }
}
