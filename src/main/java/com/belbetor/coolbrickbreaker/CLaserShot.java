/*
 * Laser projectile holding a position, a removal flag and a hit box two pixels smaller than its
 * texture.
 */
package com.belbetor.coolbrickbreaker;

import com.badlogic.gdx.math.Rectangle;

class CLaserShot {
    
    /**
     * Computed when the class first loads, so Textures.LaserShot must be loaded before any
     * CLaserShot is used.
     */
    static final int Width = Textures.LaserShot.getRegionWidth() - 2;
    static final int Height = Textures.LaserShot.getRegionHeight() - 2;
    
    public float PositionX;
    public float PositionY;
    
    public boolean RemoveOnNextUpdate = false;

    public CLaserShot(float positionX, float positionY) {
        PositionX = positionX;
        PositionY = positionY;
    }

    public Rectangle CreateRectangle() {
        return new Rectangle((int) PositionX, (int) PositionY, Width, Height);
    }
    
}
