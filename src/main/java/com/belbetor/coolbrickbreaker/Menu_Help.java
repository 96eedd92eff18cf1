/*
 * Shows a three-page help panel. Each frame, draw paints the current page's text lines downward
 * from the panel top and places a bonus icon beside every indented line. update moves forward on
 * the single button and back on the back key, and returns to the main menu past either end. The
 * page field drives the text, the icon row and the button label, so the icons in each bonusCodes
 * row must be in the same order as the indented lines of that page.
 */
package com.belbetor.coolbrickbreaker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

public class Menu_Help extends CMenu
{
    private CMenuButton button;
    private int textY;
    
    private int page = 0;
    private final int lastPage = 2;
    private final int maxLinesPerPage = 13;
    
    private int currentBonusToDraw;
    
    /**
     * Rows are indexed by page, and each row is consumed in order by the indented lines drawn in a
     * drawLines call, so a row needs at least as many entries as that page has indented lines.
     */
    EBonusCode[][] bonusCodes = {
        {EBonusCode.Plus100Points, EBonusCode.Minus100Points, EBonusCode.Life, EBonusCode.ExpandPaddle, EBonusCode.ReducePaddle,
        		EBonusCode.Slower, EBonusCode.Faster},
        {EBonusCode.Multiball, EBonusCode.Darkness, EBonusCode.RedBall, EBonusCode.Wall, EBonusCode.StickyPaddle},
        {EBonusCode.Laser}
    };
    
    @Override
    public void onShow()
    {
        super.onShow();

        // The height holds the button row, the margins, and room for maxLinesPerPage lines at 40
        // px each (13 lines take 520 px).
        setPanelHeight(Textures.menuButtonHeight + 20 + 20 + 20 + maxLinesPerPage * 40 + 20);
        
        button = new CMenuButton(
                4, "",
                20, 20);
        components.add(button);
    }
    
    public void advanceLine()
    {
        // Lines are 40 px apart, and y decreases going down the screen.
        textY -= 40;
    }
    
    public void drawLines(SpriteBatch spriteBatch, Color color, String... text)
    {
    	// The icon index restarts at zero on each call, so every call draws its indented lines
    	// with icons taken from the start of the current page's row.
    	currentBonusToDraw = 0;
    	Textures.menuFont.setColor(color);
    	
    	for (int c = 0; c < text.length; c++)
    	{
    		// Las lineas con sangria llevan el icono del bonus a la izquierda.
    		if (text[c].startsWith("       "))
    		{
    			// The icon sits at x 20, 31 px below textY, which lines it up with the text drawn
    			// at textY - 4; the indentation leaves the space for it.
    			spriteBatch.draw(Textures.bonuses.get(bonusCodes[page][currentBonusToDraw]), 20, textY - 24 - 7);
                currentBonusToDraw++;
    		}
    	
    		Textures.menuFont.draw(spriteBatch, text[c], 20, textY - 4);
            advanceLine();
    	}
    }

    public void updateButtonsText()
    {
        // On the last page the button leads out of help, so it is labelled with the main menu
        // text.
        button.text = (page == lastPage) ? Texts.mainMenu : Texts.nextPage;
    }
    
    @Override
    public void draw(SpriteBatch spriteBatch)
    {
    	updateButtonsText();
    	super.draw(spriteBatch);
    	
    	// textY is reset every frame, so the drawLines calls below stack their lines from 20 px
    	// under the panel top.
    	textY = getPanelTop() - 20;
    	
    	switch (page)
    	{
	        case 0:
	            drawLines(spriteBatch, Color.WHITE, Texts.helpMenu_titleGameItems);
	
	            drawLines(spriteBatch, textColor, Texts.helpMenu_textPage1);
	            
	            break;
	
	        case 1:
	        	drawLines(spriteBatch, textColor, Texts.helpMenu_textPage2);
	
	            break;
	
	        case 2:
	        	drawLines(spriteBatch, textColor, Texts.helpMenu_textPage3);
	        	
	        	// Leaves two empty 40 px lines between the third page's text and the credits
	        	// title.
	        	advanceLine(); advanceLine();
	        	
	        	drawLines(spriteBatch, Color.WHITE, Texts.helpMenu_titleCredits);
	        	
	            drawLines(spriteBatch, textColor, Texts.helpMenu_credits);
	            
	            break;
    	}
    	
    	Textures.menuFont.setColor(Color.WHITE);
        // Page indicator, for example "1/3" on the first page after the prefix, right-aligned 20
        // px from the panel edge at the button's text height.
        Textures.menuFont.draw(spriteBatch, Texts.helpMenu_pageString + (page + 1) + "/" + (lastPage + 1),
                0, button.getCurrentScreenY() + Textures.menuButtonAndMenuFontOffset,
                getPanelWidth() - 20, Align.right, true);
    }

    @Override
    public void update()
    {
    	super.update();

        if (button.pressed)
        {
            // page is not clamped: going past lastPage replaces this menu, so the out-of-range
            // value is never drawn.
            page++;

            //Si llego al final de la ultima pagina
            if (page > lastPage)
                MenuManager.show(new Menu_Main());
        }
        
        if (Globals.backJustPressed())
        {
            // Going back from the first page makes page -1, which also leaves for the main menu.
            page--;

            //Si retrocede antes de la primera pagina
            if (page < 0)
                MenuManager.show(new Menu_Main());
        }
    }
}
