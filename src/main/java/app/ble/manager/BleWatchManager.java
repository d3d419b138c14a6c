/*
 * Drives one BLE watch link through a lazily created singleton that keeps a MAC address, a
 * connection state and the current PushSession. Progress and errors go to a ThrottledUpdater
 * reached through the deviceSession's listener reference. reconnect starts a connection from
 * macAddress. sendHandshake builds a request frame for the session and passes its encoding to
 * sendData, which splits bytes into framed packets and queues them on the shared Result's sender
 * rather than writing them. disconnect and disconnectWithReason both end in resetState, which
 * drops the session and the MAC address, and sendHandshake and disconnectWithReason skip their
 * work while session is null.
 */
package app.ble.manager;

import push.PushOptions;

import ads.store.AdStore;

import android.util.Log;

import app.watchface.PushSession;

import app.device.WatchfaceFileSender;

import app.ads2.ViewFinder;

import app.unzip.ZipUnzipManager;

import framing.Frame;

import device2.SfError;

import throttle.ThrottledUpdater;

import watch.transfer.FrameResultDispatcher;
import watch.transfer.FrameWriteTask;

import hu.selronia.tibowa.utils.watch_huawo.sifli.BleDevice;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;

import bluetooth.Result;

public final class BleWatchManager {
	/**
	 * Set once by getInstance; the same object is also stored as Result's callback, which
	 * disconnect and reconnect read back and cast to this class.
	 */
	public static BleWatchManager instance;
	public ZipUnzipManager deviceSession;
	public PushSession session;
	/**
	 * 0 after resetState or after a failed connect with no session, 1 once reconnect has a MAC
	 * address, 2 whenever sendData starts building packets.
	 */
	public int connectionState;
	public ArrayList pendingPackets;
	/**
	 * Upper bound for one packet: sendData queues nothing when it is 0 or less and caps it at 247.
	 */
	public int packetSize;
	
	public String macAddress;
	
	/**
	 * Written into every Frame that sendData builds; getInstance leaves it at 4 and no shown
	 * method changes it.
	 */
	public byte frameSequence;
	
	/**
	 * Only the first call creates and wires the manager; later calls return the stored instance
	 * unchanged. The manager registers itself as Result's callback before it is published, and the
	 * earlier 0 in frameSequence is overwritten with 4.
	 */
	public static BleWatchManager getInstance() {
		if (instance == null) {
			BleWatchManager manager = new BleWatchManager();
			manager.packetSize = 247;
			manager.connectionState = 0;
			manager.frameSequence = (byte) 0;
			Result.getInstance().callback = manager;
			manager.frameSequence = (byte) 4;
			ArrayList arrayList = new ArrayList();
			manager.pendingPackets = arrayList;
			arrayList.clear();
			arrayList.add("V23");
			instance = manager;
		}
		return instance;
	}
	
	/**
	 * Logs only when the value changes and the deviceSession's updater is still reachable; the
	 * state itself is stored in every case.
	 */
	public final void setConnectionState(int state) {
		if (this.connectionState != state) {
			ZipUnzipManager z = this.deviceSession;
			if (z != null) {
				Reference referenceUpdaterRef = z.listenerRef;
				ThrottledUpdater throttledUpdater = referenceUpdaterRef == null ? null : (ThrottledUpdater) referenceUpdaterRef.get();
				if (throttledUpdater != null) {
					Log.i("QjsWatchface", "manager====status===" + state);
				}
			}
		}
		this.connectionState = state;
	}
	
	/**
	 * The full teardown runs only when both session and deviceSession exist: state is reset first,
	 * then the updater receives success and error, then the device config disconnects. The final
	 * resetState covers the case where either one is missing, so macAddress and connectionState
	 * are cleared either way.
	 */
	public final void disconnectWithReason(boolean success, SfError error) {
		if (this.session != null) {
			ZipUnzipManager z = this.deviceSession;
			if (z != null) {
				resetState();
				Reference referenceUpdaterRef = z.listenerRef;
				ThrottledUpdater throttledUpdater = null;
				if (referenceUpdaterRef != null) {
					throttledUpdater = (ThrottledUpdater) referenceUpdaterRef.get();
				}
				if (throttledUpdater != null) {
					throttledUpdater.throttleUpdate(success, error);
				}
				z.config.disconnect();
			}
		}
		resetState();
	}
	
