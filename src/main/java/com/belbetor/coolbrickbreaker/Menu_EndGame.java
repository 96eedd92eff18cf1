/*
 * Shows the end-of-game panel after the player runs out of lives or completes the game, with a
 * title image, the final score and a single button. When shown, it reloads the high scores, checks
 * without saving whether the score would rank, and sizes the panel for the lines it will draw. The
 * first button press either opens a text input dialog for the player's name or goes back to the
 * main menu. The dialog answer, including a cancel, stores the score and opens the high scores
 * menu.
 */
package com.belbetor.coolbrickbreaker;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Menu_EndGame extends CMenu implements Input.TextInputListener										// Implementing the interface makes Java mandate to implement the two methods (input and canceled), which is what we want
{

	/***************************************************************************************************
	 * Members and initialization
	 ***************************************************************************************************
	 */
	enum EEndGameOrigin { noLives, gameCompleted }
	private EEndGameOrigin origin;
	private long score;
	/**
	 * When true, the score is never offered as a high score.
	 */
	private boolean gameWasCompletedBefore;
	private CMenuButton button;
	/**
	 * button.pressed may stay true for several frames, so this flag makes sure the press is
	 * handled only once, for example so the name dialog opens just once.
	 */
	private boolean buttonWasAlreadyPressed;
	private boolean newHighScore;


	public Menu_EndGame(EEndGameOrigin origin, long score, boolean gameWasCompletedBefore)
		{	this.origin = origin;
			this.score = score;
			this.gameWasCompletedBefore = gameWasCompletedBefore; }

	/***************************************************************************************************
	 * Show Event
	 ***************************************************************************************************
	 */

	public void onShow()
		{   super.onShow();
			// Reloading also replaces the null list that the main-menu branch of update leaves
			// behind, because checkHighScore reads the list.
			Globals.loadHighScores();
			if(gameWasCompletedBefore)
				newHighScore = false;
			else
				newHighScore = Globals.checkHighScore(false, score, null);
			if ( origin == EEndGameOrigin.gameCompleted )
				Sounds.congratulations.play(Globals.options.getSoundVolumeFloat());
			// Must come after newHighScore is set, because calculatePanelHeight adds rows for the
			// high score notice.
			setPanelHeight(calculatePanelHeight());
			button = new CMenuButton(5, (newHighScore ? Texts.enterHighScore : Texts.mainMenu), 20);
			components.add(button);
			buttonWasAlreadyPressed = false; }

	/***************************************************************************************************
	 * Draw Event
	 ***************************************************************************************************
	 */

	public void draw(SpriteBatch spriteBatch)
		{	super.draw(spriteBatch);
			TextureRegion titleTexture;
			if(origin == EEndGameOrigin.gameCompleted)
				titleTexture = Textures.congratulations;
			else
				titleTexture = Textures.gameOver;
			spriteBatch.draw(
				titleTexture,
				(getPanelWidth() - titleTexture.getRegionWidth()) / 2,
				getPanelTop() - 20 - titleTexture.getRegionHeight());

			Textures.menuFont.setColor(textColor);

			int y = getPanelTop() - 120;
			if(origin == EEndGameOrigin.gameCompleted)
			{	drawTextCentered(spriteBatch, Textures.menuFont, Texts.endGameMenu_GameCompletedText, y);
				y -= 80;
			}
			int ledScoreX;
			if ( origin == EEndGameOrigin.gameCompleted && newHighScore )
				{	spriteBatch .draw(
								Textures.trophy,
								100,
								(y + 32) - Textures.trophy.getRegionHeight());
					// A 160-wide LED score is centred when there is no trophy, and moved right to
					// make room for the trophy otherwise; with a panel 480 wide, that gives x 160
					// or x 220.
					ledScoreX = getPanelWidth() - 100 - 160; }
			else
				ledScoreX = (getPanelWidth() - 160) / 2;
			// The label is centred over the middle of the 160-wide LED area.
			drawTextCentered(spriteBatch, Textures.menuFont, Texts.endGameMenu_FinalScore, ledScoreX + 80, y);
			y -= 40;
			Gameplay.DrawLEDNumber(spriteBatch, ledScoreX, (y - 40) + 6, score, true);
			y -= 40;
			if ( newHighScore )
			{	y -= 40;
				drawTextCentered(spriteBatch, Textures.menuFont, Texts.newHighScoreNotice, y); }
			Textures.menuFont.setColor(Color.WHITE); }

	/***************************************************************************************************
	 * Update Events
	 ***************************************************************************************************
	 */

	@Override
	public void update()
	{
	    super.update();
		if (button.pressed && !buttonWasAlreadyPressed)
		{   buttonWasAlreadyPressed = true;
			if(newHighScore)
				Gdx.input.getTextInput(this, Texts.enterNameForHighScore, Globals.options.lastNameEntered, "");
			else
			{	Globals.highScores = null;
				Gameplay.setGameplayState(EGameplayState.noGame);
				MenuManager.show(new Menu_Main());
				Globals.platformSpecific.appBrainInterstitial(); }
		}
		}

	/***************************************************************************************************
	 * Helpers
	 ***************************************************************************************************
	 */

	public int calculatePanelHeight()
		{	int y;
			y = 160;
			if(origin == EEndGameOrigin.gameCompleted)
				y += 80;
			y += 40;
			y += 40;
			if ( newHighScore )
			{	y += 40;
				y += 40; }
			y += Textures.menuButtonHeight + 20;
			return y; }

	/***************************************************************************************************
	 * Input Event Handlers
	 ***************************************************************************************************
	 */

	@Override
	public void input(String result)
		{	Globals.options.lastNameEntered = result;
			Globals.saveOptions();
			// Checks the score again with saving turned on; if it ranks, the score is inserted
			// under the given name and the list is written to disk.
			Globals.checkHighScore(true, score, result);
			Gameplay.setGameplayState(EGameplayState.noGame);
			MenuManager.show(new Menu_HighScores(Menu_HighScores.EHighScoresOrigin.GameOverMenu)); }

	@Override
	public void canceled()
		{	input(""); }

}
