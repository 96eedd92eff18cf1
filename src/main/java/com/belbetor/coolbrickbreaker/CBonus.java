/*
 * Falling bonus item: it starts at the corner of the brick that released it and carries a type,
 * its texture, a velocity, a frame countdown and an alpha value.
 */
package com.belbetor.coolbrickbreaker;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

class CBonus {

    // <editor-fold defaultstate="collapsed" desc="Data">
    public float PositionX, PositionY;
    public float SpeedVectorX, SpeedVectorY;
    public EBonusCode Code;
    public TextureRegion Texture;
    public int TimerFrames;
    /**
     * Starts at 0, fully transparent if used as the alpha byte.
     */
    public int AlphaByte = 0;
    // </editor-fold>

    public CBonus(EBonusCode bonusType, CBrick brick, float speedX, float speedY) {
        this.Code = bonusType;
        // Looked up from the texture map by bonus type, so each type needs an entry in
        // Textures.bonuses.
        this.Texture = Textures.bonuses.get(bonusType);

        this.PositionX = brick.Rectangle.x;
        this.PositionY = brick.Rectangle.y;
        this.SpeedVectorX = speedX;
        this.SpeedVectorY = speedY;

        this.ResetTimer();
    }

    public Rectangle CreateRectangle() {
        // Fixed 48×24 hit box at the truncated position.
        return new Rectangle((int) this.PositionX, (int) this.PositionY, 48, 24);
    }

    public void ResetTimer() {
        // 960 frames, which is 16 seconds at 60 updates per second.
        this.TimerFrames = 16 * 60;
    }

}
