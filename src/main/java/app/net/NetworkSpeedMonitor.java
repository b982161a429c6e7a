/*
 * Ranks observed transfer speed into levels 1 to 4, with 5 meaning unknown, through a lazily
 * created shared instance. recordSample keeps a running mean over a window. It sets the level
 * after five samples, or after two while the level is still 5, and starts a new window only at
 * five.
 */
package app.net;

/**
 * 网络速度检测器
 */
public final class NetworkSpeedMonitor {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    public static volatile NetworkSpeedMonitor instance = null;
    public int lastAvgSpeed;
    public int avgSpeed;
    public int sampleCount;
    public int level;

    public static NetworkSpeedMonitor getInstance() {
        if (instance == null) {
            synchronized (NetworkSpeedMonitor.class) {
                if (instance == null) {
                    instance = new NetworkSpeedMonitor();
                }
            }
        }
        return instance;
    }

    public NetworkSpeedMonitor() {
        this.level = 5;
        this.avgSpeed = 0;
        this.sampleCount = 0;
        this.lastAvgSpeed = 0;
    }

    public synchronized void recordSample(long len, long time) {
        // Zero time would divide by zero, and transfers under 20000 are ignored as too small.
        if (time != 0 && len >= 20000) {
            double speed = ((len * 1.0) / time) * 8;
            if (speed < 10) {
                return;
            }
            // Incremental mean: avg 1000 over 1 sample plus 1600 gives (1000 + 1600) / 2 = 1300,
            // which maps to level 3.
            this.avgSpeed = (int) ((this.avgSpeed * this.sampleCount + speed) / (this.sampleCount + 1));
            this.sampleCount++;
            if (this.sampleCount == 5 || (this.level == 5 && this.sampleCount == 2)) {
                this.lastAvgSpeed = this.avgSpeed;
                if (this.lastAvgSpeed <= 0) {
                    this.level = 5;

                } else if (this.lastAvgSpeed < 150) {
                    this.level = 1;

                } else if (this.lastAvgSpeed < 550) {
                    this.level = 2;

                } else if (this.lastAvgSpeed < 2000) {
                    this.level = 3;

                } else if (this.lastAvgSpeed >= 2000) {
                    this.level = 4;
                }

                if (this.sampleCount == 5) {
                    this.avgSpeed = 0;
                    this.sampleCount = 0;
                }
            }
        }
    }
}
