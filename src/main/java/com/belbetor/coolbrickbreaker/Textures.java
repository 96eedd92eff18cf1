/*
 * Holds the game's shared fonts and texture regions in static fields so drawing code can read them
 * directly. load fills most of them from one game atlas and several bitmap font files, so it must
 * run before any of them is read, and dispose frees what load created. A promoted game's two
 * atlases are loaded and freed on their own through loadPromotedGame and unloadPromotedGame.
 * createLevelBackgroundTexture rebuilds a tiled background texture for the current level each time
 * it is called. A private generator builds the two menu fonts from a TTF file and times the work,
 * and drawFontsTest draws samples of them for checking.
 */
package com.belbetor.coolbrickbreaker;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.PixmapPacker;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.Hinting;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.tools.bmfont.BitmapFontWriter;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import java.util.HashMap;

public class Textures
{
	static 	BitmapFont levelFont;
	static 	BitmapFont menuFont;
	static 	BitmapFont menuButtonFont;
	
	/**
	 * Vertical offsets between a menu button and the baseline of text drawn on it, derived in load
	 * from the button height and the fonts' cap heights.
	 */
	static int menuButtonHeight, menuButtonAndMenuFontOffset, menuButtonAndMenuButtonFontOffset;
	
	static 	TextureRegion[] menuButton;
	static 	TextureRegion[] menuButtonPressed;
	
	static 	TextureRegion menuBackgroundSelector;
	static 	TextureRegion menuHighScoreMarker;
	
	static 	TextureRegion congratulations;
	static 	TextureRegion gameOver;
	static 	TextureRegion trophy;
	static 	TextureRegion trophySmall;
	static 	TextureRegion warning;
	static 	TextureRegion rating;
	
	static 	TextureRegion background;
	static 	TextureRegion title;
	static 	TextureRegion titleGameOverlay;
	static 	TextureRegion black;
	static 	TextureRegion gameplayBlack;
	static 	TextureRegion gameplayWhite;
	
	static 	TextureRegion corner;
	static 	TextureRegion borderHorizontal;
	static 	TextureRegion borderVertical;
	
	static 	TextureRegion Ball;
	static 	TextureRegion RedBall;
	static 	TextureRegion LaserShot;
	
	static 	TextureRegion PaddleMiddle;
	static 	TextureRegion PaddleLeft;
	static 	TextureRegion PaddleRight;
	static 	TextureRegion PaddleMiddle_Laser;
	static 	TextureRegion PaddleLeft_Laser;
	static 	TextureRegion PaddleRight_Laser;
	static 	TextureRegion PaddleSticky;
	
	static 	TextureRegion Brick_Unbreakable;
	static 	TextureRegion Brick_Black;
	static 	TextureRegion Brick_DarkBlue;
	static 	TextureRegion Brick_DarkPurple;
	static 	TextureRegion Brick_Green;
	static 	TextureRegion Brick_LightBlue;
	static 	TextureRegion Brick_LightPurple;
	static 	TextureRegion Brick_Orange;
	static 	TextureRegion Brick_Red;
	static 	TextureRegion Brick_White;
	static 	TextureRegion Brick_Yellow;
	
	static 	HashMap<EBonusCode, TextureRegion> bonuses;
	
	static 	TextureRegion ScoreboardBackground;
	static 	TextureRegion ScoreboardLives;
	/**
	 * Every atlas region named LEDNumbersGreen, in the order of their atlas index.
	 */
	static 	Array<AtlasRegion> LEDNumbersGreen;
	
	static 	TextureRegion pauseButton;
	static 	TextureRegion pauseButtonPressed;
	
	static 	TextureRegion progressBarBackground;
	static 	BitmapFont scoreboardNumbersFont;
	
	/**
	 * Kept private so that unloadPromotedGame can dispose both atlases, which own the textures
	 * behind the public promoted-game regions.
	 */
	private static TextureAtlas promotedGame_DescriptionAtlas;
	private static TextureAtlas promotedGame_ScreenshotsAtlas;
	public static TextureRegion promotedGame_Title;
	public static Array<AtlasRegion> promotedGame_Thumbnails;
	public static Array<AtlasRegion> promotedGame_Screenshots;
	
