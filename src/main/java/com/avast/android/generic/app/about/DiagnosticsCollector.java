package com.avast.android.generic.app.about;

import android.annotation.SuppressLint;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Gathers diagnostics as deflated zip archives in memory, ready to attach to a feedback request.
 */
public class DiagnosticsCollector {

	@SuppressLint("SimpleDateFormat")
	public static byte[] collectLogcat() {

		byte[] logBytes = null;
		BufferedReader in = null;
		ByteArrayOutputStream logs = null;
		ZipOutputStream out = null;
		try {

			// Matches the prefix written by "logcat -v time", e.g. "01-31 12:34:56.789", which is
			// 18 characters.
			SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");
			Calendar calendar = Calendar.getInstance();
			// The window runs from 30 minutes before the call up to the call itself, fixed before
			// logcat is read.
			Date now = calendar.getTime();
			calendar.add(Calendar.MINUTE, -30);
			Date past = calendar.getTime();

			logs = new ByteArrayOutputStream();
			out = new ZipOutputStream(logs);
			out.setMethod(ZipOutputStream.DEFLATED);
			out.putNextEntry(new ZipEntry("log.txt"));

			// keep only the records of the last 30 minutes, filtered by their time stamps
			Process process = Runtime.getRuntime().exec("logcat -d -v time *:V");
			in = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line;
			while ((line = in.readLine()) != null) {
				// check if line has date stamp 
				try {
					// Shorter lines cannot hold a stamp and are dropped, as are lines whose prefix
					// does not parse.
					if (line.length() >= 18) {
						String timeStamp = line.substring(0, 18);
						Date date = sdf.parse(timeStamp);

						// NOTE!!! We are comparing just date and time - year is ignored as it's not included in timestamp
						// so we need to set the date to past's year, or to now's when the window spans New Year
						date.setYear(past.getYear());
						if (date.before(past)) {
							date.setYear(now.getYear());
						}
						if (date.before(past)) {
							// skip old records
							continue;
						}

						if (date.after(now)) {
							// stop at records newer than the start of the collection
							break;
						}
						// this is a record of the last 30 minutes, copy it to log file
						out.write((line + '\n').getBytes());
					}
				} catch (ParseException e) {
					// skip lines without a parsable time stamp
				}
			}

			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.flush();
					out.closeEntry();
					out.close();
				} catch (IOException e) {
					/* ignore */
				}
			}
			// The bytes are taken only after the zip stream is closed, so the buffer holds a
			// complete archive.
			if (logs != null) {
				try {
					logs.flush();
					logBytes = logs.toByteArray();
					logs.close();
				} catch (IOException e) {
					/* ignore */
				}
			}
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					/* ignore */
				}
			}
		}

		return logBytes;
	}

	/**
	 * Returns a zip with two entries, dumpsys.txt and anr_traces.txt. The second entry stays empty
	 * when the traces file is missing or unreadable.
	 */
	public static byte[] collectSystemDump() {

		byte[] logBytes = null;
		BufferedReader in = null;
		ByteArrayOutputStream logs = null;
		ZipOutputStream out = null;
		try {
			logs = new ByteArrayOutputStream();
			out = new ZipOutputStream(logs);
			out.setMethod(ZipOutputStream.DEFLATED);

			out.putNextEntry(new ZipEntry("dumpsys.txt"));
			Process process = Runtime.getRuntime().exec("dumpsys");
			in = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line = null;
			while ((line = in.readLine()) != null) {
				out.write((line + '\n').getBytes());
			}

			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The zip stream is left open here, so the second entry goes into the same archive.
			if (out != null) {
				try {
					out.flush();
					out.closeEntry();
				} catch (IOException e) {
					/* ignore */
				}
			}
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					/* ignore */
				}
			}
		}

		// dump stack traces of ANR apps
		try {
			out.putNextEntry(new ZipEntry("anr_traces.txt"));
			File traces = new File("/data/anr/traces.txt");
			
			// The entry is already added, so a missing file still leaves an empty anr_traces.txt.
			if (traces.exists() && traces.isFile() && traces.canRead()) {
				in = new BufferedReader(new InputStreamReader(new FileInputStream(traces)));
				String line = null;
				while ((line = in.readLine()) != null) {
					out.write((line + '\n').getBytes());
				}
				out.flush();
			}
		}
		catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closing finishes the archive before its bytes are copied out below.
			if (out != null) {
				try {
					out.flush();
					out.closeEntry();
					out.close();
				} catch (IOException e) {
					/* ignore */
				}
			}
			if (logs != null) {
				try {
					logs.flush();
					logBytes = logs.toByteArray();
					logs.close();
				} catch (IOException e) {
					/* ignore */
				}
			}
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					/* ignore */
				}
			}
		}

		return logBytes;
	}

}
