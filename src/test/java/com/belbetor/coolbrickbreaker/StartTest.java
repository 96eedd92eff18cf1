package com.belbetor.coolbrickbreaker;

import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest extends GameHost {

    @Test
    public void firstFrameShowsTheMainMenuWithMusicAndCountsTheLaunch() {
        launch();
        assertTrue(MenuManager.currentMenu instanceof Menu_Main);
        assertTrue(Sounds.music.isPlaying());
        assertEquals(1, Globals.deserializeFromFile("options.dat", COptions.class).applicationLaunches);
    }
}
