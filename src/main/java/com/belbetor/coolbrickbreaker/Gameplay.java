package com.belbetor.coolbrickbreaker;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;

/**
 * The brick-breaker itself, static like MenuManager. The play area is a grid of 10 x 29 cells of
 * 48 x 24 (480 x 696, the level background's size). Its coordinates grow downward from its top,
 * which sits under the scoreboard; a short screen cuts the bottom rows.
 */
public class Gameplay
{

	/***************************************************************************************************
	 * Constants
	 ***************************************************************************************************
	 */

	static final int BrickWidth = 48, BrickHeight = 24;
	static final int StartingLives = 3;
	static final float NormalBallsSpeed = 5, SlowBallsSpeed = 3.5f, FastBallsSpeed = 7;
	static final int NormalPaddleWidth = 96, ExpandedPaddleWidth = 144, ReducedPaddleWidth = 64;
	static final int BallRadius = 5;
	/**
	 * Frames of each fade and slide, one second at 60 updates per second.
	 */
	static final int TransitionFrames = 60;
	static final float BonusFallSpeed = 2, LaserShotSpeed = 8;
	/**
	 * One broken brick in BonusChance drops a bonus.
	 */
	static final int BonusChance = 5;
	static final int LEDDigits = 8;
	/**
	 * The level files' character for each EBrickCode, in its order. Any other character is an empty cell.
	 */
	static final String BrickSymbols = "#UWKpPBbGYOR";

	/***************************************************************************************************
	 * Members and initialization
	 ***************************************************************************************************
	 */

	private static EGameplayState gameplayState = EGameplayState.noGame;
	private static int stateFrames;

	static CSaveSlot SaveSlot;
	static boolean GameWasCompletedBefore;
	static int CurrentLevel;
	static long Score;
	static int Lives;
	static float BallsCurrentSpeed = NormalBallsSpeed;

	static final ArrayList<CBrick> Bricks = new ArrayList<CBrick>();
	static final ArrayList<CBall> Balls = new ArrayList<CBall>();
	static final ArrayList<CBonus> FallingBonuses = new ArrayList<CBonus>();
	/**
	 * Caught bonuses that last CBonus.TimerFrames.
	 */
	static final ArrayList<CBonus> ActiveBonuses = new ArrayList<CBonus>();
	static final ArrayList<CLaserShot> LaserShots = new ArrayList<CLaserShot>();

	static float PaddleX;
	static int PaddleWidth = NormalPaddleWidth;

	/**
	 * Set by calculateCoordinates: the height of the area that the screen shows, and the paddle's top.
	 */
	static int VisibleAreaHeight, PaddleY;

	private static boolean pauseButtonHeld;

	static void initialize()
	{
		setGameplayState(EGameplayState.noGame);
	}

	static void calculateCoordinates()
	{
		VisibleAreaHeight = Globals.screenHeight - Textures.ScoreboardBackground.getRegionHeight();
		PaddleY = VisibleAreaHeight - 2 * BrickHeight;
	}

	static EGameplayState getGameplayState()
	{
		return gameplayState;
	}

	static void setGameplayState(EGameplayState newState)
	{
		gameplayState = newState;
		stateFrames = 0;
	}

	/***************************************************************************************************
	 * Levels
	 ***************************************************************************************************
	 */

	static String GetLevelFileName(int level)
	{
		return Globals.assetsFolder + "Levels/Level" + level + ".txt";
	}

	static String GetLevelBackgroundFileName(int level)
	{
		return Globals.assetsFolder + "Levels/Level" + level + ".jpg";
	}

	static int GetBrickY(int gridY)
	{
		return gridY * BrickHeight;
	}

	static Rectangle CreateBrickRectangle(int gridX, int gridY)
	{
		return new Rectangle(gridX * BrickWidth, GetBrickY(gridY), BrickWidth, BrickHeight);
	}

