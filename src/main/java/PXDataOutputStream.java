/*
 * Adds a writer that stores a short low byte first by swapping its two bytes and then calling the
 * big-endian writeShort; any write failure is caught and ignored.
 */
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

// This class will write out data in Little Endian format.

public class PXDataOutputStream extends DataOutputStream
{

   public PXDataOutputStream(OutputStream someOut)
   {
      super(someOut);
   }

   // This function writes out Shorts in Little Endian Format

   public void writeShortLittleEndian(short value)
   {
      short swappedValue;

      // Swap the high and low bytes.
	
      swappedValue = (short)(((value >>> 8) & 0xFF) | (value << 8));

      try
      {
         // writeShort sends the high byte first, so 0x1234, swapped to 0x3412, goes out as 0x34
         // then 0x12; the mask in the swap drops the sign bits, so -2 (0xFFFE) becomes 0xFEFF.
         writeShort(swappedValue);
		}
      catch (IOException IOe)
      {
      }
   }

}
