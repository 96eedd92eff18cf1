/*
 * Holds every on-screen string in static fields that menus and tests read directly, filled by one
 * of the two loaders. Some pieces are built to be joined: trailing or leading spaces let a number
 * or another piece follow. The help pages are arrays with one entry per drawn line. A menu that
 * builds its text when it is shown keeps the old language until it is shown again.
 */
package com.belbetor.coolbrickbreaker;

/**
 * Every text the game shows. LoadEnglish sets them all, and LoadSpanish then replaces them.
 */
public class Texts
{
	/**
	 * Each loader sets this first, so it names the language whose strings were loaded last.
	 */
	static ELoadedLanguage loadedLanguage;

	/**
	 * Menu_Help draws a bonus icon on each line that starts with seven spaces; the rest of the
	 * indent makes room for the icon.
	 */
	private static final String icon = "              ";

	/**
	 * level ends in a space so that a number can be appended directly.
	 */
	static String back, mainMenu, nextPage, noThanks, play, yes, no, name, score, level;

	static String mainMenu_Exit, mainMenu_AdFreeVersion, mainMenu_MoreGames, mainMenu_Help, mainMenu_Options,
		mainMenu_HighScores, mainMenu_NewGame, mainMenu_ContinueGame;

	/**
	 * Menu_NewGame joins these as Slot + number + (Completed, or Level + level). Slot 2 at level 5
	 * reads "SLOT 2 - LEVEL 5", and a completed slot reads "SLOT 2 - COMPLETED".
	 */
	static String newGameMenu_Text, newGameMenu_Slot, newGameMenu_Level, newGameMenu_Completed;

	static String levelSelectorMenu_Text, levelSelectorMenu_Level, levelSelectorMenu_Note;

	static String optionsMenu_MusicVolume, optionsMenu_SoundVolume;

	static String endGameMenu_GameCompletedText, endGameMenu_FinalScore, enterHighScore, enterNameForHighScore,
		newHighScoreNotice;

	static String helpMenu_titleGameItems, helpMenu_titleCredits, helpMenu_pageString;
	/**
	 * Each array element is one drawn line, and a sentence may run over two elements, as on page
	 * 3.
	 */
	static String[] helpMenu_textPage1, helpMenu_textPage2, helpMenu_textPage3, helpMenu_credits;

	static String moreGamesDescriptionMenu_FreeDownload, moreGamesDescriptionMenu_Zoom, promotedGameDescription;

	static String rateMenu_Text, rateMenu_Rate;

	static String quitGameConfirmationMenu_Text;

	public static void LoadEnglish()
	{
		loadedLanguage = ELoadedLanguage.English;

		back = "BACK";
		mainMenu = "MAIN MENU";
		nextPage = "NEXT";
		noThanks = "NO THANKS";
		play = "PLAY";
		yes = "YES";
		no = "NO";
		name = "Name";
		score = "Score";
		level = "Level ";

		mainMenu_Exit = "EXIT";
		mainMenu_AdFreeVersion = "AD-FREE VERSION";
		mainMenu_MoreGames = "More games";
		mainMenu_Help = "HELP";
		mainMenu_Options = "OPTIONS";
		mainMenu_HighScores = "HIGH SCORES";
		mainMenu_NewGame = "NEW GAME";
		mainMenu_ContinueGame = "CONTINUE";

		newGameMenu_Text = "Choose where your game is saved:";
		newGameMenu_Slot = "SLOT ";
		newGameMenu_Level = " - LEVEL ";
		newGameMenu_Completed = " - COMPLETED";

		levelSelectorMenu_Text = "You have completed this game, so you can start at any level.";
		levelSelectorMenu_Level = "Level:";
		levelSelectorMenu_Note = "High scores are not saved in games started from a completed slot.";

		optionsMenu_MusicVolume = "Music volume:";
		optionsMenu_SoundVolume = "Sound volume:";

		endGameMenu_GameCompletedText = "You have completed every level!";
		endGameMenu_FinalScore = "Final score";
		enterHighScore = "ENTER NAME";
		enterNameForHighScore = "Enter your name";
		newHighScoreNotice = "New high score!";

		helpMenu_titleGameItems = "GAME ITEMS";
		helpMenu_titleCredits = "CREDITS";
		// Ends in a space so that the page number can follow.
		helpMenu_pageString = "Page ";
		// Page 1 opens with a plain line, then seven lines that start with icon. Both languages
		// put icon at the same positions on each page, so the layout matches.
		helpMenu_textPage1 = new String[] {
			"Catch the falling items with the paddle:",
			icon + "100 points more",
			icon + "100 points less",
			icon + "One more life",
			icon + "Wider paddle",
			icon + "Narrower paddle",
			icon + "Slower balls",
			icon + "Faster balls" };
		// The sixteen seconds here matches the 16 * 60 frames GameplayTest waits before expecting
		// every timed bonus to have ended.
		helpMenu_textPage2 = new String[] {
			icon + "Two more balls",
			icon + "Darkness over the bricks",
			icon + "Red ball: breaks through bricks",
			icon + "A wall under the paddle",
			icon + "Sticky paddle: tap to launch",
			"Most items last sixteen seconds." };
		helpMenu_textPage3 = new String[] {
			icon + "Laser: tap to shoot",
			"White bricks turn black when hit,",
			"grey bricks never break." };
		helpMenu_credits = new String[] {
			"Game design, programming, graphics",
			"and sound by the game's team." };

		moreGamesDescriptionMenu_FreeDownload = "FREE DOWNLOAD";
		moreGamesDescriptionMenu_Zoom = "ZOOM";
		promotedGameDescription = "Join the dots of each colour with lines that never cross, and fill the whole board.";

		rateMenu_Text = "Do you like the game? Please rate it, it only takes a moment.";
		rateMenu_Rate = "RATE IT";

		quitGameConfirmationMenu_Text = "The current game will be lost. Are you sure?";
	}

