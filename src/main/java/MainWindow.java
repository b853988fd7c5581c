/*
 * Provides the editor's window: a fixed-size form of text fields and check boxes that shows some
 * of a VigilanceGame's fields and writes them back. Requests to open or save come from the buttons
 * or the File menu. They all pass through handleEvent to OpenFile, SaveFile or SaveAsFile, which
 * pick a file with a FileDialog and then have currentGame read or write it. Loading fills the form
 * through UpdateFields, and saving first copies the form into currentGame through UpdateVariables.
 * The directory and name of the last chosen file are kept and preset the next dialog, and
 * components are created in the constructor but placed by hand on the first paint.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Event;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextField;
import java.awt.Toolkit;
import java.io.File;

public class MainWindow extends Frame
{
   final int MenuBarHeight = 19;
   /**
    * True from construction until InitialPositionSet has placed the components; paint checks it so
    * the placement happens once.
    */
   boolean fForm_Create;
   public MenuBar MenuBar1;
   public Menu MenuBar1File0;
   public MenuItem MenuBar1File0Open0;
   public MenuItem MenuBar1File0Save1;
   public MenuItem MenuBar1File0Save_As___2;
   public MenuItem MenuBar1File0Exit4;
   public Menu MenuBar1Help1;
   public MenuItem MenuBar1Help1Product_Information0;
   public Label Label1;
   public Label Label2;
   public TextField startingXField;
   public TextField startingYField;
   public Label Label3;
   public TextField episodeField;
   public Label Label4;
   public TextField worldField;
   /**
    * The single game record edited by the form; LoadGameFile overwrites its fields in place, so
    * this same object serves the whole session.
    */
   public VigilanceGame currentGame;
   /**
    * Name of the last file picked in any dialog. It stays null until a file is opened, and
    * SaveFile and SaveAsFile return at once while it is null, so a file must be opened before
    * anything can be saved.
    */
   public String currentFileName;
   /**
    * Directory of the last picked file, used to start the next dialog; while null, the dialogs
    * start in ".".
    */
   public String currentDirectory;
   public Checkbox jumpBootsCheckBox;
   public TextField guyEnergyField;
   public Label Label5;
   /**
    * Created on the first Product Information request and reused after that.
    */
   public ProductInformationBox editorProductInfoBox;
   public Checkbox saturnBallCheckBox;
   public Checkbox bombsCheckBox;
   public Button saveButton;
   public Button openButton;
   public Button exitButton;
   /**
    * Banner drawn by paint, loaded from TVEdit.gif as a path relative to the working directory.
    */
   public Image Image1;
   public MainWindow()
   {
      // Initialization code.
      super("VOTV Save Game Editor V1.0");
      // Hide the frame for now.
      hide();
      // Initialize the form contents.
      setForeground(Color.black);
      setBackground(Color.lightGray);
      setFont(new Font("Dialog", Font.BOLD, 12));
      setResizable(false);
      setLayout(null);
      MenuBar1 = new MenuBar();
      MenuBar1File0 = new Menu("File");
      MenuBar1.add(MenuBar1File0);
      MenuBar1File0Open0 = new MenuItem("Open");
      MenuBar1File0.add(MenuBar1File0Open0);
      MenuBar1File0Save1 = new MenuItem("Save");
      MenuBar1File0.add(MenuBar1File0Save1);
      MenuBar1File0Save_As___2 = new MenuItem("Save As...");
      MenuBar1File0.add(MenuBar1File0Save_As___2);
      MenuBar1File0.addSeparator();
      MenuBar1File0Exit4 = new MenuItem("Exit");
      MenuBar1File0.add(MenuBar1File0Exit4);
      MenuBar1Help1 = new Menu("Help");
      MenuBar1.add(MenuBar1Help1);
      MenuBar1Help1Product_Information0 = new MenuItem("Product Information");
      MenuBar1Help1.add(MenuBar1Help1Product_Information0);
      setMenuBar(MenuBar1);
      Label1 = new Label("Starting Position X:", Label.LEFT);
      Label1.setFont(new Font("Dialog", Font.PLAIN, 12));
      Label2 = new Label("Starting Position Y: ", Label.LEFT);
      Label2.setFont(new Font("Dialog", Font.PLAIN, 12));
      startingXField = new TextField("");
      startingXField.setForeground(Color.black);
      startingXField.setBackground(Color.white);
      startingXField.setFont(new Font("Dialog", Font.PLAIN, 9));
      startingYField = new TextField("");
      startingYField.setForeground(Color.black);
      startingYField.setBackground(Color.white);
      startingYField.setFont(new Font("Dialog", Font.PLAIN, 9));
      Label3 = new Label("Current Episode:", Label.LEFT);
      Label3.setFont(new Font("Dialog", Font.PLAIN, 12));
      episodeField = new TextField("");
      episodeField.setForeground(Color.black);
      episodeField.setBackground(Color.white);
      episodeField.setFont(new Font("Dialog", Font.PLAIN, 12));
      Label4 = new Label("Current World:", Label.LEFT);
      Label4.setFont(new Font("Dialog", Font.PLAIN, 12));
      worldField = new TextField("");
      worldField.setForeground(Color.black);
      worldField.setBackground(Color.white);
      worldField.setFont(new Font("Dialog", Font.PLAIN, 12));
      currentGame = new VigilanceGame();
      jumpBootsCheckBox = new Checkbox("Jump Boots");
      jumpBootsCheckBox.setBackground(Color.lightGray);
      jumpBootsCheckBox.setFont(new Font("Dialog", Font.PLAIN, 9));
      guyEnergyField = new TextField("");
      guyEnergyField.setForeground(Color.black);
      guyEnergyField.setBackground(Color.white);
      guyEnergyField.setFont(new Font("Dialog", Font.PLAIN, 12));
      Label5 = new Label("Player Energy:", Label.LEFT);
      Label5.setFont(new Font("Dialog", Font.PLAIN, 12));
      saturnBallCheckBox = new Checkbox("Saturn Ball");
      saturnBallCheckBox.setBackground(Color.lightGray);
      saturnBallCheckBox.setFont(new Font("Dialog", Font.PLAIN, 9));
      bombsCheckBox = new Checkbox("Bombs");
      bombsCheckBox.setBackground(Color.lightGray);
      bombsCheckBox.setFont(new Font("Dialog", Font.PLAIN, 9));
      saveButton = new Button("Save");
      saveButton.setFont(new Font("Dialog", Font.PLAIN, 12));
      openButton = new Button("Open");
      openButton.setFont(new Font("Dialog", Font.PLAIN, 12));
      exitButton = new Button("Exit");
      exitButton.setFont(new Font("Dialog", Font.PLAIN, 12));
      // getImage returns at once and loads the pixels later; paint passes the frame as the image
      // observer so it is repainted as the data arrives.
      Image1 = Toolkit.getDefaultToolkit().getImage("TVEdit.gif");
      // Components are added without bounds; their positions and sizes come from
      // InitialPositionSet.
      add(exitButton);
      add(openButton);
      add(saveButton);
      add(bombsCheckBox);
      add(saturnBallCheckBox);
      add(Label5);
      add(guyEnergyField);
      add(jumpBootsCheckBox);
      add(worldField);
      add(Label4);
      add(episodeField);
      add(Label3);
      add(startingYField);
      add(startingXField);
      add(Label2);
      add(Label1);
      // Component placement is done on the first paint() via InitialPositionSet().
      move(230, 368);
      resize(463, 193);
      // Makes the first paint call run InitialPositionSet.
      fForm_Create = true;
   }

	// Update fields from values in VigilanceGame
	
	public void UpdateFields()
	{
		// The shorts widen to int for display, so a stored -5 shows as the text -5 and 99 as 99.
		startingXField.setText(toString(currentGame.startX));
		startingYField.setText(toString(currentGame.startY));
		episodeField.setText(toString(currentGame.episode));
		worldField.setText(toString(currentGame.world));
		guyEnergyField.setText(toString(currentGame.guyEnergy));
		
		// Only the value 1 ticks a box; 0 or any other value, such as 2, leaves it clear, and a
		// later save through UpdateVariables then stores 0.
		if(currentGame.jumpBoots == 1)
			jumpBootsCheckBox.setState(true);
		else
			jumpBootsCheckBox.setState(false);
			
		if(currentGame.gotBall == 1)
			saturnBallCheckBox.setState(true);
		else
			saturnBallCheckBox.setState(false);
			
		if(currentGame.gotBomb == 1)
			bombsCheckBox.setState(true);
		else
			bombsCheckBox.setState(false);
	}
	
	// Update VigilanceGame values from form fields
	
	public void UpdateVariables()
	{
		// Integer.parseInt throws NumberFormatException on empty or non-numeric text, leaving
		// earlier fields updated and later ones not. The cast keeps only the low 16 bits, so 70000
		// becomes 4464 and 40000 becomes -25536.
		currentGame.startX = (short) Integer.parseInt(startingXField.getText());
		currentGame.startY = (short) Integer.parseInt(startingYField.getText());
		currentGame.episode = (short) Integer.parseInt(episodeField.getText());
		currentGame.world = (short) Integer.parseInt(worldField.getText());
		currentGame.guyEnergy = (short) Integer.parseInt(guyEnergyField.getText());
		
		// Maps each box back to the 1 or 0 flag that UpdateFields reads.
		if(jumpBootsCheckBox.getState() == true)
			currentGame.jumpBoots = 1;
		else
			currentGame.jumpBoots = 0;
			
		if(saturnBallCheckBox.getState() == true)
			currentGame.gotBall = 1;
		else
			currentGame.gotBall = 0;
			
		if(bombsCheckBox.getState() == true)
			currentGame.gotBomb = 1;
		else
			currentGame.gotBomb = 0;
	}
	
	// Create a String from an int.
	
	private String toString(int value)
	{
		// Example: 99 gives the string "99" and -3 gives "-3".
		return Integer.toString(value);
	}

   /**
    * Sets the frame and every component to fixed pixel bounds, then clears fForm_Create so later
    * repaints leave the layout alone. The frame bounds repeat those set by the constructor's move
    * and resize.
    */
   public void InitialPositionSet()
   {
      // Initial placement of components
      reshape(230, 368, 463, 193);
      Label1.reshape(14, 81, 123, 19);
      Label2.reshape(15, 114, 127, 19);
      startingXField.reshape(143, 83, 52, 23);
      startingYField.reshape(143, 111, 52, 23);
      Label3.reshape(200, 117, 109, 19);
      episodeField.reshape(312, 114, 52, 27);
      Label4.reshape(210, 83, 97, 19);
      worldField.reshape(311, 85, 52, 27);
      jumpBootsCheckBox.reshape(205, 144, 90, 17);
      guyEnergyField.reshape(142, 139, 52, 27);
      Label5.reshape(42, 142, 96, 19);
      saturnBallCheckBox.reshape(206, 165, 97, 17);
      bombsCheckBox.reshape(298, 164, 66, 17);
      saveButton.reshape(368, 115, 75, 25);
      openButton.reshape(368, 85, 75, 25);
      exitButton.reshape(367, 143, 75, 25);
      fForm_Create = false;
   }

   /**
    * Routes old-style AWT events by comparing the id and target with each component; at most one
    * branch runs, and every event, handled or not, still goes on to Frame.handleEvent, whose
    * result is returned.
    */
   public boolean handleEvent(Event event)
   {
      if ((event.id == Event.WINDOW_DESTROY) && (event.target == this))
      {
         MainWindow_WindowDestroy(event.target);
      }
      else if ((event.id == Event.ACTION_EVENT) && (event.target == MenuBar1Help1Product_Information0))
      {
         MenuBar1Help1Product_Information0_Action(event.target);
      }
      else if ((event.id == Event.ACTION_EVENT) && (event.target == exitButton))
      {
         exitButton_Action(event.target);
      }
      else if ((event.id == Event.ACTION_EVENT) && (event.target == saveButton))
      {
         saveButton_Action(event.target);
      }
      else if ((event.id == Event.ACTION_EVENT) && (event.target == openButton))
      {
         openButton_Action(event.target);
      }
      else if ((event.id == Event.ACTION_EVENT) && (event.target == MenuBar1File0Open0))
      {
         MenuBar1File0Open0_Action(event.target);
      }
      else if ((event.id == Event.ACTION_EVENT) && (event.target == MenuBar1File0Save1))
      {
         MenuBar1File0Save1_Action(event.target);
      }
      else if ((event.id == Event.ACTION_EVENT) && (event.target == MenuBar1File0Save_As___2))
      {
         MenuBar1File0Save_As___2_Action(event.target);
      }
      else if ((event.id == Event.ACTION_EVENT) && (event.target == MenuBar1File0Exit4))
      {
         MenuBar1File0Exit4_Action(event.target);
      }
      return super.handleEvent(event);
   }

   /**
    * Draws the banner scaled into a 400 by 35 box at (24, 43) on every repaint, and on the first
    * repaint also lays out the components.
    */
   public void paint(Graphics g)
   {
		g.drawImage(Image1, 24, 43, 400, 35, this);
      if (fForm_Create)
      {
         InitialPositionSet();
      }
   }

   /**
    * The constructor leaves the frame hidden, so show is what makes it appear.
    */
   public static void main(String[] args)
   {
      new MainWindow().show();
   }

   /**
    * Closing the window ends the program at once, with no save of the form's values.
    */
   public void MainWindow_WindowDestroy(Object target)
   {

      // Exit the application
		System.exit(0);
   }

   /**
    * Reuses one box; its own close and OK handlers only hide it, so it can be shown again.
    */
   public void MenuBar1Help1Product_Information0_Action(Object target)
   {
      // Display the Product Information Box
      if (editorProductInfoBox == null)
      {
         editorProductInfoBox = new ProductInformationBox();
      }
      editorProductInfoBox.show();
   }

   public void exitButton_Action(Object target)
   {
		System.exit(0);
   }

   /**
    * Copies the form into currentGame, asks for a target with the current name preset, and writes
    * the file there. Because the copy comes before the dialog, a cancelled save still leaves
    * currentGame holding the edited values. A parse failure in UpdateVariables ends the save
    * before any dialog appears.
    */
   public void SaveFile()
   {
   		File file;
   		
   		// Don't save if there is no file name.
   	
   		if(currentFileName == null)
   			return;
   	
		// Update VigilanceGame from form fields
		
		UpdateVariables();
   	
   		FileDialog saveDialog;
   
   		saveDialog = new FileDialog(this, "Save Game", FileDialog.SAVE);
		
		if(currentDirectory != null)
			saveDialog.setDirectory(currentDirectory);
		else
			saveDialog.setDirectory(".");
			
		saveDialog.setFile(currentFileName);
		saveDialog.show();
		
		// getFile returns null when the dialog is cancelled.
		if(saveDialog.getFile() == null)
			return;
		
		// Save current directory
		
		currentDirectory = saveDialog.getDirectory();
		currentFileName = saveDialog.getFile();
		
		// Save to the selected file
		
		file = new File(currentDirectory, currentFileName);
		// SaveGameFile catches its own I/O errors, so a failed write is not reported here.
		currentGame.SaveGameFile(file);
   }

   /**
    * Same steps as SaveFile, except that the dialog is preset with the pattern *.SIN rather than
    * the current name; the chosen name then becomes currentFileName for later saves.
    */
   public void SaveAsFile()
   {
   		File file;
   		
   		// Don't save if there is no file name.
   	
   		if(currentFileName == null)
   			return;
   	
		// Update VigilanceGame from form fields
		
		UpdateVariables();
   	
   		FileDialog saveDialog;
   
   		saveDialog = new FileDialog(this, "Save As...", FileDialog.SAVE);
		
		if(currentDirectory != null)
			saveDialog.setDirectory(currentDirectory);
		else
			saveDialog.setDirectory(".");
			
		saveDialog.setFile("*.SIN");
		saveDialog.show();
		
		if(saveDialog.getFile() == null)
			return;
		
		// Save current directory
		
		currentDirectory = saveDialog.getDirectory();
		currentFileName = saveDialog.getFile();
		
		// Save to the selected file
		
		file = new File(currentDirectory, currentFileName);
		currentGame.SaveGameFile(file);
   }

   public void saveButton_Action(Object target)
   {
		SaveFile();
   }

   /**
    * Asks for a file, remembers its directory and name, loads it into currentGame and refreshes
    * the form. If the file cannot be opened, currentGame keeps its old values; if the file is
    * short, the missing fields read as 0.
    */
   public void OpenFile()
   {
   		FileDialog openDialog;
   		File file;

   		openDialog = new FileDialog(this, "Load Saved Vigilance Game",
   									FileDialog.LOAD);
		
		
		if(currentDirectory != null)
			openDialog.setDirectory(currentDirectory);
		else
			openDialog.setDirectory(".");
			
		openDialog.setFile("*.SIN");
		openDialog.show();
		
		// If the file is null, then no file was selected.
		
		if(openDialog.getFile() == null)
			return;
		
		// Save current directory
		
		currentDirectory = openDialog.getDirectory();
		currentFileName = openDialog.getFile();
		
		// Open the selected file
		
		file = new File(currentDirectory, currentFileName);
		currentGame.LoadGameFile(file);
		// Needed because loading changes only currentGame; the form shows nothing new until this
		// runs.
		UpdateFields();
   }

   public void openButton_Action(Object target)
   {
		OpenFile();
   }

   public void MenuBar1File0Open0_Action(Object target)
   {
		OpenFile();
   }

   public void MenuBar1File0Save1_Action(Object target)
   {
		SaveFile();
   }

   public void MenuBar1File0Save_As___2_Action(Object target)
   {
		SaveAsFile();
   }

   public void MenuBar1File0Exit4_Action(Object target)
   {
		System.exit(0);
   }

}
