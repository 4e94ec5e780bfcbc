/*
 * Turns a Throwable into a one-report ReportList protobuf and passes its bytes to
 * StreamBackWrapper as a BAD_NEWS event. init stores the Context in shared static state and turns
 * reporting on; until init runs, sendReport returns without doing anything. Each throwable in the
 * cause chain becomes one ExceptionDetail. Device info, an error code and a timestamp are added
 * before the list is serialized.
 */
package com.avast.android.generic.report;

import android.content.Context;
import android.text.TextUtils;

import com.avast.android.generic.messaging.ActionType;
import com.avast.android.generic.messaging.EventType;
import com.avast.android.generic.messaging.StreamBackWrapper;
import com.avast.android.generic.report.proto.ExceptionDetail;
import com.avast.android.generic.report.proto.ExceptionDetailBuilder;
import com.avast.android.generic.report.proto.Report;
import com.avast.android.generic.report.proto.ReportBuilder;
import com.avast.android.generic.report.proto.ReportList;
import com.avast.android.generic.report.proto.ReportListBuilder;
import com.avast.android.generic.report.proto.ReportType;
import com.avast.android.generic.shepherd.ShepherdState;
import com.google.protobuf.ByteString;

public class CrashReporter {

	/**
	 * Shared by every caller and false until init, so reports raised before startup are dropped.
	 */
	private static boolean enabled = false;
	private static Context context = null;

	/**
	 * Called where the app starts: reports are sent from then on, with this context.
	 */
	public static void init(Context context) {
		CrashReporter.context = context;
		enabled = true;
	}

	public static void reportException(Throwable throwable) {
		sendReport(ReportType.UNCAUGHT_EXCEPTION, null, throwable);
	}

	private static void sendReport(ReportType type, String details, Throwable throwable) {
		// reportException passes null details, so a null throwable sends nothing.
		if(TextUtils.isEmpty(details) && throwable == null) {
			return; //nothing to report
		}

		if(!enabled)
			return;

		// Any Exception thrown while building or sending is caught and discarded below, so the
		// caller sees no failure.
		try {
			ReportBuilder report = Report.newBuilder();
			report.setType(type);

			// one exception detail per throwable in the cause chain
			if(throwable != null) {
				// The outer throwable comes first: an exception wrapping one cause yields two
				// ExceptionDetails, wrapper then cause. The message is left unset when getMessage
				// is null, but a stack trace is always set, as an empty string when there are zero
				// frames.
				do {
					ExceptionDetailBuilder ex = ExceptionDetail.newBuilder();
					String str = throwable.getMessage();
					if(str != null) {
						ex.setMessage(ByteString.copyFromUtf8(str));
					}
					StackTraceElement[] stackTrace = throwable.getStackTrace();
					str = "";
					for(int i = 0; i < stackTrace.length; ++i) {
						str += stackTrace[i].toString();
						str += "\n";
					}
					ex.setStackTrace(ByteString.copyFromUtf8(str));
					report.addExceptions(ex);
					throwable = throwable.getCause();
				}
				while(throwable != null);
			}

			if(details != null) {
				report.setDetails(ByteString.copyFromUtf8(details));
			}

			// Uses the Context stored by init; enabled is only true after init has run.
			report.setDeviceInfo(ShepherdState.getDeviceInfo(context));

			report.setErrorCode(1);
			report.setTimestamp(System.currentTimeMillis());

			ReportListBuilder reportList = ReportList.newBuilder();
			reportList.addReports(report.build());

			StreamBackWrapper.send(context, null, EventType.BAD_NEWS, ActionType.NOTHING, reportList.build().toByteArray());
		}catch(Exception e) {}
	}
}