	/**
	 * One line of the file per row, from the top, and one character per cell (BrickSymbols).
	 */
	static void LoadLevel(int level)
	{
		Bricks.clear();
		String[] lines = Gdx.files.internal(GetLevelFileName(level)).readString().split("\n");
		for (int y = 0; y < lines.length; y++)
			for (int x = 0; x < lines[y].length(); x++)
			{
				int code = BrickSymbols.indexOf(lines[y].charAt(x));
				if (code >= 0)
					Bricks.add(new CBrick(x, y, EBrickCode.values()[code]));
			}
	}

	static void StartNewGame(CSaveSlot saveSlot, int level)
	{
		SaveSlot = saveSlot;
		GameWasCompletedBefore = saveSlot.GameCompleted;
		Score = 0;
		Lives = StartingLives;
		StartLevel(level);
	}

	static void StartLevel(int level)
	{
		CurrentLevel = level;
		LoadLevel(level);
		ResetPaddleAndBall();
		Textures.createLevelBackgroundTexture();
		setGameplayState(EGameplayState.LevelTextFadeIn);
	}

	/**
	 * Ends the timed bonuses and puts one ball on the paddle.
	 */
	static void ResetPaddleAndBall()
	{
		FallingBonuses.clear();
		ActiveBonuses.clear();
		LaserShots.clear();
		ApplyTimedBonuses();
		PaddleX = (Globals.screenWidth - PaddleWidth) / 2;
		Balls.clear();
		CBall ball = new CBall();
		ball.IsStuckToPaddle = true;
		// A little right of the centre, so the ball doesn't leave straight up.
		ball.StuckToPaddleDistance = PaddleWidth * 0.6f;
		Balls.add(ball);
		FollowPaddle(ball);
	}

	static boolean IsLevelCleared()
	{
		for (CBrick brick : Bricks)
			if (brick.Breakable)
				return false;
		return true;
	}

	/***************************************************************************************************
	 * Update Events
	 ***************************************************************************************************
	 */

	static void update()
	{
		// Nothing moves while a menu is up.
		if (gameplayState == EGameplayState.noGame || MenuManager.currentMenu != null)
			return;

		if (Globals.backJustPressed())
		{
			// Consumed here, so the menu shown in this frame doesn't take the same press.
			Globals.backPreviouslyPressed = true;
			MenuManager.show(new Menu_Main());
			return;
		}

		stateFrames++;
		boolean transitionOver = stateFrames >= TransitionFrames;
		switch (gameplayState)
		{
		case LevelTextFadeIn:
			if (transitionOver)
				setGameplayState(EGameplayState.LevelTextFadeOut);
			break;
		case LevelTextFadeOut:
			if (transitionOver)
				setGameplayState(EGameplayState.GameplayAreaUp);
			break;
		case GameplayAreaUp:
			if (transitionOver)
				setGameplayState(EGameplayState.Playing);
			break;
		case Playing:
			UpdatePlaying();
			break;
		case GameplayAreaDown:
			if (transitionOver)
				setGameplayState(EGameplayState.savingGame);
			break;
		case savingGame:
			SaveGameAndGoOn();
			break;
		default:
			break;
		}
	}

	/**
	 * The slot is saved with the next level, or marked completed after the last one.
	 */
	static void SaveGameAndGoOn()
	{
		if (CurrentLevel >= Globals.LastLevel)
		{
			SaveSlot.GameCompleted = true;
			Globals.saveSaveSlots();
			MenuManager.show(new Menu_EndGame(Menu_EndGame.EEndGameOrigin.gameCompleted, Score, GameWasCompletedBefore));
		}
		else
		{
			SaveSlot.Level = CurrentLevel + 1;
			Globals.saveSaveSlots();
			StartLevel(CurrentLevel + 1);
		}
	}

	static Rectangle CreatePauseButtonRectangle()
	{
		return new Rectangle(Globals.screenWidth - Textures.pauseButton.getRegionWidth(),
				Globals.screenHeight - Textures.pauseButton.getRegionHeight(),
				Textures.pauseButton.getRegionWidth(), Textures.pauseButton.getRegionHeight());
	}

	static Rectangle CreatePaddleRectangle()
	{
		return new Rectangle(PaddleX, PaddleY, PaddleWidth, Textures.PaddleMiddle.getRegionHeight());
	}

