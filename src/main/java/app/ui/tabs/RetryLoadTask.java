/*
 * Reloads the ad for a callback's item, looking up its current index because earlier removals may
 * have shifted it.
 */
package app.ui.tabs;

public class RetryLoadTask implements Runnable {

    final AdLoadCallback adLoadCallback;

    public RetryLoadTask(AdLoadCallback cb) {
        this.adLoadCallback = cb;
    }

    @Override
    public void run() {
        adLoadCallback.adapter.loadAd(adLoadCallback.activity, adLoadCallback.layout,
                adLoadCallback.adapter.beans.indexOf(adLoadCallback.bean));
    }
}
