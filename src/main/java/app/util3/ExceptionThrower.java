/*
 * Static helpers that each build and throw one kind of exception, some of them checked exceptions
 * thrown without a throws clause, sit beside three interface methods. a() picks a Constructor
 * source and fromBundle picks a Bundle reader by switching on the int variant, each with a default
 * branch for unlisted values. The five-int a ignores the variant. None of the static helpers
 * returns normally.
 */
package app.util3;

import android.os.Bundle;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import kotlinx.serialization.UnknownFieldException;

import yads.a20;
import yads.a63;
import yads.bd0;
import yads.c43;
import yads.c6_2;
import yads.d11;
import yads.d6;
import yads.e43;
import yads.f11;
import yads.fk1;
import yads.mz1;
import yads.nq;
import yads.oq;
import yads.zc0;

public final class ExceptionThrower
    implements nq, zc0, d11 {

    public final int variant;

    public ExceptionThrower( int var )
    {
        this.variant = var;
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable e ) throws T
    {
        throw (T) e;
    }

    /**
     * RuntimeException(Throwable) sets the message to e.toString() when e is not null.
     */
    public static void throwWrapped(Throwable e)
    {
        throw new RuntimeException(e);
    }

    /**
     * Throws mz1 without a throws clause. The catch only rethrows, which Java accepts because the
     * type inferred for sneakyThrow leaves the try block able to throw only unchecked types.
     */
    public static void throwCustom(String message)
    {
        try
        {
            throw sneakyThrow(new mz1(message));
        }
        catch (Throwable thrown)
        {
            throw thrown;
        }
    }

    /**
     * Passes value to kotlinx's UnknownFieldException as the field index.
     */
    public static void throwUnknownField(int value)
    {
        throw new UnknownFieldException(value);
    }

    public static void throwClassCast()
    {
        throw new ClassCastException();
    }

    /**
     * Throws an EOFException with no message; it is a checked IOException subtype, yet no throws
     * clause is needed here.
     */
    public static void throwEndOfFile()
    {
        try
        {
            throw sneakyThrow(new java.io.EOFException());
        }
        catch (Throwable thrown)
        {
            throw thrown;
        }
    }

    public static void throwNoSuchElement()
    {
        throw new java.util.NoSuchElementException();
    }

    public static void throwNoSuchElementWith(String message)
    {
        throw new java.util.NoSuchElementException(message);
    }

    public static void throwUnsupported()
    {
        throw new UnsupportedOperationException();
    }

    public static void throwIoException(String message)
    {
        try
        {
            throw sneakyThrow(new IOException(message));
        }
        catch (Throwable thrown)
        {
            throw thrown;
        }
    }

    /**
     * Appends value to the caller's builder before reading it, so sb is changed even though the
     * method never returns. For example, "bad offset " and 12L yield the message "bad offset 12".
     */
    public static void throwIoExceptionFromBuilder(long value, StringBuilder sb)
    {
        try
        {
            sb.append(value);
            throw sneakyThrow(new IOException(sb.toString()));
        }
        catch (Throwable thrown)
        {
            throw thrown;
        }
    }

    public static void throwIndexOutOfBounds()
    {
        throw new IndexOutOfBoundsException();
    }

    public static void throwRuntimeWrapped(String message, Throwable e)
    {
        throw new RuntimeException(message, e);
    }

    public static void throwNoWhenBranch()
    {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void throwIllegalArgument()
    {
        throw new IllegalArgumentException();
    }

    /**
     * For example, prefix "size " and -1 give the message "size -1".
     */
    public static void throwIllegalArgumentWithValue(int value, String prefix)
    {
        String msg = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(msg);
    }

    /**
     * String.valueOf turns a null o into the message null instead of failing.
     */
    public static void throwIllegalArgumentOf(Object o)
    {
        throw new IllegalArgumentException(String.valueOf(o));
    }

    public static void throwIllegalState()
    {
        throw new IllegalStateException();
    }

    public static void throwIllegalStateWrapped(String message, Throwable e)
    {
        throw new IllegalStateException(message, e);
    }

    public static void throwIllegalStateOf(Object o)
    {
        // As with the argument variant, a null o becomes the message null.
        throw new IllegalStateException(String.valueOf(o));
    }

    @Override
    public Constructor a()
        throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        // Variant 8 takes bd0.b and any other value takes bd0.c. Reflection failures from those
        // calls pass straight out as the declared checked exceptions.
        switch( this.variant )
        {
        case 8: return bd0.b();
        default: return bd0.c();
        }
    }

    @Override
    public boolean a( int flags, int a, int b, int c, int d )
    {
        // Ignores the variant and returns f11.b for flags and the four ints, in the same order.
        return f11.b( flags, a, b, c, d );
    }

    @Override
    public oq fromBundle( Bundle b )
    {
        // For example, variant 13 reads with c43.a, while 0 or 8 fall through to fk1.a.
        switch( this.variant )
        {
        case 2: return a20.a( b );
        case 3: return a63.a( b );
        case 13: return c43.a( b );
        case 14: return c6_2.a( b );
        case 19: return d6.a( b );
        case 20: return e43.a( b );
        default: return fk1.a( b );
        }
    }

    // Fails where the code meets a value of a kind the app never makes.
    public static void raise()
    {
        throw new NullPointerException();
    }
}
