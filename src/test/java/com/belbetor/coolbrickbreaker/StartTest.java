/*
 * Checks what launching sets up: the first menu and music, the launch count kept in options.dat,
 * the language taken from the default locale, and which menu later launches open. Also checks that
 * each main menu button leads to its menu and back, that exit and back on Main finish the
 * activity, and that pausing drops the level background while resuming rebuilds it.
 */
package com.belbetor.coolbrickbreaker;

import static org.junit.Assert.*;

import java.util.Locale;
import org.junit.Test;

public class StartTest extends GameHost {

    @Test
    public void firstFrameShowsTheMainMenuWithMusicAndCountsTheLaunch() {
        launch();
        assertTrue(MenuManager.currentMenu instanceof Menu_Main);
        assertTrue(Sounds.music.isPlaying());
        // The count is read back from the options file, so it was saved during the first launch.
        assertEquals(1, Globals.deserializeFromFile("options.dat", COptions.class).applicationLaunches);
    }

    @Test
    public void aSpanishDeviceGetsTheSpanishTextsAndCongratulations() {
        Locale locale = Locale.getDefault();
        // Texts are chosen at launch, so the locale is changed only around launch and restored in
        // finally even if launch throws.
        Locale.setDefault(new Locale("es", "ES"));
        try {
            launch();
        } finally {
            Locale.setDefault(locale);
        }
        assertEquals(ELoadedLanguage.Spanish, Texts.loadedLanguage);
        // A Spanish label must be present on the main menu.
        button("SALIR");
        // The congratulations image must come from the Spanish atlas region too.
        assertEquals("Felicidades", ((com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion) Textures.congratulations).name);
    }

    @Test
    public void thePromotionShowsOnceAfterItsFirstLaunchAndTheRateMenuOnTheFifth() {
        // Each launch adds to the saved count: the second opens the promotion, the fifth the rate
        // menu.
        Class<?>[] expected = {Menu_Main.class, Menu_MoreGames_Description.class, Menu_Main.class, Menu_Main.class, Menu_Rate.class};
        for (Class<?> menu : expected) {
            launch();
            assertEquals(menu, MenuManager.currentMenu.getClass());
        }
    }

    @Test
    public void eachMainMenuButtonOpensItsMenu() {
        launch();
        String[] buttons = {Texts.mainMenu_Help, Texts.mainMenu_Options, Texts.mainMenu_HighScores, Texts.mainMenu_NewGame,
                Texts.mainMenu_MoreGames.toUpperCase()};
        Class<?>[] menus = {Menu_Help.class, Menu_Options.class, Menu_HighScores.class, Menu_NewGame.class, Menu_MoreGames_Description.class};
        for (int c = 0; c < buttons.length; c++) {
            tap(buttons[c]);
            assertEquals(menus[c], MenuManager.currentMenu.getClass());
            back();
            assertTrue(MenuManager.currentMenu instanceof Menu_Main);
        }
        tap(Texts.mainMenu_Exit);
        assertTrue(finishes());
    }

    @Test
    public void backOnTheTitleMenuExits() {
        launch();
        back();
        assertTrue(finishes());
    }

    @Test
    public void pauseDropsTheLevelBackgroundAndResumeRebuildsItDuringAGame() {
        launch();
        tap(Texts.mainMenu_NewGame);
        tap(button(Texts.newGameMenu_Slot + 1 + Texts.newGameMenu_Level + 1));
        assertNotNull(Textures.levelBackground);
        controller.pause();
        // The GL thread runs Game.pause just after it lets the activity's pause return.
        for (long end = System.currentTimeMillis() + 2000; Textures.levelBackground != null && System.currentTimeMillis() < end; )
            Thread.yield();
        assertNull(Textures.levelBackground);
        controller.resume();
        frame();
        assertNotNull(Textures.levelBackground);
        // Takes the activity through the rest of its lifecycle so nothing keeps running after the
        // test.
        controller.pause().stop().destroy();
    }
}
