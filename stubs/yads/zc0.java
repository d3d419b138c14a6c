package yads;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Stand-in for the Yandex ads SDK's internal interface that hands out an extension's constructor.
 */
public interface zc0 {
    Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException;
}
