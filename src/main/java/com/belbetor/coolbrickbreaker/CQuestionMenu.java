/*
 * Builds a menu that asks one question with two answers. onShow sizes the panel to fit the
 * picture, the wrapped question and a row of two size-3 buttons, then places the buttons. draw
 * lays the picture and text from the panel's top downward. Subclasses read firstButton and
 * secondButton, which stay null until onShow runs.
 */
package com.belbetor.coolbrickbreaker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;

/**
 * A picture and a question above a row of two answers, the first on the left.
 */
public abstract class CQuestionMenu extends CMenu
{
    protected CMenuButton firstButton, secondButton;
    private TextureRegion picture;
    private String text;
    private String firstAnswer, secondAnswer;
    private int wrapWidth;

    protected CQuestionMenu(TextureRegion picture, String text, String firstAnswer, String secondAnswer)
    {
        this.picture = picture;
        this.text = text;
        this.firstAnswer = firstAnswer;
        this.secondAnswer = secondAnswer;
    }

    @Override
    public void onShow()
    {
        super.onShow();

        // This leaves a 20 px margin on each side. draw reuses wrapWidth, so onShow must run
        // before draw.
        wrapWidth = getPanelWidth() - 40;
        int textHeight = (int)Globals.getTextWrappedHeight(Textures.menuFont, text, wrapWidth);

        // Top to bottom: margin, picture, gap, text, gap, button row, margin.
        setPanelHeight(20 + picture.getRegionHeight() + 20 + textHeight + 40
                + Textures.menuButtonHeight + 20);

        // A button's y is counted from the panel's bottom, since CMenuButton adds the panel's y.
        firstButton = new CMenuButton(3, firstAnswer, 20, 20);
        components.add(firstButton);

        // Size 3 uses Textures.menuButton[2], so this right-aligns the button inside a 20 px
        // margin.
        secondButton = new CMenuButton(3, secondAnswer,
                getPanelWidth() - 20 - Textures.menuButton[2].getRegionWidth(), 20);
        components.add(secondButton);
    }

    @Override
    public void draw(SpriteBatch spriteBatch)
    {
        super.draw(spriteBatch);

        int y = getPanelTop() - 20;
        spriteBatch.draw(picture, (getPanelWidth() - picture.getRegionWidth()) / 2, y - picture.getRegionHeight());

        // This moves y past the picture and its 20 px gap, down to where the text starts.
        y -= picture.getRegionHeight() + 20;
        Textures.menuFont.setColor(textColor);
        Textures.menuFont.draw(spriteBatch, text, 20, y, wrapWidth, Align.center, true);
        Textures.menuFont.setColor(Color.WHITE);
    }
}
