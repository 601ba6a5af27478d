/*
 * Checks ExecutionTimer. stop returns -1 when no counted run is open, start(false) opens no
 * counted run, and start(true) adds one sample. The arguments 10, 2 give a starting sum of 10 over
 * 2 samples, hence the asserted average (10 + elapsed) / 3, and a default timer averages 0.
 */
package studio.priravik.statisticstools;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ExecutionTimerTest {

  @Test
  void timerAveragesTheRunsItTimed() {
    ExecutionTimer timer = new ExecutionTimer(10, 2);
    assertEquals(-1, timer.stop());
    timer.start(false);
    assertEquals(-1, timer.stop());
    timer.start(true);
    long elapsed = timer.stop();
    assertEquals(-1, timer.stop());
    assertEquals(3, timer.sampleSize());
    assertEquals((10 + elapsed) / 3.0, timer.average());
    assertEquals(0, new ExecutionTimer().average());
  }
}
