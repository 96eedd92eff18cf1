package com.belbetor.coolbrickbreaker;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * Music and sound effects, played at the volumes in Globals.options.
 */
public class Sounds
{
	static Music music;

	static Sound menuButton;
	static Sound menuButtonSwitch;
	static Sound congratulations;

	static Sound ballBounce;
	static Sound brickBreak;
	static Sound bonusCaught;
	static Sound laserShot;
	static Sound lifeLost;

	private static Sound loadSound(String file)
		{	return Gdx.audio.newSound(Gdx.files.internal(Globals.assetsFolder + "Sounds/" + file)); }

	public static void load()
		{	menuButton = loadSound("MenuButton.wav");
			menuButtonSwitch = loadSound("MenuButtonSwitch.wav");
			congratulations = loadSound("Congratulations.wav");
			ballBounce = loadSound("BallBounce.wav");
			brickBreak = loadSound("BrickBreak.wav");
			bonusCaught = loadSound("BonusCaught.wav");
			laserShot = loadSound("LaserShot.wav");
			lifeLost = loadSound("LifeLost.wav");
			// The game still runs without music when the device can't open the file.
			try
			{	music = Gdx.audio.newMusic(Gdx.files.internal(Globals.assetsFolder + "Sounds/Music.wav"));
				music.setLooping(true); }
			catch(Exception e)
			{	music = null; } }

	public static void dispose()
		{	for ( Sound sound : new Sound[] { menuButton, menuButtonSwitch, congratulations, ballBounce, brickBreak, bonusCaught, laserShot, lifeLost } )
				sound.dispose();
			if ( music != null )
				music.dispose(); }

	/**
	 * Keeps the music at the options' volume, so a change in the options menu is heard at once.
	 */
	public static void update()
		{	if ( music != null )
				music.setVolume(Globals.options.getMusicVolumeFloat()); }

	public static void play(Sound sound)
		{	sound.play(Globals.options.getSoundVolumeFloat()); }

	public static void playMenuButton()
		{	play(menuButton); }

}
