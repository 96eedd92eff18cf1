package com.belbetor.coolbrickbreaker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

/**
 * Asked before New Game or Exit ends the game in progress.
 */
public class Menu_QuitGameConfirmation extends CMenu
{
    enum EQuitGameOrigin { NewGame, ExitGame }

    private EQuitGameOrigin origin;
    private CMenuButton yesButton, noButton;
    private int textHeight, wrapWidth;

    public Menu_QuitGameConfirmation(EQuitGameOrigin origin)
    {
        this.origin = origin;
    }

    @Override
    public void onShow()
    {
        super.onShow();

        wrapWidth = getPanelWidth() - 40;
        textHeight = (int)Globals.getTextWrappedHeight(Textures.menuFont, Texts.quitGameConfirmationMenu_Text, wrapWidth);

        // Top to bottom: margin, warning, gap, text, gap, button row, margin.
        setPanelHeight(20 + Textures.warning.getRegionHeight() + 20 + textHeight + 40
                + (int)Textures.menuButtonHeight + 20);

        yesButton = new CMenuButton(3, Texts.yes, 20, 20);
        components.add(yesButton);

        noButton = new CMenuButton(3, Texts.no,
                getPanelWidth() - 20 - Textures.menuButton[2].getRegionWidth(), 20);
        components.add(noButton);
    }

    @Override
    public void draw(SpriteBatch spriteBatch)
    {
        super.draw(spriteBatch);

        int y = getPanelTop() - 20;
        spriteBatch.draw(Textures.warning, (getPanelWidth() - Textures.warning.getRegionWidth()) / 2,
                y - Textures.warning.getRegionHeight());

        y -= Textures.warning.getRegionHeight() + 20;
        Textures.menuFont.setColor(textColor);
        Textures.menuFont.draw(spriteBatch, Texts.quitGameConfirmationMenu_Text, 20, y, wrapWidth, Align.center, true);
        Textures.menuFont.setColor(Color.WHITE);
    }

    @Override
    public void update()
    {
        super.update();

        // Yes ends the game and goes on where the main menu was going; no returns to that menu.
        if (yesButton.pressed)
        {
            Gameplay.setGameplayState(EGameplayState.noGame);
            if (origin == EQuitGameOrigin.NewGame)
                MenuManager.show(new Menu_NewGame());
            else
                Globals.exitGame();
        }

        if (noButton.pressed || Globals.backJustPressed())
            MenuManager.show(new Menu_Main());
    }
}
