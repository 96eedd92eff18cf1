/*
 * Lets the player pick the starting level for a save slot before a new game starts. The chosen
 * level starts at the slot's Level, the minus and plus buttons wrap it between 1 and
 * Globals.LastLevel and repeat while held, play starts the game, and back returns to the new game
 * menu. onShow measures both wrapped texts first because the panel height and the y of the
 * selector row depend on them. draw then places the level label, the number and the note relative
 * to minusButton.
 */
package com.belbetor.coolbrickbreaker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

public class Menu_LevelSelector extends CMenu
{
    private CSaveSlot saveSlot;
    private CMenuButton backButton, playButton, plusButton, minusButton;
    private int level;
    private int selectorLeftRightSpacing = 100;
    private int textHeight, noteHeight, wrapWidth;

    /**
     * Frames left before a held minus or plus button steps again; at zero the next held frame
     * steps.
     */
    private int waitFrames = 0;
    
    public Menu_LevelSelector(CSaveSlot saveSlot)
    {
        this.saveSlot = saveSlot;
    }
    
    @Override
    public void onShow()
    {
        super.onShow();
        
        level = saveSlot.Level;

        wrapWidth = getPanelWidth() - 40;
        textHeight = (int)Globals.getTextWrappedHeight(Textures.menuFont, Texts.levelSelectorMenu_Text, wrapWidth);
        noteHeight = (int)Globals.getTextWrappedHeight(Textures.menuFont, Texts.levelSelectorMenu_Note, wrapWidth);

        // Stacks, from the top: margin, wrapped text, gap, selector row, gap, note, gap, bottom
        // button row, margin.
        setPanelHeight(20 + textHeight + 40 + Textures.menuButtonHeight
                + 40 + noteHeight + 40 + Textures.menuButtonHeight + 20);

        // Fila 1.
        int bY = 20;
        playButton = new CMenuButton(
                3,
                Texts.play, 20, bY);
        components.add(playButton);

        backButton = new CMenuButton(
                3,
                Texts.back, getPanelWidth() - 20
                    - Textures.menuButton[2].getRegionWidth(),
                bY);
        components.add(backButton);

        // Fila 2.
        bY = getPanelHeight() - 20 - textHeight - 40 - Textures.menuButtonHeight;
        
        // Button y values count from the panel bottom, so the selector row sits 40 px under the
        // wrapped text.
        minusButton = new CMenuButton(
                1,
                "-",
                getPanelWidth() - selectorLeftRightSpacing - 3 * Textures.menuButtonHeight,
                bY);
        // The switch sound is played by update on every step, including repeats, instead of only
        // on press.
        minusButton.playSoundWhenPressed = false;
        components.add(minusButton);
        
        plusButton = new CMenuButton(
                1,
                "+",
                getPanelWidth() - selectorLeftRightSpacing - 1 * Textures.menuButtonHeight,
                bY);
        plusButton.playSoundWhenPressed = false;
        components.add(plusButton);
    }

    @Override
    public void draw(SpriteBatch spriteBatch)
    {
        super.draw(spriteBatch);

        Textures.menuFont.setColor(textColor);

        Textures.menuFont.draw(spriteBatch, Texts.levelSelectorMenu_Text, 20,
                getPanelTop() - 20, wrapWidth, Align.left, true);

        int levelTextY = minusButton.getCurrentScreenY() + Textures.menuButtonAndMenuFontOffset;
        
        Textures.menuFont.draw(spriteBatch, Texts.levelSelectorMenu_Level,
                selectorLeftRightSpacing, levelTextY);

        drawTextCentered(spriteBatch, Textures.menuFont, Globals.ToStringWithoutGarbage(level),
                getPanelWidth() - selectorLeftRightSpacing - (int)(1.5f * Textures.menuButtonHeight), levelTextY);

        // The note is placed 40 px below the selector row's y and wraps at the same width as the
        // top text.
        Textures.menuFont.draw(spriteBatch, Texts.levelSelectorMenu_Note, 20,
                minusButton.getCurrentScreenY() - 40, wrapWidth, Align.left, true);
        
        Textures.menuFont.setColor(Color.WHITE);
    }

    @Override
    public void update()
    {
        super.update();
        
        if (playButton.pressed)
        {
            // The menu is disabled before the new game starts.
            MenuManager.disableMenu();
            Gameplay.StartNewGame(saveSlot, level);
        }
        
        if (backButton.pressed || Globals.backJustPressed())
            MenuManager.show(new Menu_NewGame());
        
        // A fresh touch always steps at once; holding steps again only when waitFrames reaches
        // zero. Minus from level 1 wraps to Globals.LastLevel, and plus from LastLevel wraps to 1.
        if (minusButton.isCurrentlyPressed && (waitFrames == 0 || minusButton.justTouched))
        {
                level--;
                if (level < 1)
                    level = Globals.LastLevel;
                Sounds.menuButtonSwitch.play(Globals.options.getSoundVolumeFloat());
                setWaitFrames(minusButton.justTouched);
        }
        
        if (plusButton.isCurrentlyPressed && (waitFrames == 0 || plusButton.justTouched))
        {
                level++;
                if (level > Globals.LastLevel)
                    level = 1;
                Sounds.menuButtonSwitch.play(Globals.options.getSoundVolumeFloat());
                setWaitFrames(plusButton.justTouched);
        }
        
        // The count drops in the same frame it is set, so a pause of N set here lets the next step
        // come exactly N frames later.
        if (waitFrames > 0)
            waitFrames--;
    }

    /**
     * The first step of a press waits the long pause, and later held steps wait the short one,
     * giving a delay before faster repeating.
     */
    public void setWaitFrames(boolean justTouched)
    {
        if (justTouched)
            waitFrames = waitToRepeatLongPause;
        else
            waitFrames = waitToRepeatShortPause;
    }
}
