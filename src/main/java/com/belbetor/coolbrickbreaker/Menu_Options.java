/*
 * Shows two volume rows, music above sound, each with a minus and a plus button and the current
 * value drawn between them, plus a back button to the main menu. update clamps each step to the
 * allowed range. On any of the four presses it plays the switch sound and saves the options.
 */
package com.belbetor.coolbrickbreaker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Menu_Options extends CMenu
{
    private CMenuButton backButton, musicMinusButton, musicPlusButton, soundMinusButton, soundPlusButton;
    private int selectorLeftRightSpacing = 20;

    @Override
    public void onShow()
    {
        super.onShow();

        // Top to bottom: margin, music row, gap, sound row, gap, back button, margin.
        setPanelHeight(20 + 3 * Textures.menuButtonHeight + 20 + 40 + 20);

        backButton = new CMenuButton(4, Texts.back, 20);
        components.add(backButton);

        // The sound row sits 40 above the back button's top, and the music row one button height
        // plus 20 above that, since y grows upward here.
        int bY = 20 + Textures.menuButtonHeight + 40;
        soundMinusButton = createSwitchButton("-", 3, bY);
        soundPlusButton = createSwitchButton("+", 1, bY);

        bY += Textures.menuButtonHeight + 20;
        musicMinusButton = createSwitchButton("-", 3, bY);
        musicPlusButton = createSwitchButton("+", 1, bY);
    }

    /**
     * Like the level selector's: minus 3 button heights left of the right spacing, plus 1, the
     * value centred between them.
     */
    private CMenuButton createSwitchButton(String text, int heightsFromRight, int y)
    {
        // With panel width W and button height H, minus sits at W - 20 - 3H and plus at W - 20 -
        // H. drawRow centres the value at W - 20 - 1.5H, between them.
        CMenuButton button = new CMenuButton(1, text,
                getPanelWidth() - selectorLeftRightSpacing - heightsFromRight * Textures.menuButtonHeight, y);
        // update plays the switch sound at the new volume.
        button.playSoundWhenPressed = false;
        components.add(button);
        return button;
    }

    private void drawRow(SpriteBatch spriteBatch, String label, int volume, CMenuButton minusButton)
    {
        // The label and value take their baseline from the minus button's screen position, so each
        // row's text follows its buttons.
        int y = minusButton.getCurrentScreenY() + Textures.menuButtonAndMenuFontOffset;
        Textures.menuFont.draw(spriteBatch, label, 20, y);
        drawTextCentered(spriteBatch, Textures.menuFont, Globals.ToStringWithoutGarbage(volume),
                getPanelWidth() - selectorLeftRightSpacing - (int)(1.5f * Textures.menuButtonHeight), y);
    }

    @Override
    public void draw(SpriteBatch spriteBatch)
    {
        super.draw(spriteBatch);

        Textures.menuFont.setColor(textColor);
        drawRow(spriteBatch, Texts.optionsMenu_MusicVolume, Globals.options.musicVolume, musicMinusButton);
        drawRow(spriteBatch, Texts.optionsMenu_SoundVolume, Globals.options.soundVolume, soundMinusButton);
        Textures.menuFont.setColor(Color.WHITE);
    }

    /**
     * Steps a volume by one within 0..COptions.maxVolume.
     */
    static int stepVolume(int volume, CMenuButton minusButton, CMenuButton plusButton)
    {
        if (minusButton.pressed)
            volume--;
        if (plusButton.pressed)
            volume++;
        // With maxVolume M, plus at M gives M + 1 and returns M, and minus at 0 returns 0. Both
        // pressed in one frame leave the value as it was.
        return Math.max(0, Math.min(COptions.maxVolume, volume));
    }

    @Override
    public void update()
    {
        super.update();

        // Sounds.update applies the music volume on the next frame; each change is saved at once.
        Globals.options.musicVolume = stepVolume(Globals.options.musicVolume, musicMinusButton, musicPlusButton);
        Globals.options.soundVolume = stepVolume(Globals.options.soundVolume, soundMinusButton, soundPlusButton);
        // This fires on any press, even when the clamp left the value unchanged, such as plus at
        // the maximum.
        if (musicMinusButton.pressed || musicPlusButton.pressed || soundMinusButton.pressed || soundPlusButton.pressed)
        {
            Sounds.play(Sounds.menuButtonSwitch);
            Globals.saveOptions();
        }

        if (backButton.pressed || Globals.backJustPressed())
            MenuManager.show(new Menu_Main());
    }
}
