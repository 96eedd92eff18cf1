/*
 * Base menu: a 480-pixel-wide panel centred vertically on the screen, text helpers measured with
 * Globals.getTextWidth, and a list of components updated and drawn by index. onShow resets the
 * panel height and clears the components.
 */
package com.belbetor.coolbrickbreaker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class CMenu {

    // <editor-fold defaultstate="collapsed" desc="Constants">
    public static final int gridSize = 40;

    public static final int normalButtonSeparation = 70;
    public static final int reducedButtonSeparation = 65;

    public static final Color textColor = new Color(0.6784314f, 0.84705883f, 0.9019608f, 1.0f);

    /**
     * Not final, so these repeat delays can change at runtime.
     */
    public static int waitToRepeatShortPause = 5;
    public static int waitToRepeatLongPause = 25;

    public static final int panelPadding = 20;
    // </editor-fold>

    public int getPanelWidth() {
        return 480;
    }
    
    private int panelHeight;
    
    public int getPanelHeight() {
        return panelHeight;
    }
    
    public int getPanelY() {
        // Integer division centres the panel: screen height 800 and panel 600 give y = 100 and a
        // top at 700.
        return (Globals.screenHeight - getPanelHeight()) / 2;
    }

    public int getPanelTop() {
        return getPanelY() + getPanelHeight();
    }
    
    public int getMaxPanelHeight() {
        return Globals.getMinScreenHeight();
    }
    
    public void setPanelHeight(int newHeight) {
        getMaxPanelHeight();
        panelHeight = newHeight;
    }

    public void drawTextCentered(SpriteBatch spriteBatch, BitmapFont font, CharSequence text, float y) {
        // Centres on the 480-pixel panel width, not on the screen; x is truncated to whole pixels.
        font.draw(spriteBatch, text, (int) ((getPanelWidth() - Globals.getTextWidth(font, text)) / 2.0f),
                y);
    }

    public void drawTextCentered(SpriteBatch spriteBatch, BitmapFont font, CharSequence text, float x, float y) {
        font.draw(spriteBatch, text, (int) (x - Globals.getTextWidth(font, text) / 2.0f),
                y);
    }

    /**
     * Right-aligns the text so it ends at xRight, and returns its width so callers can place more
     * text to the left.
     */
    public float drawTextAligned(SpriteBatch spriteBatch, BitmapFont font, CharSequence text, float xRight, float y) {
        float textWidth = Globals.getTextWidth(font, text);

        font.draw(spriteBatch, text, (int) (xRight - textWidth),
                y);

        return textWidth;
    }

    public final ArrayList<IMenuComponent> components = new ArrayList<IMenuComponent>();

    /**
     * Resets the height to the maximum and empties the component list, so the components must be
     * rebuilt after each call.
     */
    public void onShow() {
        setPanelHeight(getMaxPanelHeight());
        components.clear();
    }

    public void draw(SpriteBatch spriteBatch) {
        spriteBatch.setColor(1, 1, 1, 0.6f);
        // The screen is dimmed only when a game exists. The colour is set back to opaque white
        // afterwards, so components are not tinted by the 0.6 alpha.
        if (Gameplay.getGameplayState() != EGameplayState.noGame) {
            spriteBatch.draw(Textures.black, 0, 0, Globals.screenWidth, Globals.screenHeight);
        }

        spriteBatch.setColor(Color.WHITE);

        for (int c = 0; c < components.size(); c++) {
            components.get(c).draw(spriteBatch);
        }
    }

    public void update() {
        for (int c = 0; c < components.size(); c++) {
            components.get(c).update();
        }
    }

}
