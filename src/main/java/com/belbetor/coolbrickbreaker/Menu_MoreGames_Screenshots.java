package com.belbetor.coolbrickbreaker;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * One screenshot of the promoted game at a time. Next steps through them, and back returns to the
 * description menu that opened this one.
 */
public class Menu_MoreGames_Screenshots extends CMenu
{
    private Menu_MoreGames_Description description;
    private int index;
    private CMenuButton backButton, nextButton;

    public Menu_MoreGames_Screenshots(Menu_MoreGames_Description description, int index)
    {
        this.description = description;
        this.index = index;
    }

    @Override
    public void onShow()
    {
        super.onShow();

        // Top to bottom: margin, screenshot, gap, button row, margin.
        setPanelHeight(20 + Textures.promotedGame_Screenshots.get(index).getRegionHeight() + 20
                + Textures.menuButtonHeight + 20);

        backButton = new CMenuButton(3, Texts.back, 20, 20);
        components.add(backButton);

        nextButton = new CMenuButton(3, Texts.nextPage,
                getPanelWidth() - 20 - Textures.menuButton[2].getRegionWidth(), 20);
        components.add(nextButton);
    }

    @Override
    public void draw(SpriteBatch spriteBatch)
    {
        super.draw(spriteBatch);

        TextureRegion screenshot = Textures.promotedGame_Screenshots.get(index);
        spriteBatch.draw(screenshot, (getPanelWidth() - screenshot.getRegionWidth()) / 2,
                getPanelTop() - 20 - screenshot.getRegionHeight());
    }

    @Override
    public void update()
    {
        super.update();

        // After the last screenshot comes the first.
        if (nextButton.pressed)
            index = (index + 1) % Textures.promotedGame_Screenshots.size;

        if (backButton.pressed || Globals.backJustPressed())
            MenuManager.show(description);
    }
}
