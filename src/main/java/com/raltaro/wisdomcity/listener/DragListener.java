package com.raltaro.wisdomcity.listener;

/**
 * Told of a photo being dragged in an image grid; the screens only keep a field of this type.
 */
public interface DragListener {
}