	/**
	 * Stops an active session with error 14, or only resets when there is none, then marks Result
	 * as disconnected. Because the first step nulls this.session, the following error-2 notice
	 * reaches a listener only when Result's callback is a manager whose session is still set.
	 */
	public final void disconnect() {
		if (this.session != null) {
			disconnectWithReason(false, new SfError(14, "用户主动停止"));
		} else {
			resetState();
		}
		Result connection = Result.getInstance();
		Log.i("BLEManager", "disconnect");
		connection.connected = false;
		BleWatchManager bleWatchManager = (BleWatchManager) connection.callback;
		if (bleWatchManager != null) {
			SfError sfError = new SfError(2, "蓝牙断开了,status=2");
			PushSession pushSession = bleWatchManager.session;
			if (pushSession != null) {
				pushSession.listener.disconnectWithReason(false, sfError);
			}
		}
	}
	
	/**
	 * Replaces the session's pending request with a new Frame(12, 3) that carries the single byte
	 * 10, links it back to the session as its target and moves the session to state 8. The encoded
	 * frame is passed to the listener's sendData only when isReady() holds; otherwise it stays in
	 * currentRequest unsent.
	 */
	public final void sendHandshake() {
		PushSession pushSession = this.session;
		if (pushSession != null) {
			AdStore adStore = pushSession.currentRequest;
			if (adStore != null) {
				// Unlinks the old request so it no longer points at this session.
				adStore.target = null;
				pushSession.currentRequest = null;
			}
			Frame framePOSAggregatedFilter00 = new Frame(12, 3);
			framePOSAggregatedFilter00.setPayload(new byte[]{10});
			FrameResultDispatcher earthcarbonFrame = new FrameResultDispatcher(framePOSAggregatedFilter00);
			pushSession.currentRequest = earthcarbonFrame;
			earthcarbonFrame.target = pushSession;
			pushSession.state = 8;
			if (pushSession.isReady()) {
				byte[] bytes = framePOSAggregatedFilter00.encode();
				BleWatchManager bleWatchManager = pushSession.listener;
				if (bleWatchManager != null) {
					bleWatchManager.sendData(bytes);
				}
			}
		}
	}
	
	
	/**
	 * Stores a whole percentage, truncated toward zero, on the updater's PushOptions: 512 of 2048
	 * gives 25, and 2047 of 2048 gives 99. Nothing happens without a deviceSession or a live
	 * updater.
	 */
	public final void updateProgress(long current, long total) {
		ZipUnzipManager z = this.deviceSession;
		ThrottledUpdater throttledUpdater = null;
		if (z != null) {
			Reference referenceUpdaterRef = z.listenerRef;
			if (referenceUpdaterRef != null) {
				throttledUpdater = (ThrottledUpdater) referenceUpdaterRef.get();
			}
			if (throttledUpdater != null) {
				int rawPercent = (int) ((((double) current) / ((double) total)) * 100.0d);
				// Without this guard a total of 0 would divide by zero in double arithmetic:
				// current 5 gives +Infinity, which the cast turns into Integer.MAX_VALUE.
				int percent = total > 0L ? rawPercent : 0;
				PushOptions pushOptions = throttledUpdater.state;
				if (percent != pushOptions.progress) {
					pushOptions.progress = percent;
				}
			}
		}
	}
	
