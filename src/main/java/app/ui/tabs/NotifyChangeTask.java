/*
 * Refreshes the adapter of an AdLoadCallback after a failed ad item was removed from the list.
 */
package app.ui.tabs;

public class NotifyChangeTask implements Runnable {
    public NotifyChangeTask(AdLoadCallback c) {
        this.adLoadCallback = c;
    }

    final AdLoadCallback adLoadCallback;

    @Override
    public void run() {
        adLoadCallback.adapter.notifyDataSetChanged();
    }
}
