package com.obnofen.api.location.option;

/** The GPS provider's copy of the location option. */
public class GPSOption extends LocationOption {
}
