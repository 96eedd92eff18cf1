package com.belbetor.coolbrickbreaker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

/**
 * Shown on the fifth launch: asks the player to rate this game in the store.
 */
public class Menu_Rate extends CMenu
{
    private CMenuButton rateButton, noButton;
    private int textHeight, wrapWidth;

    @Override
    public void onShow()
    {
        super.onShow();

        wrapWidth = getPanelWidth() - 40;
        textHeight = (int)Globals.getTextWrappedHeight(Textures.menuFont, Texts.rateMenu_Text, wrapWidth);

        // Top to bottom: margin, stars, gap, text, gap, button row, margin.
        setPanelHeight(20 + Textures.rating.getRegionHeight() + 20 + textHeight + 40
                + (int)Textures.menuButtonHeight + 20);

        rateButton = new CMenuButton(3, Texts.rateMenu_Rate, 20, 20);
        components.add(rateButton);

        noButton = new CMenuButton(3, Texts.noThanks,
                getPanelWidth() - 20 - Textures.menuButton[2].getRegionWidth(), 20);
        components.add(noButton);
    }

    @Override
    public void draw(SpriteBatch spriteBatch)
    {
        super.draw(spriteBatch);

        int y = getPanelTop() - 20;
        spriteBatch.draw(Textures.rating, (getPanelWidth() - Textures.rating.getRegionWidth()) / 2,
                y - Textures.rating.getRegionHeight());

        y -= Textures.rating.getRegionHeight() + 20;
        Textures.menuFont.setColor(textColor);
        Textures.menuFont.draw(spriteBatch, Texts.rateMenu_Text, 20, y, wrapWidth, Align.center, true);
        Textures.menuFont.setColor(Color.WHITE);
    }

    @Override
    public void update()
    {
        super.update();

        if (rateButton.pressed)
            Globals.platformSpecific.launchStoreOrBrowser(Constants.packageName);

        if (rateButton.pressed || noButton.pressed || Globals.backJustPressed())
            MenuManager.show(new Menu_Main());
    }
}
