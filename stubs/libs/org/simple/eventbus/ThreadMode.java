package org.simple.eventbus;

/**
 * Stand-in for AndroidEventBus (not served by any registry): where a subscriber runs.
 */
public enum ThreadMode {
    /** On the main thread, after the post returns. */
    MAIN
}
