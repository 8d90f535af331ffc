package org.simple.eventbus;

/**
 * Stand-in for AndroidEventBus (not served by any registry): where a subscriber runs.
 */
public enum ThreadMode {
    /** On the main thread, after the post returns. */
    MAIN,
    /** On the posting thread, at once. */
    POST,
    /** On a thread of its own. */
    ASYNC
}
