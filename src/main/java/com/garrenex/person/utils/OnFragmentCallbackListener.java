package com.garrenex.person.utils;

/**
 * Implemented by a host activity that its fragments talk back to.
 */
public interface OnFragmentCallbackListener {
}
