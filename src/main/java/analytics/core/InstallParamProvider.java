package analytics.core;

/** The extra parameters the install SDK sends with a registration: none here. */
public class InstallParamProvider {
}
