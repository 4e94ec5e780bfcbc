/*
 * Reports one throwable on its own thread by handing it to CrashReporter when the thread runs.
 */
package error.report;

import com.avast.android.generic.report.CrashReporter;

class CrashReportThread extends Thread {

	private final Throwable error;
	private final ErrorReporter reporter;

	CrashReportThread(final ErrorReporter reporter, final Throwable error) {
		this.reporter = reporter;
		this.error = error;
	}

	@Override
	public void run() {
		// Runs on this thread, so the reporting call does not block whoever called start.
		CrashReporter.reportException(error);
	}

}