	static void UpdatePlaying()
	{
		boolean overPauseButton = CreatePauseButtonRectangle().contains(Globals.inputX, Globals.inputY);
		pauseButtonHeld = Gdx.input.isTouched() && overPauseButton;
		if (overPauseButton && Globals.inputJustReleased())
		{
			Sounds.playMenuButton();
			MenuManager.show(new Menu_Main());
			return;
		}

		// The paddle follows the touch, between the border columns.
		if (Gdx.input.isTouched() && !overPauseButton)
			PaddleX = Globals.inputX - PaddleWidth / 2f;
		PaddleX = MathUtils.clamp(PaddleX, BrickWidth, Globals.screenWidth - BrickWidth - PaddleWidth);

		// A tap launches the balls held on the paddle and fires the laser.
		if (Globals.inputJustReleased() && !overPauseButton)
		{
			for (CBall ball : Balls)
				if (ball.IsStuckToPaddle)
				{
					ball.IsStuckToPaddle = false;
					SetBallDirection(ball, ball.StuckToPaddleDistance);
				}
			if (IsBonusActive(EBonusCode.Laser))
			{
				LaserShots.add(new CLaserShot(PaddleX + 4, PaddleY - CLaserShot.Height));
				LaserShots.add(new CLaserShot(PaddleX + PaddleWidth - 4 - CLaserShot.Width, PaddleY - CLaserShot.Height));
				Sounds.play(Sounds.laserShot);
			}
		}

		UpdateBalls();
		UpdateLaserShots();
		UpdateBonuses();

		if (Balls.isEmpty())
		{
			Sounds.play(Sounds.lifeLost);
			Lives--;
			if (Lives <= 0)
				MenuManager.show(new Menu_EndGame(Menu_EndGame.EEndGameOrigin.noLives, Score, GameWasCompletedBefore));
			else
				ResetPaddleAndBall();
		}
		else if (IsLevelCleared())
			setGameplayState(EGameplayState.GameplayAreaDown);
	}

	/***************************************************************************************************
	 * Balls
	 ***************************************************************************************************
	 */

	static void FollowPaddle(CBall ball)
	{
		ball.PositionX = PaddleX + ball.StuckToPaddleDistance;
		ball.PositionY = PaddleY - BallRadius - 1;
	}

	/**
	 * Aims the ball up at BallsCurrentSpeed, by where it is on the paddle: straight up at the
	 * centre, up to 60 degrees aside at the ends.
	 */
	static void SetBallDirection(CBall ball, float distanceOnPaddle)
	{
		float side = MathUtils.clamp(distanceOnPaddle / (PaddleWidth / 2f) - 1, -1, 1);
		float angle = side * 60 * MathUtils.degreesToRadians;
		ball.SpeedVectorX = BallsCurrentSpeed * MathUtils.sin(angle);
		ball.SpeedVectorY = -BallsCurrentSpeed * MathUtils.cos(angle);
	}

	/**
	 * Turns the ball back from r when it touches r while moving toward it, and tells whether it
	 * did. Where the ball's centre was before this move tells the side it comes from: above or
	 * below r within its columns, beside it within its rows, and past a corner the farther one.
	 * A side that r shares with another brick is no edge.
	 */
	static boolean BounceBall(CBall ball, Rectangle r)
	{
		if (ball.CheckBallCircularCollision(r) == EBallCollisionResult.None)
			return false;
		float previousX = ball.PositionX - ball.SpeedVectorX, previousY = ball.PositionY - ball.SpeedVectorY;
		float edgeX = MathUtils.clamp(previousX, r.x, r.x + r.width), edgeY = MathUtils.clamp(previousY, r.y, r.y + r.height);
		float sideX = IsBrickAt(edgeX + Math.signum(previousX - edgeX), r.y + r.height / 2) ? 0 : previousX - edgeX;
		float sideY = IsBrickAt(r.x + r.width / 2, edgeY + Math.signum(previousY - edgeY)) ? 0 : previousY - edgeY;
		if (Math.abs(sideX) > Math.abs(sideY))
			sideY = 0;
		else if (Math.abs(sideY) > Math.abs(sideX))
			sideX = 0;
		boolean bounced = false;
		if (sideX * ball.SpeedVectorX < 0)
		{
			ball.SpeedVectorX = -ball.SpeedVectorX;
			bounced = true;
		}
		if (sideY * ball.SpeedVectorY < 0)
		{
			ball.SpeedVectorY = -ball.SpeedVectorY;
			bounced = true;
		}
		return bounced;
	}

