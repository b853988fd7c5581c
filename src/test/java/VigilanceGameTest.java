/*
 * The rules the Open and Save jobs rest on: short and missing files, and the little-endian readers.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class VigilanceGameTest
{
   @Test
   public void shortFileReadsZeroPastItsEnd() throws Exception
   {
      File file = File.createTempFile("short", ".SIN");
      Files.write(file.toPath(), new byte[] { 7, 0, 8, 0, 9 });
      VigilanceGame game = new VigilanceGame();
      // A non-zero value placed first shows that loading overwrites this field with zero rather
      // than leaving it.
      game.shots[0] = 4;
      game.LoadGameFile(file);
      file.delete();
      assertEquals(7, game.startX);
      assertEquals(8, game.startY);
      assertEquals(0, game.shots[0]); // a lone trailing byte is no value
      // The episode's starting value of 99 is replaced by 0, so a field past the file's end reads
      // zero instead of keeping its value.
      assertEquals(0, game.episode);
   }

   @Test
   public void missingFileLeavesTheGameAsItWas() throws Exception
   {
      File file = File.createTempFile("missing", ".SIN");
      file.delete();
      VigilanceGame game = new VigilanceGame();
      game.startX = 12;
      // The file was deleted above, so loading finds nothing and must leave the game untouched.
      game.LoadGameFile(file);
      assertEquals(12, game.startX);
      // 99 is the episode a new game starts with.
      assertEquals(99, game.episode);
   }

   static PXDataInputStream stream(int... bytes)
   {
      // Takes ints so that values like 0xFE can be written without casts; each one is narrowed to
      // its low byte.
      byte[] data = new byte[bytes.length];
      for (int i = 0; i < bytes.length; ++i)
         data[i] = (byte)bytes[i];
      return new PXDataInputStream(new ByteArrayInputStream(data));
   }

   @Test
   public void readersTakeTheLowByteFirst()
   {
      assertEquals(0x1234, stream(0x34, 0x12).readShortLittleEndian());
      assertEquals(-2, stream(0xFE, 0xFF).readShortLittleEndian());
      // A char is unsigned, so 0x8001 stays positive where a short would read as negative.
      assertEquals('\u8001', stream(0x01, 0x80).readCharLittleEndian());
      assertEquals(0x80000001, stream(0x01, 0, 0, 0x80).readIntLittleEndian());
      assertEquals(0x8000000000000001L, stream(0x01, 0, 0, 0, 0, 0, 0, 0x80).readLongLittleEndian());
      // 00 00 80 3F is 1.0f in IEEE 754 single precision, read low byte first.
      assertEquals(1.0f, stream(0, 0, 0x80, 0x3F).readFloatLittleEndian(), 0f);
      assertEquals(1.0, stream(0, 0, 0, 0, 0, 0, 0xF0, 0x3F).readDoubleLittleEndian(), 0.0);
      // Three bytes are too few for a long, and the reader returns 0 instead of throwing.
      assertEquals(0L, stream(1, 2, 3).readLongLittleEndian());
   }
}
