/*
 * A brick at a grid cell: the constructor maps its colour code to a texture and a breakable flag,
 * and asks Gameplay for its on-screen rectangle.
 */
package com.belbetor.coolbrickbreaker;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

class CBrick {

    // <editor-fold defaultstate="collapsed" desc="Data">
    public final int GridX, GridY;
    public Rectangle Rectangle;
    public EBrickCode Code;
    public TextureRegion Texture;
    public boolean Breakable;
    // </editor-fold>

    public CBrick(int gridX, int gridY, EBrickCode brickCode) {
        this.GridX = gridX;
        this.GridY = gridY;
        this.Rectangle = Gameplay.CreateBrickRectangle(gridX, gridY);
        this.Code = brickCode;

        // Border, Unbreakable and White cannot be broken; every other listed colour can. Border
        // gets no texture, so it is not drawable.
        switch (this.Code) {
            case Border:
                this.Texture = null;
                this.Breakable = false;
                break;
            case Unbreakable:
                this.Texture = Textures.Brick_Unbreakable;
                this.Breakable = false;
                break;
            case White:
                this.Texture = Textures.Brick_White;
                this.Breakable = false;
                break;
            case Black:
                this.Texture = Textures.Brick_Black;
                this.Breakable = true;
                break;
            case LightPurple:
                this.Texture = Textures.Brick_LightPurple;
                this.Breakable = true;
                break;
            case DarkPurple:
                this.Texture = Textures.Brick_DarkPurple;
                this.Breakable = true;
                break;
            case DarkBlue:
                this.Texture = Textures.Brick_DarkBlue;
                this.Breakable = true;
                break;
            case LightBlue:
                this.Texture = Textures.Brick_LightBlue;
                this.Breakable = true;
                break;
            case Green:
                this.Texture = Textures.Brick_Green;
                this.Breakable = true;
                break;
            case Yellow:
                this.Texture = Textures.Brick_Yellow;
                this.Breakable = true;
                break;
            case Orange:
                this.Texture = Textures.Brick_Orange;
                this.Breakable = true;
                break;
            case Red:
                this.Texture = Textures.Brick_Red;
                this.Breakable = true;
                break;
        }
    }

    /**
     * Works on any brick, so it also makes Border, Unbreakable and White bricks breakable. Grid
     * position and rectangle stay as they were.
     */
    public void ConvertToBlack() {
        this.Code = EBrickCode.Black;
        this.Texture = Textures.Brick_Black;
        this.Breakable = true;
    }

}
