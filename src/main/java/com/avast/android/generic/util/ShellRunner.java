package com.avast.android.generic.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * Runs shell commands, and scripts as root through su.
 */
public class ShellRunner {

	/**
	 * Runs the command, appends its output to out and returns its exit code.
	 */
	public static int runCommand(String cmd, StringBuilder out) throws IOException, InterruptedException {
		Process process = new ProcessBuilder("sh", "-c", cmd).redirectErrorStream(true).start();
		process.getOutputStream().close();
		readAll(process, out);
		return process.waitFor();
	}

	/**
	 * Feeds the script to su. A missing su, or one that refuses or fails, throws.
	 */
	public static void runAsRoot(String script) throws Exception {
		Process process = new ProcessBuilder("su").redirectErrorStream(true).start();
		OutputStream stdin = process.getOutputStream();
		try {
			stdin.write((script + "\nexit\n").getBytes("UTF-8"));
		} catch (IOException e) {
			// su already ended; its exit code tells
		} finally {
			try {
				stdin.close();
			} catch (IOException e) {
				// su already ended
			}
		}
		StringBuilder out = new StringBuilder();
		readAll(process, out);
		int code = process.waitFor();
		if (code != 0) {
			throw new Exception("su failed (" + code + "): " + out);
		}
	}

	private static void readAll(Process process, StringBuilder out) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				out.append(line).append("\n");
			}
		} finally {
			reader.close();
		}
	}
}
