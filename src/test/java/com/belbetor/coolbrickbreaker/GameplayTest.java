/*
 * Plays the game through GameHost, then edits Gameplay's static lists, such as Balls, Bricks and
 * FallingBonuses, between frames. The tests check bouncing, brick breaking, bonuses, lives, level
 * progress, pausing, level files, the collision maths and LED digits. Each test starts with launch
 * or play, which reset the shared static state. Several rely on the shipped levels, and in the
 * cases checked a grid cell (gx, gy) is a 48 by 24 rectangle at (48 * gx, 24 * gy), with y growing
 * toward the paddle.
 */
package com.belbetor.coolbrickbreaker;

import static com.belbetor.coolbrickbreaker.EGameplayState.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import org.junit.Test;

public class GameplayTest extends GameHost {

    /**
     * Drops a bonus of that code 24 above the paddle at its left edge, and the one frame run here
     * is enough for it to be caught. The first brick is only the bonus's source, so Bricks must
     * not be empty.
     */
    void catchBonus(EBonusCode code) {
        CBonus bonus = new CBonus(code, Gameplay.Bricks.get(0), 0, Gameplay.BonusFallSpeed);
        bonus.PositionX = Gameplay.PaddleX;
        bonus.PositionY = Gameplay.PaddleY - 24;
        Gameplay.FallingBonuses.add(bonus);
        frame();
    }

    CBrick brickAt(int gridX, int gridY) {
        for (CBrick brick : Gameplay.Bricks)
            if (brick.GridX == gridX && brick.GridY == gridY)
                return brick;
        return null;
    }

    @Test
    public void aNewGameFadesTheLevelTextSlidesTheAreaUpAndATapLaunchesTheBallFromThePaddle() {
        launch();
        tap(Texts.mainMenu_NewGame);
        tap(Texts.newGameMenu_Slot + 1 + Texts.newGameMenu_Level + 1);
        // Each of the three opening states lasts TransitionFrames before the next begins.
        for (EGameplayState state : new EGameplayState[] {LevelTextFadeIn, LevelTextFadeOut, GameplayAreaUp}) {
            assertEquals(state, Gameplay.getGameplayState());
            frames(Gameplay.TransitionFrames);
        }
        assertEquals(Playing, Gameplay.getGameplayState());
        CBall ball = Gameplay.Balls.get(0);
        assertTrue(ball.IsStuckToPaddle);
        press(150, 300);
        // The touch centres the paddle on x = 150, and the stuck ball keeps its offset from the
        // paddle's left edge.
        assertEquals(150 - Gameplay.PaddleWidth / 2f, Gameplay.PaddleX, 0);
        assertEquals(Gameplay.PaddleX + ball.StuckToPaddleDistance, ball.PositionX, 0);
        release(150, 300);
        float y = ball.PositionY;
        frames(5);
        assertFalse(ball.IsStuckToPaddle);
        assertTrue(ball.PositionY < y);
    }

    @Test
    public void ballsBounceOffBricksBordersAndThePaddleAndBreakOnlyBreakableBricks() {
        play(3);
        // The brick at grid (1, 6) spans x 48 to 96 and y 144 to 168. Starting 6 below its bottom
        // and moving -5, the ball hits it in one frame, scores 10 points and turns back.
        CBall ball = shoot(72, 174, 0, -5);
        assertNull(brickAt(1, 6));
        assertEquals(10, Gameplay.Score);
        assertTrue(ball.SpeedVectorY > 0);

        CBrick white = new CBrick(4, 8, EBrickCode.White), unbreakable = new CBrick(6, 8, EBrickCode.Unbreakable);
        Gameplay.Bricks.add(white);
        Gameplay.Bricks.add(unbreakable);
        // 216 is the middle of the white brick's span, 192 to 240, and 222 is 6 below it. A hit
        // turns the brick black without removing or scoring it.
        assertTrue(shoot(216, 222, 0, -5).SpeedVectorY > 0);
        assertEquals(EBrickCode.Black, white.Code);
        assertTrue(white.Breakable && Gameplay.Bricks.contains(white));
        assertTrue(shoot(312, 222, 0, -5).SpeedVectorY > 0);
        assertEquals(EBrickCode.Unbreakable, unbreakable.Code);
        assertTrue(Gameplay.Bricks.contains(unbreakable));

        // A ball moving left near the left side turns right, and one just above the paddle's
        // middle turns back; none of this adds to the score.
        assertTrue(shoot(54, 400, -5, -1).SpeedVectorX > 0);
        assertTrue(shoot(Gameplay.PaddleX + Gameplay.PaddleWidth / 2, Gameplay.PaddleY - 8, 0, 5).SpeedVectorY < 0);
        assertEquals(10, Gameplay.Score);
        List<TextureRegion> scoreboard = drawn(Gameplay::draw);
        assertTrue(scoreboard.contains(Textures.ScoreboardLives) && scoreboard.contains(Textures.pauseButton));
        // A score of 10 shows the green LED region for 1.
        assertTrue(scoreboard.contains(Textures.LEDNumbersGreen.get(1)));
    }

