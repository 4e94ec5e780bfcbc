/*
 * Downloads an installer package in the background and reports progress and the result to the
 * download fragment's views. onPreExecute resets the progress display and disables the buttons.
 * doInBackground writes the package to an app file and posts ShowDownloadStatusRunnable and
 * UpdateProgressRunnable to the UI thread. onPostExecute then posts DownloadResultRunnable with
 * this task, whose failed flag and errorMessage carry the outcome. Each of the three callbacks
 * first checks that the fragment is still added. Failures are tracked as events and turned into a
 * localized message instead of being propagated.
 */
package com.avast.android.antitheft_setup_components.app.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;

import com.avast.android.antitheft_setup_components.AntiTheftStrings;
import com.avast.android.antitheft_setup_components.DrawableResources;
import com.avast.android.antitheft_setup_components.network.ConnectivityChecker;
import com.avast.android.generic.Application;
import com.avast.android.generic.device.info.DeviceInfo;
import com.avast.android.generic.internet.exceptions.HttpCodeException;
import com.avast.android.generic.internet.exceptions.HttpMessageException;
import com.avast.android.generic.internet.exception.NetworkException;
import com.avast.android.generic.util.AppLog;
import com.avast.android.generic.util.ErrorMessages;
import com.avast.android.generic.util.FragmentUtils;
import com.avast.android.generic.util.IoUtils;
import com.avast.android.generic.util.UserTask;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

class InstallerDownloadTask extends UserTask<Void, Void, Void> {

    final DownloadFragment fragment;

    /**
     * Set only by the outer catch in doInBackground. onPreExecute clears it, but only when the
     * fragment is added.
     */
    boolean failed = false;

    /**
     * Holds the localized message of the exception caught last, and stays empty while no failure
     * has occurred.
     */
    String errorMessage = "";

    InstallerDownloadTask(DownloadFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onPreExecute() {
        if (fragment.isAdded()) {
            // Resets the display to 0% and disables both buttons, so neither can be pressed while
            // the download runs.
            fragment.statusText.setText("0%");
            fragment.detailText.setText(fragment.getString(AntiTheftStrings.preparingDownload));
            fragment.detailText.setTextColor(Color.WHITE);
            fragment.progressBar.setProgress(0);

            fragment.cancelButton.setBackgroundResource(DrawableResources.buttonDisabledBackground);
            fragment.cancelButton.setEnabled(false);
            fragment.continueButton.setEnabled(false);

            failed = false;
        }
    }

    @Override
    @SuppressLint("WorldReadableFiles")
    public Void doInBackground(Void... params) {
        // Returns early without setting failed; onPostExecute's own isAdded check then decides
        // whether any result is posted.
        if (!fragment.isAdded()) {
            return null;
        }

        try {
            // short pause before the download starts
            Thread.sleep(1000);

            // Checked again after the pause, because the fragment may have been detached while the
            // thread slept.
            if (!fragment.isAdded() || fragment.getActivity() == null) {
                return null;
            }

            String imei = DeviceInfo.getImei(fragment.getActivity());
            // A missing or empty IMEI aborts before any connection is opened. This throw skips the
            // inner catches, so the outer catch stores the imeiNotFound text and tracks the event
            // a second time.
            if (imei == null || imei.equals("")) {
                fragment.trackEvent("ms-atSetup", "download, error", "IMEI not found", 0);
                throw new Exception(fragment.getString(AntiTheftStrings.imeiNotFound));
            }

            HttpURLConnection connection = null;
            BufferedReader br = null;
            InputStream input = null;
            FileOutputStream output = null;

            try {
                String url = ConnectivityChecker.buildUrl(fragment.getActivity(), Application.getAccountName(), false);

                connection = ConnectivityChecker.openConnection(fragment.getActivity(), url);
                input = connection.getInputStream();

                // Only a response with the APK MIME type is treated as the package. Any other
                // content type is read as error text and raised as HttpMessageException.
                if (connection.getContentType().equals("application/vnd.android.package-archive")) {
                    // Server responded with a proper response

                    FragmentUtils.runOnUiThread(fragment, new ShowDownloadStatusRunnable(this));

                    // Without a positive Content-Length, the divisor falls back to 2000 KiB
                    // (2,048,000 bytes), so percentages are only estimates and can pass 100 for a
                    // larger file.
                    int estimatedFileSize = 2000 * 1024;
                    if (connection.getContentLength() > 0) {
                        estimatedFileSize = connection.getContentLength();
                    }

                    // Each attempt overwrites the same fixed-name file, because MODE_APPEND is not
                    // set.
                    output = fragment.getActivity().openFileOutput("AvastAntiTheftInstaller.temp.apk", Context.MODE_WORLD_READABLE);

                    byte data[] = new byte[1024];
                    int count;
                    int total = 0;
                    int counter = 0;
                    // The loop ends when read returns -1 at end of stream.
                    while ((count = input.read(data)) > 0) {
                        output.write(data, 0, count);
                        total += count;
                        counter++;

                        // update progress only every N-th loop
                        if (counter > 5) {
                            counter = 0;
                            FragmentUtils.runOnUiThread(fragment, new UpdateProgressRunnable(this, total, estimatedFileSize));
                        }
                    }

                    output.flush();

                    fragment.trackEvent("ms-atSetup", "download", "success", 0);
                } else {
                    // server responded with some error
                    br = new BufferedReader(new InputStreamReader(input));
                    // Only the first line of the error body becomes the exception message.
                    String response = br.readLine();
                    throw new HttpMessageException(response);
                }
            } catch(NetworkException e) {
                fragment.trackEvent("ms-atSetup", "download, error", e.getMessage(), 0);
                throw new Exception(fragment.getString(AntiTheftStrings.networkError));
            } catch(HttpMessageException e) {
                fragment.trackEvent("ms-atSetup", "download, error", e.getMessage(), 0);
                throw new Exception(fragment.getString(AntiTheftStrings.serverResponseError, ErrorMessages.getMessage(fragment, e)));
            } catch(HttpCodeException e) {
                fragment.trackEvent("ms-atSetup", "download, error", e.getMessage(), 0);
                throw new Exception(fragment.getString(AntiTheftStrings.httpCodeError, ErrorMessages.getMessage(fragment, e)));
            } catch(Exception e) {
                // Any other failure, such as an I/O error while reading or writing, is logged and
                // reported as the generic internet error.
                fragment.trackEvent("ms-atSetup", "download, error", e.getMessage(), 0);
                AppLog.e("AvastGeneric", "Exception in internet connectivity", e);
                throw new Exception(fragment.getString(AntiTheftStrings.internetError));
            } finally {
                // The streams and the connection are closed on every path, whether the download
                // succeeded or failed.
                IoUtils.closeQuietly(br);
                IoUtils.closeQuietly(input);
                IoUtils.closeQuietly(output);

                IoUtils.closeQuietly(connection);
            }
        } catch (Exception e) {
            // Records the failure for the result runnable. The task itself returns null in every
            // case.
            fragment.trackEvent("ms-atSetup", "download, error", e.getMessage(), 0);
            failed = true;
            errorMessage = e.getMessage();
        }

        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        // Nothing is posted while the fragment is detached, so no result is shown in that case.
        if (fragment.isAdded()) {
            FragmentUtils.runOnUiThread(fragment, new DownloadResultRunnable(this));
        }
    }

}
