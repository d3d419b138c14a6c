/*
 * Static helpers for byte arrays: equality, matching a pattern at an offset or at the start, and a
 * forward search for a sub-array. Alongside them are small helpers for info logging, splitting a
 * string into one-character strings, a shared empty regex and asking for a zip document to export
 * to. The methods do not call one another and keep no state of their own.
 */
package app.device;

import android.util.Log;

import validation.ArgumentChecks;

import java.util.Arrays;
import java.util.regex.Pattern;

public abstract class ByteArrayUtils
{
	public static final AppState NUL_SEQUENCE = new AppState();
	public static final AppDataValue DEFAULT_COMPARATOR = new AppDataValue();
	public static final AdManager DEFAULT_MATCHER = new AdManager();
	
	public static boolean arraysEqual(
		byte[] a,
		byte[] b)
	{
		return Arrays.equals(a, b);
	}
	
	public static boolean regionMatches(
		byte[] bytes,
		int startIndex,
		byte[] data)
	{
		// A negative start is reported through ArgumentChecks.fail; if that call returns, the
		// answer is false.
		if (startIndex < 0)
		{
			ArgumentChecks.fail("startIndex must be >= 0");
			return false;
		}
		// The same reference, or two nulls, counts as a match whatever startIndex is.
		if (bytes == data) return true;
		if (bytes == null) return false;
		if (data == null) return false;
		// Example: bytes of length 5, startIndex 3 and data of length 3 give 3 + 3 > 5, so the
		// answer is false before any byte is read.
		if (startIndex + data.length > bytes.length) return false;
		for (int i = 0; i < data.length; i++)
		{
			int index = bytes[startIndex + i];
			int index1 = data[i];
			if (index != index1) return false;
		}
		return true;
	}
	
	public static void logInfo(String message)
	{
		Log.i("", message);
	}
	
	/**
	 * Gives the first index at or after startIndex where data occurs in bytes, or -1; a null
	 * argument also gives -1.
	 */
	public static int indexOfBytes(
		byte[] bytes,
		int startIndex,
		byte[] data)
	{
		if (bytes == null || data == null) return -1;
		// An empty pattern gives 0, whatever startIndex is.
		if (data.length == 0) return 0;
		int i = startIndex;
		// The last candidate start is bytes.length - data.length; for lengths 6 and 2 the starts
		// run up to 4.
		while (i < bytes.length - data.length + 1)
		{
			int j = 0;
			while (true)
			{
				if (j < data.length)
				{
					int index = bytes[i + j];
					int index1 = data[j];
					if (index != index1) break;
					j++;
				}
				else
				{
					return i;
				}
			}
			i++;
		}
		return -1;
	}
	
	public static String[] splitToChars(String string)
	{
		// One entry per UTF-16 char, so a character outside the BMP becomes two halves; an empty
		// string gives an empty array.
		String[] chars = new String[string.length()];
		int counter = 0;
		while (counter < string.length())
		{
			chars[counter] = string.substring(counter, counter + 1);
			counter++;
		}
		return chars;
	}
	
	public static Pattern getEmptyPattern()
	{
		return EmptyPatternHolderA.EMPTY_PATTERN;
	}
	
	public static boolean startsWithBytes(
		byte[] bytes,
		byte[] data)
	{
		if (bytes == data) return true;
		if (bytes == null) return false;
		if (data == null) return false;
		if (bytes.length < data.length) return false;
		int i = 0;
		while (i < data.length)
		{
			if (bytes[i] != data[i]) return false;
			i++;
		}
		return true;
	}
	
	/** Asks where an export of watch faces goes: a zip document, which the page's result 3 fills with the export. */
	public static void notifyAction(androidx.fragment.app.Fragment fragment)
	{
		android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_CREATE_DOCUMENT);
		intent.addCategory(android.content.Intent.CATEGORY_OPENABLE);
		intent.setType(com.google.common.net.MediaType.ZIP.toString());
		fragment.startActivityForResult(intent, 3);
	}
}
