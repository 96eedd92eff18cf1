/*
 * Holds state that the game classes share as static fields: the virtual screen and banner sizes,
 * the key and touch state that Game.update writes each frame, options, save slots and high scores,
 * and helpers that use this state. Loaders read JSON files from the local data folder and create
 * fresh objects when a file is missing or cannot be read; the savers write the same files back.
 * Text measuring and number formatting reuse one GlyphLayout and one StringBuilder, so each result
 * stays valid only until the next call.
 */
package com.belbetor.coolbrickbreaker;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;

import java.util.ArrayList;

public class Globals
{

	/***************************************************************************************************
	 * Members and initialization
	 ***************************************************************************************************
	 */

	final static int screenWidth = 480;
	/**
	 * Highest level number that has a level file, set by Game.findLastLevel.
	 */
	static int LastLevel;
	static int screenHeight;
	static int bannerHeight;
	static String assetsFolder = "";
	static COptions options;

	static boolean backPreviouslyPressed;
	static boolean backPressed;
	static boolean menuPreviouslyPressed;
	static boolean menuPressed;

	/**
	 * Touch position in virtual units, updated each frame by Game.update.
	 */
	static int inputX;
	static int inputY;
	static boolean inputPreviouslyTouched;

	/**
	 * One builder is shared by every ToStringWithoutGarbage overload, and each call overwrites
	 * what the previous one returned.
	 */
	static StringBuilder tempStringBuilder = new StringBuilder();

	static CPlatformSpecific platformSpecific = new CPlatformSpecific( null );



	// AppStore specific strings -------------------------------------------------------------------------------------------------------------

	static String storeSpecific_adMobPublisherID = "YOUR_ADMOB_AD_UNIT_ID";
	static String storeSpecific_StoreAppLink = "market://details?id=";
	static String storeSpecific_StoreWebLink = "http://play.google.com/store/apps/details?id=";
	static String storeSpecific_PromotedGameWhenStarting = "com.belbetor.coollines";
	static boolean storeSpecific_ShowAppBrainInterstitial = true;
	static boolean storeSpecific_ShowMoreGamesButton = true;
	static boolean storeSpecific_ShowRateMenuWhenStarting = true;

	/**
	 * Position in highScores of the entry stored most recently by checkHighScore, or the last
	 * value it set.
	 */
	static int lastHighScoreIndex;

	static int getModelBannerHeight()
		{	return 75; }

	static int getBannerHeight()
		{	return Globals.getModelBannerHeight(); }

	/**
	 * Height needed to show up to brick row 25 plus the scoreboard; getMaxScreenHeight does the
	 * same with row 28, and together they bound the virtual height.
	 */
	static int getMinScreenHeight()
		{	return Gameplay.GetBrickY(25) +
		       Textures.ScoreboardBackground.getRegionHeight(); }

	static int getMaxScreenHeight()
		{	return Gameplay.GetBrickY(28) +
		       Textures.ScoreboardBackground.getRegionHeight(); }

	/**
	 * Keeps the virtual width at 480 and scales the height to the window area left below the
	 * banner; for example, a 720x1280 window with a 100-pixel banner gives 1180 * 480 / 720 = 786
	 * after integer division, before clamping.
	 */
	static void calculateBannerAndScreenHeight(int currentAppWidth, int currentAppHeight)
		{	Globals.bannerHeight = platformSpecific.getBannerHeightInPixels();

			// The virtual screen keeps a fixed width and scales its height to the space left below the banner
			int availableAppWidth = currentAppWidth;
			int availableAppHeight = currentAppHeight - Globals.bannerHeight;

			Globals.screenHeight = availableAppHeight * screenWidth / availableAppWidth;
			// Clamping keeps the play area between brick rows 25 and 28 on very tall or very wide
			// windows; outside that range the stretch viewport distorts the aspect ratio.
			Globals.screenHeight = MathUtils.clamp(Globals.screenHeight, Globals.getMinScreenHeight(), Globals.getMaxScreenHeight());
		}

