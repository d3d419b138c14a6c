/*
 * Builds the sync command for the watch model it was given and reports whether that model's flag
 * is on in preferences. buildSyncPackets writes a shortcut-list block, nests it in an outer packet
 * after the function bytes and the current time, appends a checksum and returns one packet.
 * isSupported and isAvailable run the same preference lookup, and getPacketPriority ranks watch
 * elements by their enum position.
 */
package app.device;

import java.time.Instant;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Calendar;

import watchface.WatchElement;

public final class WatchSyncPacketBuilder
	extends HaylouWebFeature
{
	/**
	 * Preference keys for the three model ids, one per branch of isSupported and isAvailable.
	 */
	public static final String KEY_PREFIX_A = BandProtocol.xorDecode(new byte[]{}, "");
	public static final String KEY_PREFIX_B = BandProtocol.xorDecode(new byte[]{}, "");
	public static final String KEY_PREFIX_C = BandProtocol.xorDecode(new byte[]{}, "");
	
	public WatchSyncPacketBuilder(DeviceCapabilities deviceCapabilities)
	{
		super(deviceCapabilities);
	}
	
	@Override
	public final byte[][][] buildSyncPackets(CommandType commandType)
	{
		byte[] functionBytes = getFunctionBytes(commandType);
		WatchShortcutType[] shortcuts = AppContext.INSTANCE.getWatchRepository()
			.getShortcutsFor(deviceCapabilities);
		byte[] timeNow = FeatureSupport.toLocalTimeBytes(Calendar.getInstance()
			.getTimeInMillis());
		// One 244-byte buffer serves both stages; each stage copies out what it wrote and then
		// clears the buffer, and writing past 244 bytes throws BufferOverflowException.
		java.nio.ByteBuffer buffer = ByteBuffer.allocate(244);
		buffer.put((byte) 8);
		buffer.put((byte) 1);
		buffer.put((byte) 16);
		// Block layout: 8, 1, 16, count, 26, count, 0, then one id byte per shortcut, where count
		// is the number of shortcuts plus one for the 0 byte. With 3 shortcuts the block is 7 + 3
		// = 10 bytes.
		buffer.put((byte) (shortcuts.length + 1));
		buffer.put((byte) 26);
		buffer.put((byte) (shortcuts.length + 1));
		buffer.put((byte) 0);
		for (WatchShortcutType shortcut : shortcuts)
		{
			buffer.put((byte) shortcut.getId());
		}
		// The position equals the block length, and flip sets the limit to it, so get copies
		// exactly the block.
		int shortcutsSize = buffer.position();
		byte[] shortcutsPacket = new byte[shortcutsSize];
		((Buffer) buffer).flip();
		buffer.get(shortcutsPacket);
		((Buffer) buffer).clear();
		// Outer packet: function bytes, 0, 24, the local time bytes and the epoch time bytes, then
		// -62, 3, the block length as one byte and the block itself.
		buffer.put(functionBytes);
		buffer.put((byte) 0);
		buffer.put((byte) 24);
		buffer.put(timeNow);
		buffer.put(FeatureSupport.toEpochBytes(Instant.now()
			.toEpochMilli()));
		buffer.put((byte) -62);
		buffer.put((byte) 3);
		buffer.put((byte) shortcutsSize);
		buffer.put(shortcutsPacket);
		byte[] packet = new byte[buffer.position()];
		((Buffer) buffer).flip();
		buffer.get(packet);
		((Buffer) buffer).clear();
		// The checksum step writes into the cleared buffer using the finished packet; the buffer's
		// position afterwards gives the final length.
		appendChecksum(buffer, packet);
		byte[] result = new byte[buffer.position()];
		androidx.media3.exoplayer.hls.con_2
			.return_(
				buffer,
				result);
		// Exactly one packet is returned, paired with null in its inner array.
		return new byte[][][]{
			{
				result,
				null,
			},
		};
	}
	
	@Override
	public final String getWebUrl()
	{
		// A fixed web address; nothing in it depends on the model.
		return "https://hello-haylou.web.app/ls10";
	}
	
	@Override
	public final String getPrefix()
	{
		return "";
	}
	
	@Override
	public final boolean isSupported()
	{
		DeviceCapabilities deviceCapabilities = this.deviceCapabilities;
		try
		{
			// equals is called on the constant, so a null model name simply fails to match. Any
			// exception, including one from a null deviceCapabilities, ends in the catch, and
			// models other than the three ids also give false.
			if (DeviceCapabilities.WATCH_ID_A.equals(deviceCapabilities.getModelName()))
			{
				return PrefsAccessor.readBoolPref(KEY_PREFIX_A, false);
			}
			if (DeviceCapabilities.WATCH_ID_B.equals(deviceCapabilities.getModelName()))
			{
				return PrefsAccessor.readBoolPref(KEY_PREFIX_B, false);
			}
			if (DeviceCapabilities.WATCH_ID_C.equals(deviceCapabilities.getModelName()))
			{
				return PrefsAccessor.readBoolPref(KEY_PREFIX_C, false);
			}
		}
		catch (Exception e)
		{
		
		}
		return false;
	}
	
	@Override
	public final boolean isAvailable()
	{
		DeviceCapabilities deviceCapabilities = this.deviceCapabilities;
		try
		{
			// Identical lookup to isSupported, so the two always return the same value.
			if (DeviceCapabilities.WATCH_ID_A.equals(deviceCapabilities.getModelName()))
			{
				return PrefsAccessor.readBoolPref(KEY_PREFIX_A, false);
			}
			if (DeviceCapabilities.WATCH_ID_B.equals(deviceCapabilities.getModelName()))
			{
				return PrefsAccessor.readBoolPref(KEY_PREFIX_B, false);
			}
			if (DeviceCapabilities.WATCH_ID_C.equals(deviceCapabilities.getModelName()))
			{
				return PrefsAccessor.readBoolPref(KEY_PREFIX_C, false);
			}
		}
		catch (Exception e)
		{
		
		}
		return false;
	}
	
	@Override
	public final int getPacketPriority(WatchElement watchElement)
	{
		// Keys on WatchElement's declaration order, so reordering that enum changes the result:
		// ordinals 0, 1, 14, 18 and 24 get 1, all others 0.
		switch (watchElement.ordinal())
		{
			case 0:
			case 1:
				return 1;
			case 14:
				return 1;
			case 18:
				return 1;
			case 24:
				return 1;
			default:
				return 0;
		}
	}
}
