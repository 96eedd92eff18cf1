package com.belbetor.coolbrickbreaker;

/**
 * A game runs LevelTextFadeIn, LevelTextFadeOut, GameplayAreaUp, Playing, GameplayAreaDown and
 * savingGame for each level. noGame means no game is in progress.
 */
enum EGameplayState {
    noGame, LevelTextFadeIn, LevelTextFadeOut, GameplayAreaUp, Playing, GameplayAreaDown, savingGame
}
