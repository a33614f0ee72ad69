/*
 * Read-only view that ProfileShape implements, giving the orientation flags and values plus the
 * radius vectors.
 */
package com.garribex.cavelib.api;

import java.util.List;

/**
 * Read access to a corridor's cross-section: its radius vectors and profile orientation.
 */
public interface ProfileShapeInterface {

    List<RadiusVectorInterface> getRadiusCollectionInterface();

    boolean isHasProfileAzimut();

    boolean isHasProfileTilt();

    double getProfileAzimut();

    double getProfileTilt();
}
