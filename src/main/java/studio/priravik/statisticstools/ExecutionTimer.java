package studio.priravik.statisticstools;

/**
 * <p>Measures the time a selected block of code takes to execute. Can make basic statistical
 * inferences.</p>
 *
 * <p><b><i>Start</i></b> will perform no action unless it is passed true; <b><i>stop</i></b>
 * will perform no action unless the clock was started.</p>
 *
 * <p>Time measurements are performed in nano seconds.</p>
 */
public class ExecutionTimer {

  // time is nano seconds.
  private long start = 0;
  /**
   * stop only records a sample while this is set.
   */
  private boolean started = false;

  private long total;
  private long sampleSize;

  /**
   * <p>Creates a statistical timer.</p>
   */
  public ExecutionTimer() {
    // A new timer starts with no samples, so average reports 0.
    this(0, 0);
  }

  /**
   * <p>Instantiates a statistical timer with pre-set statistical sampling.</p>
   *
   * @param total total time in nano seconds.
   * @param sampleSize size of the time sample.
   */
  public ExecutionTimer(long total, long sampleSize) {
    this.total = total;
    this.sampleSize = sampleSize;
  }

  /**
   * <p>Starts a clock, only if <b>active</b> is true.</p>
   *
   * @param active if true, starts the clock;
   * 	false does nothing.
   */
  public void start(boolean active) {
    if (!active) return;
    // Starting again before stop replaces the earlier start time.
    start = System.nanoTime();
    started = true;
  }

  /**
   * <p>Stops the clock, returning the time (in nano seconds) it took for whatever was to
   * be timed to execute.</p>
   *
   * <p>Result is automatically recorded. Total and sample size update when calling this
   * method. If not preceded by {@link #start(boolean)}, will return -1.</p>
   *
   * @return the difference between now and start, in nano seconds.
   */
  public long stop() {
    // Without a running clock nothing is recorded and -1 is returned.
    if (!started) return -1;
    long elapsed = System.nanoTime() - start;
    total += elapsed;
    sampleSize++;
    // Clearing the flag stops a second stop call from counting the same run twice.
    started = false;
    return elapsed;
  }

  /**
   * <p>Returns, in nano seconds, the time selected blocks of code took to execute on average.</p>
   *
   * @return blocks' execution time.
   */
  public double average() {
    // This avoids dividing by zero; an empty timer averages 0.
    if (sampleSize == 0) return 0;
    // The double division keeps fractions: total 5 over 2 samples gives 2.5.
    return total / (double) sampleSize;
  }

  /**
   * <p>Number of values taken into account for recording.</p>
   *
   * @return the number of times the calculations for this object have run.
   */
  public long sampleSize() {
    return sampleSize;
  }

}
