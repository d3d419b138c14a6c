/*
 * Sends one player analytics event from a handler. run() takes the player held by owner, reaches
 * its EventCollector through player.final_.transient_, and sends an event stamped with
 * collector.eventTime(), an event code chosen by kind and a small payload object. The constructors
 * record only owner and kind; the overloads with extra arguments fix kind to 8, 1, 7 or 3. run()
 * reads nothing else, so the event sent depends on kind alone.
 */
package app.audio;

import callbacks.CodeTask;
import analytics.EventCollector;

import json.writer.WriterConfig;

import records.SleepRecord;

public final class AudioEventTask implements Runnable {
    /**
     * Chooses the event code in run(): 0–8 map to fixed codes, and any other value sends 1012 with
     * CodeTask(11).
     */
    public final int kind;
    public final AudioEventDispatcher owner;

    /**
     * Fixes kind 8, which run() turns into event code 1008 with SleepRecord(10).
     */
    public AudioEventTask(AudioEventDispatcher owner, String name, long position, long elapsedRealtimeMs) {
        this.kind = 8;
        this.owner = owner;
    }

    /**
     * Example: new AudioEventTask(owner, n) sets kind 1, so run() sends code 1010 with
     * SleepRecord(8) whatever n is.
     */
    public AudioEventTask(AudioEventDispatcher owner, long bytesLoaded) {
        this.kind = 1;
        this.owner = owner;
    }

    /**
     * Fixes kind 7, sent as code 1009 with SleepRecord(24).
     */
    public AudioEventTask(AudioEventDispatcher owner, androidx.media3.common.com2_2 positionMs, androidx.media3.exoplayer.com6_2 elapsedRealtimeMs) {
        this.kind = 7;
        this.owner = owner;
    }

    /**
     * Fixes kind 3, sent as code 1011 with SleepRecord(5).
     */
    public AudioEventTask(AudioEventDispatcher owner, int positionMs, long elapsedRealtimeMs, long bytesLoaded) {
        this.kind = 3;
        this.owner = owner;
    }

    /**
     * Takes kind directly; a value outside 0–8 falls to the default branch of run().
     */
    public AudioEventTask(AudioEventDispatcher owner, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        AudioEventDispatcher owner = this.owner;
        // Every branch has the same shape: fetch the collector from
        // owner.player.final_.transient_, ask it for the current event time, then send the code
        // with its payload. Only the code and payload differ between branches.
        switch (kind) {
            case 0:
                androidx.media3.exoplayer.c_2 player = owner.player;
                int grade = WriterConfig.level;
                androidx.media3.exoplayer.f_2 internal = player.final_;
                int version = androidx.media3.exoplayer.f_2.v;
                EventCollector collector = internal.transient_;
                collector.sendEvent(collector.eventTime(), 1007, new CodeTask(9));
                break;
            case 1:
                androidx.media3.exoplayer.c_2 player2 = owner.player;
                int grade2 = WriterConfig.level;
                EventCollector collector2 = player2.final_.transient_;
                collector2.sendEvent(collector2.eventTime(), 1010, new SleepRecord(8));
                break;
            case 2:
                androidx.media3.exoplayer.c_2 player3 = owner.player;
                int grade3 = WriterConfig.level;
                EventCollector collector3 = player3.final_.transient_;
                collector3.sendEvent(collector3.eventTime(), 1032, new CodeTask(8));
                break;
            case 3:
                androidx.media3.exoplayer.c_2 player4 = owner.player;
                int grade4 = WriterConfig.level;
                EventCollector collector4 = player4.final_.transient_;
                collector4.sendEvent(collector4.eventTime(), 1011, new SleepRecord(5));
                break;
            case 4:
                androidx.media3.exoplayer.c_2 player5 = owner.player;
                int grade5 = WriterConfig.level;
                EventCollector collector5 = player5.final_.transient_;
                collector5.sendEvent(collector5.eventTime(), 1031, new SleepRecord(22));
                break;
            case 5:
                androidx.media3.exoplayer.c_2 player6 = owner.player;
                int grade6 = WriterConfig.level;
                EventCollector collector6 = player6.final_.transient_;
                collector6.sendEvent(collector6.eventTime(), 1029, new SleepRecord(26));
                break;
            case 6:
                androidx.media3.exoplayer.c_2 player7 = owner.player;
                int grade7 = WriterConfig.level;
                EventCollector collector7 = player7.final_.transient_;
                collector7.sendEvent(collector7.eventTime(), 1014, new SleepRecord(29));
                break;
            case 7:
                androidx.media3.exoplayer.c_2 player8 = owner.player;
                int grade8 = WriterConfig.level;
                androidx.media3.exoplayer.f_2 internal2 = player8.final_;
                int version2 = androidx.media3.exoplayer.f_2.v;
                EventCollector collector8 = internal2.transient_;
                collector8.sendEvent(collector8.eventTime(), 1009, new SleepRecord(24));
                break;
            case 8:
                androidx.media3.exoplayer.c_2 player9 = owner.player;
                int grade9 = WriterConfig.level;
                EventCollector collector9 = player9.final_.transient_;
                collector9.sendEvent(collector9.eventTime(), 1008, new SleepRecord(10));
                break;
            default:
                androidx.media3.exoplayer.c_2 player10 = owner.player;
                int grade10 = WriterConfig.level;
                EventCollector collector10 = player10.final_.transient_;
                collector10.sendEvent(collector10.eventTime(), 1012, new CodeTask(11));
                break;
        }
    }
}