	static BitmapFont tempFont;
	/**
	 * Set by generateTestFonts and printed by drawFontsTest.
	 */
	static long millisecondsToGenerateFonts;
	
	/**
	 * Source of almost every region above, so disposing it leaves all of them pointing at a freed
	 * texture.
	 */
	private static TextureAtlas AtlasGame;
	
	private static Texture myLoadTexture(String file)
	{
		// Paths are resolved as internal files under the shared assets folder.
		Texture texture = new Texture(Gdx.files.internal(Globals.assetsFolder + file));
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			
		return texture;
	}
	
	public static void load()
	{
		// Loaded first because every region lookup below reads from it.
		AtlasGame = new TextureAtlas(Globals.assetsFolder + "Game.atlas");
		
		levelFont = new BitmapFont(Gdx.files.internal(Globals.assetsFolder + "LevelFont.fnt"), false);
		levelFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		menuFont = new BitmapFont(Gdx.files.internal(Globals.assetsFolder + "MenuFont.fnt"), false);
		menuFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Gives every digit the same advance so that changing numbers do not shift the text
		// sideways.
		menuFont.setFixedWidthGlyphs("0123456789");
		menuFont.getData().setLineHeight(47.f);
		
		menuButtonFont = new BitmapFont(Gdx.files.internal(Globals.assetsFolder + "MenuButtonFont.fnt"), false);
		menuButtonFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		menuButtonFont.setFixedWidthGlyphs("0123456789");
		// Set once here, so all button labels draw in black unless a caller changes the font
		// colour.
		menuButtonFont.setColor(Color.BLACK);
		
		menuButton = new TextureRegion[5];
		menuButtonPressed = new TextureRegion[5];
		
		// Index c holds the region whose name ends in c + 1, so index 0 is size 1 and index 4 is
		// size 5.
		for(int c = 0; c < 5; c++)
		{
			menuButton[c] = AtlasGame.findRegion("MenuButtonSize" + (c + 1));
			menuButtonPressed[c] = AtlasGame.findRegion("MenuButtonPressedSize" + (c + 1));
		}
		
		// Taken from the size 1 button only.
		menuButtonHeight = menuButton[0].getRegionHeight();
		// Places the baseline a cap height plus 2 pixels below the button top, plus half the space
		// left over. With a button height of 60 and a cap height of 20, this gives 20 + 2 + (60 -
		// 20) / 2 = 42.
		menuButtonAndMenuButtonFontOffset = (int)(menuButtonFont.getCapHeight() + 2.f + ((float)menuButtonHeight - menuButtonFont.getCapHeight()) / 2.f);
		// Moves the baseline by the difference in cap heights, so the larger menu font lines up
		// the same way. With cap heights of 24 and 20 and the 42 above, it gives 42 + 4 = 46.
		menuButtonAndMenuFontOffset = menuButtonAndMenuButtonFontOffset + (int)(menuFont.getCapHeight() - menuButtonFont.getCapHeight());
		
		menuBackgroundSelector = AtlasGame.findRegion("MenuBackgroundSelector");
		menuHighScoreMarker = AtlasGame.findRegion("MenuHighScoreMarker");
		
		// The region is chosen by the loaded language, so load must run after that language is
		// known.
		congratulations =  AtlasGame.findRegion((Texts.loadedLanguage == ELoadedLanguage.Spanish) ? "Felicidades" : "Congratulations");
		gameOver =  AtlasGame.findRegion("GameOver");
		
		trophy =  AtlasGame.findRegion("Trophy");
		trophySmall =  AtlasGame.findRegion("TrophySmall");
		
		warning =  AtlasGame.findRegion("Warning");
		
		rating =  AtlasGame.findRegion("Rating");
		
		background =  AtlasGame.findRegion("Background");
		title =  AtlasGame.findRegion("Title");
		titleGameOverlay =  AtlasGame.findRegion("TitleGameOverlay");
		black =  AtlasGame.findRegion("Black");
		gameplayBlack =  AtlasGame.findRegion("GameplayBlack");
		gameplayWhite =  AtlasGame.findRegion("GameplayWhite");
		
		corner =  AtlasGame.findRegion("Corner");
		borderHorizontal =  AtlasGame.findRegion("BorderHorizontal");
		borderVertical =  AtlasGame.findRegion("BorderVertical");
		
		Ball =  AtlasGame.findRegion("Ball");
		RedBall =  AtlasGame.findRegion("RedBall");
		LaserShot =  AtlasGame.findRegion("LaserShot");
		
		PaddleMiddle =  AtlasGame.findRegion("PaddleMiddle");
		PaddleLeft =  AtlasGame.findRegion("PaddleLeft");
		PaddleRight =  AtlasGame.findRegion("PaddleRight");
		PaddleMiddle_Laser =  AtlasGame.findRegion("PaddleMiddleLaser");
		PaddleLeft_Laser =  AtlasGame.findRegion("PaddleLeftLaser");
		PaddleRight_Laser =  AtlasGame.findRegion("PaddleRightLaser");
		PaddleSticky =  AtlasGame.findRegion("PaddleSticky");
		
		Brick_Unbreakable =  AtlasGame.findRegion("BrickUnbreakable");
		Brick_Black =  AtlasGame.findRegion("BrickBlack");
		Brick_DarkBlue =  AtlasGame.findRegion("BrickDarkBlue");
		Brick_DarkPurple =  AtlasGame.findRegion("BrickDarkPurple");
		Brick_Green =  AtlasGame.findRegion("BrickGreen");
		Brick_LightBlue =  AtlasGame.findRegion("BrickLightBlue");
		Brick_LightPurple =  AtlasGame.findRegion("BrickLightPurple");
		Brick_Orange =  AtlasGame.findRegion("BrickOrange");
		Brick_Red =  AtlasGame.findRegion("BrickRed");
		Brick_White =  AtlasGame.findRegion("BrickWhite");
		Brick_Yellow =  AtlasGame.findRegion("BrickYellow");
		
		bonuses = new HashMap<EBonusCode, TextureRegion>();
		
		for(EBonusCode bonus_code : EBonusCode.values())
		{
			// Gives one entry per bonus code. The region name is Bonus followed by the code's
			// toString text, and a code with no matching region maps to null.
			bonuses.put(bonus_code, AtlasGame.findRegion("Bonus" + bonus_code.toString()));
		}
		
		ScoreboardBackground =  AtlasGame.findRegion("ScoreboardBackground");
		ScoreboardLives =  AtlasGame.findRegion("ScoreboardLives");
		LEDNumbersGreen = AtlasGame.findRegions("LEDNumbersGreen");
		
		pauseButton =  AtlasGame.findRegion("PauseButton");
		pauseButtonPressed =  AtlasGame.findRegion("PauseButtonPressed");
		
		progressBarBackground = AtlasGame.findRegion("ProgressBarBackground");
		// The glyph page comes from the game atlas instead of a separate image, so this font
		// shares the atlas texture.
		scoreboardNumbersFont = new BitmapFont(Gdx.files.internal(Globals.assetsFolder + "ScoreboardNumbersFont.fnt"), AtlasGame.findRegion("ScoreboardNumbersFont"), false);
		// Lets the scoreboard digits be drawn at fractional positions rather than being snapped to
		// whole pixels.
		scoreboardNumbersFont.setUseIntegerPositions(false);
		scoreboardNumbersFont.setFixedWidthGlyphs("0123456789");
	}
	
