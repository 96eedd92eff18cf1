/*
 * Drives the game's menus end to end through GameHost helpers that launch the activity, step
 * frames, tap buttons by label and read private fields, then checks the current menu, the gameplay
 * state and what Globals writes to disk. MenuManager.currentMenu, Gameplay and Globals are static,
 * so each test builds on the state left by its own earlier steps. Android dialogs and started
 * activities are observed through Robolectric shadows.
 */
package com.belbetor.coolbrickbreaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.EditText;
import java.util.ArrayList;
import java.util.Collections;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

public class MenusTest extends GameHost {

    /**
     * Loses the last life of the game in play with score points.
     */
    void endGame(long score) {
        Gameplay.Score = score;
        Gameplay.Lives = 1;
        // With one life left, this shot from past VisibleAreaHeight is expected to lose it, so the
        // end-game menu must be current afterwards.
        shoot(240, Gameplay.VisibleAreaHeight + 10, 0, 5);
        assertTrue(MenuManager.currentMenu instanceof Menu_EndGame);
    }

    /**
     * Answers the name dialog with name, or cancels it when name is null.
     */
    void answerName(String name) {
        // Runs pending main-thread work first, so a dialog shown from a posted task exists before
        // it is looked up.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (name == null)
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        else {
            ((EditText) shadowOf(dialog).getView()).setText(name);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Idling again delivers the button's result, and one frame lets the game act on it.
        ShadowLooper.idleMainLooper();
        frame();
    }

    Uri startedLink() {
        // Robolectric hands out each started activity once, so every call consumes the next
        // recorded start.
        return shadowOf(activity).getNextStartedActivity().getData();
    }

    @Test
    public void newGameStartsASlotAtItsLevelOrLetsACompletedSlotChooseTheLevel() {
        launch();
        // Slot 2 is saved at level 3, and slot 3 is completed at level 2.
        Globals.saveSlots.get(1).Level = 3;
        Globals.saveSlots.get(2).GameCompleted = true;
        Globals.saveSlots.get(2).Level = 2;
        tap(Texts.mainMenu_NewGame);
        button(Texts.newGameMenu_Slot + 1 + Texts.newGameMenu_Level + 1);
        tap(Texts.newGameMenu_Slot + 3 + Texts.newGameMenu_Completed);
        Menu_LevelSelector selector = current(Menu_LevelSelector.class);
        // From slot 3's level 2, '-' gives 1, '-' wraps to LastLevel and '+' wraps back to 1.
        int[] levels = {1, Globals.LastLevel, 1};
        String[] steps = {"-", "-", "+"};
        for (int c = 0; c < steps.length; c++) {
            tap(steps[c]);
            assertEquals(levels[c], (int) field(selector, "level"));
        }
        CMenuButton plus = button("+");
        // Holding '+' from level 1 reaches 3 after waitToRepeatLongPause frames and 4 after
        // waitToRepeatShortPause more, so repeats start after the long wait and then come faster.
        press((Integer) field(plus, "x") + 10, plus.getCurrentScreenY() + 10);
        frames(CMenu.waitToRepeatLongPause);
        assertEquals(3, (int) field(selector, "level"));
        frames(CMenu.waitToRepeatShortPause);
        assertEquals(4, (int) field(selector, "level"));
        release(0, 0);
        // Back steps out one menu at a time: selector, then New Game, then Main.
        back();
        assertTrue(MenuManager.currentMenu instanceof Menu_NewGame);
        tap(Texts.newGameMenu_Slot + 3 + Texts.newGameMenu_Completed);
        back();
        back();
        assertTrue(MenuManager.currentMenu instanceof Menu_Main);

        tap(Texts.mainMenu_NewGame);
        tap(Texts.newGameMenu_Slot + 3 + Texts.newGameMenu_Completed);
        // The selector reopens at the slot's level 2 rather than the 4 left above, so one '+'
        // gives level 3.
        tap("+");
        tap(Texts.play);
        assertEquals(3, Gameplay.CurrentLevel);
        assertSame(Globals.saveSlots.get(2), Gameplay.SaveSlot);
        // Ends the game and shows Main directly so the next start begins from no game.
        Gameplay.setGameplayState(EGameplayState.noGame);
        MenuManager.show(new Menu_Main());
        tap(Texts.mainMenu_NewGame);
        // A slot that is not completed starts at once at its saved level 3, closing the menu and
        // fading in the level text.
        tap(Texts.newGameMenu_Slot + 2 + Texts.newGameMenu_Level + 3);
        assertNull(MenuManager.currentMenu);
        assertEquals(EGameplayState.LevelTextFadeIn, Gameplay.getGameplayState());
        assertEquals(3, Gameplay.CurrentLevel);
    }

    @Test
    public void aQualifyingScoreIsNamedSavedAndMarkedWithItsTrophyInTheHighScores() {
        play(1);
        endGame(500);
        // The slot is marked completed before the name is entered, which is what the single small
        // trophy below expects on the saved row.
        Gameplay.SaveSlot.GameCompleted = true;
        tap(Texts.enterHighScore);
        answerName("ANA");
        assertEquals(0, Globals.lastHighScoreIndex);
        assertEquals("ANA", Globals.options.lastNameEntered);
        assertTrue(field(current(Menu_HighScores.class), "origin") == Menu_HighScores.EHighScoresOrigin.GameOverMenu);
        assertEquals(EGameplayState.noGame, Gameplay.getGameplayState());
        // Reads highscores.dat directly so the check covers what was written, not only the list in
        // memory.
        CHighScore saved = (CHighScore) Globals.deserializeFromFile("highscores.dat", ArrayList.class).get(0);
        assertEquals("ANA", saved.name);
        assertEquals(500, saved.score);
        // drawn collects the textures that the menu's draw call uses; exactly one trophy and one
        // marker are expected, both on the new row.
        assertEquals(1, Collections.frequency(drawn(MenuManager.currentMenu::draw), Textures.trophySmall));
        assertEquals(1, Collections.frequency(drawn(MenuManager.currentMenu::draw), Textures.menuHighScoreMarker));
        tap(Texts.mainMenu);
        assertTrue(MenuManager.currentMenu instanceof Menu_Main);
        tap(Texts.mainMenu_HighScores);
        back();
        assertTrue(MenuManager.currentMenu instanceof Menu_Main);
    }

    @Test
    public void aCancelledNameIsSavedEmpty() {
        play(1);
        endGame(500);
        tap(Texts.enterHighScore);
        answerName(null);
        // Cancelling still saves the score, with an empty name.
        assertEquals("", Globals.highScores.get(0).name);
    }

    @Test
    public void aScoreThatDoesNotQualifyOrFollowsACompletedGameReturnsToTheMainMenu() {
        play(1);
        // Ten scores of 1000 fill the table, so 500 cannot qualify and the end-game menu only
        // leads back to Main.
        for (int c = 0; c < 10; c++)
            Globals.highScores.add(new CHighScore(1000, "P" + c, false));
        Globals.saveHighScores();
        endGame(500);
        tap(Texts.mainMenu);
        assertTrue(MenuManager.currentMenu instanceof Menu_Main);
        assertEquals(EGameplayState.noGame, Gameplay.getGameplayState());

        CSaveSlot completed = Globals.saveSlots.get(0);
        completed.GameCompleted = true;
        MenuManager.disableMenu();
        Gameplay.StartNewGame(completed, 1);
        // Waits three transition lengths so the new game is in play before it ends.
        frames(3 * Gameplay.TransitionFrames);
        // 5000 would top the table, but after a completed game it must not be recorded, so the
        // first entry stays 1000.
        endGame(5000);
        tap(Texts.mainMenu);
        assertTrue(MenuManager.currentMenu instanceof Menu_Main);
        Globals.loadHighScores();
        assertEquals(1000, Globals.highScores.get(0).score);
    }

    @Test
    public void highScoresKeepTheTenBestInOrderAndTiesGoBelow() {
        launch();
        Gameplay.SaveSlot = new CSaveSlot();
        Globals.highScores = new ArrayList<>();
        // Scores 1000 down to 100 fill the ten places.
        for (int c = 10; c >= 1; c--)
            assertTrue(Globals.checkHighScore(true, c * 100, "P" + c));
        // An equal score goes below the existing one, so a tie with tenth place falls off the
        // table.
        assertFalse(Globals.checkHighScore(true, 100, "tie with the last"));
        assertFalse(Globals.checkHighScore(true, 0, "nothing"));
        // 500 ties P5 at index 5 and lands at index 6, pushing 100 out and leaving 200 last.
        assertTrue(Globals.checkHighScore(true, 500, "tie"));
        assertEquals(6, Globals.lastHighScoreIndex);
        assertEquals(10, Globals.highScores.size());
        assertEquals(200, Globals.highScores.get(9).score);
        // Reloading shows that checkHighScore also saved the table.
        Globals.loadHighScores();
        assertEquals("tie", Globals.highScores.get(6).name);
    }

    @Test
    public void optionsStepTheVolumesWithinTheirRangeAtOnceAndKeepThem() {
        launch();
        tap(Texts.mainMenu_Options);
        CMenuButton[] music = {field(MenuManager.currentMenu, "musicMinusButton"), field(MenuManager.currentMenu, "musicPlusButton")};
        CMenuButton[] sound = {field(MenuManager.currentMenu, "soundMinusButton"), field(MenuManager.currentMenu, "soundPlusButton")};
        // Two steps down, then one frame, leave the music player at left volume 0.5.
        tap(music[0]);
        tap(music[0]);
        frame();
        assertEquals(0.5f, shadowOf((MediaPlayer) field(Sounds.music, "player")).getLeftVolume(), 0.001);
        // Sound starts at its top, so '+' changes nothing and '-' leaves maxVolume - 1.
        tap(sound[1]);
        tap(sound[0]);
        // maxVolume presses on '+' from two below the top must stop at maxVolume.
        for (int c = 0; c < COptions.maxVolume; c++)
            tap(music[1]);
        back();
        assertTrue(MenuManager.currentMenu instanceof Menu_Main);
        // Relaunching reloads the options, proving the volumes were stored.
        launch();
        assertEquals(COptions.maxVolume, Globals.options.musicVolume);
        assertEquals(COptions.maxVolume - 1, Globals.options.soundVolume);
    }

    @Test
    public void helpStepsThroughThreePagesWithAnIconOnEachIndentedLine() {
        launch();
        tap(Texts.mainMenu_Help);
        CMenuButton next = field(MenuManager.currentMenu, "button");
        // Expected bonus icons on pages one, two and three; the third 'next' returns to Main.
        int[] icons = {7, 5, 1};
        for (int page = 0; page < icons.length; page++) {
            int count = 0;
            for (EBonusCode code : EBonusCode.values())
                count += Collections.frequency(drawn(MenuManager.currentMenu::draw), Textures.bonuses.get(code));
            assertEquals(icons[page], count);
            tap(next);
        }
        assertTrue(MenuManager.currentMenu instanceof Menu_Main);
        tap(Texts.mainMenu_Help);
        tap((CMenuButton) field(MenuManager.currentMenu, "button"));
        // Back from page two goes to the first page, and only a second back leaves Help.
        back();
        assertEquals(0, (int) field(MenuManager.currentMenu, "page"));
        back();
        assertTrue(MenuManager.currentMenu instanceof Menu_Main);
    }

    @Test
    public void moreGamesShowsTheScreenshotsAndItsDownloadOpensTheStoreOrTheWeb() {
        launch();
        tap(Texts.mainMenu_MoreGames.toUpperCase());
        Menu_MoreGames_Description description = current(Menu_MoreGames_Description.class);
        // Zoom opens the viewer at the first screenshot; one 'next' per screenshot wraps it back
        // to index 0.
        tap(Texts.moreGamesDescriptionMenu_Zoom);
        assertEquals(0, (int) field(MenuManager.currentMenu, "index"));
        for (int c = 0; c < Textures.promotedGame_Screenshots.size; c++)
            tap(Texts.nextPage);
        assertEquals(0, (int) field(MenuManager.currentMenu, "index"));
        back();
        assertSame(description, MenuManager.currentMenu);
        // A thumbnail opens the viewer at that screenshot's index.
        tap(((ArrayList<CMenuButton>) field(description, "thumbnailsButtons")).get(2));
        assertEquals(2, (int) field(MenuManager.currentMenu, "index"));
        tap(Texts.back);
        tap(Texts.moreGamesDescriptionMenu_FreeDownload);
        assertEquals(Uri.parse("market://details?id=com.example.coollines"), startedLink());
        assertTrue(MenuManager.currentMenu instanceof Menu_Main);

        // With activity checking on, a start that nothing resolves fails, so the market link fails
        // and download must fall back to the web link, which a fake browser resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Uri web = Uri.parse(Globals.storeSpecific_StoreWebLink + "com.example.coollines");
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        tap(Texts.mainMenu_MoreGames.toUpperCase());
        tap(Texts.moreGamesDescriptionMenu_FreeDownload);
        assertEquals(web, startedLink());
        tap(Texts.mainMenu_MoreGames.toUpperCase());
        tap(Texts.noThanks);
        assertTrue(MenuManager.currentMenu instanceof Menu_Main);
    }

    @Test
    public void theRateMenuOpensThisGamesStorePageOrReturnsToTheMainMenu() {
        // The fifth launch shows the rate menu.
        for (int c = 0; c < 5; c++)
            launch();
        tap(Texts.rateMenu_Rate);
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), startedLink());
        assertTrue(MenuManager.currentMenu instanceof Menu_Main);
        MenuManager.show(new Menu_Rate());
        tap(Texts.noThanks);
        assertTrue(MenuManager.currentMenu instanceof Menu_Main);
        // No activity was started by 'no thanks'.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void newGameAndExitDuringAGameAskFirst() {
        play(1);
        // Back during a game opens Main with the game kept.
        back();
        tap(Texts.mainMenu_NewGame);
        tap(Texts.no);
        // Answering no keeps the game, so Continue Game is still offered.
        button(Texts.mainMenu_ContinueGame);
        tap(Texts.mainMenu_NewGame);
        tap(Texts.yes);
        assertTrue(MenuManager.currentMenu instanceof Menu_NewGame);
        assertEquals(EGameplayState.noGame, Gameplay.getGameplayState());
        tap(Texts.newGameMenu_Slot + 1 + Texts.newGameMenu_Level + 1);
        back();
        tap(Texts.mainMenu_Exit);
        // Exit also asks first, and the activity finishes only after yes.
        assertFalse(finishes());
        tap(Texts.yes);
        assertTrue(finishes());
    }
}