   /***************************************************************************************************
	* Generic Helpers
	***************************************************************************************************
	*/

	public static float smoothStep(float v1, float v2, float amount)
		{   float result;
			// Amounts at or below 0 give v1 and amounts at or above 1 give v2; in between, the
			// curve is 3a² − 2a³, so an amount of 0.5 gives the exact midpoint and 0.25 gives a
			// weight of 0.15625 on v2.
			if ( amount <= 0 )
				result = v1;
			else if ( amount >= 1 )
				result = v2;
			else
			{	float x = amount * amount * (3 - 2 * amount);
				result = (1 - x) * v1 + v2 * x; }
			return result; }

   /***************************************************************************************************
	* Input and Keys helpers
	***************************************************************************************************
	*/

	public static boolean backJustPressed()
		{	boolean backJustPressed = backPressed && !backPreviouslyPressed;
			if ( backJustPressed )
				Sounds.playMenuButton();
			return backJustPressed; }

	public static boolean menuJustPressed()
		{	return menuPressed && !menuPreviouslyPressed; }

	/**
	 * True only on the first frame after the touch ends, because inputPreviouslyTouched holds the
	 * previous frame's state.
	 */
	public static boolean inputJustReleased()
		{	return !Gdx.input.isTouched() && inputPreviouslyTouched; }

	/***************************************************************************************************
	 * ToStringWithoutGarbage
	 ***************************************************************************************************
	 */

	static StringBuilder ToStringWithoutGarbage(String before, int number, String after)
		{	tempStringBuilder.delete(0, tempStringBuilder.length());			// libGDX trick
			// A null prefix or suffix is simply left out, so the overloads below pass null for the
			// parts they do not use.
			if ( before != null )
				tempStringBuilder.append(before);
			tempStringBuilder.append(number);
			if ( after != null )
				tempStringBuilder.append(after);
			return tempStringBuilder; }

	static StringBuilder ToStringWithoutGarbage(int number)
		{	return ToStringWithoutGarbage(null, number, null); }

	static StringBuilder ToStringWithoutGarbage(String before, int number)
		{	return ToStringWithoutGarbage(before, number, null); }

	static StringBuilder ToStringWithoutGarbage(int number, String after)
		{	return ToStringWithoutGarbage(null, number, after); }

	static StringBuilder ToStringWithoutGarbage(long number)
	{	tempStringBuilder.delete(0, tempStringBuilder.length());			// libGDX trick
		tempStringBuilder.append(number);
		return tempStringBuilder;
	}

   /***************************************************************************************************
	* File / Preferences helpers
	***************************************************************************************************
	*/

	static void createEmptyFileOnSavedDataDirectory(String fileName)
		{	try
			{	Gdx.files.local("data/" + fileName).writeString("EMPTY FILE", false); }
			catch(Exception e) { e.printStackTrace(); } }

	static boolean fileExistsOnSavedDataDirectory(String fileName)
		{	return Gdx.files.local("data/" + fileName).exists(); }

	static void serializeToFile(String fileName, Object objectToSerialize)
		{	try
				{	Gdx.files.local("data/").mkdirs();
					Json json = new Json();
					json.setOutputType(JsonWriter.OutputType.json);
					// With prototypes off, every field is written, even fields that still hold
					// their default value.
					json.setUsePrototypes(false);
					json.toJson(objectToSerialize, Gdx.files.local("data/" + fileName)); }
				catch(Exception e)
				{	e.printStackTrace(); } }

	static <T> T deserializeFromFile(String fileName, Class<T> objectType)
		{	T t = null;
			try
				{	t = new Json().fromJson(objectType, Gdx.files.local("data/" + fileName)); }
				catch(Exception e)
				{	e.printStackTrace(); }
			return t; }

	// Actual savers and loaders

	public static void saveOptions()
		{	serializeToFile("options.dat", options); }

