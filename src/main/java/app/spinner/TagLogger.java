/*
 * Writes tagged log lines to the Android log, filtered by a level threshold that every instance
 * shares, and also checks a per-instance listener list. An empty message is dropped before any
 * string work, as is one that neither passes the threshold nor has listeners.
 */
package app.spinner;

import android.text.TextUtils;
import android.util.Log;

import androidx.media3.exoplayer.hls.con_2;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TagLogger {

	/**
	 * Static, so changing it affects every logger; null turns console output off.
	 */
	public static LogLevel minLevel = LogLevel.error;
	public final String _Tag;
	public final CopyOnWriteArrayList _Listeners;
	public TagLogger(String tagA) {
		_Tag = tagA;
		_Listeners = new CopyOnWriteArrayList();
	}
	public void log(LogLevel levelA, String moduleA, String messageA, Object... objectsA) {

		if (TextUtils.isEmpty(messageA)) {
			return;
		}

		boolean writeToConsole =
				minLevel != null && minLevel.getPriority() <= levelA.getPriority();
		boolean processListeners = !_Listeners.isEmpty();

		if (!writeToConsole && !processListeners) {
			return;
		}

		var buffer = con_2.protected_("[", moduleA, "] ", messageA); // create message

		if (objectsA.length != 0 ) {
			try {
				// If formatting throws, the unformatted text is kept.
				buffer = String.format(buffer, objectsA); // then format
			} catch (Throwable expected) {
			}
		}

		if (writeToConsole) { // then write formatted
			switch (levelA) {
				case debug -> {
					// debug messages are not written to the console
				}
				case warning -> {
					Log.w(_Tag, buffer);
				}
				case error -> {
					Log.e(_Tag, buffer);
				}
			}
		}

		if (processListeners) {
			Iterator iterator = _Listeners.iterator();
			if (iterator.hasNext()) {
				throw con_2.package__2(iterator);
			}
		}
	}


}