	static boolean IsBrickAt(float x, float y)
	{
		for (CBrick brick : Bricks)
			if (brick.Rectangle.contains(x, y))
				return true;
		return false;
	}

	static void UpdateBalls()
	{
		boolean redBall = IsBonusActive(EBonusCode.RedBall);
		Rectangle paddle = CreatePaddleRectangle();

		for (int c = Balls.size() - 1; c >= 0; c--)
		{
			CBall ball = Balls.get(c);
			if (ball.IsStuckToPaddle)
			{
				FollowPaddle(ball);
				continue;
			}
			ball.PositionX += ball.SpeedVectorX;
			ball.PositionY += ball.SpeedVectorY;

			Rectangle ballRectangle = ball.CreateCollisionRectangle();
			for (int b = Bricks.size() - 1; b >= 0; b--)
			{
				CBrick brick = Bricks.get(b);
				if (!brick.Rectangle.overlaps(ballRectangle))
					continue;
				// The red ball goes through the bricks it breaks.
				boolean hit = (redBall && brick.Breakable)
						? ball.CheckBallCircularCollision(brick.Rectangle) != EBallCollisionResult.None
						: BounceBall(ball, brick.Rectangle);
				if (hit)
					HitBrick(brick, ball);
			}

			if (IsBonusActive(EBonusCode.Wall) && BounceBall(ball, CreateWallRectangle()))
				Sounds.play(Sounds.ballBounce);

			if (ball.SpeedVectorY > 0 && ball.CheckBallCircularCollision(paddle) != EBallCollisionResult.None)
			{
				ball.ConsecutiveBrickCollisions = 0;
				if (IsBonusActive(EBonusCode.StickyPaddle))
				{
					ball.IsStuckToPaddle = true;
					ball.StuckToPaddleDistance = ball.PositionX - PaddleX;
					FollowPaddle(ball);
				}
				else
					SetBallDirection(ball, ball.PositionX - PaddleX);
				Sounds.play(Sounds.ballBounce);
			}

			if (ball.PositionY - BallRadius > VisibleAreaHeight)
				Balls.remove(c);
		}
	}

	static Rectangle CreateWallRectangle()
	{
		return new Rectangle(0, PaddleY + 32, Globals.screenWidth, 4);
	}

	/***************************************************************************************************
	 * Bricks and laser
	 ***************************************************************************************************
	 */

	/**
	 * A breakable brick breaks, a white one turns black, the others only sound. ball is null for a
	 * laser shot.
	 */
	static void HitBrick(CBrick brick, CBall ball)
	{
		if (brick.Breakable)
		{
			int consecutiveBricks = 1;
			if (ball != null)
				consecutiveBricks = ++ball.ConsecutiveBrickCollisions;
			BreakBrick(brick, 10 * consecutiveBricks);
		}
		else
		{
			if (brick.Code == EBrickCode.White)
				brick.ConvertToBlack();
			Sounds.play(Sounds.ballBounce);
		}
	}

	/**
	 * Each brick broken in a row before the ball returns to the paddle scores 10 more points.
	 */
	static void BreakBrick(CBrick brick, int points)
	{
		Bricks.remove(brick);
		Score += points;
		Sounds.play(Sounds.brickBreak);
		if (MathUtils.random(BonusChance - 1) == 0)
		{
			EBonusCode[] codes = EBonusCode.values();
			FallingBonuses.add(new CBonus(codes[MathUtils.random(codes.length - 1)], brick, 0, BonusFallSpeed));
		}
	}

