/*
 * Models one entry of the wallpaper list reply: its id, the video url, the preview image url in
 * pvurl, and the ad flag that marks an ad slot instead of a wallpaper, all read through getters.
 */
package data.remote.model.response;

/** The wallpaper list the server answers; the pager shows one DataBean a page. */
public class WallpaperListResponse {

    /** One wallpaper (video url, preview image url) or an ad slot. */
    public static class DataBean {
        private String id;
        private String url;
        private String pvurl;
        private boolean ad;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getPvurl() {
            return pvurl;
        }

        public boolean isAd() {
            return ad;
        }
    }
}
