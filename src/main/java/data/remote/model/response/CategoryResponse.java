/*
 * Models the category reply as nested beans; a column carries only its id, read through getId.
 */
package data.remote.model.response;

/** The wallpaper categories the server answers. */
public class CategoryResponse {

    public static class DataBean {

        /** One column (category) of wallpapers. */
        public static class ColsBean {
            private String id;

            public String getId() {
                return id;
            }
        }
    }
}