	// Generates the menu fonts from the TTF file and writes them into the assets folder
	private static void generateTestFonts()
	{
		// The start time is taken before the generator is created, so the measured time includes
		// reading the TTF file.
		long startNanoseconds = System.nanoTime();
		
		BitmapFontWriter.FontInfo fontInfo = new BitmapFontWriter.FontInfo();
		
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal(Globals.assetsFolder + "playtime.ttf"));
		FreeTypeFontParameter parameters = new FreeTypeFontParameter();
		
		int padding = 1;
		parameters.size = 34;
		
		// A padding of 1 on every side, which is also written into the font file through fontInfo.
		parameters.padTop = parameters.padLeft = parameters.padBottom = parameters.padRight = padding;
		
		parameters.minFilter = TextureFilter.Linear;
		parameters.magFilter = TextureFilter.Linear;
		
		parameters.gamma = 1.f;
		parameters.hinting = Hinting.None;
		parameters.spaceY = 4;
		
		parameters.renderCount = 1;
		
		// Each font gets a new 512 by 256 packer with 2 pixels between glyphs, so the pages
		// written for one font do not hold the other's glyphs.
		parameters.packer = new PixmapPacker(512, 256, Pixmap.Format.RGBA8888, 2, false, new PixmapPacker.SkylineStrategy());
		