    @Test
    public void bonusesFallFromBrokenBricksToThePaddle() {
        play(1);
        // A fixed seed makes the bonus drop the same on every run. Bricks break from a copy of the
        // list until the first bonus appears.
        MathUtils.random.setSeed(1);
        for (CBrick brick : new ArrayList<>(Gameplay.Bricks))
            if (brick.Breakable && Gameplay.FallingBonuses.isEmpty())
                Gameplay.BreakBrick(brick, 10);
        CBonus bonus = Gameplay.FallingBonuses.get(0);
        press(bonus.PositionX + 24, 300);
        float y = bonus.PositionY;
        frame();
        assertEquals(y + Gameplay.BonusFallSpeed, bonus.PositionY, 0);
        // Caught on the paddle: a missed bonus falls on until it is below the screen.
        frames((int) ((Gameplay.PaddleY - y) / Gameplay.BonusFallSpeed));
        assertTrue(Gameplay.FallingBonuses.isEmpty());
    }

    @Test
    public void everyBonusDoesWhatItsNameSaysAndTimedOnesEnd() {
        play(3);
        catchBonus(EBonusCode.Plus100Points);
        assertEquals(100, Gameplay.Score);
        catchBonus(EBonusCode.Minus100Points);
        catchBonus(EBonusCode.Minus100Points);
        // 100 - 100 - 100 ends at 0, so the score does not go below zero.
        assertEquals(0, Gameplay.Score);
        catchBonus(EBonusCode.Life);
        assertEquals(Gameplay.StartingLives + 1, Gameplay.Lives);
        catchBonus(EBonusCode.ExpandPaddle);
        assertEquals(Gameplay.ExpandedPaddleWidth, Gameplay.PaddleWidth);
        catchBonus(EBonusCode.ReducePaddle);
        assertEquals(Gameplay.ReducedPaddleWidth, Gameplay.PaddleWidth);
        catchBonus(EBonusCode.Multiball);
        assertEquals(3, Gameplay.Balls.size());
        CBall ball = Gameplay.Balls.get(1);
        catchBonus(EBonusCode.Slower);
        assertEquals(Gameplay.SlowBallsSpeed, Gameplay.BallsCurrentSpeed, 0);
        catchBonus(EBonusCode.Faster);
        assertEquals(Gameplay.FastBallsSpeed, Gameplay.BallsCurrentSpeed, 0);
        // The split ball taken before Slower and Faster now moves at FastBallsSpeed, so speed
        // bonuses rescale balls already in play.
        assertEquals(Gameplay.FastBallsSpeed, Math.hypot(ball.SpeedVectorX, ball.SpeedVectorY), 0.01);

        catchBonus(EBonusCode.RedBall);
        ball = shoot(72, 174, 0, -5);
        assertNull(brickAt(1, 6));
        // The red ball removes the brick but keeps moving up.
        assertTrue("goes through", ball.SpeedVectorY < 0);
        catchBonus(EBonusCode.Wall);
        assertTrue(shoot(400, Gameplay.PaddleY + 24, 0, 5).SpeedVectorY < 0);
        catchBonus(EBonusCode.StickyPaddle);
        assertTrue(shoot(Gameplay.PaddleX + 10, Gameplay.PaddleY - 8, 0, 5).IsStuckToPaddle);
        catchBonus(EBonusCode.Darkness);
        catchBonus(EBonusCode.Laser);
        int bricks = Gameplay.Bricks.size();
        tap(Gameplay.PaddleX + Gameplay.PaddleWidth / 2, 300);
        // One tap while the laser is active fires two shots, and after 60 frames each shot has
        // taken one brick.
        assertEquals(2, Gameplay.LaserShots.size());
        frames(60);
        assertEquals(bricks - 2, Gameplay.Bricks.size());

        EnumSet<EBonusCode> timed = EnumSet.range(EBonusCode.ExpandPaddle, EBonusCode.Laser);
        timed.remove(EBonusCode.Multiball);
        for (EBonusCode code : timed)
            catchBonus(code);
        // Two of the caught codes leave no separate entry, so the list is two shorter than the
        // set.
        assertEquals(timed.size() - 2, Gameplay.ActiveBonuses.size());
        // Only a ball held on the paddle, so that no other bonus falls meanwhile.
        shoot(0, 0, 0, 0).IsStuckToPaddle = true;
        Gameplay.FallingBonuses.clear();
        // After 16 * 60 frames every timed bonus has ended, and the paddle width and ball speed
        // are back to normal.
        frames(16 * 60);
        assertTrue(Gameplay.ActiveBonuses.isEmpty());
        assertEquals(Gameplay.NormalPaddleWidth, Gameplay.PaddleWidth);
        assertEquals(Gameplay.NormalBallsSpeed, Gameplay.BallsCurrentSpeed, 0);
    }

