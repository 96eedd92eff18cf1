/*
 * Offers one button per save slot under a wrapped instruction, and a pressed slot either opens the
 * level selector or closes the menus and starts play. onShow must run before draw and update,
 * because it measures the text, sizes the panel and builds the buttons that both of them read.
 * slotButtons is filled in the same order as Globals.saveSlots, so a button's index is its slot's
 * index.
 */
package com.belbetor.coolbrickbreaker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

public class Menu_NewGame extends CMenu
{
    private CMenuButton backButton;
    private ArrayList<CMenuButton> slotButtons;
    /**
     * Both are set in onShow, and draw wraps the text at the same width that was measured, so the
     * drawn text fits the height the panel reserved for it.
     */
    private int textHeight, wrapWidth;

    @Override
    public void onShow()
    {
        super.onShow();

        int slots = Globals.saveSlots.size();
        wrapWidth = getPanelWidth() - 40;
        textHeight = (int)Globals.getTextWrappedHeight(Textures.menuFont, Texts.newGameMenu_Text, wrapWidth);

        // Top to bottom: margin, text, gap, one row per slot, gap, back button, margin.
        setPanelHeight(20 + textHeight + 40 + Textures.menuButtonHeight
                + (slots - 1) * normalButtonSeparation + 20 + Textures.menuButtonHeight + 20);

        backButton = new CMenuButton(4, Texts.back, 20);
        components.add(backButton);

        // The first slot is the top row.
        slotButtons = new ArrayList<CMenuButton>();
        for (int c = 0; c < slots; c++)
        {
            CSaveSlot saveSlot = Globals.saveSlots.get(c);
            // For index 0 at level 4 in English this gives "SLOT 1 - LEVEL 4". GameHost.play finds
            // the button by building the same string, so the two must change together.
            String text = Texts.newGameMenu_Slot + (c + 1)
                    + (saveSlot.GameCompleted ? Texts.newGameMenu_Completed : Texts.newGameMenu_Level + saveSlot.Level);
            // Rows rise from the panel bottom: the lowest slot sits 20 above the back button, and
            // with 3 slots the first one sits two separations higher than that.
            CMenuButton button = new CMenuButton(5, text,
                    20 + Textures.menuButtonHeight + 20 + (slots - 1 - c) * normalButtonSeparation);
            slotButtons.add(button);
            components.add(button);
        }
    }

    @Override
    public void draw(SpriteBatch spriteBatch)
    {
        super.draw(spriteBatch);

        Textures.menuFont.setColor(textColor);
        Textures.menuFont.draw(spriteBatch, Texts.newGameMenu_Text, 20,
                getPanelTop() - 20, wrapWidth, Align.left, true);
        Textures.menuFont.setColor(Color.WHITE);
    }

    @Override
    public void update()
    {
        super.update();

        // A completed slot lets the player choose the level; any other starts at its saved level.
        for (int c = 0; c < slotButtons.size(); c++)
            if (slotButtons.get(c).pressed)
            {
                CSaveSlot saveSlot = Globals.saveSlots.get(c);
                if (saveSlot.GameCompleted)
                    MenuManager.show(new Menu_LevelSelector(saveSlot));
                else
                {
                    MenuManager.disableMenu();
                    Gameplay.StartNewGame(saveSlot, saveSlot.Level);
                }
            }

        if (backButton.pressed || Globals.backJustPressed())
            MenuManager.show(new Menu_Main());
    }
}
