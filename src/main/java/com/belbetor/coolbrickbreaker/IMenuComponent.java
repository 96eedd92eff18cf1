/*
 * Contract for menu parts: draw with the shared batch and update once per frame.
 */
package com.belbetor.coolbrickbreaker;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface IMenuComponent
{

    public abstract void draw(SpriteBatch spriteBatch);
    public abstract void update();

}