	/**
	 * Needs macAddress: when it is null or empty, the updater gets error 11 and the device config
	 * disconnects, and connectionState is left as it was. Otherwise the state becomes 1 and Result
	 * is asked to connect.
	 */
	public final void reconnect() {
		String address = this.macAddress;
		if (address == null || address.isEmpty()) {
			SfError sfError = new SfError(11, "发起重连时缺少mac地址");
			ZipUnzipManager z = this.deviceSession;
			if (z != null) {
				Reference referenceUpdaterRef = z.listenerRef;
				ThrottledUpdater throttledUpdater = null;
				if (referenceUpdaterRef != null) {
					throttledUpdater = (ThrottledUpdater) referenceUpdaterRef.get();
				}
				if (throttledUpdater != null) {
					throttledUpdater.throttleUpdate(false, sfError);
				}
				z.config.disconnect();
				return;
			}
			return;
		}
		setConnectionState(1);
		
		Result connection = Result.getInstance();
		String currentAddress = this.macAddress;
		try {
			// The BleDevice built from the address is not kept; only its constructor runs before
			// connect().
			new BleDevice(null, currentAddress);
			connection.connect();
		} catch (Exception e) {
			SfError connectError = new SfError(3, "连接失败,请检查蓝牙权限和错误信息", e.toString());
			Log.e("BLEManager", "connect failed", e);
			BleWatchManager bleWatchManager = (BleWatchManager) connection.callback;
			PushSession pushSession = bleWatchManager == null ? null : bleWatchManager.session;
			if (pushSession != null) {
				pushSession.listener.disconnectWithReason(false, new SfError(3, "蓝牙连接失败"));
			} else {
				setConnectionState(0);
				ZipUnzipManager z = this.deviceSession;
				Reference referenceUpdaterRef = z == null ? null : z.listenerRef;
				ThrottledUpdater throttledUpdater = referenceUpdaterRef == null ? null : (ThrottledUpdater) referenceUpdaterRef.get();
				if (throttledUpdater != null) {
					throttledUpdater.throttleUpdate(false, connectError);
				}
			}
		}
	}
	
	/**
	 * Clears the session's request, file list, index and transport fields, sets the session to
	 * state 0 and detaches it, then forgets the MAC address. The transport is used without a null
	 * check, so any session reaching this method must have one. A second call only clears
	 * macAddress again and sets state 0.
	 */
	public final void resetState() {
		PushSession pushSession = this.session;
		if (pushSession != null) {
			if (pushSession.currentRequest != null) {
				pushSession.currentRequest = null;
			}
			pushSession.fileList = null;
			pushSession.currentIndex = 0;
			FrameWriteTask fragmentStackTransferStateT = pushSession.transport;
			fragmentStackTransferStateT.offset = 0;
			fragmentStackTransferStateT.request = null;
			fragmentStackTransferStateT.cancelled = false;
			fragmentStackTransferStateT.flow = null;
			pushSession.state = 0;
			this.session = null;
		}
		this.macAddress = null;
		setConnectionState(0);
	}
	