    @Test
    public void losingTheLastBallCostsALifeAndTheLastLifeEndsTheGame() {
        play(1);
        CBall lost = new CBall();
        lost.PositionY = Gameplay.VisibleAreaHeight + 10;
        Gameplay.Balls.add(lost);
        frame();
        // Losing one of two balls only removes it.
        assertEquals("not the last ball", Gameplay.StartingLives, Gameplay.Lives);
        assertEquals(1, Gameplay.Balls.size());
        shoot(240, Gameplay.VisibleAreaHeight + 10, 0, 5);
        assertEquals(Gameplay.StartingLives - 1, Gameplay.Lives);
        // Losing the last ball costs a life and puts a new ball on the paddle.
        assertTrue(Gameplay.Balls.get(0).IsStuckToPaddle);

        Gameplay.Lives = 1;
        Gameplay.Score = 50;
        shoot(240, Gameplay.VisibleAreaHeight + 10, 0, 5);
        Menu_EndGame end = current(Menu_EndGame.class);
        assertEquals(Menu_EndGame.EEndGameOrigin.noLives, field(end, "origin"));
        // With one life left, the next loss opens the end menu holding the score.
        assertEquals(50L, (long) field(end, "score"));
    }

    @Test
    public void aClearedLevelSlidesDownSavesTheNextLevelAndTheLastOneCompletesTheSlot() {
        play(Globals.LastLevel - 1);
        // Removing every breakable brick clears the level; unbreakable bricks do not count.
        Gameplay.Bricks.removeIf(brick -> brick.Breakable);
        frame();
        assertEquals(GameplayAreaDown, Gameplay.getGameplayState());
        frames(Gameplay.TransitionFrames + 1);
        assertEquals(LevelTextFadeIn, Gameplay.getGameplayState());
        assertEquals(Globals.LastLevel, Gameplay.CurrentLevel);
        // The level reached is written to slot 1 in saveslots.dat as soon as the next level
        // starts.
        assertEquals(Globals.LastLevel, ((CSaveSlot) Globals.deserializeFromFile("saveslots.dat", ArrayList.class).get(0)).Level);

        frames(3 * Gameplay.TransitionFrames);
        Gameplay.Bricks.removeIf(brick -> brick.Breakable);
        frames(Gameplay.TransitionFrames + 2);
        // Clearing the last level marks the slot completed on disk and shows the end menu for a
        // completed game.
        assertTrue(((CSaveSlot) Globals.deserializeFromFile("saveslots.dat", ArrayList.class).get(0)).GameCompleted);
        assertEquals(Menu_EndGame.EEndGameOrigin.gameCompleted, field(current(Menu_EndGame.class), "origin"));
    }

    @Test
    public void thePauseButtonAndBackOpenTheInGameMenuAndNothingMovesUntilContinue() {
        play(1);
        tap(240, 300);
        CBall ball = Gameplay.Balls.get(0);
        // The pause button is near the top-right corner of the world area, and while the game is
        // paused the ball does not move.
        tap(Globals.screenWidth - 10, Globals.screenHeight - 10);
        float y = ball.PositionY;
        frames(10);
        assertEquals(y, ball.PositionY, 0);
        tap(Texts.mainMenu_ContinueGame);
        assertNull(MenuManager.currentMenu);
        frame();
        assertNotEquals(y, ball.PositionY, 0);
        // Back during play opens Menu_Main, and back there closes it again.
        back();
        assertTrue(MenuManager.currentMenu instanceof Menu_Main);
        back();
        assertNull(MenuManager.currentMenu);
    }

