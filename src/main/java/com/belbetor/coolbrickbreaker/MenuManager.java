/*
 * Keeps a single active menu and passes Game's per-frame update and draw calls on to it; when
 * currentMenu is null, no menu is updated or drawn.
 */
package com.belbetor.coolbrickbreaker;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class MenuManager
{

    /***************************************************************************************************
     * Member and initialization
     ***************************************************************************************************
     */

    static public CMenu currentMenu;

    /***************************************************************************************************
     * Draw and Update Events
     ***************************************************************************************************
     */

    public static void draw(SpriteBatch spriteBatch)
    {   if ( currentMenu != null )
            currentMenu.draw(spriteBatch); }

    public static void update()
        {   if ( currentMenu != null )
                currentMenu.update(); }

    /**
     * onShow runs before the swap, so during it currentMenu still points to the menu being
     * replaced, which gets no other call here.
     */
    public static void show(CMenu newMenu)
        {   newMenu.onShow();
            currentMenu = newMenu; }

    /***************************************************************************************************
     * MiscControl
     ***************************************************************************************************
     */

    public static void disableMenu()
        {	currentMenu = null; }

}