	/**
	 * Splits data into packets of at most chunkLimit − 3 bytes each and hands them to Result's
	 * sender without writing them. Nothing is queued when Result is not connected or packetSize is
	 * 0 or less.
	 */
	public final void sendData(byte[] data) {
		int mtu;
		if (!Result.getInstance().connected || (mtu = this.packetSize) <= 0) {
			return;
		}
		int chunkLimit = mtu > 247 ? 247 : mtu;
		setConnectionState(2);
		byte sequence = this.frameSequence;
		ArrayList chunks = new ArrayList();
		// The first or single packet carries a 4-byte header and later packets a 2-byte one, so
		// subtracting 7 and 5 holds every packet at chunkLimit − 3 bytes: with 247, both 240 + 4
		// and 242 + 2 give 244.
		int firstChunkSize = chunkLimit - 7;
		int nextChunkSize = chunkLimit - 5;
		
		byte[] firstChunk = data;
		byte[] remainder = new byte[0];
		// Data shorter than firstChunkSize goes out whole as one chunk; at exactly firstChunkSize
		// the remainder is empty, so it is still one chunk.
		if (data.length >= firstChunkSize) {
			firstChunk = codec.bytes.Frame.copyRange(0, firstChunkSize, data);
			remainder = codec.bytes.Frame.copyRange(firstChunkSize, data.length - firstChunkSize, data);
		}
		
		chunks.add(firstChunk);
		if (remainder.length > 0) {
			ArrayList splitChunks = new ArrayList();
			// With a chunkLimit of 5 or less, the remainder is not split and travels as one chunk.
			if (nextChunkSize <= 0) {
				splitChunks.add(remainder);
			} else {
				// Ceiling division, where the last piece takes whatever is left. Example with
				// packetSize 247 and 600 bytes of data: 240 bytes go first, and the remaining 360
				// make 2 pieces of 242 and 118.
				int chunkCount = (remainder.length / nextChunkSize) + (remainder.length % nextChunkSize == 0 ? 0 : 1);
				for (int chunkIndex = 0; chunkIndex < chunkCount; chunkIndex++) {
					int start = chunkIndex * nextChunkSize;
					splitChunks.add(ViewFinder.copyRange(remainder, start, chunkIndex == chunkCount + (-1) ? remainder.length - start : nextChunkSize));
				}
			}
			Iterator it = splitChunks.iterator();
			while (it.hasNext()) {
				chunks.add(it.next());
			}
		}
		
		ArrayList frames = new ArrayList();
		// chunks always holds at least the first chunk, so the else branch is the single-chunk
		// case with flags 0; in the 600-byte example the three chunks get flags 1, 2, 3.
		if (chunks.size() != 1 && chunks.size() != 0) {
			Iterator it2 = chunks.iterator();
			int position = 0;
			while (it2.hasNext()) {
				byte[] chunk = (byte[]) it2.next();
				// 1 = first, 2 = middle, 3 = last fragment
				byte frameType = (byte) (position == 0 ? 1 : position == chunks.size() + -1 ? 3 : 2);
				frames.add(new codec.bytes.Frame(sequence, frameType, 0, chunk));
				position++;
			}
		} else {
			codec.bytes.Frame frame = new codec.bytes.Frame(sequence, (byte) 0, 0, null);
			if (chunks.size() > 0) {
				frame.payload = (byte[]) chunks.get(0);
			}
			frames.add(frame);
		}
		
		((codec.bytes.Frame) frames.get(0)).offset = data.length;
		
		ArrayList packets = new ArrayList();
		Iterator it3 = frames.iterator();
		while (it3.hasNext()) {
			codec.bytes.Frame frame2 = (codec.bytes.Frame) it3.next();
			byte flags = frame2.flags;
			
			// single and first frames carry a two-byte total length in the header
			int headerSize = (flags == 0 || flags == 1) ? 4 : 2;
			byte[] payload = frame2.payload;
			byte[] packet = new byte[(payload != null ? payload.length : 0) + headerSize];
			packet[0] = frame2.channel;
			packet[1] = flags;
			int payloadStart = 2;
			if (flags == 0 || flags == 1) {
				// Only lengthBytes[0] and [1] are copied, so the header holds two bytes of the
				// length in the order toBytes returns them.
				byte[] lengthBytes = ViewFinder.toBytes(frame2.offset);
				packet[2] = lengthBytes[0];
				packet[3] = lengthBytes[1];
				payloadStart = 4;
			}
			
			for (int index = 0; index < frame2.payload.length; index++) {
				packet[payloadStart + index] = frame2.payload[index];
			}
			packets.add(packet);
		}
		
		// Replaces the sender's queue with the new list and rewinds its index to 0, so packets
		// left in any earlier list are no longer reachable through the sender.
		WatchfaceFileSender bLEConnectSender = (WatchfaceFileSender) Result.getInstance().sender;
		bLEConnectSender.pendingPackets = packets;
		bLEConnectSender.packetIndex = 0;
	}
	
}
