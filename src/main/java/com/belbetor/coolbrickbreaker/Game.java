/*
 * Runs the game as the libGDX application listener: create loads texts, saved data, sounds and
 * textures and counts the launch, and each render calls update and then draw. Update stores the
 * back and menu keys in Globals together with their values from the previous frame, turns the
 * touch point into virtual coordinates, and then advances sounds, gameplay and the current menu in
 * that order. Two stretch viewports share one sprite batch: one sized in pixels for the
 * full-window background, and one sized in virtual units above the banner strip for gameplay and
 * menus. Resize rebuilds both viewports, pause drops the level background texture and resume
 * rebuilds it.
 */
package com.belbetor.coolbrickbreaker;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.Locale;

public class Game implements ApplicationListener
{

	/***************************************************************************************************
	 * Members
	 ***************************************************************************************************
	 */

	StretchViewport mainViewPort;
	StretchViewport backgroundViewPort;
	SpriteBatch spriteBatch;
	/**
	 * Reused every frame to unproject the touch point, so no vector is allocated per frame.
	 */
	Vector3 inputVector = new Vector3();
	/**
	 * Delays gameplay setup, starting the music and the first menu until the first render, which
	 * comes after create.
	 */
	boolean firstUpdate = true;

	/***************************************************************************************************
	 * Initialization and finalization
	 ***************************************************************************************************
	 */

	@Override
	public void create()
	{
		// Catching the back key keeps the system from handling it, so update can read it as
		// ordinary input.
		Gdx.input.setCatchKey(Keys.BACK, true);
		mainViewPort = new StretchViewport(0, 0);
		backgroundViewPort = new StretchViewport(0, 0);
		spriteBatch = new SpriteBatch();
		// English is loaded every time; Spanish is loaded after it only when the default locale's
		// language code is es.
		Texts.LoadEnglish();

		// Load spanish language only if the language of the device is spanish
		if(Locale.getDefault().getLanguage().equals("es")){
			Texts.LoadSpanish();
		}
		findLastLevel();
		Globals.loadOptions();
		Globals.loadSaveSlots();
		Globals.loadHighScores();
		Sounds.load();
		// Textures must be loaded here because resize reads Textures.ScoreboardBackground through
		// Globals.getMinScreenHeight.
		Textures.load();
		// The counter is raised and saved at once, so on the fifth start rateShown sees the value
		// 5.
		Globals.options.applicationLaunches++;
		Globals.saveOptions();
	}

	/**
	 * Finds the highest level with a level file, first in steps of 5 and then in steps of 1; for
	 * example, if files 1 to 23 exist it goes 1, 6, 11, 16, 21, stops because 26 is missing, then
	 * goes 22, 23 and stops at 23.
	 */
	public void findLastLevel(){
		Globals.LastLevel = 1;
		while(Gdx.files.internal(Gameplay.GetLevelFileName(Globals.LastLevel + 5)).exists())
		{
			Globals.LastLevel += 5;
		}
		while(Gdx.files.internal(Gameplay.GetLevelFileName(Globals.LastLevel + 1)).exists())
		{
			Globals.LastLevel += 1;
		}
	}

	@Override
	public void dispose()
	{
		spriteBatch.dispose();
		Textures.dispose();
		Sounds.dispose();
	}

	/***************************************************************************************************
	 * Startup menus
	 ***************************************************************************************************
	 */

	public boolean rateShown(){
		boolean rateMenuLaunched = false;
		// Matches only on exactly the fifth launch, since create has already counted the current
		// one.
		if ( Globals.storeSpecific_ShowRateMenuWhenStarting && Globals.options.applicationLaunches == 5 )
			{	MenuManager.show( new Menu_Rate() );
				rateMenuLaunched = true; }
		return rateMenuLaunched;
	}

	public boolean promotionShown(){
		boolean promotionMenuLaunched = false;
		CPromotedGame promotedGame = CPromotedGame.getByPackage(Globals.storeSpecific_PromotedGameWhenStarting);

		// An unknown package gives null, and then no promotion is shown.
		if ( promotedGame != null )
		{
			// On the first launch only the first-launch marker file is created; from the next
			// launch on, the promotion shows as long as the already-shown marker is absent.
			if ( Globals.fileExistsOnSavedDataDirectory(promotedGame.getFirstLaunchFileName()) )
			{

				if ( !Globals.fileExistsOnSavedDataDirectory(promotedGame.getAlreadyShownFileName()) )
				{
					MenuManager.show( new Menu_MoreGames_Description(promotedGame, Menu_MoreGames_Description.EMoreGamesDescriptionOrigin.ApplicationStart) );
					promotionMenuLaunched = true;
				}
			}
			else
			{
				Globals.createEmptyFileOnSavedDataDirectory( promotedGame.getFirstLaunchFileName() );
			}
		}
	return promotionMenuLaunched;

	}

	/***************************************************************************************************
	 * Update Events
	 ***************************************************************************************************
	 */

