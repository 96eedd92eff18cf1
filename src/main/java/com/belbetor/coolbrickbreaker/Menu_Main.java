/*
 * Builds the main menu, which is also the pause menu while a game is running. onShow counts the
 * buttons to show, sizes the panel, then stacks the buttons upward from the bottom, each
 * menuButtonSeparation above the last. update sends each press to the next menu. A running game
 * (gameplay state not noGame) adds Continue, hides the title, and makes New Game and Exit ask for
 * confirmation. Optional buttons that are not created stay null, so update checks them before use.
 */
package com.belbetor.coolbrickbreaker;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Menu_Main extends CMenu
{
    private CMenuButton
        exitButton,
        continueGameButton,
        newGameButton,
        highScoresButton,
        optionsButton,
        helpButton,
        moreGamesButton,
        adFreeVersionButton;

    @Override
    public void onShow()
    {
        super.onShow();

        boolean isInGameMenu = (Gameplay.getGameplayState() != EGameplayState.noGame);

        // Because this flag is false, the normal separation is used and no ad-free button is
        // created.
        boolean showAdFreeVersionButton = false;
        boolean showMoreGamesButton = Globals.storeSpecific_ShowMoreGamesButton;
        int menuButtonSeparation = showAdFreeVersionButton ? reducedButtonSeparation : normalButtonSeparation;
        // Five buttons are always present: exit, help, options, high scores and new game.
        int numberOfButtons = 5;
        
        if (showAdFreeVersionButton) numberOfButtons++;
        if (showMoreGamesButton)    numberOfButtons++;
        if (isInGameMenu)           numberOfButtons++;

        // The separation is measured between button bottoms, so the total is n heights plus n-1
        // gaps of (separation - height). For example, height 60, separation 80 and 6 buttons give
        // 360 + 100 = 460.
        int buttonsHeight =
                Textures.menuButtonHeight * numberOfButtons
                    + (menuButtonSeparation - Textures.menuButtonHeight) * (numberOfButtons - 1);
        
        int titleButtonsSeparation = 80;
        int inGameMenuPanelHeight = 20 + buttonsHeight + 20;
        // Outside a game the panel also fits the title and an 80 px gap, capped at
        // getMaxPanelHeight, so a small screen squeezes the title area.
        int notInGameMenuPanelHeight = inGameMenuPanelHeight + titleButtonsSeparation + Textures.title.getRegionHeight();
        
        if (notInGameMenuPanelHeight > getMaxPanelHeight())
        	notInGameMenuPanelHeight = getMaxPanelHeight();
        
        // Only one height is used: the shorter one in a game, the taller one outside.
        if (isInGameMenu == false)
        	inGameMenuPanelHeight = notInGameMenuPanelHeight;
        	
        int buttonSize = 5;
        
        setPanelHeight(inGameMenuPanelHeight);
        
        // Exit is at the bottom and each later button goes one separation higher, so Continue,
        // when present, ends up on top.
        int bY = 20;
        exitButton = new CMenuButton(buttonSize, Texts.mainMenu_Exit, bY);
        components.add(exitButton);

        bY += menuButtonSeparation;
        if (showAdFreeVersionButton)
        {
            adFreeVersionButton = new CMenuButton(buttonSize, Texts.mainMenu_AdFreeVersion, bY);
            components.add(adFreeVersionButton);
            bY += menuButtonSeparation;
        }
        
        if (showMoreGamesButton)
        {
            moreGamesButton = new CMenuButton(buttonSize, Texts.mainMenu_MoreGames.toUpperCase(), bY);
            components.add(moreGamesButton);
            bY += menuButtonSeparation;
        }
        
        helpButton = new CMenuButton(buttonSize, Texts.mainMenu_Help, bY);
        components.add(helpButton);
        bY += menuButtonSeparation;
        
        optionsButton = new CMenuButton(buttonSize, Texts.mainMenu_Options, bY);
        components.add(optionsButton);
        bY += menuButtonSeparation;
        
        highScoresButton = new CMenuButton(buttonSize, Texts.mainMenu_HighScores, bY);
        components.add(highScoresButton);
        bY += menuButtonSeparation;
        
        newGameButton = new CMenuButton(buttonSize, Texts.mainMenu_NewGame, bY);
        components.add(newGameButton);
        bY += menuButtonSeparation;

        if (isInGameMenu)
        {
            continueGameButton = new CMenuButton(buttonSize, Texts.mainMenu_ContinueGame, bY);
            components.add(continueGameButton);
            bY += menuButtonSeparation;
        }
    }

    @Override
    public void update()
    {
        super.update();

        // The back key quits the app from the start menu, and during a game it closes the menu to
        // resume play.
        if (Globals.backJustPressed())
        {
            if (Gameplay.getGameplayState() == EGameplayState.noGame)
                Globals.exitGame();
            else
                MenuManager.disableMenu();
        }

        if (continueGameButton != null && continueGameButton.pressed)
            MenuManager.disableMenu();
        
        if (newGameButton.pressed)
        {
            if (Gameplay.getGameplayState() == EGameplayState.noGame)
                MenuManager.show(new Menu_NewGame());
            else
                MenuManager.show(new Menu_QuitGameConfirmation(Menu_QuitGameConfirmation.EQuitGameOrigin.NewGame));
        }
        
        if (highScoresButton.pressed)
            MenuManager.show(new Menu_HighScores(Menu_HighScores.EHighScoresOrigin.MainMenu));
        
        if (optionsButton.pressed)
            MenuManager.show(new Menu_Options());
        
        if (helpButton.pressed)
            MenuManager.show(new Menu_Help());

        // Opens the description of the first promoted game in the list.
        if (moreGamesButton != null && moreGamesButton.pressed)
                MenuManager.show(new Menu_MoreGames_Description(
                        CPromotedGame.getAll()[0], Menu_MoreGames_Description.EMoreGamesDescriptionOrigin.Menu_Main));

        if (exitButton.pressed)
        {
            if (Gameplay.getGameplayState() == EGameplayState.noGame)
                Globals.exitGame();
            else
                MenuManager.show(new Menu_QuitGameConfirmation(Menu_QuitGameConfirmation.EQuitGameOrigin.ExitGame));
        }
    } // Update.
    
    @Override
    public void draw(SpriteBatch spriteBatch)
    {
        super.draw(spriteBatch);
        
        // Mostrar el titulo solo en el menú inicial.
        if (Gameplay.getGameplayState() == EGameplayState.noGame)
            spriteBatch.draw (Textures.title, 0, getPanelTop() - Textures.title.getRegionHeight() - 15);
    }
}
