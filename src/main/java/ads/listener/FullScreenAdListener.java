package ads.listener;

/** The full-screen ad listener under the pager's name: the same as ads.callback's. */
public interface FullScreenAdListener extends ads.callback.FullScreenAdListener {
}