	public void update()
	{
		if ( firstUpdate )
			{	firstUpdate = false;
				Gameplay.initialize();
				if(Sounds.music != null)
				{
					Sounds.music.setVolume(Globals.options.getMusicVolumeFloat());
					Sounds.music.play();
				}
				// Exactly one startup menu is shown: the rate menu first, else the promotion, else
				// the main menu.
				if ( !rateShown() )
					if( !promotionShown() )
						MenuManager.show(new Menu_Main()); }
		// Keeping the value from the previous frame lets Globals.backJustPressed report true only
		// on the frame the key goes down.
		Globals.backPreviouslyPressed = Globals.backPressed;
		Globals.backPressed = false;
		if(Gdx.input.isKeyPressed(Keys.BACK))
				Globals.backPressed = true;
		Globals.menuPreviouslyPressed = Globals.menuPressed;
		Globals.menuPressed = false;
		if(Gdx.input.isKeyPressed(Keys.MENU))
				Globals.menuPressed = true;


		// Unprojecting through the main viewport turns window pixels, with y counted downward,
		// into virtual units with y counted upward, and it accounts for the banner offset.
		inputVector.set(Gdx.input.getX(), Gdx.input.getY(), 0);
		mainViewPort.unproject(inputVector);
		Globals.inputX = (int)inputVector.x;
		Globals.inputY = (int)inputVector.y;

		Sounds.update();
		Gameplay.update();
		MenuManager.update();
		// Recorded last, so that Globals.inputJustReleased, when called during this frame's
		// updates, compares against the previous frame.
		Globals.inputPreviouslyTouched = Gdx.input.isTouched();
	}

	/***************************************************************************************************
	 * Draw Events
	 ***************************************************************************************************
	 */

	public void draw()
	{
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Only these states get the full-window background, drawn in pixel coordinates through the
		// background viewport.
		switch(Gameplay.getGameplayState())
		{
		case noGame:
		case LevelTextFadeIn:
		case LevelTextFadeOut:
		case GameplayAreaUp:
		case GameplayAreaDown:
		case savingGame:
			applyBackgroundViewPort();
			spriteBatch.begin();
			spriteBatch.draw( Textures.background,0,0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight() );
			// Outside the menu state, a black strip as tall as the banner covers the bottom of the
			// window below the main viewport.
			if ( Gameplay.getGameplayState() != EGameplayState.noGame )
				spriteBatch.draw( Textures.black , 0, 0, Gdx.graphics.getWidth(), Globals.bannerHeight );
			spriteBatch.end();
			// Switches back so that Gameplay and MenuManager draw in virtual coordinates.
			applyMainViewPort();
			break;
		default:
			break;
		}

		spriteBatch.begin();
		Gameplay.draw(spriteBatch);
		MenuManager.draw(spriteBatch);

		spriteBatch.end();
	}

	private void drawDebug(){
	}
	/***************************************************************************************************
	 * Render Event
	 ***************************************************************************************************
	 */

	public void render()
	{
		update();
		draw();
	}

	/***************************************************************************************************
	 * Resize Event
	 ***************************************************************************************************
	 */

	public void resize(int width, int height)
	{
		// The banner and virtual heights must be set first, because both viewport setups below
		// read Globals.screenHeight and Globals.bannerHeight.
		Globals.calculateBannerAndScreenHeight(width, height);
		Gameplay.calculateCoordinates();
		configureMainViewPort(width,height);
		configureBackgroundViewPort(width,height);
		applyMainViewPort();
	}

	public void configureMainViewPort(int currentAppWidth, int currentAppHeight)
	{
		mainViewPort.setWorldSize(Globals.screenWidth, Globals.screenHeight);
		// The viewport starts bannerHeight pixels above the bottom of the window; for example,
		// with a 720x1280 window and a 100-pixel banner it covers y from 100 to 1280 and stretches
		// 480 by screenHeight units across that area.
		mainViewPort.setScreenBounds(0, Globals.bannerHeight, currentAppWidth, currentAppHeight - Globals.bannerHeight);
	}

	public void configureBackgroundViewPort(int currentAppWidth, int currentAppHeight)
	{
		// The world size equals the window size, so one world unit is one pixel in background
		// drawing.
		backgroundViewPort.setWorldSize(currentAppWidth, currentAppHeight);
		backgroundViewPort.setScreenBounds(0, 0, currentAppWidth, currentAppHeight);
	}

	public void applyMainViewPort()
	{
		// Passing true centres the camera, which puts world origin 0,0 at the bottom-left of the
		// viewport.
		mainViewPort.apply(true);
		spriteBatch.setProjectionMatrix(mainViewPort.getCamera().combined);
	}

	public void applyBackgroundViewPort()
	{
		backgroundViewPort.apply(true);
		spriteBatch.setProjectionMatrix(backgroundViewPort.getCamera().combined);
	}

	/***************************************************************************************************
	 * Pause and Resume Events
	 ***************************************************************************************************
	 */

	@Override
	public void resume()
	{
		// The level background texture is only rebuilt while a game is in progress; pause has set
		// it to null.
		if ( Gameplay.getGameplayState() != EGameplayState.noGame )
			Textures.createLevelBackgroundTexture();
	}

	@Override
	public void pause()
	{
		// Disposing the texture and setting it to null lets resume rebuild it.
		if ( Textures.levelBackground != null )
		{
			Textures.levelBackground.dispose();
			Textures.levelBackground = null;
		}

	}
}
