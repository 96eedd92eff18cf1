package com.belbetor.coolbrickbreaker;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A button inside the current menu's panel. Sizes 1 to 5 pick Textures.menuButton[size - 1]; a
 * picture button draws its own region instead.
 */
public class CMenuButton implements IMenuComponent
{

    /***************************************************************************************************
     * Members and initialization
     ***************************************************************************************************
     */

    public String text;
    private TextureRegion picture;
    private int size;
    private int x, y;

    /**
     * Each is true for one frame: pressed when the touch is released over the button, justTouched
     * when a touch begins on it.
     */
    public boolean pressed, justTouched;
    public boolean isCurrentlyPressed;
    public boolean playSoundWhenPressed = true;

    /**
     * Centred on the 480-wide panel.
     */
    public CMenuButton(int size, String text, int y)
        {   this(size, text, (480 - Textures.menuButton[size - 1].getRegionWidth()) / 2, y); }

    public CMenuButton(int size, String text, int x, int y)
        {   this.size = size;
            this.text = text;
            this.x = x;
            this.y = y; }

    public CMenuButton(TextureRegion picture, int x, int y)
        {   this.picture = picture;
            this.x = x;
            this.y = y; }

    /***************************************************************************************************
     * Helpers
     ***************************************************************************************************
     */

    private TextureRegion getRegion()
        {   if ( picture != null )
                return picture;
            return isCurrentlyPressed ? Textures.menuButtonPressed[size - 1] : Textures.menuButton[size - 1]; }

    /**
     * y is inside the panel of the menu being shown.
     */
    public int getCurrentScreenY()
        {   return y + MenuManager.currentMenu.getPanelY(); }

    private boolean isInputOver()
        {   TextureRegion region = getRegion();
            int screenY = getCurrentScreenY();
            return Globals.inputX >= x && Globals.inputX < x + region.getRegionWidth()
                && Globals.inputY >= screenY && Globals.inputY < screenY + region.getRegionHeight(); }

    /***************************************************************************************************
     * Update and Draw Events
     ***************************************************************************************************
     */

    @Override
    public void update()
        {   boolean over = isInputOver();
            justTouched = Gdx.input.isTouched() && !Globals.inputPreviouslyTouched && over;
            isCurrentlyPressed = Gdx.input.isTouched() && over;
            pressed = Globals.inputJustReleased() && over;
            if ( pressed && playSoundWhenPressed )
                Sounds.playMenuButton(); }

    @Override
    public void draw(SpriteBatch spriteBatch)
        {   int screenY = getCurrentScreenY();
            // A held picture is darkened, since it has no pressed region.
            if ( picture != null && isCurrentlyPressed )
                spriteBatch.setColor(Color.GRAY);
            spriteBatch.draw(getRegion(), x, screenY);
            spriteBatch.setColor(Color.WHITE);
            if ( text != null )
                Textures.menuButtonFont.draw(spriteBatch, text,
                        x + (int) ((getRegion().getRegionWidth() - Globals.getTextWidth(Textures.menuButtonFont, text)) / 2),
                        screenY + Textures.menuButtonAndMenuButtonFontOffset); }

}
