/*
 * A boolean flag used with Java monitor methods, whose behaviour depends on an integer mode.
 * Threads block in awaitTrue or awaitFlag until tryAcquire changes the flag from false to true and
 * calls notifyAll. release sets the flag back to false under the lock. setFlag writes the flag
 * without locking and without notifying, so a thread that is waiting is not woken by setFlag. One
 * constructor instead derives the initial flag by reading header bits from a buffer.
 */
package app.util;

import codec.BrowserContext;

import bits.BitReader;

import android.content.Context;
import android.os.Looper;

import androidx.compose.runtime.l2_2;

import io.bidmachine.h0_2;

import java.nio.ByteBuffer;

import mediautil.HandlerClock;
import mediautil.Util2;

import media.container.ParseException2;
import media.container.BufferChunk;

public final class BooleanLatch implements l2_2
{
    public final int mode;
	public boolean flag;

    public BooleanLatch(int mode) {
        this.mode = mode;
    }
    
	public BooleanLatch(boolean b, int mode) {
        super();
        this.mode = mode;
		this.flag = b;
	}

    /**
     * Mode 6 builds the BrowserContext with 21, and every other mode uses 20. Both paths then
     * create a handler on the given looper.
     */
    public BooleanLatch(Context context , Looper looper , final HandlerClock clock , int mode)
    {
        super();
        this.mode = mode;
        switch (mode) {
            case 6:
                new BrowserContext( context.getApplicationContext()  , 21  , false  );
                clock.createHandler( looper , null  );
                break;
                
        default:
              new BrowserContext( context.getApplicationContext()  , 20  , false  );
              clock.createHandler( looper , null  );
        }
    }
    
    /**
     * Accepts only chunk versions 3 or 6. It copies at most four leading bytes through a read-only
     * view, so the position of the source buffer does not move.
     */
    public BooleanLatch(final h0_2 sequenceHeader, final BufferChunk byteBufferDetachCallback) throws ParseException2 {
        mode = 9;
        
        int version = byteBufferDetachCallback.version;
        ByteBuffer byteBuf22 = byteBufferDetachCallback.data;
        Util2.checkArgument( version == 6 || version == 3 );
        
        int amax = Math.min(4, byteBuf22.remaining());
        
        byte[] startBytes = new byte[ amax ];
        byteBuf22.asReadOnlyBuffer().get( startBytes);
        
        final BitReader h = new BitReader((byte) 0, amax, 6, startBytes);
        sequenceHeader.getClass();
        
        io.sentry.config.Com1_2.k(false);
        
        // If the first bit is set, the flag is false. Otherwise a 2-bit type and one more bit are
        // read, and if that bit is clear the flag is true.
        if ( h.readBit() ) {
            flag = false;
            return;
        }

        int startImageType = h.readBits(2);
        boolean secondBit = h.readBit();
        io.sentry.config.Com1_2.k(false);
        
        if ( !secondBit ) {
            flag = true;
            return;
        }
        
        boolean extraFlag = startImageType != 3 && startImageType != 0 ? h.readBit() : true;
        h.skipBit();
        
        io.sentry.config.Com1_2.k(true);
        if ( h.readBit() ) {
            io.sentry.config.Com1_2.k(true);
            h.skipBit();
        }
        
        io.sentry.config.Com1_2.k(false);
        if ( startImageType != 3 )
            h.skipBit();
        
        h.skipBits(0);
        if ( startImageType != 2 && startImageType != 0 && !extraFlag ) {
            h.skipBits( 3 );
        }
        
        // Types 0 and 3 use 255 and so always give true. Types 1 and 2 read 8 bits, and only a
        // value of 0 makes the flag false.
        int ew = startImageType != 3 && startImageType != 0 ? h.readBits(8) : 255;
        flag = (ew != 0);
    }

	/**
	 * Keeps waiting through interrupts until the flag is true. It then re-sets the thread's
	 * interrupt status so that the caller can still see it.
	 */
	public void awaitTrue() {
		boolean interrupted = false;
        synchronized (this) {
            while (!this.flag) {
                try {
                    this.wait();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        }
		if (interrupted) {
			Thread.currentThread().interrupt();
		}
	}
	/**
	 * Sets the flag to false.
	 */
	public void release() {
        switch ( this.mode ) {
            case 3:
            	this.clearFlag();
                break;
                
        default:
            this.resetFlag();
        }
		
	}

    @Override
    public Object getValue() {
        return this.flag;
    }

    public void setFlag(boolean b) {

        switch ( this.mode ) {
            case 5:
                if (this.flag != b) {
                    this.flag = b;
                }
                break;
                
        default:
            if (this.flag != b) {
                this.flag = b;
            }
        }
        
       
    }

    /**
     * Returns true only for the call that changes the flag from false to true. That call also
     * wakes every waiter. A call made while the flag is already true returns false.
     */
    public boolean tryAcquire() {

        switch ( this.mode ) {
            case 3:
                return this.tryAcquireFlagSync();
                
        default:
            return this.tryAcquireFlag();
        }
       
    }

	/**
	 * Unlike awaitTrue, this method lets InterruptedException reach the caller.
	 */
	public void awaitFlag() throws InterruptedException {
		synchronized (this) {
            while (!this.flag) {
                this.wait();
            }
        }
	}
	
	private boolean tryAcquireFlag() {
		synchronized (this) {
            if (!this.flag) {
                this.flag = true;
                this.notifyAll();
                return true;
            }
        }
        return false;
	}
	
	private boolean tryAcquireFlagSync() {
        synchronized(this) {
            if (this.flag == true) {
                return false;
            } else {
                this.flag = true;
                this.notifyAll();
                return true;
            }
        }
    }

	private void resetFlag() {
		synchronized (this) {
            this.flag = false;
        }
	}

    private void clearFlag() {
        synchronized (this) {
            this.flag = false;
        }
    }
}