	static void UpdateLaserShots()
	{
		for (int c = LaserShots.size() - 1; c >= 0; c--)
		{
			CLaserShot shot = LaserShots.get(c);
			if (shot.RemoveOnNextUpdate || shot.PositionY + CLaserShot.Height < 0)
			{
				LaserShots.remove(c);
				continue;
			}
			shot.PositionY -= LaserShotSpeed;
			Rectangle shotRectangle = shot.CreateRectangle();
			for (CBrick brick : Bricks)
				if (brick.Rectangle.overlaps(shotRectangle))
				{
					HitBrick(brick, null);
					shot.RemoveOnNextUpdate = true;
					break;
				}
		}
	}

	/***************************************************************************************************
	 * Bonuses
	 ***************************************************************************************************
	 */

	static CBonus GetActiveBonus(EBonusCode code)
	{
		for (CBonus bonus : ActiveBonuses)
			if (bonus.Code == code)
				return bonus;
		return null;
	}

	static boolean IsBonusActive(EBonusCode code)
	{
		return GetActiveBonus(code) != null;
	}

	static void UpdateBonuses()
	{
		Rectangle paddle = CreatePaddleRectangle();
		for (int c = FallingBonuses.size() - 1; c >= 0; c--)
		{
			CBonus bonus = FallingBonuses.get(c);
			bonus.PositionX += bonus.SpeedVectorX;
			bonus.PositionY += bonus.SpeedVectorY;
			// Fades in as it falls.
			bonus.AlphaByte = Math.min(255, bonus.AlphaByte + 15);
			if (bonus.CreateRectangle().overlaps(paddle))
			{
				FallingBonuses.remove(c);
				CatchBonus(bonus);
			}
			else if (bonus.PositionY > VisibleAreaHeight)
				FallingBonuses.remove(c);
		}

		for (int c = ActiveBonuses.size() - 1; c >= 0; c--)
			if (--ActiveBonuses.get(c).TimerFrames <= 0)
			{
				ActiveBonuses.remove(c);
				ApplyTimedBonuses();
			}
	}

	/**
	 * Points, life and multiball act at once; the others last CBonus.TimerFrames, and catching one
	 * again restarts its timer. Each of wider and narrower paddle, and of slower and faster balls,
	 * ends the other.
	 */
	static void CatchBonus(CBonus bonus)
	{
		Sounds.play(Sounds.bonusCaught);
		switch (bonus.Code)
		{
		case Plus100Points:
			Score += 100;
			break;
		case Minus100Points:
			Score = Math.max(0, Score - 100);
			break;
		case Life:
			Lives++;
			break;
		case Multiball:
			ArrayList<CBall> newBalls = new ArrayList<CBall>();
			for (CBall ball : Balls)
				newBalls.addAll(ball.GetMultiball());
			Balls.addAll(newBalls);
			break;
		default:
			CBonus active = GetActiveBonus(bonus.Code);
			if (active != null)
				active.ResetTimer();
			else
			{
				bonus.ResetTimer();
				ActiveBonuses.add(bonus);
			}
			if (bonus.Code == EBonusCode.ExpandPaddle)
				ActiveBonuses.remove(GetActiveBonus(EBonusCode.ReducePaddle));
			if (bonus.Code == EBonusCode.ReducePaddle)
				ActiveBonuses.remove(GetActiveBonus(EBonusCode.ExpandPaddle));
			if (bonus.Code == EBonusCode.Slower)
				ActiveBonuses.remove(GetActiveBonus(EBonusCode.Faster));
			if (bonus.Code == EBonusCode.Faster)
				ActiveBonuses.remove(GetActiveBonus(EBonusCode.Slower));
			break;
		}
		ApplyTimedBonuses();
	}

