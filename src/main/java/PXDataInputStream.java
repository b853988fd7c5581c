/*
 * Extends DataInputStream with readers that take the low byte first, building each value from
 * single bytes masked to 0 to 255 and shifted into place. Every reader catches IOException,
 * including the EOFException at the end of the stream, and returns zero. Callers therefore cannot
 * tell a short stream from stored zeros.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

// This class will read in data in Little Endian format.

public class PXDataInputStream extends DataInputStream
{
	public PXDataInputStream(InputStream is)
	{
		super(is);
	}

	// This function reads in Shorts in Little Endian Format

	public short readShortLittleEndian()
	{
		int lByte;
		int hByte;
		int value;

		// hByte needs to be leftshifted by 8. lByte
		// stays the same.

		try
		{
			// Example: bytes 0x34 then 0x12 give 0x1234; 0xFE then 0xFF give 0xFFFE, which the
			// cast turns into -2.
			lByte = readByte() & 0xFF;
			hByte = readByte() & 0xFF;
		
			value = (hByte << 8) | lByte;
		
			return (short)value;
		}
		catch (IOException IOe)
		{
			return 0;
		}
	}

	// This function reads in a Little Endian Long.

	public long readLongLittleEndian()
	{
		int x;
		long value = 0L;

		try
		{
			// Byte k is shifted left by 8*k bits, so the first byte read ends up least
			// significant; the cast to long comes before the shift because an int shift of 32 or
			// more would wrap.
			for (x = 0; x < 64; x += 8)
				value |= (long)(readByte() & 0xFF) << x;
		}
		catch (IOException IOe)
		{
			return 0L;
		}

		return value;
	}

	char readCharLittleEndian()
	{
		int lByte;
		int hByte;
		int value;

		try
		{
			lByte = readByte() & 0xFF;
			hByte = readByte() & 0xFF;
		
			value = (hByte << 8) | lByte;
		
			return (char)value;
		}
		catch (IOException IOe)
		{
			return 0;
		}
	}

	int readIntLittleEndian()
	{
		int x;
		int value = 0;

		try
		{
			for (x = 0; x < 32; x += 8)
				value |= (readByte() & 0xFF) << x;
		}
		catch (IOException IOe)
		{
			return 0;
		}

		return value;
	}
	
	double readDoubleLittleEndian()
	{
		int x;
		long value;
		
		value = 0L;
		try
		{
			for (x = 0; x < 64; x += 8)
				value |= (long)(readByte() & 0xFF) << x;
		}
		catch (IOException IOe)
		{
			return 0.0;
		}
		
		return Double.longBitsToDouble(value);
	}

	float readFloatLittleEndian()
	{
		int x;
		int value;

		value = 0;
		try
		{
			for (x = 0; x < 32; x += 8)
				value |= (readByte() & 0xFF) << x;
		}
		catch (IOException IOe)
		{
			return 0.0f;
		}

		return Float.intBitsToFloat(value);
	}

}
