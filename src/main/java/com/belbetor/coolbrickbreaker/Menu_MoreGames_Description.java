/*
 * Presents one promoted game and offers a download. The constructor records the game as shown by
 * creating an empty file and loads its title and thumbnail textures. onShow reads those textures
 * to lay out the title, description, zoom button, thumbnail row and bottom yes/no row. update
 * either opens the store or browser, returns to the main menu and unloads the textures, or opens
 * the screenshot menu at a chosen index, passing itself. The textures stay loaded on that last
 * path.
 */
package com.belbetor.coolbrickbreaker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;

public class Menu_MoreGames_Description extends CMenu
{
    public CPromotedGame promotedGame;
    public EMoreGamesDescriptionOrigin origin;    

    private CMenuButton yesButton, noButton, zoomButton;

    private String text;
    private int textWrappedWidth, textWrappedHeight;

    private TextureRegion titleTexture;
    private int titleHeight;
    
    private Array<TextureAtlas.AtlasRegion> thumbnailsTextures;
    private int thumbnailsHeight, thumbnailsWidth, thumbnailsSeparation;
    private ArrayList<CMenuButton> thumbnailsButtons;
    
    public enum EMoreGamesDescriptionOrigin
    {
        ApplicationStart,
        Menu_Main,
        Menu_MoreGames;
    }
    
    public Menu_MoreGames_Description(CPromotedGame promotedGame,
            EMoreGamesDescriptionOrigin origin)
    {
        this.promotedGame = promotedGame;
        this.origin = origin;
        
        // Saber que mostro esta promocion.
        Globals.createEmptyFileOnSavedDataDirectory(promotedGame.getAlreadyShownFileName());
        
        Textures.loadPromotedGame(promotedGame);
    }
    
    @Override
    public void onShow()
    {
        super.onShow();
        
        // Titulo.
        titleTexture = Textures.promotedGame_Title;
        // Layout uses 8 px less than the title image, so the text below starts 8 px inside the
        // image's bottom edge.
        titleHeight = Textures.promotedGame_Title.getRegionHeight() - 8;
        
        // Screenshots.
        thumbnailsTextures = Textures.promotedGame_Thumbnails;
        thumbnailsHeight = Textures.promotedGame_Thumbnails.get(0).getRegionHeight();
        thumbnailsWidth = Textures.promotedGame_Thumbnails.get(0).getRegionWidth();
        
        // Spreads the thumbnails across the width minus two 20 px margins, so at least two
        // thumbnails are needed for the division. For example, a 480 px panel with three 120 px
        // thumbnails gives (440 - 360) / 2 = 40, placing them at x 20, 180 and 340.
        thumbnailsSeparation =
                (getPanelWidth() - 40 - thumbnailsTextures.size * thumbnailsWidth)
                        / (thumbnailsTextures.size - 1);


        // Texto.
        text = promotedGame.descriptionText;
        textWrappedWidth = getPanelWidth() - 40;
        textWrappedHeight = (int)Globals.getTextWrappedHeight(Textures.menuFont, text, textWrappedWidth);
        
        // Ajustar altura y definir posiciones de los elementos principales.
        setPanelHeight(20 + titleHeight
                + 20 + textWrappedHeight
                + 20 + Textures.menuButtonHeight
                + 20 + thumbnailsHeight
                + 40 + Textures.menuButtonHeight + 20);
        
        // Fila 1.
        int bY = 20;
        yesButton = new CMenuButton(
                4,
                Texts.moreGamesDescriptionMenu_FreeDownload,
                20,
                bY);
        components.add(yesButton);

        noButton = new CMenuButton(
                3,
                Texts.noThanks, getPanelWidth() - 20
                    - Textures.menuButton[2].getRegionWidth(),
                bY);
        components.add(noButton);

        // Fila 2.
        bY = getPanelHeight() - 20 - titleHeight - 20 - textWrappedHeight - 20 - Textures.menuButtonHeight;
        
        // Its y puts the zoom row 20 px below the wrapped description.
        zoomButton = new CMenuButton(
                3,
                Texts.moreGamesDescriptionMenu_Zoom,
                bY);
        components.add(zoomButton);
                
        // Screenshots.
        thumbnailsButtons = new ArrayList<CMenuButton>();
        for (int c = 0; c < thumbnailsTextures.size; c++)
        {
            // Each thumbnail becomes an image button, and its list index is the screenshot index
            // that update passes on.
            CMenuButton button = new CMenuButton(thumbnailsTextures.get(c),
                    getThumbnailX(c), getThumbnailsYInsidePanel());
            thumbnailsButtons.add(button);
            components.add(button);
        }
    } // On Show.

    public int getThumbnailX(int index)
    {
        return (thumbnailsWidth + thumbnailsSeparation) * index + 20;
    }
    
    public int getThumbnailsYInsidePanel()
    {
        // The thumbnail row sits 20 px below the zoom button row.
        return getPanelHeight() - 20 - titleHeight - 20 - textWrappedHeight - 20 -
                Textures.menuButtonHeight - 20 - thumbnailsHeight;
    }

    @Override
    public void draw(SpriteBatch spriteBatch)
    {
        super.draw(spriteBatch);
        
        int y = getPanelTop() - 20;
        // The full-height title image hangs from 20 px below the panel top at x 0.
        spriteBatch.draw(titleTexture, 0, y - titleTexture.getRegionHeight());
        
        y -= titleHeight + 20;
        Textures.menuFont.setColor(textColor);
        Textures.menuFont.draw(spriteBatch, text, 20, y, textWrappedWidth, Align.center, true);

        Textures.menuFont.setColor(Color.WHITE);
    }
    
    @Override
    public void update()
    {
        super.update();
        
        // Yes, No and back all leave the same way; only Yes opens the store or browser first.
        if (yesButton.pressed || noButton.pressed || Globals.backJustPressed())
        {
        	// Si sale por que se oprimio el boton si, lanzar el mercado de juegos o el browser.
        	if (yesButton.pressed)
        		Globals.platformSpecific.launchStoreOrBrowser(promotedGame.packageName);
        	
        	// Todos los origenes vuelven al menu principal.
            switch (origin)
            {
	            case ApplicationStart:
	            	break;
	            	
	            case Menu_Main:
	            	break;
	            	
	            case Menu_MoreGames:
	            	break;
            }
            
        	// Saltar al menu principal.
        	MenuManager.show(new Menu_Main());
            
            // The promoted game's textures are released only on this exit path; opening
            // screenshots keeps them loaded.
            Textures.unloadPromotedGame();
        }
        
        if (zoomButton.pressed)
            MenuManager.show(new Menu_MoreGames_Screenshots(this, 0));
        
        // Pressing a thumbnail opens the screenshot menu at that thumbnail's index, and the zoom
        // button opens it at the first one.
        for (int c = 0; c < thumbnailsButtons.size(); c++)
            if (thumbnailsButtons.get(c).pressed)
                MenuManager.show(new Menu_MoreGames_Screenshots(this, c));
    }
}