	/**
	 * Sets the paddle's width and the balls' speed from the active bonuses. Balls in flight keep
	 * their direction at the new speed.
	 */
	static void ApplyTimedBonuses()
	{
		int newWidth = NormalPaddleWidth;
		if (IsBonusActive(EBonusCode.ExpandPaddle))
			newWidth = ExpandedPaddleWidth;
		if (IsBonusActive(EBonusCode.ReducePaddle))
			newWidth = ReducedPaddleWidth;
		// The paddle keeps its centre.
		PaddleX += (PaddleWidth - newWidth) / 2f;
		PaddleWidth = newWidth;

		float speed = NormalBallsSpeed;
		if (IsBonusActive(EBonusCode.Slower))
			speed = SlowBallsSpeed;
		if (IsBonusActive(EBonusCode.Faster))
			speed = FastBallsSpeed;
		for (CBall ball : Balls)
		{
			ball.SpeedVectorX *= speed / BallsCurrentSpeed;
			ball.SpeedVectorY *= speed / BallsCurrentSpeed;
		}
		BallsCurrentSpeed = speed;
	}

	/***************************************************************************************************
	 * Draw Events
	 ***************************************************************************************************
	 */

	/**
	 * Draws number in LEDDigits digits from x, each as wide as its region: 160 px for 20 px digits.
	 * Leading zeros are drawn only with leadingZeros; otherwise their places stay empty.
	 */
	static void DrawLEDNumber(SpriteBatch spriteBatch, int x, int y, long number, boolean leadingZeros)
	{
		int digitWidth = Textures.LEDNumbersGreen.get(0).getRegionWidth();
		for (int c = LEDDigits - 1; c >= 0; c--)
		{
			if (leadingZeros || number > 0 || c == LEDDigits - 1)
				spriteBatch.draw(Textures.LEDNumbersGreen.get((int) (number % 10)), x + c * digitWidth, y);
			number /= 10;
		}
	}

	static void draw(SpriteBatch spriteBatch)
	{
		float transition = (float) stateFrames / TransitionFrames;
		float areaOffset = 0;
		switch (gameplayState)
		{
		case noGame:
		case savingGame:
			return;
		case LevelTextFadeIn:
			DrawLevelText(spriteBatch, transition);
			return;
		case LevelTextFadeOut:
			DrawLevelText(spriteBatch, 1 - transition);
			return;
		case GameplayAreaUp:
			areaOffset = Globals.smoothStep(Globals.screenHeight, 0, transition);
			break;
		case GameplayAreaDown:
			areaOffset = Globals.smoothStep(0, Globals.screenHeight, transition);
			break;
		default:
			break;
		}

		// World y of the area's top; area y grows downward from it.
		float top = VisibleAreaHeight - areaOffset;

		spriteBatch.draw(Textures.levelBackground, 0, top - VisibleAreaHeight, 0, 0, Globals.screenWidth, VisibleAreaHeight);

		for (CBrick brick : Bricks)
			DrawInArea(spriteBatch, top, GetBrickRegion(brick), brick.Rectangle.x, brick.Rectangle.y);

		if (IsBonusActive(EBonusCode.Darkness))
		{
			spriteBatch.setColor(1, 1, 1, 0.85f);
			spriteBatch.draw(Textures.gameplayBlack, 0, top - VisibleAreaHeight, Globals.screenWidth, VisibleAreaHeight);
			spriteBatch.setColor(Color.WHITE);
		}

		if (IsBonusActive(EBonusCode.Wall))
		{
			Rectangle wall = CreateWallRectangle();
			spriteBatch.draw(Textures.gameplayWhite, wall.x, top - wall.y - wall.height, wall.width, wall.height);
		}

		DrawPaddle(spriteBatch, top);

		for (CLaserShot shot : LaserShots)
			DrawInArea(spriteBatch, top, Textures.LaserShot, shot.PositionX - 1, shot.PositionY - 1);

		TextureRegion ballRegion = IsBonusActive(EBonusCode.RedBall) ? Textures.RedBall : Textures.Ball;
		for (CBall ball : Balls)
			DrawInArea(spriteBatch, top, ballRegion, (int) ball.PositionX - BallRadius, (int) ball.PositionY - BallRadius);

		for (CBonus bonus : FallingBonuses)
		{
			spriteBatch.setColor(1, 1, 1, bonus.AlphaByte / 255f);
			DrawInArea(spriteBatch, top, bonus.Texture, bonus.PositionX, bonus.PositionY);
		}
		spriteBatch.setColor(Color.WHITE);

		DrawScoreboard(spriteBatch, top);
	}

