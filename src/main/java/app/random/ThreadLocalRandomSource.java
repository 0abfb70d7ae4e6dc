/*
 * Supplies the calling thread's ThreadLocalRandom as the platform's java.util.Random, passing it
 * through Checks.checkValue before each return.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import core.Checks;

import platform.PlatformRandom;

public final class ThreadLocalRandomSource extends PlatformRandom {
    @Override
    public final Random javaRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Checks.checkValue(current, "current()");
        return current;
    }
}
