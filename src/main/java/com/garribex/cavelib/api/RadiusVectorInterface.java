/*
 * Getters only; RadiusVector implements it, and shape interfaces list vectors as this type.
 */
package com.garribex.cavelib.api;

/**
 * Read access to one radius vector of a corridor profile.
 */
public interface RadiusVectorInterface {

    double getAngle();

    double getLength();

    double getTensionProfile();

    double getTensionCorridor();
}