	/**
	 * x and y are the region's top-left corner in area coordinates.
	 */
	static void DrawInArea(SpriteBatch spriteBatch, float top, TextureRegion region, float x, float y)
	{
		spriteBatch.draw(region, x, top - y - region.getRegionHeight());
	}

	/**
	 * Border bricks have no texture of their own: they draw the frame, whose top row is row 0.
	 */
	static TextureRegion GetBrickRegion(CBrick brick)
	{
		if (brick.Code != EBrickCode.Border)
			return brick.Texture;
		if (brick.GridY > 0)
			return Textures.borderVertical;
		return (brick.GridX == 0 || brick.Rectangle.x + BrickWidth >= Globals.screenWidth) ? Textures.corner : Textures.borderHorizontal;
	}

	static void DrawPaddle(SpriteBatch spriteBatch, float top)
	{
		boolean laser = IsBonusActive(EBonusCode.Laser);
		TextureRegion left = laser ? Textures.PaddleLeft_Laser : Textures.PaddleLeft;
		TextureRegion middle = laser ? Textures.PaddleMiddle_Laser : Textures.PaddleMiddle;
		TextureRegion right = laser ? Textures.PaddleRight_Laser : Textures.PaddleRight;
		float y = top - PaddleY - middle.getRegionHeight();
		float middleWidth = PaddleWidth - left.getRegionWidth() - right.getRegionWidth();

		spriteBatch.draw(left, PaddleX, y);
		spriteBatch.draw(middle, PaddleX + left.getRegionWidth(), y, middleWidth, middle.getRegionHeight());
		if (IsBonusActive(EBonusCode.StickyPaddle))
			spriteBatch.draw(Textures.PaddleSticky, PaddleX + left.getRegionWidth(), y, middleWidth, Textures.PaddleSticky.getRegionHeight());
		spriteBatch.draw(right, PaddleX + PaddleWidth - right.getRegionWidth(), y);
	}

	/**
	 * Score in LED digits, lives, level and the pause button, above the area.
	 */
	static void DrawScoreboard(SpriteBatch spriteBatch, float top)
	{
		int height = Textures.ScoreboardBackground.getRegionHeight();
		spriteBatch.draw(Textures.ScoreboardBackground, 0, top);

		DrawLEDNumber(spriteBatch, 8, (int) top + (height - Textures.LEDNumbersGreen.get(0).getRegionHeight()) / 2, Score, true);

		float livesY = top + (height - Textures.ScoreboardLives.getRegionHeight()) / 2;
		spriteBatch.draw(Textures.ScoreboardLives, 184, livesY);
		Textures.scoreboardNumbersFont.draw(spriteBatch, Globals.ToStringWithoutGarbage(Lives),
				184 + Textures.ScoreboardLives.getRegionWidth() + 6, top + (height + Textures.scoreboardNumbersFont.getCapHeight()) / 2);

		Textures.levelFont.draw(spriteBatch, Globals.ToStringWithoutGarbage(Texts.level, CurrentLevel),
				256, top + (height + Textures.levelFont.getCapHeight()) / 2);

		spriteBatch.draw(pauseButtonHeld ? Textures.pauseButtonPressed : Textures.pauseButton,
				Globals.screenWidth - Textures.pauseButton.getRegionWidth(), top + height - Textures.pauseButton.getRegionHeight());
	}

	static void DrawLevelText(SpriteBatch spriteBatch, float alpha)
	{
		StringBuilder text = Globals.ToStringWithoutGarbage(Texts.level, CurrentLevel);
		Textures.levelFont.setColor(1, 1, 1, alpha);
		Textures.levelFont.draw(spriteBatch, text, (int) ((Globals.screenWidth - Globals.getTextWidth(Textures.levelFont, text)) / 2),
				Globals.screenHeight / 2);
		Textures.levelFont.setColor(Color.WHITE);
	}

}