	/**
	 * Assigns every field that LoadEnglish does. A field left out here would keep the English text
	 * from an earlier LoadEnglish call.
	 */
	public static void LoadSpanish()
	{
		loadedLanguage = ELoadedLanguage.Spanish;

		back = "VOLVER";
		mainMenu = "MENÚ PRINCIPAL";
		nextPage = "SIGUIENTE";
		noThanks = "NO, GRACIAS";
		play = "JUGAR";
		yes = "SÍ";
		no = "NO";
		name = "Nombre";
		score = "Puntos";
		level = "Nivel ";

		mainMenu_Exit = "SALIR";
		mainMenu_AdFreeVersion = "VERSIÓN SIN ANUNCIOS";
		mainMenu_MoreGames = "Más juegos";
		mainMenu_Help = "AYUDA";
		mainMenu_Options = "OPCIONES";
		mainMenu_HighScores = "RÉCORDS";
		mainMenu_NewGame = "JUEGO NUEVO";
		mainMenu_ContinueGame = "CONTINUAR";

		newGameMenu_Text = "Elige dónde se guarda tu juego:";
		// Keeps the trailing and leading spaces of the English pieces, so the joined slot labels
		// read the same way.
		newGameMenu_Slot = "RANURA ";
		newGameMenu_Level = " - NIVEL ";
		newGameMenu_Completed = " - COMPLETADO";

		levelSelectorMenu_Text = "Has completado este juego, así que puedes empezar en cualquier nivel.";
		levelSelectorMenu_Level = "Nivel:";
		levelSelectorMenu_Note = "Los récords no se guardan en juegos de una ranura completada.";

		optionsMenu_MusicVolume = "Volumen música:";
		optionsMenu_SoundVolume = "Volumen sonido:";

		endGameMenu_GameCompletedText = "¡Has completado todos los niveles!";
		endGameMenu_FinalScore = "Puntuación final";
		enterHighScore = "TU NOMBRE";
		enterNameForHighScore = "Escribe tu nombre";
		newHighScoreNotice = "¡Nuevo récord!";

		helpMenu_titleGameItems = "OBJETOS DEL JUEGO";
		helpMenu_titleCredits = "CRÉDITOS";
		helpMenu_pageString = "Página ";
		// Same layout as the English page 1: a plain first line, then seven icon lines.
		helpMenu_textPage1 = new String[] {
			"Atrapa con la paleta los objetos que caen:",
			icon + "100 puntos más",
			icon + "100 puntos menos",
			icon + "Una vida más",
			icon + "Paleta más ancha",
			icon + "Paleta más estrecha",
			icon + "Bolas más lentas",
			icon + "Bolas más rápidas" };
		helpMenu_textPage2 = new String[] {
			icon + "Dos bolas más",
			icon + "Oscuridad sobre los ladrillos",
			icon + "Bola roja: atraviesa ladrillos",
			icon + "Un muro bajo la paleta",
			icon + "Paleta pegajosa: toca para lanzar",
			"Casi todos duran dieciséis segundos." };
		// As in English, the last sentence is split over two elements.
		helpMenu_textPage3 = new String[] {
			icon + "Láser: toca para disparar",
			"Los ladrillos blancos se vuelven negros,",
			"los grises nunca se rompen." };
		helpMenu_credits = new String[] {
			"Diseño, programación, gráficos",
			"y sonido del equipo del juego." };

		moreGamesDescriptionMenu_FreeDownload = "DESCARGA GRATIS";
		moreGamesDescriptionMenu_Zoom = "AMPLIAR";
		promotedGameDescription = "Une los puntos de cada color con líneas que no se crucen y llena todo el tablero.";

		rateMenu_Text = "¿Te gusta el juego? Valóralo, solo lleva un momento.";
		rateMenu_Rate = "VALORAR";

		quitGameConfirmationMenu_Text = "Se perderá el juego actual. ¿Seguro?";
	}

}
