package analytics.core;

/** Tells the install SDK the app's state: none here. */
public class InstallStateProvider {
}