    @Test
    public void levelFilesReadEveryBrickCodeAndTheLastLevelIsFound() {
        launch();
        // Seven level files are shipped, and together they use every brick code.
        assertEquals(7, Globals.LastLevel);
        EnumSet<EBrickCode> codes = EnumSet.noneOf(EBrickCode.class);
        for (int level = 1; level <= Globals.LastLevel; level++) {
            Gameplay.LoadLevel(level);
            for (CBrick brick : Gameplay.Bricks)
                codes.add(brick.Code);
        }
        assertEquals(EnumSet.allOf(EBrickCode.class), codes);
        Gameplay.LoadLevel(1);
        // Level 1 has 98 bricks. Cell (1, 2) is a red brick at (48, 48), 48 wide and 24 tall, and
        // cell (1, 1) is empty.
        assertEquals(66 + 32, Gameplay.Bricks.size());
        assertEquals(new Rectangle(48, 48, 48, 24), brickAt(1, 2).Rectangle);
        assertEquals(EBrickCode.Red, brickAt(1, 2).Code);
        assertNull(brickAt(1, 1));
    }

    /**
     * Places the ball as it is after moving by its speed from (x, y).
     */
    static CBall moved(float x, float y, float speedX, float speedY) {
        CBall ball = new CBall();
        ball.PositionX = x + speedX;
        ball.PositionY = y + speedY;
        ball.SpeedVectorX = speedX;
        ball.SpeedVectorY = speedY;
        return ball;
    }

    @Test
    public void aBallTurnsBackOnlyFromTheSideItComesFrom() {
        launch();
        Rectangle brick = new Rectangle(192, 96, 48, 24);
        CBall below = moved(210, 126, 3, -4);
        // The brick spans x 192 to 240 and y 96 to 120. This ball ends at (213, 122), 2 below the
        // bottom and moving up. A corner sample reports TopRight, yet only y turns, from -4 to 4.
        assertEquals("a corner sample on a flat face", EBallCollisionResult.TopRight, below.CheckBallCircularCollision(brick));
        assertTrue(Gameplay.BounceBall(below, brick));
        assertEquals(3, below.SpeedVectorX, 0);
        assertEquals(4, below.SpeedVectorY, 0);
        assertFalse("moving away", Gameplay.BounceBall(below, brick));

        CBall beside = moved(185, 110, 4, 1);
        // Moving from (185, 110) to (189, 111), the ball approaches the left side moving right, so
        // only x turns.
        assertTrue(Gameplay.BounceBall(beside, brick));
        assertEquals(-4, beside.SpeedVectorX, 0);
        assertEquals(1, beside.SpeedVectorY, 0);

        CBall corner = moved(187, 91, 3, 3);
        // Ending at (190, 94), left of x 192 and above y 96, the ball hits the corner and both
        // components turn.
        assertTrue(Gameplay.BounceBall(corner, brick));
        assertEquals(-3, corner.SpeedVectorX, 0);
        assertEquals(-3, corner.SpeedVectorY, 0);
        assertFalse(Gameplay.BounceBall(moved(100, 300, 0, -5), brick));
    }

    @Test
    public void aBallAtTheJointOfTwoWallBricksTurnsOnlySideways() {
        play(1);
        press(470, 300);
        assertEquals(336, Gameplay.PaddleX, 0);
        // Starting where two wall bricks meet, the ball flips only x, from 3.25 to -3.25, and
        // keeps its y speed of -3.8.
        CBall ball = shoot(426.15f, 607.7f, 3.25f, -3.8f);
        assertEquals(-3.25f, ball.SpeedVectorX, 0);
        assertEquals(-3.8f, ball.SpeedVectorY, 0);
    }

    @Test
    public void multiballSplitsAtTheCurrentSpeedAndLedNumbersHideLeadingZeros() {
        launch();
        CBall ball = new CBall();
        ball.SpeedVectorY = -2;
        for (CBall split : ball.GetMultiball()) {
            // Each split ball leaves at PI / 24, which is 7.5 degrees, either side of straight up,
            // at the current speed.
            assertEquals(Gameplay.BallsCurrentSpeed * Math.cos(Math.PI / 24), -split.SpeedVectorY, 0.001);
            assertEquals(Gameplay.BallsCurrentSpeed * Math.sin(Math.PI / 24), Math.abs(split.SpeedVectorX), 0.001);
        }
        List<TextureRegion> drawn = drawn(batch -> Gameplay.DrawLEDNumber(batch, 0, 0, 120, false));
        // With leading zeros hidden, 120 draws three regions starting from the last digit, so the
        // third region drawn is the one for 1.
        assertEquals(3, drawn.size());
        assertSame(Textures.LEDNumbersGreen.get(1), drawn.get(2));
        assertEquals(Gameplay.LEDDigits, drawn(batch -> Gameplay.DrawLEDNumber(batch, 0, 0, 120, true)).size());
    }
}
