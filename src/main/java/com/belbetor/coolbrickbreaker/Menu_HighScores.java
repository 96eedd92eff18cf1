/*
 * Shows up to ten high scores as rows of rank, name and score. onShow loads the scores, and update
 * clears Globals.highScores when the menu closes. origin sets the button label, marks the row at
 * Globals.lastHighScoreIndex, and decides whether an interstitial is requested after returning to
 * the main menu. Ranks without a stored score are drawn alone.
 */
package com.belbetor.coolbrickbreaker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

public class Menu_HighScores extends CMenu
{
    private EHighScoresOrigin origin;
    private CMenuButton button;
    
    enum EHighScoresOrigin
    {
    	MainMenu,
    	GameOverMenu;
    }

    public Menu_HighScores(EHighScoresOrigin origin)
    {
    	this.origin = origin;
    }
    
    @Override
    public void onShow()
    {
        super.onShow();
        
        Globals.loadHighScores();
        
        // 500 px covers the header line plus ten rows spaced 40 px apart.
        setPanelHeight(Textures.menuButtonHeight + 500 + 20);
        
        button = new CMenuButton(
                4,
                origin == EHighScoresOrigin.MainMenu ? Texts.back : Texts.mainMenu,
                20);
        components.add(button);
    }

    @Override
    public void draw(SpriteBatch spriteBatch)
    {
        super.draw(spriteBatch);
        
        Textures.menuFont.setColor(textColor); 
        
        int namesX = 70;
        int scoresRight = getPanelWidth() - 20;
        
        int y = getPanelTop() - 20;
        Textures.menuFont.draw(spriteBatch, Texts.name, namesX, y);
        drawTextAligned(spriteBatch, Textures.menuFont, Texts.score, scoresRight, y);
        
        // All ten ranks are drawn even when fewer scores exist; the size check below skips the
        // name and score for empty ranks.
        for (int c = 0; c < 10; c++)
        {
            y -= 40;
            
            // Marcador de ultimo puntaje.
            if (origin == EHighScoresOrigin.GameOverMenu && c == Globals.lastHighScoreIndex)
                spriteBatch.draw(Textures.menuHighScoreMarker, 0, y - Textures.menuHighScoreMarker.getRegionHeight() + 4);
            
            // Numeracion.
            StringBuilder rankString = Globals.ToStringWithoutGarbage(c + 1);
            // Builds a rank such as "3.  ", drawn with drawTextAligned at namesX, the same x where
            // names begin.
            rankString.append('.');
            rankString.append(' ');
            rankString.append(' ');
            Textures.menuFont.setColor(textColor);
            drawTextAligned(spriteBatch, Textures.menuFont, rankString, namesX, y);
            
            // When gameCompleted is set, a trophy goes where the name would start, and the name is
            // pushed right by 1.5 trophy widths (a 20 px trophy moves it 30 px).
            if (c < Globals.highScores.size())
            {
                // Si es un high score con juego completado.
                int currentNameX = namesX;
                if (Globals.highScores.get(c).gameCompleted)
                {
                    spriteBatch.draw(Textures.trophySmall, namesX, y - Textures.trophySmall.getRegionHeight() + 1);
                    
                    // Desplazar el X.
                    currentNameX = (int) (Textures.trophySmall.getRegionWidth() * 1.5f) + namesX;
                    
                }

                Textures.menuFont.setColor(Color.WHITE);

                // Puntaje.
                float currentScoreWidth = drawTextAligned(spriteBatch, Textures.menuFont, 
                        Globals.ToStringWithoutGarbage(Globals.highScores.get(c).score),
                        scoresRight, y);

                // Nombre.
                float currentNameMaxWidth = scoresRight - currentScoreWidth - 20f - currentNameX;
                String currentNameText = Globals.highScores.get(c).name;
                // With wrapping off and an empty truncate string, the libGDX font cuts any name
                // longer than the limit with no ellipsis.
                Textures.menuFont.draw(spriteBatch, currentNameText, currentNameX, y,
                        0, currentNameText.length(), currentNameMaxWidth, Align.left, false, "");
            }
        }
        
        Textures.menuFont.setColor(Color.WHITE);
    }

    @Override
    public void update()
    {
        super.update();
        
        if (button.pressed || Globals.backJustPressed())
        {
        	// The list is dropped on leaving; the next onShow loads it again.
        	Globals.highScores = null;
        	MenuManager.show(new Menu_Main());
        	
			// The interstitial is only requested when arriving from game over, after the main menu
			// has been shown.
			if (origin == EHighScoresOrigin.GameOverMenu)
				Globals.platformSpecific.appBrainInterstitial();

        }
    }
}