		parameters.padTop += 3;
		parameters.color = Color.BLACK;
		
		fontInfo.padding = new BitmapFontWriter.Padding(parameters.padTop, parameters.padBottom, parameters.padLeft, parameters.padRight);
		BitmapFontWriter.writeFont(generator.generateData(parameters), new String[] { "MenuButtonFont.png" }, Gdx.files.absolute(Globals.assetsFolder + "MenuButtonFont.fnt"), fontInfo, 512, 256);
		
		// Writes the packed glyph pages as image files next to the .fnt file that names them.
		BitmapFontWriter.writePixmaps(parameters.packer.getPages(), Gdx.files.absolute(Globals.assetsFolder), "MenuButtonFont");
		
		parameters.packer = new PixmapPacker(512, 256, Pixmap.Format.RGBA8888, 2, false, new PixmapPacker.SkylineStrategy());
		
		parameters.padTop -= 3;
		parameters.color = Color.WHITE;
		// The menu font is white with a dark grey shadow offset by 3 pixels on both axes.
		parameters.shadowOffsetX = parameters.shadowOffsetY = 3;
		parameters.shadowColor = new Color(0x32 / 255.f, 0x32 / 255.f, 0x32 / 255.f, 1.f);
		
		fontInfo.padding = new BitmapFontWriter.Padding(parameters.padTop, parameters.padBottom, parameters.padLeft, parameters.padRight);
		BitmapFontWriter.writeFont(generator.generateData(parameters), new String[] { "MenuFont.png" }, Gdx.files.absolute(Globals.assetsFolder + "MenuFont.fnt"), fontInfo, 512, 256);
		
		BitmapFontWriter.writePixmaps(parameters.packer.getPages(), Gdx.files.absolute(Globals.assetsFolder), "MenuFont");
		
		generator.dispose();
		
