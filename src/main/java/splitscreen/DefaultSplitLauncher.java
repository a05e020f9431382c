package splitscreen;

/**
 * Default implementation of {@link SplitLauncher}.
 */
public final class DefaultSplitLauncher implements SplitLauncher {}
