/*
 * One test a job, on a real MainWindow (run under a display, such as xvfb-run). The file dialogs
 * are the only step left out: each test does what OpenFile or SaveFile does once a file is
 * picked. Exit calls System.exit and is checked by hand.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Event;
import java.awt.Frame;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MainWindowTest
{
   /**
    * A fresh window for each test; setUp creates it and tearDown disposes it, along with any
    * product information box it opened.
    */
   MainWindow window;
   /**
    * Temporary game file that setUp writes and the Open and Save tests read back; tearDown deletes
    * it.
    */
   File file;

   // Offsets in the 3070-byte record.
   static final int START_X = 0, START_Y = 2, JUMP_BOOTS = 24, TRACKED = 28, WORLD = 3052,
      GOT_BALL = 3054, GUY_ENERGY = 3060, GOT_BOMB = 3066, EPISODE = 3068;

   /**
    * Stores the low 16 bits of value as two bytes, low byte first: 300 becomes 0x2C, 0x01 and -5
    * becomes 0xFB, 0xFF.
    */
   static void put(byte[] data, int offset, int value)
   {
      data[offset] = (byte)value;
      data[offset + 1] = (byte)(value >> 8);
   }

   /**
    * Reads two bytes low first and casts to short so the sign comes back: 0xFE, 0xFF gives 0xFFFE,
    * which is -2. Masking the low byte keeps its own sign bit from spreading into the high byte.
    */
   static int at(byte[] data, int offset)
   {
      return (short)((data[offset] & 0xFF) | (data[offset + 1] << 8));
   }

   @Before
   public void setUp() throws Exception
   {
      window = new MainWindow();
      file = File.createTempFile("game", ".SIN");
      // Bytes not set below stay zero, so each non-zero value the tests check can only come from
      // these writes.
      byte[] data = new byte[3070];
      put(data, START_X, 300);
      // 0x1234 is 4660, the text openFillsTheForm expects in the Y field.
      put(data, START_Y, 0x1234);
      put(data, JUMP_BOOTS, 1);
      // Word 1499 of the tracked area has no form field; saveWritesTheEditedForm checks that its
      // 77 survives a save.
      put(data, TRACKED + 2 * 1499, 77);
      put(data, WORLD, 3);
      // 2 rather than 1 shows that the ball box is ticked only for the value 1.
      put(data, GOT_BALL, 2);
      put(data, GUY_ENERGY, -5);
      put(data, GOT_BOMB, 1);
      put(data, EPISODE, 2);
      Files.write(file.toPath(), data);
   }

   @After
   public void tearDown()
   {
      window.dispose();
      // The box exists only after a product information request, so in the other tests this is
      // null.
      if (window.editorProductInfoBox != null)
         window.editorProductInfoBox.dispose();
      file.delete();
   }

   // Waits for the first paint to place the components, then has AWT lay the frame out again, as
   // it does when a dialog closes over it or when it is shown a second time.
   static void paintAndRelayout(Frame frame, BooleanSupplier placed) throws Exception
   {
      // Polls every 100 ms for at most 50 tries, about five seconds, before the assertion fails.
      for (int i = 0; i < 50 && !placed.getAsBoolean(); ++i)
         Thread.sleep(100);
      assertTrue(placed.getAsBoolean());
      // Invalidating and then validating forces a second layout pass; the bounds assertions that
      // follow check that it keeps the positions the first paint set.
      frame.invalidate();
      frame.validate();
   }

   void open()
   {
      window.currentFileName = file.getName();
      // Loads the file into the game; UpdateFields then copies the loaded values into the text
      // fields and check boxes.
      window.currentGame.LoadGameFile(file);
      window.UpdateFields();
   }

   @Test
   public void startShowsTheFormWithItsBanner() throws Exception
   {
      window.show();
      MediaTracker tracker = new MediaTracker(window);
      tracker.addImage(window.Image1, 0);
      // Waits up to five seconds for the banner image; COMPLETE means it finished loading without
      // an error.
      tracker.waitForAll(5000);
      assertEquals(MediaTracker.COMPLETE, tracker.statusAll(false));
      // fForm_Create turns false once the first paint has placed the components.
      paintAndRelayout(window, () -> !window.fForm_Create);
      assertEquals(new Rectangle(14, 81, 123, 19), window.Label1.getBounds());
   }

   @Test
   public void openFillsTheForm()
   {
      open();
      assertEquals("300", window.startingXField.getText());
      assertEquals("4660", window.startingYField.getText());
      assertEquals("3", window.worldField.getText());
      assertEquals("2", window.episodeField.getText());
      assertEquals("-5", window.guyEnergyField.getText());
      assertTrue(window.jumpBootsCheckBox.getState());
      assertFalse(window.saturnBallCheckBox.getState()); // 2 is not 1
      assertTrue(window.bombsCheckBox.getState());
   }

   @Test
   public void saveWritesTheEditedForm() throws Exception
   {
      open();
      window.startingXField.setText("-2");
      // 70000 does not fit in 16 bits, so the save keeps 70000 - 65536 = 4464, as asserted below.
      window.episodeField.setText("70000");
      window.jumpBootsCheckBox.setState(false);
      window.saturnBallCheckBox.setState(true);
      window.bombsCheckBox.setState(false);
      window.UpdateVariables();
      window.currentGame.SaveGameFile(file);
      byte[] data = Files.readAllBytes(file.toPath());
      assertEquals(3070, data.length);
      // -2 is stored as 0xFFFE, with its low byte 0xFE first.
      assertEquals((byte)0xFE, data[START_X]);
      assertEquals((byte)0xFF, data[START_X + 1]);
      assertEquals(0x1234, at(data, START_Y));
      assertEquals(4464, at(data, EPISODE));
      assertEquals(0, at(data, JUMP_BOOTS));
      assertEquals(1, at(data, GOT_BALL));
      assertEquals(0, at(data, GOT_BOMB));
      // The tracked word has no field and guy energy was not edited, so both keep the values setUp
      // wrote.
      assertEquals(77, at(data, TRACKED + 2 * 1499));
      assertEquals(-5, at(data, GUY_ENERGY));

      // A second save over the same file must write the bomb flag back as 1, which shows the value
      // is overwritten rather than kept from the first save.
      window.bombsCheckBox.setState(true);
      window.UpdateVariables();
      window.currentGame.SaveGameFile(file);
      assertEquals(1, at(Files.readAllBytes(file.toPath()), GOT_BOMB));
   }

   @Test
   public void saveAndSaveAsNeedAnOpenedFile()
   {
      // Were the guard gone, UpdateVariables would throw on this text before any dialog.
      window.startingXField.setText("not a number");
      window.SaveFile();
      window.SaveAsFile();
      // These are the values the untouched game holds, so neither call copied the form into the
      // game.
      assertEquals(0, window.currentGame.startX);
      assertEquals(99, window.currentGame.episode);
   }

   @Test
   public void productInformationIsShownAndHidden() throws Exception
   {
      Event request = new Event(window.MenuBar1Help1Product_Information0, Event.ACTION_EVENT, null);
      window.handleEvent(request);
      ProductInformationBox box = window.editorProductInfoBox;
      assertTrue(box.isVisible());
      box.handleEvent(new Event(box.productInfoBoxOKButton, Event.ACTION_EVENT, null));
      assertFalse(box.isVisible());
      window.handleEvent(request);
      // A second request shows the same box again instead of making a new one.
      assertSame(box, window.editorProductInfoBox);
      assertTrue(box.isVisible());
      paintAndRelayout(box, () -> !box.fForm_Create);
      assertEquals(new Rectangle(13, 30, 254, 18), box.Label1.getBounds());
      // Closing the window hides the box and sets fForm_Create back to true.
      box.handleEvent(new Event(box, Event.WINDOW_DESTROY, null));
      assertFalse(box.isVisible());
      assertTrue(box.fForm_Create);
   }
}
