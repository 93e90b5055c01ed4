/*
 * Downloads the config for one id on a background thread and hands the decoded body to the
 * callback. The URL comes from the template in AdDspConfig. The body is read line by line, passed
 * through DspUtil.base64Decode and delivered to onFinish. A non-200 status or an I/O failure goes
 * to onError instead.
 */
package com.obdabex.sdk.dsp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

final class ConfigFetchTask implements Runnable {
    final String configId;
    final DspUtil.HttpCallBackListener listener;

    ConfigFetchTask(String configId, DspUtil.HttpCallBackListener listener) {
        this.configId = configId;
        this.listener = listener;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        // Example: id abc yields the template with abc in place of %s.
        String configUrl = String.format(AdDspConfig.url, configId);
        StringBuilder buffer = new StringBuilder();
        try {
            URL httpUrl = new URL(configUrl);
            connection = (HttpURLConnection) httpUrl.openConnection();
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Charset", "UTF-8");
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream is = connection.getInputStream();
                // Uses the platform default charset; the Charset request header does not change
                // how the reply is decoded.
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));

                String line;
                while ((line = reader.readLine()) != null) {
                    // Line breaks are dropped, so a body split over several lines is rejoined into
                    // one string before decoding.
                    buffer.append(line);
                }
                if (reader != null) {
                    reader.close();
                }

                // A reported length of zero replaces the body with a fixed marker before decoding;
                // an unknown length of -1 keeps what was read.
                if (connection.getContentLength() == 0) {
                    buffer = new StringBuilder("{error}");
                }

                if (listener != null) {
                    listener.onFinish(DspUtil.base64Decode(buffer.toString()));
                }
            } else {
                if (listener != null) {
                    // This exception has no message, so configFail receives null as its reason.
                    listener.onError(new Exception());
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(e);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }

        }


    }
}
