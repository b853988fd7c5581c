/*
 * Holds one saved game as 16-bit fields and moves it to and from disk as a fixed sequence of
 * little-endian shorts. SaveGameFile and LoadGameFile must list the fields in exactly the same
 * order, since the file carries no names or lengths. The sequence is 2 position values, 10 shots,
 * 2 more fields, 1500 tracked items, the item number, 10 items and 10 final fields: 1535 shorts,
 * or 3070 bytes. Both methods swallow I/O errors and return normally.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class VigilanceGame
{
	public short shots[] = new short[10];          // Current shots
	/**
	 * The file methods read and write only indexes 0 to 1499.
	 */
	public short trackedItems[] = new short[2000]; // Tracked items.
	public short items[] = new short[10];          // The current items.
	public short startX;                           // Start X pos
	public short startY;                           // Start Y pos
	public short jumpBoots;                        // Can you jump?
	public short trackPos;                         // Tracking position.
	public short itemNumber;                       // The current item number.
	public short area;                             // Current area
	public short world;                            // Current World
	public short gotBall;                          // Do you have the Saturn Ball?
	public short teleKey;                          // The current teleporter key
	public short guyContainers;                    // How many containers you got?
	public short guyEnergy;                        // Ho much energy do you have?
	public short missileMax;                       // Maximum missiles.
	public short guyContainerMax;                  // The is the most containers that you can have
	public short gotBomb;                          // Do you have bombs?
	public short episode = 99;                     // Current episode.
	/**
	 * Loop index shared by both file methods; a short is wide enough because the longest loop
	 * stops at 1500.
	 */
	short counter;                                 // General purpose counter.
	
	/**
	 * Opens the file for writing, replacing its content, and writes every field in record order.
	 * If the file cannot be opened, nothing is written. Since writeShortLittleEndian catches its
	 * own errors, the catch below only sees a failed close.
	 */
	public void SaveGameFile(File file)
	{
		FileOutputStream fout;
		PXDataOutputStream dataOut;

		// Try to open the file.

		try
		{
			fout = new FileOutputStream(file);
		}
		catch (IOException ioe)
		{
			return;
		}

		// Put it in Little Endian Mode.

		dataOut = new PXDataOutputStream(fout);

		try
		{
			dataOut.writeShortLittleEndian(startX);
			dataOut.writeShortLittleEndian(startY);
			
			for (counter = 0; counter < 10; ++counter)
			{
				dataOut.writeShortLittleEndian(shots[counter]);
			}
			
			dataOut.writeShortLittleEndian(jumpBoots);
			dataOut.writeShortLittleEndian(trackPos);
			
			// 1500 entries, matching the read loop in LoadGameFile.
			for (counter = 0; counter < 1500; ++counter)
			{
				dataOut.writeShortLittleEndian(trackedItems[counter]);
			}

			dataOut.writeShortLittleEndian(itemNumber);
			
			for (counter = 0; counter < 10; ++counter)
			{
				dataOut.writeShortLittleEndian(items[counter]);
			}

			dataOut.writeShortLittleEndian(area);
			dataOut.writeShortLittleEndian(world);
			dataOut.writeShortLittleEndian(gotBall);
			dataOut.writeShortLittleEndian(teleKey);
			dataOut.writeShortLittleEndian(guyContainers);
			dataOut.writeShortLittleEndian(guyEnergy);
			dataOut.writeShortLittleEndian(missileMax);
			dataOut.writeShortLittleEndian(guyContainerMax);
			dataOut.writeShortLittleEndian(gotBomb);
			dataOut.writeShortLittleEndian(episode);
			// Closing the file stream directly is enough because DataOutputStream keeps no buffer
			// of its own.
			fout.close();
		}
		catch (IOException ioe)
		{
		}
	}
	
	
	/**
	 * Reads the fields in the order SaveGameFile writes them, overwriting this object in place. A
	 * file that cannot be opened leaves every field unchanged. A file shorter than 3070 bytes sets
	 * the fields past its end to 0, because the reader returns 0 at end of stream, and bytes after
	 * the first 3070 are ignored.
	 */
	public void LoadGameFile(File file)
	{
		FileInputStream fin;
		PXDataInputStream dataIn;

		// Try to open the file.

		try
		{
			fin = new FileInputStream(file);
		}
		catch (FileNotFoundException fnf)
		{
			return;
		}

		// Put it in Little Endian Mode.

		dataIn = new PXDataInputStream(fin);

		try
		{
			startX = dataIn.readShortLittleEndian();
			startY = dataIn.readShortLittleEndian();

			for (counter = 0; counter < 10; ++counter)
			{
				shots[counter] = dataIn.readShortLittleEndian();
			}

			jumpBoots = dataIn.readShortLittleEndian();
			trackPos = dataIn.readShortLittleEndian();

			for (counter = 0; counter < 1500; ++counter)
			{
				trackedItems[counter] = dataIn.readShortLittleEndian();
			}

			itemNumber = dataIn.readShortLittleEndian();

			for (counter = 0; counter < 10; ++counter)
			{
				items[counter] = dataIn.readShortLittleEndian();
			}

			area = dataIn.readShortLittleEndian();
			world = dataIn.readShortLittleEndian();
			gotBall = dataIn.readShortLittleEndian();
			teleKey = dataIn.readShortLittleEndian();
			guyContainers = dataIn.readShortLittleEndian();
			guyEnergy = dataIn.readShortLittleEndian();
			missileMax = dataIn.readShortLittleEndian();
			guyContainerMax = dataIn.readShortLittleEndian();
			gotBomb = dataIn.readShortLittleEndian();
			episode = dataIn.readShortLittleEndian();
			// The reads catch their own errors, so the catch below only sees a failed close.
			fin.close();
		}
		catch (IOException e)
		{
		}
	}
}
