/*
 * BaseContextProvider calls it with every result, both fixes and errors.
 */
package com.obnofen.api.location;

public interface CmccLocationListener {
	void onLocationChanged(CmccLocation location);
}
