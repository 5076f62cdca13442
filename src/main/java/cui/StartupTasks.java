/*
 * Runs queued tasks front to back, removing each before it runs, so a task added during run also
 * runs in the same loop.
 */
package cui;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The tasks the app runs once the user has agreed; each runs once, in the order added. */
public enum StartupTasks {
    INSTANCE;

    private final List<Runnable> tasks = new CopyOnWriteArrayList<>();

    public void add(Runnable task) {
        tasks.add(task);
    }

    public void run() {
        while (!tasks.isEmpty()) {
            tasks.remove(0).run();
        }
    }
}