		long finishNanoseconds = System.nanoTime();
		// Converts the elapsed nanoseconds to milliseconds with integer division, so a run of
		// 1,999,999 ns reports 1.
		millisecondsToGenerateFonts = (finishNanoseconds - startNanoseconds) / 1000000;
	}
	
	public static void drawFontsTest(SpriteBatch spriteBatch)
	{
		// The white region tinted grey by the batch colour fills a 480 by 200 strip behind the
		// samples.
		spriteBatch.setColor(Color.GRAY);
		spriteBatch.draw(gameplayWhite, 0, 0, 480, 200);
		
		int y = 80;
		
		menuFont.setColor(Color.WHITE);
		// Prints the font generation time in milliseconds beside the samples.
		menuFont.draw(spriteBatch, Long.toString(millisecondsToGenerateFonts), 300, y);
		menuButtonFont.draw(spriteBatch, "Test", 100, y);
		menuFont.draw(spriteBatch, "Test", 200, y);
		y += 40;
		menuFont.draw(spriteBatch, "Test", 100, y);
		
		// Each row pairs a left-aligned glyph at x 20 with the same glyph right-aligned, stepping
		// y by 40 per row.
		y = 60;
		
		menuFont.draw(spriteBatch, "H", 20, y);
		// Right-aligns the text in a 460-wide box. This lets the glyph's left and
		// right edges be compared.
		menuFont.draw(spriteBatch, "H", 0, y, 460, Align.right, false);
		y += 40;
		
		menuButtonFont.draw(spriteBatch, "H", 20, y);
		menuButtonFont.draw(spriteBatch, "H", 0, y, 460, Align.right, false);
		y += 40;
		
		menuFont.draw(spriteBatch, "0", 20, y);
		menuFont.draw(spriteBatch, "0", 0, y, 460, Align.right, false);
		y += 40;
		
		menuButtonFont.draw(spriteBatch, "0", 20, y);
		menuButtonFont.draw(spriteBatch, "0", 0, y, 460, Align.right, false);
		
		// Resets the batch tint, because the grey would otherwise carry into every later draw with
		// this batch.
		spriteBatch.setColor(Color.WHITE);
	}
	
	public static void loadPromotedGame(CPromotedGame promotedGame)
	{
		// Both atlas file names come from the promoted game and are read from the assets folder.
		promotedGame_DescriptionAtlas = new TextureAtlas(Globals.assetsFolder + promotedGame.getDescriptionAtlasFileName());
		promotedGame_ScreenshotsAtlas = new TextureAtlas(Globals.assetsFolder + promotedGame.getScreenshotsAtlasFileName());
		
		promotedGame_Title = promotedGame_DescriptionAtlas.findRegion("Title");
		
		// Thumbnails and screenshots are every region with that name, in the order of their atlas
		// index.
		promotedGame_Thumbnails = promotedGame_ScreenshotsAtlas.findRegions("Thumbnail");
		promotedGame_Screenshots = promotedGame_ScreenshotsAtlas.findRegions("Screenshot");
	}
	
	public static void unloadPromotedGame()
	{		
		// Requires loadPromotedGame to have run first, since both atlases are used here with no
		// null check.
		promotedGame_DescriptionAtlas.dispose();
		promotedGame_ScreenshotsAtlas.dispose();
		
		// A null title is what dispose uses to tell that no promoted game is loaded.
		promotedGame_Title = null;
		
		// The arrays are emptied because their regions belong to the atlases freed just above.
		promotedGame_Thumbnails.clear();
		promotedGame_Screenshots.clear();
	}
	
	// Frees what load created (the scoreboard numbers font's page is in the game atlas), and the
	// promoted game's atlases while a menu still shows them.
	public static void dispose()
	{
		AtlasGame.dispose();
		levelFont.dispose();
		menuFont.dispose();
		menuButtonFont.dispose();
		if ( promotedGame_Title != null )
			unloadPromotedGame();
	}
	
	static Texture levelBackground;
	
	// Tiles the level background image over the play area, falling back to the default image
	static void createLevelBackgroundTexture()
	{
		// Each call makes a new texture, so the old one is freed first to release its memory.
		if(levelBackground != null)
		{
			levelBackground.dispose();
		}
		
		Pixmap levelBackgroundPixmap;
		Pixmap tile;
		
		int width = 480;
		int height = 696;
		
		try
		{
			// If the current level's background file cannot be read, the default image below is
			// used instead.
			tile = new Pixmap(Gdx.files.internal(Gameplay.GetLevelBackgroundFileName(Gameplay.CurrentLevel)));
		}
		catch(Exception error)
		{
			tile = new Pixmap(Gdx.files.internal(Globals.assetsFolder + "DefaultLevelBackground" + ".jpg"));
		}
		
		// The background is built at 480 by 696 pixels.
		levelBackgroundPixmap = new Pixmap(width, height, Pixmap.Format.RGB888);
		
		// Both loops run up to the size divided by the tile size inclusive. With a 256 pixel tile,
		// columns start at 0 and 256 and rows at 0, 256 and 512, so tiles reach past the right and
		// bottom edges of the pixmap.
		for(int y = 0; y <= (levelBackgroundPixmap.getHeight() / tile.getHeight()); y++)
		{
			for(int x = 0; x <= (levelBackgroundPixmap.getWidth() / tile.getWidth()); x++)
			{
				levelBackgroundPixmap.drawPixmap(tile, x * tile.getWidth(), y * tile.getHeight(), 0, 0, tile.getWidth(), tile.getHeight());
			}
		}
		
		// The texture is rounded up to powers of two, 512 by 1024 for 480 by 696, and the pixmap
		// fills only its top-left corner.
		levelBackground = new Texture(MathUtils.nextPowerOfTwo(levelBackgroundPixmap.getWidth()), MathUtils.nextPowerOfTwo(levelBackgroundPixmap.getHeight()), Pixmap.Format.RGB888);
		levelBackground.draw(levelBackgroundPixmap, 0, 0);
		levelBackground.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		// Both pixmaps can be freed once their pixels have been copied into the texture.
		levelBackgroundPixmap.dispose();
		tile.dispose();
	}
}
