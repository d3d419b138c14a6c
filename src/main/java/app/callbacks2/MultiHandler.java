/*
 * Groups several single-method interfaces in one class so that one int variant can stand in for
 * many small handlers. Each interface method switches on that variant and forwards to a static
 * helper, and any variant it does not list takes that method's default branch. For example, an
 * instance built with 26 and asked for fromBundle falls through to ra2.b. The static fail helpers
 * each build and throw one exception, while log and report write warnings and return.
 */
package app.callbacks2;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.KotlinNothingValueException;

import yads.ba2;
import yads.fq2;
import yads.gz0;
import yads.h30;
import yads.hj1;
import yads.hq2;
import yads.hv;
import yads.ij1;
import yads.im0;
import yads.ix0;
import yads.jj0;
import yads.kk1;
import yads.mc0;
import yads.mj0;
import yads.mj2;
import yads.nq;
import yads.ok1;
import yads.oq;
import yads.pr;
import yads.q33;
import yads.qw0;
import yads.ra2;
import yads.ui1;
import yads.uy;
import yads.xa0;

public final class MultiHandler
    implements nq, uy, hj1, im0, mj0, ix0, pr, OnApplyWindowInsetsListener {
    /**
     * Read on every call and never changed. Which values matter depends on the method: for example
     * 6 for a, 13 to 15 for accept, 26 and 27 for onApplyWindowInsets.
     */
    public final int variant;

    /**
     * Builds the message by appending value to message with StringBuilder, so a null value shows
     * as the text null; "bad id: " and 42 give "bad id: 42". The cause is kept.
     */
    public static void failRuntimeWithValue(String message, Object value, Throwable cause)
    {
        String msg = new StringBuilder( message ).append( value ).toString();
        throw new RuntimeException( msg, cause );
    }

    /**
     * IllegalStateException(Throwable) sets the message to cause.toString() when cause is not
     * null.
     */
    public static void failIllegalStateWrapped(Throwable cause)
    {
        throw new IllegalStateException(cause);
    }

    public static void failIndexOutOfBounds(String message)
    {
        throw new IndexOutOfBoundsException(message);
    }

    public static void failIllegalArgument(String input)
    {
        throw new IllegalArgumentException(input);
    }

    public static void failAssertion()
    {
        throw new AssertionError();
    }

    public static void failAssertionOf(Object expectedMessage)
    {
        // AssertionError(Object) uses the text of expectedMessage as its message and also takes it
        // as the cause when it is a Throwable.
        throw new AssertionError(expectedMessage);
    }

    public static void failNothing()
    {
        throw new KotlinNothingValueException();
    }

    /**
     * Declares and throws the checked ba2, with prefix followed by value as its message; for
     * example "code " and 5 give "code 5". There is no cause.
     */
    public static void failWithValue( int value, String prefix ) throws ba2
    {
        String msg = new StringBuilder( prefix ).append( value ).toString();
        throw new ba2( msg, (Throwable)null, true, 1 );
    }

    /**
     * Throws ba2 with exception as its cause without declaring it. sneakyThrow hides the checked
     * type, and catching Throwable and rethrowing it is allowed because, under Java's flow rules,
     * the try block can throw only unchecked types.
     */
    public static void failWrapped(Exception exception, String message)
    {
        try
        {
            throw sneakyThrow( new ba2( message, (Throwable)exception, true, 1 ) );
        }
        catch( Throwable thrown )
        {
            throw thrown;
        }
    }

    public static void failIllegalState(String message)
    {
        throw new IllegalStateException( message );
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable e ) throws T
    {
        throw (T) e;
    }

    public MultiHandler(int variant)
    {
        this.variant = variant;
    }

    @Override
    public final int a( Object openable )
    {
        final ui1 openableValue = (ui1)openable;
        switch( this.variant )
        {
        case 6:
            return ij1.a( openableValue );
        default:
            return ij1.b( openableValue );
        }
    }

    @Override
    public final void accept( Object input )
    {
        // Each branch casts the input on its own, so only the chosen branch's type matters.
        // Variant 2 expects an fq2, and 13, 14, 15 and the default expect a jj0, with 15 handing
        // it to mc0.a behind a leading 3.
        switch( this.variant )
        {
        case 2:
            hq2.a( (fq2)input );
            return;
        case 13:
            ( (jj0)input ).b();
            return;
        case 14:
            ( (jj0)input ).a();
            return;
        case 15:
            mc0.a( 3, (jj0)input );
            return;
        default:
            ( (jj0)input ).c();
            return;
        }
    }

    /**
     * Ignores the variant: every call wraps the input, cast to hv, in a new xa0.
     */
    @Override
    public final Object apply( Object input )
    {
        return new xa0( (hv)input );
    }

    @Override
    public final oq fromBundle( Bundle bundle )
    {
        // Picks the Bundle reader by variant; for example 10 reads with kk1.a, while 0 or 26 fall
        // through to ra2.b.
        switch( this.variant )
        {
        case 1: return gz0.b( bundle );
        case 10: return kk1.a( bundle );
        case 18: return mj2.a( bundle );
        case 20: return ok1.a( bundle );
        case 23: return q33.b( bundle );
        default: return ra2.b( bundle );
        }
    }

    @Override
    public final void release()
    {
        // The only state is the int variant, so there is nothing to free and release returns at
        // once.
        ;
    }

    public String throws_( h30 error )
    {
        // Prefers h when it is non-null and otherwise falls back to the string form of a; if both
        // are null, calling toString throws NullPointerException.
        return error.h != null ? error.h : error.a.toString();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets( View v, WindowInsetsCompat windowInsets )
    {
        // Variants 26 and 27 select qw0.b and qw0.c. Every other value, including those meant for
        // the other interfaces, uses qw0.a.
        switch( this.variant )
        {
        case 26:
            return qw0.b( v, windowInsets );
        case 27:
            return qw0.c( v, windowInsets );
        default:
            return qw0.a( v, windowInsets );
        }
    }

    public static void fail(String message)
    {
        throw new IllegalStateException(message);
    }

    /** A parse problem that is passed over: written to the platform log. */
    public static void log(String message)
    {
        android.util.Log.w("MultiHandler", message);
    }

    /** Reports a problem the caller goes on after: logged, never thrown. */
    public static void report(Object problem)
    {
        // Passes problem as the log's throwable only when it is one, so its stack trace is written
        // too. String.valueOf turns a null problem into the text null.
        android.util.Log.w("MultiHandler", String.valueOf(problem), problem instanceof Throwable ? (Throwable) problem : null);
    }
}
