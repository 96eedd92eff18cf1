package com.belbetor.coolbrickbreaker;

/**
 * Asked before New Game or Exit ends the game in progress.
 */
public class Menu_QuitGameConfirmation extends CQuestionMenu
{
    enum EQuitGameOrigin { NewGame, ExitGame }

    private EQuitGameOrigin origin;

    public Menu_QuitGameConfirmation(EQuitGameOrigin origin)
    {
        super(Textures.warning, Texts.quitGameConfirmationMenu_Text, Texts.yes, Texts.no);
        this.origin = origin;
    }

    @Override
    public void update()
    {
        super.update();

        // Yes ends the game and goes on where the main menu was going; no returns to that menu.
        if (firstButton.pressed)
        {
            Gameplay.setGameplayState(EGameplayState.noGame);
            if (origin == EQuitGameOrigin.NewGame)
                MenuManager.show(new Menu_NewGame());
            else
                Globals.exitGame();
        }

        if (secondButton.pressed || Globals.backJustPressed())
            MenuManager.show(new Menu_Main());
    }
}
