package org.sqlite.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * Helpers that start a subprocess and collect its stdout as text.
 */
public class CommandRunner {
  /**
   * Read the standard output of a process and return it as a string.
   *
   * @param process The subprocess to read from.
   * @return String containing the output of the process.
   * @throws IOException If stream can't be read.
   */
  static String getProcessOutput(Process process) throws IOException {
    try (InputStream input = process.getInputStream()) {
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

      byte[] buf = new byte[32];
      int length;
      // read returns -1 only at end of stream, so this runs until the process closes stdout.
      while ((length = input.read(buf, 0, buf.length)) >= 0) {
        byteArrayOutputStream.write(buf, 0, length);
      }

      // Decodes with the platform default charset.
      return byteArrayOutputStream.toString();
    }
  }

  /**
   * Run a process and wait for it to exit.
   *
   * @param command The command to run in the subprocess.
   * @return Output from stdout of the subprocess.
   * @throws IOException          If an I/O error occurs.
   * @throws InterruptedException If the current thread is
   *                              {@linkplain Thread#interrupt() interrupted} by another thread
   *                              while it is waiting, then the wait is ended and an
   *                              {@link InterruptedException} is thrown.
   */
  String runAndWaitFor(String command) throws IOException, InterruptedException {
    // exec(String) splits the command on whitespace and runs no shell, so quotes and pipes are
    // passed through literally.
    Process p = Runtime.getRuntime().exec(command);
    p.waitFor();

    return getProcessOutput(p);
  }

  /**
   * Run a process and wait up to the given time for it to exit.
   *
   * @param command The command to run in the subprocess.
   * @param timeout The maximum time to wait for the process to exit.
   * @param unit    the time unit of the {@code timeout} argument.
   * @return Output from stdout of the subprocess.
   * @throws IOException          If an I/O error occurs.
   * @throws InterruptedException If the current thread is
   *                              {@linkplain Thread#interrupt() interrupted} by another thread
   *                              while it is waiting, then the wait is ended and an
   *                              {@link InterruptedException} is thrown.
   */
  String runAndWaitFor(String command, long timeout, TimeUnit unit)
      throws IOException, InterruptedException {
    Process p = Runtime.getRuntime().exec(command);
    // The boolean result is ignored. If the wait times out, the process keeps running and the read
    // below waits until its stdout closes.
    p.waitFor(timeout, unit);

    return getProcessOutput(p);
  }
}
