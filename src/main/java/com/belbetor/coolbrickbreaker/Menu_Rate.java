package com.belbetor.coolbrickbreaker;

/**
 * Shown on the fifth launch: asks the player to rate this game in the store.
 */
public class Menu_Rate extends CQuestionMenu
{
    public Menu_Rate()
    {
        super(Textures.rating, Texts.rateMenu_Text, Texts.rateMenu_Rate, Texts.noThanks);
    }

    @Override
    public void update()
    {
        super.update();

        if (firstButton.pressed)
            Globals.platformSpecific.launchStoreOrBrowser(Constants.packageName);

        if (firstButton.pressed || secondButton.pressed || Globals.backJustPressed())
            MenuManager.show(new Menu_Main());
    }
}
