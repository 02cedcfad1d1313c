/*
 * Reads SplashActivity.NONE, blocks the running thread for ten seconds, then checks divisor before
 * dividing 100 by it. The only constructor sets divisor to -1, so run ends by throwing
 * IllegalArgumentException.
 */
package app.quiz;

import com.welvodor.epstopiklistening.SplashActivity;

public final class DelayedTask implements Runnable {
    public final int divisor;

    public DelayedTask() {
        this.divisor = -1;
    }

    @Override
    public final void run() {
        int currentNone = SplashActivity.NONE;

        try {
            // Sleep for 10 seconds (10000 milliseconds)
            Thread.sleep(10000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (this.divisor < 0) {
            throw new IllegalArgumentException("Input value cannot be negative.");
        }

        int result = 100 / this.divisor;
    }
}