	public static void saveHighScores()
		{	serializeToFile("highscores.dat", highScores); }

	public static void saveSaveSlots()
		{	serializeToFile("saveslots.dat", saveSlots); }

	public static void loadOptions()
		{	try { options = deserializeFromFile("options.dat", COptions.class); }
			catch(Exception e) { options = null; }
			if ( options == null )									// If we couldn't load the object correctly, create a fresh new one.
				options = new COptions(); }

	public static void loadHighScores()
		{	try { highScores = (ArrayList<CHighScore>) deserializeFromFile("highscores.dat", ArrayList.class); }
			catch(Exception e) { highScores = null; }
			if ( highScores == null )
				highScores = new ArrayList<CHighScore>(); }

	public static void loadSaveSlots()
	{	try { saveSlots = (ArrayList<CSaveSlot>) deserializeFromFile("saveslots.dat", ArrayList.class); }
		catch(Exception e) { saveSlots = null; }
		// With no saved slots, exactly three empty save slots are created.
		if ( saveSlots == null )
		{	saveSlots = new ArrayList<CSaveSlot>();
			for ( int c = 1; c <= 3; c++ )
				saveSlots.add( new CSaveSlot() ); }; }

   /***************************************************************************************************
	* High score helpers
	***************************************************************************************************
	*/

	static ArrayList<CHighScore> highScores;
	static ArrayList<CSaveSlot> saveSlots;

	/**
	 * With saveHighScore false the method only reports whether the score would rank; with true it
	 * also inserts it and saves. Scores of 0 or less never rank, and a null name becomes empty. A
	 * new score goes before the first stored score that is strictly lower, so a tie ranks below
	 * the existing entry; for example, with 500, 300, 100 a score of 300 is inserted at index 2.
	 */
	public static boolean checkHighScore(boolean saveHighScore, long score, String currentName)
		{   if ( score > 0 )
			{	if ( currentName == null )
					currentName = "";
				CHighScore highScore = new CHighScore(score, currentName, Gameplay.SaveSlot.GameCompleted);
				for (int c = 0; c < highScores.size(); c++)
				{   if (highScore.score > highScores.get(c).score)
					{   if (saveHighScore)
						{   highScores.add(c, highScore);
							Globals.lastHighScoreIndex = c;
							// The list is capped at 10 entries by dropping the lowest one after an
							// insert.
							if (highScores.size() > 10)
								highScores.remove(highScores.size() - 1);
							Globals.saveHighScores(); }
						return true; } }

				if (highScores.size() < 10)									// If there are less than 10 high scores, always return true (you made the high score regardless)
				{   if ( saveHighScore )
					{   highScores.add(highScore);
						Globals.lastHighScoreIndex = highScores.size() - 1;
						Globals.saveHighScores(); }
					return true; }
				else return false; }
			else return false; }

   /***************************************************************************************************
	* General helpers
	***************************************************************************************************
	*/

	public static void exitGame()
		{	try { Thread.sleep(400); } catch(InterruptedException ex) { }				// Short pause before exiting
			// Runs after the short pause and before the application is asked to exit.
			platformSpecific.appBrainInterstitial();									// Show an AppBrain interstitial ad before exiting.
			Gdx.app.exit();
		}

	private static GlyphLayout glyphLayout = new GlyphLayout();														// This layout is a sort of temporary. It must be created only once.

	public static float getTextWidth(BitmapFont font, CharSequence text)
		{   glyphLayout.setText(font, text);
			return glyphLayout.width; }

	public static float getTextHeight(BitmapFont font, CharSequence text)
		{   glyphLayout.setText(font, text);
			return glyphLayout.height; }

	public static float getTextWrappedHeight(BitmapFont font, CharSequence text, float wrapWidth)
		{   glyphLayout.setText(font, text, Color.BLACK, wrapWidth, Align.left, true);
			return glyphLayout.height; }

	}
