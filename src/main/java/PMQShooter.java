/*
 * Runs a level-based game as a MIDlet. The constructor builds every form and the menu up front and
 * registers this class as their command listener. commandAction then moves between screens by
 * checking which form sent which command. Play runs from the intro to the menu, then instructions,
 * the level screen and the game canvas. A round ends on the completed, well-done or game-over
 * screen, and from the last two the player can go to name entry and the high score table. level
 * and score are shared state: level indexes the three per-level arrays, and score grows across
 * rounds until a high score is saved.
 */
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class PMQShooter extends MIDlet implements CommandListener{
	
	public Display display;
	public ShooterCanvas gameCanvas;
	
	public Command viewRulesCommand = new Command("View Rules", Command.ITEM, 1);
	public Command tryAgainCommand = new Command("Try Again", Command.ITEM, 1);
	public Command nextLevelCommand = new Command("Next Level", Command.ITEM, 1);
	public Command quitCommand = new Command("Quit", Command.ITEM, 1);
	public Command viewScoresCommand = new Command("View Scores", Command.ITEM, 1);
	public Command startCommand = new Command("Start", Command.ITEM, 1);
	public Command continueCommand = new Command("Continue", Command.ITEM, 1);
	public Command menuCommand = new Command("Menu", Command.EXIT, 2);
	public Command submitCommand = new Command("Submit", Command.ITEM, 1);
	public Command highscoresCommand = new Command("Highscores", Command.ITEM, 1);
	
	/**
	 * Levels start at 1 and index the arrays below directly; level only rises while it is below 9,
	 * so 9 is the highest reached.
	 */
	public int level = 1;
	public int score = 0;
	
	// level data
	public int[] levelScores = { 1000, 950, 900, 850, 800, 750, 700, 650, 600, 550 };
	/**
	 * The three arrays are parallel: entry n holds the value passed to setLevelScore, the
	 * popularity needed to pass, and the round time in seconds for level n.
	 */
	public int[] neededPopularity = { 20, 25, 30, 35, 40, 45, 50, 55, 60, 65 };
	public int[] timeSecs = { 10, 30, 30, 30, 35, 35, 40, 45, 50, 50 };
	
	// screens
	public Form levelScreen;
	public Form completedScreen;
	public Form instructionsScreen;
	public Form aboutScreen;
	public Form gameOverScreen;
	public Form wellDoneScreen;
	public Form enterNameScreen;
	public Form highScoresScreen;
	public Form introScreen;
	
	public ListScreen menu;
	
	public InputField nameField;
	
	public StringItem highScoresText;
	/**
	 * One item appended to both the game-over and well-done forms; endRound sets its text before
	 * either is shown.
	 */
	public StringItem finalScoreText;
	public StringItem completedText;
	
	/**
	 * Both items start empty and are filled from the current level before the level screen is
	 * shown.
	 */
	public StringItem timeItem;
	public StringItem popularityItem;
	
	public PMQShooter(){
		gameCanvas = new ShooterCanvas(this);
		
		// level screen
		levelScreen = new Form("Level ...", Toolkit.screen);
		
		timeItem = new StringItem("", "");
		
		popularityItem = new StringItem("", "");
		
		levelScreen.append(timeItem, Toolkit.info);
		
		levelScreen.append(popularityItem, Toolkit.info);
		
		// A missing image resource is ignored, so the form is still built without the picture.
		try{
			PictureItem tonyImage = new PictureItem("", Image.createImage("/getthemtony.png"), Item.LAYOUT_CENTER, "Gamesite");
			
			levelScreen.append(tonyImage, Toolkit.picture);
		}catch(Exception e){}
		
		levelScreen.setCommandListener(this);
        levelScreen.addCommand(continueCommand);
        levelScreen.addCommand(menuCommand);
        
        // completed level
        completedScreen = new Form("Completed Level", Toolkit.screen);
		
		// text field
		completedText = new StringItem("", "This is some post game text. Hopefully it will span over several lines and still be readable. Is it? Hopefully. Hopefully Hopefully Hopefully Hopefully Hopefully");
		
		completedScreen.append(completedText, Toolkit.text);
		
		try{
			PictureItem tonyImage = new PictureItem("", Image.createImage("/welldonetony.png"), Item.LAYOUT_CENTER, "Gamesite");
			
			completedScreen.append(tonyImage, Toolkit.picture);
		}catch(Exception e){ System.out.println(e); }
        
        completedScreen.setCommandListener(this);
        completedScreen.addCommand(continueCommand);
        completedScreen.addCommand(menuCommand);
        
        // instructions
        instructionsScreen = new Form("Instructions", Toolkit.screen);
		
		// text field
		StringItem instructionsText = new StringItem("", "Things are getting tough in Parliament for Tony! To keep his popularity with the public up you're going to have to shoot down any awkward questions from enemy MPs (Blue and Yellow).\nMake sure your own MPs (Red) can ask the easy questions, they make you look good!");
		instructionsScreen.append(instructionsText, Toolkit.text);
		
        instructionsScreen.setCommandListener(this);
        instructionsScreen.addCommand(continueCommand);
        instructionsScreen.addCommand(menuCommand);
		
		// about screen
		aboutScreen = new Form("About", Toolkit.screen);
		
		// text field
		StringItem aboutText = new StringItem("", "Thanks for playing!\nPMQ Shooter has been developed by A.Carter and B.Miller for Gamesite.example.\n\n" +
				"For more satirical mobile games, visit www.gamesite.example/mobile.\n\nThis game is free - if you were charged for it contact team@gamesite.example");
		aboutScreen.append(aboutText, Toolkit.aboutText);
        
        aboutScreen.setCommandListener(this);
        aboutScreen.addCommand(menuCommand);
		
		// game over screen
        gameOverScreen = new Form("Game Over!", Toolkit.screen);
		
		// text field
		StringItem gameOverText = new StringItem("", "Disaster! The opposition asked too many awkward questions and the public have turned on you!\nBetter luck next time Tony!");
		
		gameOverScreen.append(gameOverText, Toolkit.text);

		// score
		finalScoreText = new StringItem("", "Final Score:");
		
		gameOverScreen.append(finalScoreText, Toolkit.score);
		
		try{
			PictureItem buggerImage = new PictureItem("", Image.createImage("/bugger.png"), Item.LAYOUT_CENTER, "Gamesite");
			
			gameOverScreen.append(buggerImage, Toolkit.picture);
		}catch(Exception e){}
		
        gameOverScreen.setCommandListener(this);
        gameOverScreen.addCommand(highscoresCommand);
        gameOverScreen.addCommand(menuCommand);
		
		// well done screen
        wellDoneScreen = new Form("Well Done!", Toolkit.screen);
		
		// text field
		StringItem wellDoneText = new StringItem("", "Congratulations! You managed to shoot down your opponents' awkward questions before they hurt your popularity. Well done, you've fooled them all again!");
		
		wellDoneScreen.append(wellDoneText, Toolkit.info);

		// score
		wellDoneScreen.append(finalScoreText, Toolkit.score);
		
		try{
			PictureItem capSymbol = new PictureItem("", Image.createImage("/tipofthecap.png"), Item.LAYOUT_CENTER, "Gamesite");
			
			wellDoneScreen.append(capSymbol, Toolkit.picture);
		}catch(Exception e){}
		
        wellDoneScreen.setCommandListener(this);
        wellDoneScreen.addCommand(highscoresCommand);
        wellDoneScreen.addCommand(menuCommand);
		
		// enter name screen
        enterNameScreen = new Form("Enter Your Name", Toolkit.nameScreen);
		
		// text field
		StringItem enterNameText = new StringItem("", "Please enter your name for the highscore table:");
		
		enterNameScreen.append(enterNameText);
		
		// name field
		nameField = new InputField("", "", 10, TextField.ANY);
		
		enterNameScreen.append(nameField, Toolkit.field);

        enterNameScreen.setCommandListener(this);
        enterNameScreen.addCommand(submitCommand);
        enterNameScreen.addCommand(menuCommand);
        
        // highscores screen
        
        highScoresScreen = new Form("High Scores", Toolkit.screen);
        
        highScoresText = new StringItem("", "This is some highscore text. Hopefully it will span over several lines and still be readable. Is it? Hopefully. Hopefully Hopefully Hopefully Hopefully Hopefully");
        
        highScoresScreen.append(highScoresText);
		
        highScoresScreen.setCommandListener(this);
        highScoresScreen.addCommand(menuCommand);
        
        // intro screen
        introScreen = new Form("", Toolkit.introScreen);
        
        // Both intro images share one try block, so if the first fails the second is not appended
        // either.
        try{
			PictureItem intro3Symbol = new PictureItem("", Image.createImage("/PMQ_intro_03.png"), Item.LAYOUT_TOP, "Gamesite");
			
			introScreen.append(intro3Symbol, Toolkit.picture);
			
			PictureItem intro7Symbol = new PictureItem("", Image.createImage("/PMQ_intro_07.png"), Item.LAYOUT_TOP, "Gamesite");
			
			introScreen.append(intro7Symbol, Toolkit.picture);
        }catch(Exception e){};
        
        introScreen.setCommandListener(this);
        introScreen.addCommand(continueCommand);
        
        // menu
        menu = new ListScreen("Menu", Choice.IMPLICIT, Toolkit.menu);
		
		menu.append("Play", null, Toolkit.menuEntry);
		menu.append("Highscores", null, Toolkit.menuEntry);
		menu.append("About", null, Toolkit.menuEntry);
		menu.append("Quit", null, Toolkit.menuEntry);
		
		menu.setCommandListener(this);
	}
	
	/**
	 * Dispatches first on the form that sent the command, then on the command; any pairing not
	 * listed here is ignored.
	 */
	public void commandAction(Command command, Displayable displayable){
		
		if (displayable == levelScreen){
			
			if (command == continueCommand){
				// The level argument is ignored by loadLevel(int), which reads this.level itself.
				loadLevel(level);
				// Parameters must be pushed to the canvas before start() and display, so the new round
				// starts with this level's values.
				startRound();
				
			} else if (command == menuCommand){
				display.setCurrent(menu);
			}
			
		} else if (displayable == instructionsScreen){
			
			if (command == continueCommand){
				// For level 1 this shows 30 secs and a needed popularity of 25, read from index 1
				// of the arrays.
				levelScreen.setTitleText("Play Level " + level);
				timeItem.setText("Time: " + timeSecs[level] + " secs");
				popularityItem.setText("Needed Popularity: " + neededPopularity[level]);
				display.setCurrent(levelScreen);
				
			} else if (command == menuCommand){
				display.setCurrent(menu);
			}
			
		} else if (displayable == aboutScreen){
		
			if (command == menuCommand){
				display.setCurrent(menu);
			}
	
		} else if (displayable == completedScreen){
			
			if (command == continueCommand){
				// level rises before the screen is filled, so its texts and the next Continue both
				// use the new level's values.
				level++;
				levelScreen.setTitleText("Play Level " + level);
				timeItem.setText("Time: " + timeSecs[level] + " secs");
				popularityItem.setText("Needed\nPopularity: " + neededPopularity[level]);
				display.setCurrent(levelScreen);
				
			} else if (command == menuCommand){
				display.setCurrent(menu);
				
			}
			
		} else if (displayable == gameOverScreen){
			
			if (command == highscoresCommand){
				display.setCurrent(enterNameScreen);
				
			} else if (command == menuCommand){
				display.setCurrent(menu);
				
			}
			
		} else if (displayable == wellDoneScreen){
			
			if (command == highscoresCommand){
				display.setCurrent(enterNameScreen);
				
			} else if (command == menuCommand){
				display.setCurrent(menu);
				
			}
			
		} else if (displayable == enterNameScreen){
			
			if (command == submitCommand){
				
				// saveHighScore rewrites the stored table and then shows it, so this screen stays
				// current until that finishes.
				saveHighScore(score, nameField.getString());
				
			} else if (command == menuCommand){
				
				display.setCurrent(menu);
				
			}
			
		} else if (displayable == highScoresScreen){
			
			if (command == menuCommand){
				display.setCurrent(menu);
				
			}
			
		} else if (displayable == introScreen){
			
			if (command == continueCommand){
				display.setCurrent(menu);
				
			}
			
		} else if (displayable == menu){
			
			if (command == ListScreen.selectCommand){
				
				// Menu positions follow the order of the append(...) calls in the constructor; any
				// index past 2 quits.
				switch (menu.getSelectedIndex()){
				
				// play
				case 0 :
					showInstructions();
					break;
					
				// highscores
				case 1 :
					showHighScores();
					break;
					
				// about
				case 2 :
					display.setCurrent(aboutScreen);
					break;
					
				// quit	
				default :
					quit();
					break;
				}
			}
		}
	}
	
	public void showInstructions(){
		display.setCurrent(instructionsScreen);
	}
	
	/**
	 * Reads the ten stored entries from HighScoreStore and lists them numbered 1 to 10, one per line.
	 */
	public void showHighScores(){
		
		int[]		score = new int[10];
		String[]	name = new String[10];
		
		HighScoreStore highScoreStore = new HighScoreStore();
	
		// read fills both arrays in place with the ten stored entries.
		highScoreStore.read(score,name);
		
		String text = "";
		
		// format strings to display
		for (int i=0; i<score.length; i++){
			
			text += "" + (i+1) + ". " + name[i] + " - " + score[i] + "\n"; 
		}
		
		highScoresText.setText(text);
		
		display.setCurrent(highScoresScreen);
	}
	
	/**
	 * Merges one score into the ten-entry table, keeping it in descending order and dropping the
	 * last entry.
	 */
	public void saveHighScore(int score, String name){
	
		int[]		currentScore = new int[10];
		String[]	currentName = new String[10];
		int[]		newScore = new int[10];
		String[]	newName = new String[10];
		boolean		position = true;
		int i;
		
		HighScoreStore highScoreStore = new HighScoreStore();
	
		highScoreStore.read(currentScore,currentName);
	
		// work out position and insert new score
		for (i=0; i<10 && position; i++){
		
			if (currentScore[i] < score){
				newScore[i] = score;
				newName[i] = name;
				position = false;
			} else {
				newScore[i] = currentScore[i];
				newName[i] = currentName[i];
			}
		}
		
		// copy remaining scores to array
		for (;i<=9; i++){
		
			newScore[i] = currentScore[i-1];
			newName[i] = currentName[i-1];
		}
		
		highScoreStore.write(newScore, newName);
		
		// This is the only place score returns to zero, so the next game after saving starts
		// fresh.
		this.score = 0;
		
		showHighScores();
	}
	
	/**
	 * Adds the round's popularity to the running score and picks the next screen. Reaching the
	 * level's needed popularity passes; passing level 9 ends the game on the well-done screen.
	 * Example: on level 3, which needs 35, a popularity of 40 shows the completed screen quoting
	 * 40.
	 */
	public void endRound(int popularity){
	
		score += popularity;
		
		if (popularity >= neededPopularity[level]){
		
			if (level >= 9){
			
				finalScoreText.setText("Final Score: " + score);
				
				display.setCurrent(wellDoneScreen);
				
			} else {
				completedText.setText("The latest polls give you a popularity of " +  popularity + ".\n" +
						"Well done Tony! Get ready for the next PMQs...");
				display.setCurrent(completedScreen);
			}
			
		} else {
		
			finalScoreText.setText("Final Score: " + score);
		
			display.setCurrent(gameOverScreen);
		}
	}
	
	
	public void addBonusAndQuit(int bonus){
	
		score += bonus;
		
		quit();
	}
	
	public void loadLevel(int level){
		
		// Pushes the current level's time, target and level score to the canvas and resets
		// popularity to 40 for every round.
		gameCanvas.setTime(timeSecs[this.level]);
		gameCanvas.setNeededPopularity(neededPopularity[this.level]);
		gameCanvas.setLevelScore(levelScores[this.level]);
		gameCanvas.setPopularity(40);
		
	}
	
	public void startRound(){
		
		// The canvas is started before it is made current, so it is running by the time it is
		// shown.
		gameCanvas.start();
		
		display.setCurrent(gameCanvas);
	}
	
	public void quit(){
		
		notifyDestroyed();
	}
	
	public void pauseApp(){}
	
	public void destroyApp(boolean destroy){}
	
	public void startApp(){
		// Both the Toolkit's shared display and this MIDlet's own are set here; every screen
		// switch uses display, so none can happen before startApp shows the intro.
		Toolkit.display = Display.getDisplay(this);
		
		display = Display.getDisplay(this);
		
		display.setCurrent(introScreen);
	}
}
